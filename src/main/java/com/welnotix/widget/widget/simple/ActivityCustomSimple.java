/*
 * Builds the editor screen for a simple widget, where the widget's style number decides which
 * toolbar actions and editing sections appear. onCreate reads the style from the inherited widget
 * and adds the actions for that style. For weather styles it also starts a metrics fetch. It then
 * refreshes the preview before appending the sections, so the preview shows the widget as it
 * arrived. isRateEnabled is consulted separately and combines the same style number with change
 * mode and premium status.
 */
package com.welnotix.widget.widget.simple;

import android.graphics.Color;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import app.home.CustomWidgetActivity;
import app.home.EditorCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import app.picker.ImageList;

import com.welnotix.widget.R;
import com.welnotix.widget.widget.simple.utils.SimpleUtils;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import weather.MetricsHolder;

import customsimple.ClickListener;
import customsimple.ResultCallback;

import app.widget.support.WidgetPrefs;

import premium.PremiumChecker;

public class ActivityCustomSimple extends CustomWidgetActivity {

    public static final int DEFAULT_MODE = 0;

    /**
     * Registered only for styles 7, 11, 12, 13 and 43, and left null for every other style. The
     * registration sits in onCreate because AndroidX requires result launchers to be registered
     * before the activity is started.
     */
    public ActivityResultLauncher pickerLauncher;

    /**
     * Returns false in change mode or for a premium user. Otherwise it returns true only when the
     * current style is still found in premiumIds after the array has been passed to
     * filterLockedStyles.
     */
    @Override
    public final boolean isRateEnabled() {
        if (isChangeMode || PremiumChecker.isPremium(this)) {
            return false;
        }
        int currentStyle = widget.getStyle();
        // Styles offered only to premium users
        int[] premiumIds = new int[] {
                1, 2, 3, 4, 6, 18, 8, 14, 26, 19, 15, 16, 17, 22, 27, 29, 32, 31, 35, 36, 41, 44, 37, 42
        };
        filterLockedStyles(premiumIds);
        for (int style : premiumIds) {
            if (currentStyle == style) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView.setTitle(R.string.custom_widget);
        contentView.setColorBgContent(Color.parseColor("#454545"));

        int style = widget.getStyle();
        if (style == 7 || style == 11 || style == 12 || style == 13 || style == 43) {
            pickerLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ResultCallback(this)
            );
            contentView.addAction(R.drawable.ic_world, new ClickListener(this, 0));
        }
        if (style == 8 || style >= 14 && style <= 23 || style == 35) {
            contentView.addAction(R.drawable.ic_edit_note, new ClickListener(this, 1));
        }
        if (style >= 14 && style <= 23) {
            contentView.addAction(R.drawable.ic_clock, new ClickListener(this, 2));
        }
        // Weather styles start the metrics fetch from the stored weather, or from an empty
        // ItemWeather when none is saved. The result comes back through ResultCallback.
        if (style == 36 || style == 38 || style == 39 || style == 40 || style == 41 || style == 44) {
            ItemWeather itemWeather = WidgetPrefs.loadWeather(this);
            if (itemWeather == null) {
                itemWeather = new ItemWeather();
            }
            new MetricsHolder(this, itemWeather, new ResultCallback(this)).fetch();
        }

        refreshPreview();

        int style2 = widget.getStyle();
        addBackgroundSection(100, SimpleUtils.getHeightWidget(100, widget.getStyle()));
        addTitle(R.string.color);
        // The colour row is a horizontal image list whose picks are reported to EditorCallback
        // with index 3.
        createHorizontalList(-2, contentLayout).setAdapter(new ImageList(this, new EditorCallback(this, 3)));
        // The main font colour section is shown for every style up to 23 except 12, plus 35 to 41
        // and 44. For example, style 42 gets no font colour section.
        if (style2 <= 23 && style2 != 12 || style2 >= 35 && style2 <= 41 || style2 == 44) {
            addColorSection(R.string.font_style, 0);
        }

        if (style2 == 7 || style2 == 8 || style2 == 16 || style2 == 22) {
            addColorSection(R.string.font_style_2, 1);
        }
        if (style2 == 3 || style2 == 4 || style2 == 14 || style2 == 15 || style2 == 16 || style2 >= 19 && style2 <= 23 || style2 == 35) {
            addIconSection();
        }
        if (style2 == 8 || style2 == 17 || style2 == 18 || style2 == 35) {
            addTextSizeSection();
        }
        if (style2 == 36 || style2 == 38 || style2 == 39 || style2 == 40 || style2 == 41 || style2 == 44) {
            addIconStyleSection();
        }
        // The border, corner and shadow sections are added for every style, after all the
        // style-specific ones.
        addBorderSection();
        addCornerSection();
        addShadowSection();
    }
}
