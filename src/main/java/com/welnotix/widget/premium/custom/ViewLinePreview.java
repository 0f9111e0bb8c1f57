/*
 * Builds one row of a feature comparison table with six weighted columns. The first four hold an
 * icon and a label, one column always shows the support icon, and the last shows support or
 * not-support depending on setStatus. The row is built once; setStatus only fills in the text and
 * the images.
 */
package com.welnotix.widget.premium.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

public class ViewLinePreview extends LinearLayout {
    private final TextW tv;
    private final ImageView im, imBasic;
    public ViewLinePreview(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWeightSum(6);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes come from the display width directly, e.g. 1080 px gives pd = 32.
        int w = getResources().getDisplayMetrics().widthPixels;
        int pd = w * 3 / 100;

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        addView(ll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 4));

        im = new ImageView(context);
        // Integer maths: 32 * 10 / 12 = 26 px of padding on a 108 px (w/10) icon, leaving a 56 px
        // drawing area.
        int pdIm = pd * 10 / 12;
        im.setPadding(pdIm, pdIm, pdIm, pdIm);
        LayoutParams lp = new LayoutParams(w / 10, w / 10);
        lp.setMargins(pd / 2, 0, pd / 2, 0);
        ll.addView(im, lp);

        tv = new TextW(context);
        tv.setupText(600, 3.3f, 0);
        tv.setTextColor(Color.BLACK);
        ll.addView(tv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        ImageView imYes = new ImageView(context);
        imYes.setImageResource(R.drawable.ic_support);
        // Both marks are w/30 tall (36 px for 1080) and centred in their one-sixth columns.
        int wIm = w / 30;
        addView(imYes, new LayoutParams(0, wIm, 1));

        imBasic = new ImageView(context);
        addView(imBasic, new LayoutParams(0, wIm, 1));
    }

    /**
     * text and image are resource ids; basic selects the icon for the last column.
     */
    public void setStatus(boolean basic, int text, int image) {
        tv.setText(text);

        if (basic) imBasic.setImageResource(R.drawable.ic_support);
        else imBasic.setImageResource(R.drawable.ic_not_support);

        im.setImageResource(image);
    }

}
