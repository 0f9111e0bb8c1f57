/*
 * Configures the countdown style editor. onCreate adds toolbar actions and editing sections from
 * the base CustomWidgetActivity according to the widget's style number. isRateEnabled reports
 * whether the current style is in the marked list for a non-premium user creating a widget. The
 * style numbers match those set in ActivityCountdown.openStyleEditor.
 */
package com.welnotix.widget.widget.countdown;

import premium.PremiumChecker;

import countdown.editor.ColorCallback;
import countdown.editor.ToolbarCallback;

import android.os.Bundle;

import app.home.CustomWidgetActivity;

import app.widget.GradientColor;

import com.welnotix.widget.widget.countdown.utils.CountdownUtils;
import com.welnotix.widget.R;

public class ActivityCustomCountdown extends CustomWidgetActivity {

    public static final int DEFAULT_STYLE = 0;

    /**
     * Returns true only when not in change mode, the user is not premium, and the style is in the
     * marks array as filterLockedStyles leaves it. Any other case returns false.
     */
    @Override
    public final boolean isRateEnabled() {
        if (!isChangeMode && !PremiumChecker.isPremium(this)) {
            int style = widget.getStyle();
            int[] marks = {1, 3, 5, 6, 8, 11, 14, 15, 17, 18, 25, 34, 35, 32, 30, 29};

            filterLockedStyles(marks);
            for (int mark : marks) {
                if (style == mark)
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int style = widget.getStyle();

        contentView.setTitle(R.string.custom_widget);
        contentView.addAction(R.drawable.ic_clock, new ToolbarCallback(this, 0));
        // Adds the note action for 4 to 7, 31 and 33, the styles that get a note text in
        // ActivityCountdown.openStyleEditor.
        if (style == 4 || style == 5 || style == 6 || style == 7 || style == 31 || style == 33) {
            contentView.addAction(R.drawable.ic_edit_note, new ToolbarCallback(this, 1));
        }

        refreshPreview();
        addBackgroundSection(100, CountdownUtils.getHeightWidget(100, widget.getStyle()));
        addAdapterSection(R.string.color,
                new GradientColor(widget.getColorAt(0)),
                new ColorCallback(this, 0));
        // Apart from 26, none of these styles sets colour 1 in openStyleEditor, so no second
        // colour section is offered for them.
        if (style != 6 && style != 7 && style != 14 && style != 18 && style != 19 && style != 22
                && style != 23 && style != 26 && style != 27 && style != 28 && style != 29 && style != 30 && style != 32 && style != 34 && style != 35) {
            addAdapterSection(R.string.color_other,
                    new GradientColor(widget.getColorAt(1)),
                    new ColorCallback(this, 1));
        }
        // 1000 lies outside the 0 to 35 styles that getPresets offers, so a style picked from that
        // grid never gets the sticker section.
        if (style == 1000) {
            addStickerSection();
        }
        addColorSection(R.string.font_style, 0);
        // Each listed style sets only font 0 in openStyleEditor, so the second font section is
        // left out for them.
        if (style != 0 && style != 1 && style != 26 && style != 27 && style != 28 && style != 29 && style != 30 && style != 32 && style != 34 && style != 35) {
            addColorSection(R.string.font_style_2, 1);
        }
        if (style == 4 || style == 7 || style == 31 || style == 33) {
            addTextSizeSection();
        }
        addBorderSection();
        addCornerSection();
        addShadowSection();
        checkBorderFile();
    }

}
