package customsimple;

import android.content.Intent;
import android.view.View;

import app.dialog.EditTextDialog;
import app.widget.support.DateTimeSetter;

import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.Utils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.welnotix.widget.widget.clock.ActivityPickLocation;
import com.welnotix.widget.widget.simple.ActivityCustomSimple;

import java.util.Calendar;

/**
 * Header buttons of the simple editor. Mode 0 (world) opens the city picker for one city, mode 1
 * edits the note, mode 2 picks the date the widget counts the days to.
 */
public final class ClickListener implements View.OnClickListener {
    public final ActivityCustomSimple activity;
    public final int mode;

    public ClickListener(ActivityCustomSimple activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The pick comes back to ResultCallback as JSON under "data_contact".
                Intent intent = new Intent(activity, ActivityPickLocation.class);
                intent.putExtra("data_num", 1);
                intent.putExtra("data_contact", new Gson().toJson(activity.widget.getArrClock()));
                activity.pickerLauncher.launch(intent);
                break;
            }
            case 1:
                new EditTextDialog(activity, activity.widget.getNote(), new ResultCallback(activity)).show();
                break;
            default: {
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        new DateTimeSetter(activity.widget, new ResultCallback(activity)), Calendar.getInstance());
                // Dates before today cannot be picked.
                dpd.setMinDate(Utils.trimToMidnight(Calendar.getInstance()));
                dpd.show(activity.getSupportFragmentManager(), "Datepickerdialog");
            }
        }
    }
}
