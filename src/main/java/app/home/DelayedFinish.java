/*
 * Answers a confirm dialog on the main screen: cancel closes the activity, while confirm waits 300
 * ms and then runs a TaskRunnable carrying code 25 and the stored permissions.
 */
package app.home;

import android.os.Handler;

import app.dialog.ConfirmCallback;
import app.task.TaskRunnable;
import com.welnotix.widget.MainActivity;

public final class DelayedFinish implements ConfirmCallback {
    public final MainActivity activity;
    public final String[] permissions;

    public DelayedFinish(MainActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onCancel() {
        activity.finish();
    }

    @Override
    public final void onConfirm() {
        new Handler().postDelayed(new TaskRunnable(this, 25, permissions), 300);
    }

}
