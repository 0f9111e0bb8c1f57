/*
 * Shows a centred row of page dots. setPageFolder rebuilds the row for a given page count;
 * setPageShowFolder then only moves the highlight among the dots already built.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.utils.OtherUtils;

import java.util.ArrayList;

public class ViewDotPager extends LinearLayout {
    private final ArrayList<View> dots;
    private int dotChoose;
    private int dotDefault;

    public ViewDotPager(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dots = new ArrayList<>();
        dotChoose = R.drawable.dot_choose;
        dotDefault = R.drawable.dot_default;
    }

    /**
     * Takes drawable resource ids. Dots already shown keep their old backgrounds until one of the
     * two page methods runs again.
     */
    public void setColor(int dotChoose, int dotDefault) {
        this.dotChoose = dotChoose;
        this.dotDefault = dotDefault;
    }

    public void setPageFolder(int choose, int size) {
        removeAllViews();
        dots.clear();
        float width = OtherUtils.getWidthScreen(getContext());
        // Each dot is a square 1.9% of screen width wide with 1.4% margins on both sides. At 1080
        // px that gives 20 px dots and 15 px margins after truncation.
        float marLr = width * 1.4f / 100;
        for (int i = 0; i < size; i++) {
            View v = new View(getContext());
            // A choose outside 0..size-1 leaves every dot unhighlighted; a size of 0 leaves the
            // row empty.
            if (i == choose) v.setBackgroundResource(dotChoose);
            else v.setBackgroundResource(dotDefault);
            int box = (int) (1.9f * width / 100);
            LayoutParams l = new LayoutParams(box, box);
            l.setMargins((int) marLr, 0, (int) marLr, 0);
            addView(v, l);

            dots.add(v);
        }
    }

    /**
     * An index that matches no dot also clears the highlight.
     */
    public void setPageShowFolder(int folder) {
        for (int i = 0; i < dots.size(); i++) {
            if (i == folder) dots.get(i).setBackgroundResource(dotChoose);
            else dots.get(i).setBackgroundResource(dotDefault);
        }
    }
}
