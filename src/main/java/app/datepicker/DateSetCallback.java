/*
 * Receives the year, zero-based month and day a picker reports.
 */
package app.datepicker;

public interface DateSetCallback {
    void onDateSet(int year, int monthOfYear, int dayOfMonth);
}
