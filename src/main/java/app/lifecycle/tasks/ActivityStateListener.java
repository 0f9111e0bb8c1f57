/*
 * Callback pair for an activity being started and being resumed; ActivityStateTracker implements
 * it.
 */
package app.lifecycle.tasks;

import android.app.Activity;

public interface ActivityStateListener {

    void onStarted(Activity activity);

    void onResumed(Activity activity);
}
