package com.welnotix.widget.custom;

import a0.z_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.gms.internal.ads.uf1;

import j.j1_2;

public class TextW extends j1_2 {
    public TextW(Context context) {
        super(context, null);
        setTextColor(Color.WHITE);
    }

    public final void updateTextStyle(float size, int weight) {
        // Text size scales with this width, so the same value looks alike on different screens.
        int width = uf1.c1(getContext());
        int sdk = Build.VERSION.SDK_INT;
        Typeface typeface;
        // The weight is used only from API 28; older versions get the normal style and ignore it.
        if (sdk >= 28) {
            typeface = z_2.f(Typeface.SANS_SERIF, weight);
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
        // The name is looked up under assets/fonts/; a missing file makes createFromAsset throw.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + tff));
    }
}
