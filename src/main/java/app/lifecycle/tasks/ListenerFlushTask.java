package app.lifecycle.tasks;

/**
 * Posted by onResumed when leaving the paused state; notifies no listener.
 */
public final class ListenerFlushTask implements Runnable {

    public com.ironsource.lifecycle.d_2 state;

    @Override
    public final void run() {
        // Walks the listeners without notifying them.
        for (Object listener : state.f) {
        }
    }
}
