/*
 * Builds a centred feature row: a flexible spacer, a square icon 5% of the width from
 * getWidthScreen, and a one-line label. Width left after the icon is split 1 : 2.2 between spacer
 * and label, so the icon starts about 31% of the way across the free space.
 */
package com.welnotix.widget.premium.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OtherUtils;

@SuppressLint("ViewConstructor")
public class ViewItemPro extends LinearLayout {
    private final TextW tv;
    private final ImageView im;

    public ViewItemPro(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        int w = OtherUtils.getWidthScreen(context);

        View vSpace = new View(context);
        // The spacer's height of 10 px is not significant; only its weight of 1 matters.
        addView(vSpace, new LayoutParams(0, 10, 1));

        im = new ImageView(context);
        int wIm = w * 5 / 100;
        addView(im, wIm, wIm);

        tv = new TextW(context);
        tv.setupText(300, 3.6f, 0);
        tv.setTextColor(Color.parseColor("#454545"));
        int pd = w / 30;
        tv.setPadding(pd, 0, pd, 0);
        // A label too long for its weighted width is cut off with an ellipsis at the end.
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2.2f));
    }

    /**
     * Both arguments are resource ids, one drawable and one string.
     */
    public void setData(int im, int text) {
        this.im.setImageResource(im);
        tv.setText(text);
    }
}
