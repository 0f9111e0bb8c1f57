/*
 * Maps Calendar day and month numbers to localized string resources and picks singular or plural
 * unit words by count. It also chains material date and time picker dialogs that write a chosen
 * moment into an ItemRemiWidget before notifying a TimePickerResult listener. The countdown flow
 * shows a date dialog, then a time dialog 200 ms after a date is chosen. Both steps write into the
 * same item, so the time step builds on the midnight value the date step stored. The day counter
 * flow stops after the date.
 */
package com.welnotix.widget.utils;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public class TimeUtils {

    /**
     * Maps a Calendar day constant (SUNDAY=1 up to SATURDAY=7) to its short-form resource. Any
     * value outside MONDAY..SATURDAY falls to the Sunday string, including SUNDAY itself and
     * invalid numbers such as 0 or 9.
     */
    public static String getCurrentDayWeekCamel(int day, Context context){
        switch (day){
            case Calendar.MONDAY:
                return context.getResources().getString(R.string.mon_camel);
            case Calendar.TUESDAY:
                return context.getResources().getString(R.string.tue_camel);
            case Calendar.WEDNESDAY:
                return context.getResources().getString(R.string.wed_camel);
            case Calendar.THURSDAY:
                return context.getResources().getString(R.string.thu_camel);
            case Calendar.FRIDAY:
                return context.getResources().getString(R.string.fri_camel);
            case Calendar.SATURDAY:
                return context.getResources().getString(R.string.sat_camel);
            default:
                return context.getResources().getString(R.string.sun_camel);
        }
    }


    /**
     * Uses raw Calendar numbering, where 2 is Monday and 7 is Saturday. Both 1 and any unmatched
     * value return Sunday, so the result of Calendar.get(DAY_OF_WEEK) can be passed straight in.
     */
    public static String dayToString(Context context, int day){
        switch (day){
            case 2:
                return context.getResources().getString(R.string.monday);
            case 3:
                return context.getResources().getString(R.string.tuesday);
            case 4:
                return context.getResources().getString(R.string.wednesday);
            case 5:
                return context.getResources().getString(R.string.thursday);
            case 6:
                return context.getResources().getString(R.string.friday);
            case 7:
                return context.getResources().getString(R.string.saturday);
            default:
                return context.getResources().getString(R.string.sunday);
        }
    }

    /**
     * Month is zero-based like Calendar.MONTH, so 0 gives January and 10 gives November. Both 11
     * and any out-of-range value, such as 12 or -1, fall to December.
     */
    public static String monthToStringFull(Context context, int month){
        switch (month){
            case 0:
                return context.getResources().getString(R.string.full_january);
            case 1:
                return context.getResources().getString(R.string.full_february);
            case 2:
                return context.getResources().getString(R.string.full_march);
            case 3:
                return context.getResources().getString(R.string.full_april);
            case 4:
                return context.getResources().getString(R.string.full_may);
            case 5:
                return context.getResources().getString(R.string.full_june);
            case 6:
                return context.getResources().getString(R.string.full_july);
            case 7:
                return context.getResources().getString(R.string.full_august);
            case 8:
                return context.getResources().getString(R.string.full_september);
            case 9:
                return context.getResources().getString(R.string.full_october);
            case 10:
                return context.getResources().getString(R.string.full_november);
            default:
                return context.getResources().getString(R.string.full_december);
        }
    }

    /**
     * Uses the same zero-based mapping as monthToStringFull but returns the shorter month
     * resources; unmatched values also give December.
     */
    public static String monthToString(Context context, int month){
        switch (month){
            case 0:
                return context.getResources().getString(R.string.january);
            case 1:
                return context.getResources().getString(R.string.february);
            case 2:
                return context.getResources().getString(R.string.march);
            case 3:
                return context.getResources().getString(R.string.april);
            case 4:
                return context.getResources().getString(R.string.may);
            case 5:
                return context.getResources().getString(R.string.june);
            case 6:
                return context.getResources().getString(R.string.july);
            case 7:
                return context.getResources().getString(R.string.august);
            case 8:
                return context.getResources().getString(R.string.september);
            case 9:
                return context.getResources().getString(R.string.october);
            case 10:
                return context.getResources().getString(R.string.november);
            default:
                return context.getResources().getString(R.string.december);
        }
    }



    /**
     * Any value below 2 gets the singular word, so 0, 1 and negatives are singular while 2 or more
     * is plural. getMonth, getDay and getDayLeft use the same threshold.
     */
    public static String getYear(Context context, int value){
        String year = (value < 2) ?
                context.getString(R.string.year) :
                context.getString(R.string.years);
        return year;
    }

    public static String getMonth(Context context, int value){
        String month = (value < 2) ?
                context.getString(R.string.month) :
                context.getString(R.string.months);
        return month;
    }

    public static String getDay(Context context, int value){
        String day = (value < 2)? context.getString(R.string.day) : context.getString(R.string.days);
        return day;
    }

    /**
     * For example, value 1 returns the day_left resource and value 5 returns days_left.
     */
    public static String getDayLeft(Context context, int value) {
        String dayLeft = (value < 2) ?
                context.getString(R.string.day_left) :
                context.getString(R.string.days_left);
        return dayLeft;
    }

    /**
     * The date dialog opens first, and the time dialog follows only after a date is picked. If the
     * date step is cancelled, itemClock is left untouched and the listener is not called.
     */
    public static void timePickerCountdown(AppCompatActivity context, ItemRemiWidget itemClock, TimePickerResult listener){
        DatePickerDialog datepickerdialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    Calendar calendar1 = Calendar.getInstance();
                    // Hour, minute and second are set to zero so the stored value is the picked
                    // date at midnight. MILLISECOND is not set by this call, so it keeps the value
                    // from the fresh Calendar.
                    calendar1.set(year, monthOfYear, dayOfMonth, 0, 0, 0);

                    // The date is stored right away, so if the later time dialog is dismissed the
                    // item still holds the chosen date at midnight.
                    itemClock.setTime(calendar1.getTimeInMillis());

                    // The time dialog is posted 200 ms later through a Handler on the calling
                    // thread's looper. Both dialogs are shown through the activity's support
                    // fragment manager.
                    new Handler().postDelayed(() -> {
                        // The trailing true argument to newInstance puts the time picker in
                        // 24-hour mode.
                        TimePickerDialog timepickerdialog = TimePickerDialog.newInstance(
                                (view1, hourOfDay, minute, second) -> {
                                    Calendar calendar = Calendar.getInstance();
                                    // Reads back the midnight value stored by the date step, so
                                    // only hour, minute and second are replaced here. For example,
                                    // picking 5 March and then 14:30:00 gives 5 March 14:30:00.
                                    calendar.setTimeInMillis(itemClock.getTime());

                                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    calendar.set(Calendar.MINUTE, minute);
                                    calendar.set(Calendar.SECOND, second);

                                    itemClock.setTime(calendar.getTimeInMillis());

                                    // The listener fires only after both the date and the time
                                    // steps complete.
                                    listener.onTimeResult();
                                }, true);
                        timepickerdialog.setAccentColor("#0C9059");
                        timepickerdialog.setCancelColor("#999999");
                        timepickerdialog.setOkColor("#0C9059");
                        timepickerdialog.show(context.getSupportFragmentManager(), "Timepickerdialog");
                    }, 200);

                }, Calendar.getInstance());

        // The earliest selectable date is 19 hours from now. At 04:59 that is 23:59 today, so
        // today can still be chosen. From 05:00 onward it falls on tomorrow, and today is
        // excluded.
        Calendar min = Calendar.getInstance();
        min.add(Calendar.HOUR_OF_DAY, 19);

        datepickerdialog.setMinDate(min);
        datepickerdialog.setAccentColor("#0C9059");
        datepickerdialog.setCancelColor("#999999");
        datepickerdialog.setOkColor("#0C9059");
        datepickerdialog.show(context.getSupportFragmentManager(), "Datepickerdialog");

    }

    /**
     * Date-only variant: the picked day at midnight becomes the item's time and the listener fires
     * at once, with no time step.
     */
    public static void timePickerDayCounter(AppCompatActivity context, ItemRemiWidget itemClock, TimePickerResult listener) {
        DatePickerDialog datepickerdialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.set(year, monthOfYear, dayOfMonth, 0, 0, 0);

                    itemClock.setTime(calendar1.getTimeInMillis());

                    listener.onTimeResult();

                }, Calendar.getInstance());

        // Max date is today, so only today or past dates can be picked. The countdown flow is the
        // reverse, allowing only dates at least 19 hours ahead.
        datepickerdialog.setMaxDate(Calendar.getInstance());
        datepickerdialog.setAccentColor("#0C9059");
        datepickerdialog.setCancelColor("#999999");
        datepickerdialog.setOkColor("#0C9059");
        datepickerdialog.show(context.getSupportFragmentManager(), "Datepickerdialog");

    }

}
