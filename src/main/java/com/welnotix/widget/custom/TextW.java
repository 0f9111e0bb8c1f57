/*
 * A TextView with white text whose size is given as a percentage of the screen width and whose
 * weight applies on API 28 and up, plus a helper that loads a font file from the app's assets.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.welnotix.widget.utils.OtherUtils;

import androidx.appcompat.widget.AppCompatTextView;

import util.TypefaceUtils;

public class TextW extends AppCompatTextView {
    public TextW(Context context) {
        super(context, null);
        setTextColor(Color.WHITE);
    }

    /** The form the older views call: weight first; the last argument is always 0. */
    public final void setupText(int weight, float size, float unused) {
        updateTextStyle(size, weight);
    }

    public final void updateTextStyle(float size, int weight) {
        // Example: a 1080-pixel-wide screen and size 5 give 1080 * 5 / 100 = 54 pixels.
        int width = OtherUtils.getWidthScreen(getContext());
        int sdk = Build.VERSION.SDK_INT;
        Typeface typeface;
        // Below API 28 the weight is ignored and plain sans-serif is used.
        if (sdk >= 28) {
            typeface = TypefaceUtils.createWithWeight(Typeface.SANS_SERIF, weight);
        } else {
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        setTypeface(typeface);
        // size is a percentage of the screen width
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) width * size / 100.0f);
    }

    public TextW(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTextColor(Color.WHITE);
    }

    public void setTypeFace(String tff) {
        // tff is a file name under the assets fonts folder, so name.ttf becomes fonts/name.ttf;
        // createFromAsset throws when the file is not there.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + tff));
    }
}
