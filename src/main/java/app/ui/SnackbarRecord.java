package app.ui;

import java.lang.ref.WeakReference;

/**
 * Holds a snackbar weakly, together with its duration code and its paused state.
 */
public final class SnackbarRecord {
    public final WeakReference<Snackbar> holder;
    public int durationMs;
    public boolean paused;

    public SnackbarRecord(int durationMs, Snackbar snackbar) {
        holder = new WeakReference<>(snackbar);
        this.durationMs = durationMs;
    }
}
