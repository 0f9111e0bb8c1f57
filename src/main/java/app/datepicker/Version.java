/*
 * Names two alternative versions, VERSION_1 and VERSION_2, with no further data.
 */
package app.datepicker;

public enum Version {
    VERSION_1, VERSION_2
}
