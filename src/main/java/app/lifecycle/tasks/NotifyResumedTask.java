/*
 * Background task that calls b() on each listener in the state's list f, cast to
 * CopyOnWriteArrayList, so it iterates over a snapshot.
 */
package app.lifecycle.tasks;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NotifyResumedTask implements Runnable {

    public com.ironsource.lifecycle.d_2 state;

    @Override
    public final void run() {
        for (com.ironsource.lifecycle.c_2 listener : (CopyOnWriteArrayList<com.ironsource.lifecycle.c_2>) state.f) {
            listener.b();
        }
    }
}
