/*
 * Shows a contact avatar in one of three forms. With a URI it shows the image loaded by Glide and
 * cropped to a circle. With only a name it shows text from the name on a grey oval. With neither
 * it shows a default no-contact icon. The image and text views are stacked at full size, and each
 * branch makes one visible and hides the other.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.welnotix.widget.R;
import com.welnotix.widget.utils.OtherUtils;

public class AvatarMessage extends RelativeLayout {
    private ImageView im;
    private TextView tv;

    public AvatarMessage(Context context) {
        super(context);
        init();
    }

    public AvatarMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        im = new ImageView(getContext());
        tv = new TextView(getContext());
        tv.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SpotMono_1.otf"));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        float f = getResources().getDisplayMetrics().widthPixels;
        // Text size is 7% of the screen width in pixels, e.g. 75.6 px on a 1080 px wide screen.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 7f * f / 100f);
        addView(im, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextSize(float s) {
        // The size is taken in raw pixels, not scaled units.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, s);
    }

    public void setImage(String uri, String name) {
        if (uri == null || uri.isEmpty()) {
            // With no URI and no name, the default icon is used.
            if (name == null || name.isEmpty()) {
                setImageContact();
            } else {
                im.setVisibility(GONE);
                tv.setVisibility(VISIBLE);
                tv.setBackground(OtherUtils.bgOval(Color.parseColor("#D9D9D9")));
                tv.setText(OtherUtils.getFist(name));
            }
        } else {
            im.setVisibility(VISIBLE);
            tv.setVisibility(GONE);
            try {
                // The image is decoded at 200x200 and fitted inside before being cut to a circle,
                // so the whole picture stays within the round shape.
                RequestBuilder requestBuilder = Glide.with(getContext()).load(Uri.parse(uri)).override(200, 200);
                RequestOptions options = new RequestOptions().transform(new CenterInside(), new CircleCrop());
                requestBuilder.apply(options).into(im);
            } catch (IllegalArgumentException e) {
                setImageContact();
            }
        }
    }

    private void setImageContact() {
        try {
            // Clears any pending load so a late result cannot overwrite the default icon.
            Glide.with(getContext()).clear(im);
        } catch (IllegalArgumentException ignored) {
        }
        im.setVisibility(VISIBLE);
        tv.setVisibility(GONE);
        im.setImageResource(R.drawable.icon_no_contact);
    }
}
