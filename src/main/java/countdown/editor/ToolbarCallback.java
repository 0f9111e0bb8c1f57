package countdown.editor;

import android.view.View;

import app.dialog.EditTextDialog;
import app.dialog.TextEntryCallback;
import app.widget.support.DateTimeSetter;
import app.widget.support.TextInputListener;

import com.wdullaer.materialdatetimepicker.Utils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.welnotix.widget.widget.countdown.ActivityCustomCountdown;

import java.util.Calendar;

/**
 * Header buttons of the countdown editor. Mode 0 picks the target date and then its time, mode 1
 * edits the note. Mode 2 is told when the date was set and opens the time picker; mode 3 is told
 * when the time was set.
 */
public final class ToolbarCallback implements View.OnClickListener, TextInputListener, TextEntryCallback {
    public final ActivityCustomCountdown activity;
    public final int mode;

    public ToolbarCallback(ActivityCustomCountdown activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 1) {
            new EditTextDialog(activity, activity.widget.getNote(), this).show();
            return;
        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DateTimeSetter(activity.widget, new ToolbarCallback(activity, 2)), Calendar.getInstance());
        // Dates before today cannot be picked.
        dpd.setMinDate(Utils.trimToMidnight(Calendar.getInstance()));
        dpd.show(activity.getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public final void onChanged() {
        // A newly set target arms the due notification, which WidgetUpdater posts once.
        activity.widget.setEnbSound(true);
        activity.refreshPreview();
        if (mode == 2) {
            // The date is stored at midnight; the time picker (24-hour) sets hour, minute and second.
            DateTimeSetter setter = new DateTimeSetter(activity.widget, new ToolbarCallback(activity, 3));
            TimePickerDialog tpd = TimePickerDialog.newInstance((v, hour, minute, second) -> setter.setTime(hour, minute, second), true);
            tpd.show(activity.getSupportFragmentManager(), "Timepickerdialog");
        }
    }

    @Override
    public final void onSubmit(String text) {
        activity.widget.setNote(text);
        activity.refreshPreview();
    }
}
