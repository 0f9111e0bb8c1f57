/*
 * If b is 0 when the task runs, it sets c, posts ListenerDrainTask and sets e. In every case it
 * then calls the state's c() method. Setting c makes the next resume that brings b to 1 in
 * ActivityStateTracker post ListenerFlushTask.
 */
package app.lifecycle.tasks;

import com.ironsource.environment.thread.IronSourceThreadManager;

public final class PauseCheckTask implements Runnable {

    public com.ironsource.lifecycle.d_2 state;

    @Override
    public final void run() {
        com.ironsource.lifecycle.d_2 owner = state;
        if (owner.b == 0) {
            owner.c = true;
            ListenerDrainTask drainTask = new ListenerDrainTask();
            drainTask.state = owner;
            IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(drainTask);
            owner.e = com.ironsource.lifecycle.e_2.d;
        }
        owner.c();
    }
}
