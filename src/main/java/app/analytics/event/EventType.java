/*
 * Enumerates analytics event kinds, each carrying a fixed integer code that a() returns.
 */
package app.analytics.event;

public enum EventType {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2);

  public final int value;

  EventType(int value) {
    this.value = value;
  }

  public final int a() {
    return value;
  }
}
