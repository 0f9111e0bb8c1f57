package app.lifecycle.tasks;

import java.util.TimerTask;

/**
 * Runs the owner's task when the timer fires.
 */
public final class DelegatingTimerTask extends TimerTask {

    public final com.ironsource.lifecycle.f_2 owner;

    public DelegatingTimerTask(com.ironsource.lifecycle.f_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Runs on the Timer's own thread, not the UI thread; d must be non-null.
        owner.d.run();
    }
}
