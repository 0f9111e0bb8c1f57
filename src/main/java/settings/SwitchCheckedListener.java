package settings;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * For indices 0 and 1, view must be a SettingsView; any other index expects a Chip. A wrong view
 * type throws ClassCastException.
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
            case 1 -> {
                SettingsView x = (SettingsView) view;
                x.getContext().getSharedPreferences("SharedPreferences", 0).edit().putBoolean("time_format_24h", !isChecked).apply();
            }
            default -> {
                Chip x = (Chip) view;
                // The call is forwarded only when the Chip's i field holds a listener; otherwise
                // the change is dropped.
                CompoundButton.OnCheckedChangeListener listener = x.i;
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
            }
        }
    }
}
