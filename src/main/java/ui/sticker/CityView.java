/*
 * Single-line city label: a padded grey TextW inside a vertical LinearLayout, filled in by
 * setCity.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.item.ItemTimeShow;

public final class CityView extends LinearLayout {
    public final TextW cityText;

    public CityView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int sw = OtherUtils.getWidthScreen(context);
        int padding = sw / 25;

        cityText = new TextW(context);
        cityText.updateTextStyle(4, 400);
        cityText.setPadding(padding, padding, padding, padding);
        cityText.setTextColor(Color.parseColor("#454545"));
        addView(cityText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }


    public void setCity(ItemTimeShow item) {
        // A null item clears the label; otherwise it reads as shortname, a comma and nameCountry.
        String text = "";
        if (item != null)
            text = item.shortname + ", " + item.nameCountry;
        cityText.setText(text);
    }
}
