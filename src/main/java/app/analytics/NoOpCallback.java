package app.analytics;

import events.EventCallback;

/**
 * Declares no members apart from the shared instance.
 */
public final class NoOpCallback implements EventCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
