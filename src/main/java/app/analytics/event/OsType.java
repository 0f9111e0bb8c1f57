/*
 * Enumerates client operating systems with integer codes 0 to 3, which a() returns.
 */
package app.analytics.event;

public enum OsType {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int value;

    private OsType(int value) {
        this.value = value;
    }

    public final int a() {
        return value;
    }
}
