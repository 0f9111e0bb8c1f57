/*
 * Click listener for one of two picker rows in SettingsView, selected by index: index 0 opens a
 * PickerDialog in mode 1 and any other index opens one in mode 0, each with an ActionRunnable that
 * carries this listener. updateText writes a chosen value back to the matching label.
 */
package settings;

import android.view.View;
import android.widget.TextView;

import actions.ActionRunnable;
import app.dialog.PickerDialog;
import app.widget.support.WidgetPrefs;

public final class PickerClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsView owner;

    public PickerClickListener(SettingsView owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * For index 0, a value of 5 shows as "5 Minute" in minuteText; any other index shows
     * WidgetPrefs.getSpeedUnit(value) in speedText.
     */
    public final void updateText(int value) {
        switch (index) {
            case 0 -> {
                String label = value + " Minute";
                owner.minuteText.setText(label);
            }
            default -> {
                TextView tv = owner.speedText;
                tv.setText(WidgetPrefs.getSpeedUnit(value));
            }
        }
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0 -> new PickerDialog(owner.getContext(), new ActionRunnable(27, this), 1).show();
            default -> new PickerDialog(owner.getContext(), new ActionRunnable(28, this), 0).show();
        }
    }
}
