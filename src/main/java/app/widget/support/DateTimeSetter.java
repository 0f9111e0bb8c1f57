/*
 * Writes picked dates and times into one ItemRemiWidget's stored time, then calls
 * callback.onChanged. onDateSet replaces the whole value with midnight of the chosen day in the
 * default time zone. setTime keeps the stored day and replaces only the clock fields, so calling
 * it after onDateSet sets both.
 */
package app.widget.support;

import com.welnotix.widget.item.ItemRemiWidget;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public final class DateTimeSetter implements DatePickerDialog.OnDateSetListener {

    public final ItemRemiWidget widget;
    public final TextInputListener callback;

    public DateTimeSetter(ItemRemiWidget widget, TextInputListener callback) {
        this.widget = widget;
        this.callback = callback;
    }

    @Override
    public final void onDateSet(DatePickerDialog view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // month is zero-based, as Calendar expects (0 is January); MILLISECOND is not set here and
        // keeps its value from the moment of the call.
        calendar.set(year, month, day, 0, 0, 0);
        widget.setTime(calendar.getTimeInMillis());
        callback.onChanged();
    }

    /**
     * hour is 0-23; e.g. a stored midnight with (14, 30, 0) becomes 14:30:00 on the same day.
     */
    public final void setTime(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(widget.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        widget.setTime(calendar.getTimeInMillis());
        callback.onChanged();
    }
}
