/*
 * Builds the whole screen in the constructor as a RelativeLayout stack: a full-size header image,
 * a header bar, a shadow bar and a scrolling list. The shadow bar and list are both placed below
 * the header bar through its fixed id. Each list row comes from addRow. Chevron rows route taps to
 * SettingsClickListener by an action index. Toggles use SwitchCheckedListener 0 and 1, and the two
 * value buttons use PickerClickListener 0 and 1. The minute and speed labels are the only row
 * views kept in fields.
 */
package settings;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.setting.ActivitySetting;
import com.welnotix.widget.utils.OtherUtils;

import app.widget.support.WidgetPrefs;
import ui.sticker.HeaderImageView;
import ui.sticker.ShadowBarView;

/**
 * The settings screen: a header with back and title, then one SegmentedToggle row per setting.
 * The toggles store their flag inverted (SwitchCheckedListener), so each starts from the inverse
 * of the stored value: the left half is Fahrenheit / 12-hour.
 */
public final class SettingsView extends RelativeLayout {
    public final ActivitySetting activity;
    public final TextW minuteText;
    public final TextW speedText;

    public SettingsView(ActivitySetting activity) {
        super(activity);
        this.activity = activity;
        int screenWidth = OtherUtils.getWidthScreen(activity);
        // 1080 px wide gives 54 px, the base for paddings and margins below.
        int padding = screenWidth / 20;

        // -1, -1 is MATCH_PARENT both ways, so the image backs the whole screen.
        addView(new HeaderImageView(activity), -1, -1);
        ShadowBarView shadowBarView = new ShadowBarView(activity);

        RelativeLayout header = new RelativeLayout(activity);
        // Needed by the BELOW rules of the shadow bar and scroll view; without an id they would
        // not be placed under the header.
        header.setId(742);
        // 12% of the width: 1080 px gives 129 px.
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, (screenWidth * 12) / 100);
        // The top margin clears the height loadNotificationSize returns. The bottom margin is
        // padding / 2 minus the shadow's getMarTop, cast to int, so it can be negative.
        headerParams.setMargins(0, WidgetPrefs.loadNotificationSize(activity), 0, (int) (padding / 2 - shadowBarView.getMarTop()));
        addView(header, headerParams);

        ImageView back = new ImageView(activity);
        back.setImageResource(R.drawable.ic_back);
        back.setColorFilter(Color.WHITE);
        back.setPadding(padding, 0, padding, 0);
        back.setOnClickListener(new SettingsClickListener(this, 0));
        // 15% of the width (162 px at 1080) and full header height, so the tap area is larger than
        // the icon.
        header.addView(back, (screenWidth * 15) / 100, -1);

        TextW title = new TextW(activity);
        title.updateTextStyle(4.9f, 600);
        title.setTextColor(Color.WHITE);
        title.setText(R.string.setting);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        header.addView(title, titleParams);

        LayoutParams shadowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        shadowParams.addRule(BELOW, header.getId());
        addView(shadowBarView, shadowParams);

        ScrollView scrollView = new ScrollView(activity);
        scrollView.setVerticalScrollBarEnabled(false);
        LayoutParams scrollParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollParams.addRule(BELOW, header.getId());
        // Offsets the list by getMarTop, which the header's bottom margin subtracted, so the list
        // begins about padding / 2 (27 px at 1080) below the header.
        scrollParams.setMargins(0, (int) shadowBarView.getMarTop(), 0, 0);
        addView(scrollView, scrollParams);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, padding / 2, 0, padding);
        // -1, -2 is MATCH_PARENT width and WRAP_CONTENT height, as a ScrollView child needs.
        scrollView.addView(list, -1, -2);

        // Rows appear in call order; the index is an action number, not a position (premium is 3
        // at the top, feedback is 1).
        addChevronRow(list, R.drawable.ic_go_premium, R.string.go_premium, 3);

        // Mode 0 is MODE_PRIVATE. This is the "SharedPreferences" file, not the "preferences" file
        // PremiumChecker reads.
        SharedPreferences preferences = activity.getSharedPreferences("SharedPreferences", 0);
        SegmentedToggle row = addRow(list, R.drawable.ic_setting_temp, R.string.temperature_unit);
        row.setup(R.drawable.ic_fahrenheit, R.drawable.ic_celsius, !WidgetPrefs.isCelsius(activity), new SwitchCheckedListener(this, 0));
        row = addRow(list, R.drawable.ic_clock, R.string.time_format);
        row.setup(R.drawable.ic_12h, R.drawable.ic_24h, !WidgetPrefs.is24HourFormat(activity), new SwitchCheckedListener(this, 1));
        row = addRow(list, R.drawable.ic_setting_photo, R.string.change_photo);
        // The defaults are the pickers' own: 1 minute and unit 0 (km/h).
        minuteText = row.addTextButton(new PickerClickListener(this, 0));
        // A stored 5 reads "5 Minute"; the unit is never pluralised.
        minuteText.setText(preferences.getInt("change_photo", 1) + " Minute");
        row = addRow(list, R.drawable.ic_setting_speed, R.string.wind_speed);
        speedText = row.addTextButton(new PickerClickListener(this, 1));
        // The stored unit number is shown as the text getSpeedUnit returns for it.
        speedText.setText(WidgetPrefs.getSpeedUnit(preferences.getInt("wind_speed", 0)));

        addChevronRow(list, R.drawable.ic_setting_help, R.string.help, 5);
        addChevronRow(list, R.drawable.ic_star, R.string.rating_for_me, 6);
        addChevronRow(list, R.drawable.ic_support, R.string.feedback, 1);
        addChevronRow(list, R.drawable.ic_world, R.string.more_apps, 7);
        addChevronRow(list, R.drawable.ic_setting_instagram, R.string.instagram, 8);
        addChevronRow(list, R.drawable.ic_setting_facebook, R.string.facebook, 9);
        addChevronRow(list, R.drawable.ic_setting_privacy, R.string.privacy_policy, 2);
        addChevronRow(list, R.drawable.ic_setting_app, R.string.app_info, 4);
    }

    /**
     * Appends the row at the end of list and returns it, so the caller can add a toggle, text
     * button or chevron.
     */
    private SegmentedToggle addRow(LinearLayout list, int iconId, int stringId) {
        SegmentedToggle row = new SegmentedToggle(getContext());
        row.setIconAndText(iconId, stringId);
        list.addView(row, -1, -2);
        return row;
    }

    /**
     * index is the SettingsClickListener action of the whole row.
     */
    private void addChevronRow(LinearLayout list, int iconId, int stringId, int index) {
        addRow(list, iconId, stringId).addChevronRow(new SettingsClickListener(this, index));
    }
}
