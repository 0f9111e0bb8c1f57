/*
 * Enumerates message kinds, each with a fixed integer code from 0 to 3 that a() returns.
 */
package app.analytics.event;

public enum MessageType {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    private MessageType(int value) {
        this.value = value;
    }

    public final int a() {
        return value;
    }
}
