/*
 * Builds the editor screen for one clock widget. Its background, colour, font, border and corner
 * sections are chosen from the widget's style number. onCreate registers a result launcher and
 * adds a world action button, both kept in fields so other code can reach them. Style 90 also
 * loads weather data and hides that button. isRateEnabled returns true only for styles in its
 * fixed list, and never in change mode or for premium users.
 */
package com.welnotix.widget.widget.clock;

import android.os.Bundle;
import android.widget.ImageView;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.home.CustomWidgetActivity;
import app.home.EditorCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import widget.clock.ClockSettingsListener;

import ui.ViewClickListener;
import com.welnotix.widget.R;
import com.welnotix.widget.widget.clock.utils.ClockUtils;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import weather.MetricsHolder;

import app.widget.GradientColor;

import app.widget.support.WidgetPrefs;

import premium.PremiumChecker;

public class ActivityClockCustom extends CustomWidgetActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onCreate and handed results through ClockSettingsListener with code 0.
     */
    public ActivityResultLauncher pickLocationLauncher;

    /**
     * Kept so style 90 can hide the world action after it has been added.
     */
    public ImageView worldIcon;

    @Override
    public final boolean isRateEnabled() {
        if (isChangeMode || PremiumChecker.isPremium(this))
            return false;
        int style = widget.getStyle();
        int[] styles = {7, 2, 6, 11, 21, 27, 29, 30, 32, 36, 41, 33, 80, 81, 43, 51, 53, 54, 55, 56, 57, 60, 62, 63, 66,
                70, 74, 77, 83, 87, 88, 85, 90};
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
        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // it sits at the top of onCreate.
        pickLocationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ClockSettingsListener(this, 0));
        contentView.setTitle(R.string.custom_widget);
        worldIcon = contentView.addAction(R.drawable.ic_world, new ViewClickListener(25, this));
        refreshPreview();
        // Background section
        if (itemID != 25 && itemID != 27 && itemID != 44 && itemID != 81 && itemID != 87) {
            addBackgroundSection(100, ClockUtils.getHeightWidget(100, widget.getStyle()));
        }
        // Styles 18 and 83 have no first colour section.
        if (itemID != 18 && itemID != 83) {
            addAdapterSection(R.string.color, new GradientColor(widget.getColorAt(0)), new ClockSettingsListener(this, 1));
        }
        // The last clause groups as itemID >= 42 && != 83 && != 88. For example, 45 and 90 get the
        // second colour, while 83 and 88 do not, and neither does 41.
        if (itemID == 5 || itemID == 17 || itemID == 20 || itemID == 23
                || itemID == 24 || itemID == 29 || itemID == 30 || itemID == 31
                || itemID == 39 || itemID >= 42 && itemID != 83 && itemID != 88) {
            addAdapterSection(R.string.color_other, new GradientColor(widget.getColorAt(1)),
                    new ClockSettingsListener(this, 2));
        }
        if (itemID == 18 || itemID == 19) {
            addShadowColorSection();
        }
        // The first font section is shown unless the style is one of the sixteen listed here. For
        // example, 14 and 83 skip it.
        if (itemID != 14 && itemID != 17 && itemID != 19 && itemID != 35 && itemID != 38 &&
                itemID != 45 && itemID != 47 && itemID != 49 && itemID != 55 && itemID != 63 &&
                itemID != 65 && itemID != 69 && itemID != 71 && itemID != 75 && itemID != 77 && itemID != 83) {
            addColorSection(R.string.font_style, 0);
        }
        if (itemID == 2 || itemID == 5 ||
                itemID == 6 || itemID == 10 || itemID == 12 || itemID == 13 ||
                itemID == 15 || itemID == 20 || itemID == 21 || itemID == 23 ||
                itemID == 24 || itemID == 26 || itemID == 46 || itemID == 48 ||
                itemID == 51 || itemID == 52 || itemID == 53 || itemID == 54 ||
                itemID == 56 || itemID == 58 || itemID == 61 || itemID == 62 ||
                itemID == 64 || itemID == 66 || itemID == 68 || itemID == 70 ||
                itemID == 72 || itemID == 74 || itemID == 76 || itemID == 78 ||
                itemID == 80 || itemID == 81 || itemID == 85 || itemID == 88 ||
                itemID == 90 || itemID == 91 || itemID == 92) {
            addColorSection(R.string.font_style_2, 1);
        }
        // Styles 35, 38 and 41 through 44 skip both the border and the corner sections. The shadow
        // section below is still added.
        if (itemID != 35 && itemID != 38 && itemID != 41 && itemID != 42 &&
                itemID != 43 && itemID != 44) {
            addBorderSection();
            addCornerSection();
        }
        addShadowSection();
        checkBorderFile();
        if (itemID == 90) {
            ItemWeather weather = WidgetPrefs.loadWeather(this);
            ItemWeather itemWeather = weather;
            // When nothing was saved, an empty ItemWeather is passed so MetricsHolder never
            // receives null.
            if (weather == null) {
                itemWeather = new ItemWeather();
            }
            new MetricsHolder(this, itemWeather, new EditorCallback(this, 10)).start();
            // The world button takes no space for this style.
            worldIcon.setVisibility(View.GONE);
        }
    }
}
