/*
 * Background task that calls a() on each listener in the state's list f, and is posted by
 * ActivityStateTracker.onStarted.
 */
package app.lifecycle.tasks;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NotifyStartedTask implements Runnable {

    public com.ironsource.lifecycle.d_2 state;

    @Override
    public final void run() {
        for (com.ironsource.lifecycle.c_2 listener : (CopyOnWriteArrayList<com.ironsource.lifecycle.c_2>) state.f) {
            listener.a();
        }
    }
}
