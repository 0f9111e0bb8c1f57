/*
 * Wraps a single MessageEvent in a final field, with a constant CODE of zero.
 */
package app.analytics.event;

public final class MessageEventHolder {
    public final MessageEvent event;

    public static final int CODE = 0;

    public MessageEventHolder(MessageEvent event) {
        this.event = event;
    }
}
