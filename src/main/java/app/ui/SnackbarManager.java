/*
 * Tracks the snackbar on screen and the one queued after it, and drives their timeouts through a
 * main-looper handler. Each SnackbarRecord is used as the message token, so
 * removeCallbacksAndMessages(record) cancels only that record's timeout. Dismiss and show requests
 * are posted as messages to SnackbarBase.handler.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import callback.TimeoutCallback;

public final class SnackbarManager {
    public static SnackbarManager instance;
    public final Object lock;
    public final Handler handler;
    public SnackbarRecord current;
    public SnackbarRecord pending;

    public SnackbarManager() {
        lock = new Object();
        // Messages sent to this handler, including the timeout messages with `what` 0, go to
        // TimeoutCallback.
        handler = new Handler(Looper.getMainLooper(), new TimeoutCallback(3, this));
    }

    /**
     * Created on the first call and reused after that.
     */
    public static SnackbarManager getInstance() {
        if(instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /**
     * Returns false when the snackbar has already been collected. Otherwise it cancels the
     * record's timeout and posts message 1, with the event in arg1, to the snackbar's callback.
     */
    public final boolean dispatchDismiss(SnackbarRecord record, int event) {
        Snackbar snackbar = record.holder.get();
        if(snackbar != null) {
            handler.removeCallbacksAndMessages(record);
            Handler mainHandler = SnackbarBase.handler;
            mainHandler.sendMessage(mainHandler.obtainMessage(1, event, 0, snackbar.callback));
            return true;
        }
        return false;
    }

    public final boolean isCurrent(Snackbar snackbar) {
        SnackbarRecord record = current;
        // Compares by identity; the result is false when there is no current record, when the
        // argument is null, or when the weak referent is gone.
        boolean equals = (record != null) && (snackbar != null) && (record.holder.get() == snackbar);
        return equals;
    }

    public final void pauseTimeout(Snackbar snackbar) {
        synchronized(lock) {
            // The `paused` flag makes a repeated pause a no-op.
            if(isCurrent(snackbar) && !current.paused) {
                current.paused = true;
                this.handler.removeCallbacksAndMessages(current);
            }
        }
    }

    public final void resumeTimeout(Snackbar snackbar) {
        synchronized(lock) {
            if(isCurrent(snackbar) && current.paused) {
                current.paused = false;
                // Resuming schedules the full duration again, not the time that was left.
                scheduleTimeout(current);
            }
        }
    }

    public final void scheduleTimeout(SnackbarRecord record) {
        // Example: 0 becomes 2750 ms, -1 becomes 1500 ms, and 4000 stays 4000 ms.
        int duration = record.durationMs;
        // -2 never times out; -1 and other non-positive values map to fixed durations
        if(duration == -2) {
            return;
        }
        if(duration <= 0) {
            if(duration == -1) {
                duration = 1500;
            } else {
                duration = 2750;
            }
        }
        // Cancels any timeout already queued for this record, so only one is pending.
        this.handler.removeCallbacksAndMessages(record);
        this.handler.sendMessageDelayed(Message.obtain(this.handler, 0, record), duration);
    }

    /**
     * Promotes the queued record; if its snackbar was collected, nothing is shown and `current` is
     * left null.
     */
    public final void showNext() {
        if(pending != null) {
            current = pending;
            pending = null;
            Snackbar snackbar = current.holder.get();
            if(snackbar != null) {
                SnackbarBase.handler.sendMessage(SnackbarBase.handler.obtainMessage(0, snackbar.callback));
            } else {
                this.current = null;
            }
        }
    }
}
