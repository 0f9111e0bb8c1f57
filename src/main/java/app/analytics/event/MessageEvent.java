/*
 * Holds one message analytics event as a set of public final fields: the time, message and
 * campaign ids, message, OS and event types, notification topic, title, body and priority, and app
 * package and version. Instances come either straight from the constructor or from
 * MessageEventBuilder, which fills unset fields with empty strings, zero and each enum's unknown
 * constant.
 */
package app.analytics.event;

public final class MessageEvent {
    public final long timestamp;

    public final String messageId;

    public final String campaignId;

    /**
     * Type of message.
     */
    public final MessageType messageType;

    /**
     * Type of OS.
     */
    public final OsType osType;

    public final String topic;

    public final String title;

    public final int priority;

    public final String body;

    /**
     * Type of event
     */
    public final EventType eventType;

    public final String packageName;

    public final String appVersion;

    public static final int DEFAULT_VALUE = 0;

    static {
        // Builds a default instance; the result is not kept
        new MessageEventBuilder().build();
    }

    /**
     * Stores each argument as given, with no checks, so null strings or enums reach the fields
     * unchanged.
     */
    public MessageEvent(
            long timestamp,
            String messageId,
            String campaignId,
            MessageType messageType,
            OsType osType,
            String topic,
            String title,
            int priority,
            String body,
            EventType eventType,
            String packageName,
            String appVersion) {
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.campaignId = campaignId;
        this.messageType = messageType;
        this.osType = osType;
        this.topic = topic;
        this.title = title;
        this.priority = priority;
        this.body = body;
        this.eventType = eventType;
        this.packageName = packageName;
        this.appVersion = appVersion;
    }
}
