/*
 * Shows one padded line of dark grey text naming a city and its country, or an empty line when
 * given null.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.welnotix.widget.item.ItemTimeShow;
import com.welnotix.widget.utils.OtherUtils;

public class ViewItemCity extends LinearLayout {
    private final TextW textW;

    public ViewItemCity(Context context) {
        super(context);
        setOrientation(VERTICAL);

        // Padding is 1/25 of screen width on every side, which is 43 px at 1080.
        int mar = OtherUtils.getWidthScreen(context) / 25;
        textW = new TextW(context);
        textW.setupText(400, 4f, 0f);
        textW.setPadding(mar, mar, mar, mar);
        textW.setTextColor(Color.parseColor("#454545"));
        addView(textW, -1, -2);
    }

    public void setCity(ItemTimeShow itemTimeShow) {
        if (itemTimeShow == null) {
            textW.setText("");
        } else {
            // For example, shortname "Oslo" and nameCountry "Norway" give "Oslo, Norway".
            String city = itemTimeShow.shortname + ", " + itemTimeShow.nameCountry;
            textW.setText(city);
        }
    }
}
