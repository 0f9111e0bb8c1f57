/*
 * One listener type covers resultLauncher's activity result, the interstitial shown by
 * handleResult, and rewarded ads. Each call acts on the held BaseWidgetActivity, and most return
 * early when it is finishing or destroyed.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import belnobex.RewardedManager;
import app.dialog.ErrorDialog;
import com.ironsource.mediationsdk.IronSource;
import com.welnotix.widget.R;
import adlisteners.AdFinishedListener;
import adlisteners.AdLoadListener;
import adlisteners.AdShowListener;

public final class WidgetResultListener implements ActivityResultCallback<ActivityResult>,
        AdFinishedListener, AdLoadListener, AdShowListener {

    public final BaseWidgetActivity activity;

    public WidgetResultListener(BaseWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        BaseWidgetActivity act = activity;
        int resultCode = result.getResultCode();
        Intent data;
        if (resultCode == Activity.RESULT_OK && (data = result.getData()) != null) {
            String json = data.getStringExtra("data_widget");
            if (json == null || json.isEmpty()) return;
            Intent intent = new Intent();
            intent.putExtra("data_widget", json);
            act.setResult(Activity.RESULT_OK, intent);
        } else if (resultCode != Activity.RESULT_CANCELED || !act.isChangeMode) return;
        act.finish();
    }

    @Override
    public void onFinished() {
        BaseWidgetActivity act = activity;
        if (act.isDestroyed() || act.isFinishing()) return;
        // Launches the intent that handleResult stored before showing the interstitial.
        act.resultLauncher.launch(act.pendingIntent);
    }

    @Override
    public void onResult(boolean isCompleted) {
        BaseWidgetActivity act = activity;
        if (act.isDestroyed() || act.isFinishing()) return;
        // Each completed ad counts toward the unlock dialog; the third one closes it and unlocks
        // through its callback.
        if (isCompleted) {
            act.widget.setAdsNum();
            act.unlockDialog.adCount++;
            act.unlockDialog.updateAdCount();
            if (act.unlockDialog.adCount == 3) {
                act.unlockDialog.cancel();
                act.unlockDialog.callback.unlock();
            }
        }
    }

    @Override
    public void onComplete() {
        BaseWidgetActivity act = activity;
        if (act.isDestroyed() || act.isFinishing()) return;
        if (act.loadingDialog.isShowing()) act.loadingDialog.cancel();
        // When neither RewardedManager nor IronSource has a rewarded ad ready, an error dialog
        // offers a retry through WeatherListener.onConfirm.
        if (RewardedManager.getInstance().rewardedAd == null && !IronSource.isRewardedVideoAvailable()) {
            ErrorDialog dialog = new ErrorDialog(act, R.string.error, R.string.check_net, R.string.try_again, new WeatherListener(act));
            dialog.show();
            return;
        }
        RewardedManager.getInstance().showRewardedAd(act, new WidgetResultListener(act));
    }
}
