/*
 * Handles taps on the day counter screen. Mode 0 opens a date picker that writes the chosen date
 * into the activity's widget through DateTimeSetter, and any other mode opens a text dialog
 * preloaded with the current note. Both paths hand over a DayCounterCallbacks, so the preview
 * refreshes after the change.
 */
package app.daycounter;

import android.graphics.Color;
import android.view.View;

import com.wdullaer.materialdatetimepicker.Utils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.widget.day_counter.ActivityCustomDayCounter;

import java.util.Calendar;

import app.widget.support.DateTimeSetter;
import app.dialog.EditTextDialog;

public final class DayCounterClickListener implements View.OnClickListener{
    public final int mode;
    public final ActivityCustomDayCounter activity;

    public DayCounterClickListener(ActivityCustomDayCounter activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default: {
                // The dialog starts with the stored note; on submit, DayCounterCallbacks.onSubmit
                // saves the text and refreshes the preview.
                new EditTextDialog(activity, activity.widget.getNote(), new DayCounterCallbacks(activity, 2)).show();
                break;
            }
            case 0: {
                ItemRemiWidget widget = activity.widget;
                DayCounterCallbacks callBack = new DayCounterCallbacks(activity, 3);
                // Calendar.getInstance() opens the picker on the current date, and DateTimeSetter
                // receives the chosen date together with the callback that refreshes the preview.
                DatePickerDialog dpd = DatePickerDialog.newInstance(new DateTimeSetter(widget, callBack), Calendar.getInstance());

                // Dates after today cannot be picked: the counter counts the days since the date.
                Calendar calendar = Calendar.getInstance();
                Calendar maxDate = (Calendar) calendar.clone();
                Utils.trimToMidnight(maxDate);
                // setMaxDate also refreshes the picker view when the dialog is already shown.
                dpd.setMaxDate(maxDate);

                dpd.setAccentColor(Color.parseColor("#FF834F"));
                dpd.setCancelColor(Color.parseColor("#999999"));
                dpd.setOkColor(Color.parseColor("#FF834F"));
                // The tag names the dialog fragment inside the activity's support FragmentManager.
                dpd.show(activity.getSupportFragmentManager(), "Datepickerdialog");
            }
        }
    }
}
