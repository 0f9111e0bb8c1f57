package app.dialog;

import android.content.Intent;
import android.view.View;

import belnobex.RewardedManager;

import app.home.BaseWidgetActivity;
import app.home.WidgetResultListener;

import com.welnotix.widget.premium.ActivityGoPremium2;

/**
 * Handles PreviewDialog buttons by action. 0 closes the dialog and opens the premium screen. 1
 * leaves it open and loads a rewarded ad. Any other value closes it and opens a RateDialog whose
 * finish unlocks the style.
 */
public final class PremiumClickListener implements View.OnClickListener{
    public final PreviewDialog dialog;
    public final int action;

    public PremiumClickListener(PreviewDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                dialog.cancel();
                dialog.callback.activity.startActivity(
                        new Intent(dialog.callback.activity, ActivityGoPremium2.class));
                break;
            case 1:
                BaseWidgetActivity activityAds = dialog.callback.activity;
                // Shows the loading dialog only if it is not already up; the preview stays open
                // behind it.
                if (!activityAds.loadingDialog.isShowing()) {
                    activityAds.loadingDialog.show();
                }

                RewardedManager.getInstance().
                        loadRewardedAd(activityAds, new WidgetResultListener(activityAds));
                break;
            default:
                dialog.cancel();
                StyleUnlockListener z = dialog.callback;
                // Throws NullPointerException here when callback is null, before a RateDialog is
                // built.
                z.getClass();

                RateDialog dialog = new RateDialog(z.activity, z);
                dialog.show();
                break;
        }
    }
}
