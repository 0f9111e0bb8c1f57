package settings;

import android.view.View;
import android.widget.CompoundButton;

/**
 * view must be a SettingsView. Index 0 stores the temperature flag, any other index the time format.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final View view;

    public SwitchCheckedListener(View view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        View view = this.view;

        // The settings flags are stored inverted relative to the toggle state
        switch (index) {
            case 0 -> {
                SettingsView x = (SettingsView) view;
                // Mode 0 is MODE_PRIVATE. apply() writes to disk asynchronously, so a read
                // straight after sees the in-memory value.
                x.getContext().getSharedPreferences("SharedPreferences", 0).edit().putBoolean("temp_value", !isChecked).apply();
            }
            default -> {
                SettingsView x = (SettingsView) view;
                x.getContext().getSharedPreferences("SharedPreferences", 0).edit().putBoolean("time_format_24h", !isChecked).apply();
            }
        }
    }
}
