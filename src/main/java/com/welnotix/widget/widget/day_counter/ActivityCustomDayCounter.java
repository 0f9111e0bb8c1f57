/*
 * Builds the editing screen for a day-counter widget whose preset style is already set, and
 * decides whether that style should ask for a rating. onCreate reads the inherited widget's style
 * and adds only the edit sections that style uses. Date and note actions go through
 * DayCounterClickListener, and colour changes go through DayCounterCallbacks.
 */
package com.welnotix.widget.widget.day_counter;

import premium.PremiumChecker;

import android.os.Bundle;

import app.home.CustomWidgetActivity;

import app.daycounter.DayCounterClickListener;
import app.daycounter.DayCounterCallbacks;

import com.welnotix.widget.widget.day_counter.utils.DayCounterUtils;
import com.welnotix.widget.R;

import app.widget.GradientColor;

public class ActivityCustomDayCounter extends CustomWidgetActivity {

    @Override
    public final boolean isRateEnabled() {
        // Change mode or a premium user returns false whatever the style.
        if (isChangeMode || PremiumChecker.isPremium(this)) return false;
        int style = widget.getStyle();
        // These are the same nine values ActivityDayCounter gives its gallery adapter. The loop
        // reads the array after filterLockedStyles, so any change that call makes to it in place
        // is what gets matched.
        int[] viphsStyle = {15, 2, 19, 5, 8, 13, 14, 16, 4};
        filterLockedStyles(viphsStyle);
        for (int i : viphsStyle) {
            if (style == i) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = widget.getStyle();
        contentView.setTitle(R.string.custom_widget);
        // Add Actions: 0 changes the date, 1 edits the note
        contentView.addAction(R.drawable.ic_clock, new DayCounterClickListener(this, 0));
        contentView.addAction(R.drawable.ic_edit_note, new DayCounterClickListener(this, 1));
        // Preview
        refreshPreview();

        // Content
        addBackgroundSection(100, DayCounterUtils.getHeightWidget(100, widget.getStyle()));
        addAdapterSection(R.string.color, new GradientColor(widget.getColorAt(0)), new DayCounterCallbacks(this, 0));
        // These four styles are the ones whose presets in ActivityDayCounter.applyStyle set colour
        // index 1, so only they get a second colour picker.
        if (style == 7 || style == 8 || style == 19 || style == 20) {
            addAdapterSection(R.string.color_other, new GradientColor(widget.getColorAt(1)), new DayCounterCallbacks(this, 1));
        }
        addColorSection(R.string.font_style, 0);
        // The presets for styles 0 and 15 set only font 0, so these styles get no second font
        // section.
        if (style != 0 && style != 15) {
            addColorSection(R.string.font_style_2, 1);
        }
        if (style == 15 || style == 19) {
            addStickerSection();
        }
        addBorderSection();
        addCornerSection();
        addShadowSection();

        checkBorderFile();
    }
}
