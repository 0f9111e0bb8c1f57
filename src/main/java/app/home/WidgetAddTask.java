/*
 * A Runnable for the main activity: mode 0 clears its resumed flag, and any other mode shows a
 * "widget added" toast.
 */
package app.home;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.MainActivity;
import com.welnotix.widget.R;

public final class WidgetAddTask implements Runnable{
    public final int mode;
    public final MainActivity activity;

    public WidgetAddTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                // A delayed run can find the activity finishing or already destroyed; in that case
                // no toast is shown.
                if (activity.isDestroyed() || activity.isFinishing())
                    return;

                OtherUtils.myToast(activity, R.string.widget_added);
                break;
            case 0:
                activity.resumed = false;
                break;
        }
    }
}
