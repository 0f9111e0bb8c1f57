/*
 * Serves as the callback for a location fetch and for a retry dialog. A location starts
 * TaskRunnable code 24 with the coordinates on a new thread, while onConfirm shows the loading
 * dialog and requests a rewarded ad answered by WidgetResultListener.
 */
package app.home;

import android.app.Activity;

import app.dialog.ConfirmCallback;
import app.task.TaskRunnable;
import app.widget.support.LocationCallback;
import belnobex.RewardedManager;

public final class WeatherListener implements LocationCallback, ConfirmCallback {

    public final BaseWidgetActivity activity;

    public WeatherListener(BaseWidgetActivity baseWidgetActivity) {
        this.activity = baseWidgetActivity;
    }

    @Override
    public void onLocation(double[] doubles) {
        Activity act = activity;
        // No weather task runs once the activity is gone or being recreated.
        if (act.isDestroyed() || act.isFinishing() || act.isChangingConfigurations()) {
            return;
        }
        new Thread(new TaskRunnable(this, 24, doubles)).start();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onUnavailable() {
    }

    @Override
    public void onConfirm() {
        BaseWidgetActivity act = activity;
        if (!act.loadingDialog.isShowing()) act.loadingDialog.show();
        RewardedManager.getInstance().loadRewardedAd(act, new WidgetResultListener(act));
    }
}
