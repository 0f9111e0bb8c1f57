/*
 * Builds the editor screen for one battery widget, choosing its sections from the widget's style
 * number. onCreate reads widget.getStyle() once and each if-block decides from that number whether
 * a section, an action button, a permission request or a weather load is added. Sections appear in
 * the order they are added, so moving a call moves it on screen. isRateEnabled reports whether the
 * current style is one of a fixed set of numbers, and is false in change mode or for premium
 * users.
 */
package com.welnotix.widget.widget.battery;

import premium.PremiumChecker;

import android.os.Build;
import android.os.Bundle;

import app.home.CustomWidgetActivity;
import app.home.EditorCallback;

import app.picker.ColorAdapter;

import ui.ViewClickListener;
import com.welnotix.widget.R;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import weather.MetricsHolder;

import app.widget.GradientColor;

import app.widget.support.WidgetPrefs;

import battery.ColorPickListener;

public class ActivityCustomBattery extends CustomWidgetActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final boolean isRateEnabled() {
        // Change mode and premium users get false before the style is checked.
        if (isChangeMode || PremiumChecker.isPremium(this))
            return false;
        int style = widget.getStyle();
        int[] styles = {0, 1, 4, 8, 10, 12, 14, 15, 16, 20, 24, 25, 27, 28, 32, 33, 34, 35, 46, 44, 41, 39};
        // The array is passed to filterLockedStyles before the scan, so the loop below sees
        // whatever that call leaves in it.
        filterLockedStyles(styles);
        for (int value : styles) {
            if (style == value)
                return true;
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView.setTitle(R.string.custom_widget);
        refreshPreview();
        int itemID = widget.getStyle();

        // Only style 45 gets the extra edit-note action.
        if (itemID == 45) {
            contentView.addAction(R.drawable.ic_edit_note, new ViewClickListener(23, this));
        }

        addBackgroundSection(1, 1);
        // Styles 3, 38 and 47 skip the text colour, second colour and first font sections.
        if (itemID != 3 && itemID != 38 && itemID != 47) {
            addAdapterSection(R.string.text_color, new GradientColor(widget.getColorAt(0)), new ColorPickListener(this, 0));
            // && binds tighter than ||, so the 39 and 40 exclusions apply only to the itemID >= 20
            // branch. For example, 17 and 22 get the second colour, while 39 does not.
            if (itemID == 12 || itemID == 14 || itemID == 16 || itemID == 17 || itemID == 18 || itemID >= 20
                    && itemID != 39 && itemID != 40) {
                addAdapterSection(R.string.color_other, new GradientColor(widget.getColorAt(1)), new ColorPickListener(this, 1));
            }
            if (itemID != 4) {
                addColorSection(R.string.font_style, 0);
            }
        }

        if (itemID == 37 || itemID == 38 || itemID == 41 || itemID == 42 || itemID == 44 || itemID == 45 || itemID == 46 || itemID == 47) {
            addColorSection(R.string.font_style_2, 1);
        }
        if (itemID == 0) {
            addShadowColorSection();
        }
        // Styles 4, 5 and 7 are left out first. Of the rest, styles below 12 or equal to 16, 25,
        // 27 or 35 get the battery colour list. For example, 9 and 16 show it and 14 does not.
        if (itemID != 4 && itemID != 5 && itemID != 7 && (itemID < 12 || itemID == 16 || itemID == 25 || itemID == 27 || itemID == 35)) {
            addTitle(R.string.battery_color);
            createHorizontalList(-2, contentLayout)
                    .setAdapter(new ColorAdapter(this, widget.getGradient(), new EditorCallback(this, 13)));
        }

        if (itemID == 45) {
            addTextSizeSection();
        }
        addBorderSection();
        addCornerSection();
        addShadowSection();
        checkBorderFile();
        if (itemID == 37 || itemID == 47) {
            // BLUETOOTH_CONNECT is a runtime permission only from API 31 (Android 12), so older
            // versions request just the first two.
            if (Build.VERSION.SDK_INT >= 31) {
                requestPermissions("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN",
                        "android.permission.BLUETOOTH_CONNECT");
            } else {
                requestPermissions("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN");
            }
        } else if (itemID == 46 || itemID == 45) {
            requestPermissions("android.permission.READ_CALENDAR");
        }
        // Only styles 44 and 46 need weather data; every other style ends setup here.
        if (itemID != 44 && itemID != 46) {
            return;
        }
        ItemWeather weather = WidgetPrefs.loadWeather(this);
        // When no weather was saved, an empty ItemWeather is used so MetricsHolder never receives
        // null.
        if (weather == null) {
            weather = new ItemWeather();
        }
        new MetricsHolder(this, weather, new EditorCallback(this, 10)).start();
    }
}
