package app.analytics.event;

import s6.c_2;

/**
 * Each constant carries a fixed int that a() returns unchanged.
 */
public enum EventType implements c_2 {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2);

  public final int value;

  EventType(int value) {
    this.value = value;
  }

  @Override
  public final int a() {
    return value;
  }
}
