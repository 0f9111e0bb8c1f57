/*
 * Places a ViewMaskPreview in a square slot that is 14% of screen width. Padding and margins also
 * come from screen width. setMask forwards path data to the preview, where null selects its
 * built-in default.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.widget.RelativeLayout;

import com.welnotix.widget.utils.OtherUtils;

import java.util.ArrayList;

public class ViewItemMask extends RelativeLayout {
    private final ViewMaskPreview im;

    public ViewItemMask(Context context) {
        super(context);
        int po20 = OtherUtils.getWidthScreen(context) / 50;
        int size = OtherUtils.getWidthScreen(context) * 14 / 100;
        setPadding(po20, 0, 0, 0);

        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(po20, po20, po20 / 2, po20 * 3 / 4);
        im = new ViewMaskPreview(context);
        addView(im, params);
    }

    public void setMask(ArrayList<String> data) {
        im.setData(data);
    }

}
