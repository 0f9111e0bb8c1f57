/*
 * Holds only a shared INSTANCE; the class has no other fields or methods.
 */
package app.analytics;

public final class NoOpCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
