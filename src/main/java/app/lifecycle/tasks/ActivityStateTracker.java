/*
 * Increments counters in a shared state object when an activity starts or resumes, and acts only
 * when a counter reaches exactly 1. On start, if flag d is set, it posts NotifyStartedTask in the
 * background, clears d and sets e. On resume, if flag c is set, it posts ListenerFlushTask, clears
 * c and sets e.
 */
package app.lifecycle.tasks;

import android.app.Activity;

import com.ironsource.environment.thread.IronSourceThreadManager;

public final class ActivityStateTracker implements ActivityStateListener {

    public com.ironsource.lifecycle.d_2 state;

    @Override
    public final void onStarted(Activity sessionActivity) {
        com.ironsource.lifecycle.d_2 owner = state;
        if (++owner.a == 1) {
            if (owner.d) {
                NotifyStartedTask startedTask = new NotifyStartedTask();
                startedTask.state = owner;
                IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(startedTask);
                owner.d = false;
                owner.e = com.ironsource.lifecycle.e_2.b;
            }
        }
    }

    @Override
    public final void onResumed(Activity activity) {
        com.ironsource.lifecycle.d_2 owner = state;
        if (++owner.b == 1) {
            // c is set by PauseCheckTask when b was 0 at the time it ran.
            if (owner.c) {
                ListenerFlushTask flushTask = new ListenerFlushTask();
                flushTask.state = owner;
                IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(flushTask);
                owner.c = false;
                owner.e = com.ironsource.lifecycle.e_2.c;
            } else {
                // When c is clear, the first resume cancels the UI-thread task held in g instead
                // of posting anything.
                IronSourceThreadManager.INSTANCE.removeUiThreadTask(owner.g);
            }
        }
    }
}
