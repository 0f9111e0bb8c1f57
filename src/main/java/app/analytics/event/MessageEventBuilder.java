/*
 * Collects MessageEvent values in public mutable fields that start as empty strings, zero and each
 * enum's unknown constant, then copies them into a new MessageEvent.
 */
package app.analytics.event;

public final class MessageEventBuilder {
  public long timestamp = 0L;

  public String messageId = "";

  public String campaignId = "";

  /**
   * Type of message.
   */
  public MessageType messageType = MessageType.UNKNOWN;

  /**
   * Type of OS.
   */
  public OsType osType = OsType.UNKNOWN_OS;

  public String topic = "";

  public String title = "";

  public int priority = 0;

  public String body = "";

  /**
   * Type of event
   */
  public EventType eventType = EventType.UNKNOWN_EVENT;

  public String packageName = "";

  public String appVersion = "";

  public MessageEventBuilder() {
  }

  /**
   * Each call makes a new event from the current field values, so one builder can be changed and
   * reused.
   */
  public final MessageEvent build() {
    return new MessageEvent(timestamp, messageId, campaignId, messageType, osType, topic, title,
        priority, body, eventType, packageName, appVersion);
  }
}
