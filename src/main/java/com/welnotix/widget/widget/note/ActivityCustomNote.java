/*
 * Builds the customization screen for a note widget and decides whether the rating prompt applies.
 * It picks the editor sections to show from the widget's style number. onCreate refreshes the
 * preview and then adds sections in a fixed order. isRateEnabled reads the same style and checks
 * it against a filtered list of styles.
 */
package com.welnotix.widget.widget.note;

import android.os.Bundle;

import app.home.CustomWidgetActivity;

import color.ColorAction;

import com.welnotix.widget.widget.note.utils.NoteUtils;
import com.welnotix.widget.R;

import app.widget.GradientColor;

import ui.ClickAction;

import premium.PremiumChecker;

public class ActivityCustomNote extends CustomWidgetActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int mode = widget.getStyle();
        contentView.setTitle(R.string.custom_widget);
        contentView.addAction(R.drawable.ic_edit_note, new ClickAction(2, this));

        refreshPreview();
        // The background section's height comes from NoteUtils for a base of 100, so its
        // proportion follows the current style.
        addBackgroundSection(100, NoteUtils.getHeightNote(100, widget.getStyle()));
        addAdapterSection(R.string.color, new GradientColor(widget.getColorAt(0)), new ColorAction(this, 0));
        // Styles 2, 8 and 10 get only one colour picker; style 5, for example, gets both.
        if (mode != 2 && mode != 8 && mode != 10) {
            addAdapterSection(R.string.color_other, new GradientColor(widget.getColorAt(1)), new ColorAction(this, 1));
        }

        if (mode <= 7 || mode == 10 || mode == 12 || mode == 13 || mode == 15) {
            addStickerSection();
        }

        addColorSection(R.string.font_style, 0);

        if (mode == 1 || mode == 3 || mode == 4 || mode == 6
                || mode == 9 || mode == 11 || mode == 12 || mode == 13 || mode == 14) {
            addColorSection(R.string.font_style_2, 1);
        }

        addTextSizeSection();

        // Style 8, for example, shows one colour, no sticker, one font and no border or corner
        // section.
        if (mode == 5 || mode == 6 || mode == 8) {
            // don't show section border and corner
        } else {
            addBorderSection();
            addCornerSection();
        }
        addShadowSection();
        checkBorderFile();
    }

    @Override
    public final boolean isRateEnabled() {
        // Never true in change mode or for premium users.
        if (isChangeMode || PremiumChecker.isPremium(this)) {
            return false;
        }
        int mode = widget.getStyle();
        int[] styles = {1, 2, 4, 5, 7, 9, 13, 15};
        filterLockedStyles(styles);
        for (int style : styles) {
            if (mode == style) {
                return true;
            }
        }
        return false;
    }
}
