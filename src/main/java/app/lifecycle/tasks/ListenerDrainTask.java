package app.lifecycle.tasks;

/**
 * Posted by PauseCheckTask once no activity is resumed; notifies no listener.
 */
public final class ListenerDrainTask implements Runnable {

    public com.ironsource.lifecycle.d_2 state;

    @Override
    public final void run() {
        // Walks the listeners without notifying them.
        for (Object listener : state.f) {
        }
    }
}
