/*
 * Lists the two layout directions, horizontal and vertical, for the date picker.
 */
package app.datepicker;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
