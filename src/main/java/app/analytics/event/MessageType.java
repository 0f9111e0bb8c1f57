package app.analytics.event;

import s6.c_2;

/**
 * Each constant carries a fixed int that a() returns unchanged.
 */
public enum MessageType implements c_2 {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    private MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return value;
    }
}
