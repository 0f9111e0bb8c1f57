package app.analytics.event;

import s6.c_2;

/**
 * Each constant carries a fixed int that a() returns unchanged.
 */
public enum OsType implements c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int value;

    private OsType(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return value;
    }
}
