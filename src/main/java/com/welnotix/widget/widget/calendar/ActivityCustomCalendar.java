/*
 * Builds the editor screen for one calendar widget, choosing its colour, sticker, font and
 * text-size sections from the widget's style number. Sections appear in the order they are added.
 * isRateEnabled returns true only for styles in its fixed list, and never in change mode or for
 * premium users.
 */
package com.welnotix.widget.widget.calendar;

import premium.PremiumChecker;

import android.os.Bundle;

import app.home.CustomWidgetActivity;

import ui.ViewClickListener;
import com.welnotix.widget.R;
import com.welnotix.widget.widget.calendar.utils.CalendarUtils;

import app.widget.GradientColor;

import widget.permission.ActivityCallbackBinder;

public class ActivityCustomCalendar extends CustomWidgetActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final boolean isRateEnabled() {
        if (isChangeMode || PremiumChecker.isPremium(this))
            return false;
        int style = widget.getStyle();
        int[] styles = {1, 5, 6, 10, 11, 12, 17, 18, 19, 21, 23, 26, 27, 28, 30, 35, 36, 38, 39, 40, 41, 46, 48, 49, 51,
                59, 62, 69, 75, 76, 77, 79, 80};
        // The list is passed to filterLockedStyles before the scan, so the loop sees whatever that
        // call leaves in it.
        filterLockedStyles(styles);
        for (int value : styles) {
            if (value == style)
                return true;
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int itemID = widget.getStyle();
        contentView.setTitle(R.string.custom_widget);

        // Styles 19 and 44 get an edit-note action and, further down, a text-size section.
        if (itemID == 19 || itemID == 44) {
            contentView.addAction(R.drawable.ic_edit_note, new ViewClickListener(24, this));
        }

        refreshPreview();
        if (itemID != 7 && itemID != 41) {
            // The background height comes from CalendarUtils.getHeightWidget for this style, with
            // 100 as the first argument. Styles 7 and 41 get no background section.
            addBackgroundSection(100, CalendarUtils.getHeightWidget(100, widget.getStyle()));
        }

        addAdapterSection(R.string.color, new GradientColor(widget.getColorAt(0)), new ActivityCallbackBinder(this, 0));
        // The second colour is offered to every style except the seven listed here.
        if (itemID != 9 && itemID != 13 && itemID != 29 && itemID != 32 && itemID != 33 && itemID != 34 && itemID != 37) {
            addAdapterSection(R.string.color_other, new GradientColor(widget.getColorAt(1)), new ActivityCallbackBinder(this, 1));
        }

        if (itemID == 5 || itemID == 6 || itemID == 18 || itemID == 23 ||
                itemID == 26 || itemID == 27 || itemID == 35 ||
                itemID == 40 || itemID == 44) {
            addStickerSection();
        }

        addColorSection(R.string.font_style, 0);
        // Both ranges are inclusive. For example, 12, 25, 28 and 48 get the second font, while 26,
        // 27 and 49 do not.
        if (itemID == 0 || itemID == 3 || itemID == 10 ||
                (itemID >= 12 && itemID <= 25) ||
                (itemID >= 28 && itemID <= 48) ||
                itemID == 62 || itemID == 77 || itemID == 80) {
            addColorSection(R.string.font_style_2, 1);
        }

        if (itemID == 19 || itemID == 44) {
            addTextSizeSection();
        }

        addBorderSection();
        addCornerSection();
        addShadowSection();
        checkBorderFile();
    }
}
