/*
 * Builds a fixed header row: a flexible spacer, a diamond icon and a column of two stacked labels.
 * Free width is split 1 : 2.269 between the spacer and the text column, so the icon starts about
 * 31% of the way across.
 */
package com.welnotix.widget.premium.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OtherUtils;

@SuppressLint("ViewConstructor")
public class ViewTitlePro extends LinearLayout {
    public ViewTitlePro(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        int w = OtherUtils.getWidthScreen(context);

        View vSpace = new View(context);
        // Only the weight of 1 matters here; the 10 px height does not.
        addView(vSpace, new LayoutParams(0, 10, 1));

        ImageView im = new ImageView(context);
        im.setImageResource(R.drawable.ic_diamond);
        // The icon is a square 10% of the width from getWidthScreen, e.g. 108 px for 1080.
        int wIm = w * 10 / 100;
        addView(im, wIm, wIm);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(VERTICAL);
        // Horizontal padding of w/30 separates the text column from the icon.
        int pd = w / 30;
        ll.setPadding(pd, 0, pd, 0);
        addView(ll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2.269f));

        TextW tv = new TextW(context);
        tv.setupText(300, 5, 0);
        String wid = "Widget";
        tv.setText(wid);
        tv.setTextColor(Color.parseColor("#454545"));
        ll.addView(tv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Reusing tv is harmless because the first label has already been added to ll.
        tv = new TextW(context);
        tv.setupText(600, 8, 0);
        String android = "For Android";
        tv.setText(android);
        tv.setTextColor(Color.parseColor("#454545"));
        ll.addView(tv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
