/*
 * Callbacks for ActivityPreviewWidget covering the premium screen result, the rate dialog, and
 * rewarded ad loading and showing. A rewarded view counts toward unlocking the selected widget.
 * Each earned reward updates its ad count and saves the widget list. Once the count reaches 3, the
 * widget is refreshed and the screen closes. onComplete runs once a load attempt ends: it hides
 * the loading indicator, then shows the ad or an error dialog.
 */
package app.home;

import com.welnotix.widget.rm.utils.RmUtils;
import com.ironsource.mediationsdk.IronSource;
import com.welnotix.widget.ActivityPreviewWidget;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;

import java.util.ArrayList;

public final class PreviewCallback implements androidx.activity.result.ActivityResultCallback, adlisteners.AdLoadListener, app.dialog.OnFinishListener, adlisteners.AdShowListener {
    public final ActivityPreviewWidget activity;

    public PreviewCallback(ActivityPreviewWidget activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        int i = ActivityPreviewWidget.DEFAULT_INDEX;
        ActivityPreviewWidget activity = this.activity;
        activity.getClass();
        // Only an OK result with premium now active refreshes every saved widget by id and closes
        // the screen. Anything else leaves it open.
        if (result.getResultCode() == -1) {
            if (premium.PremiumChecker.isPremium(activity)) {
                ArrayList<ItemRemiWidget> loadWidgets = app.widget.support.WidgetPrefs.loadWidgets(activity);
                // With no saved widgets, the screen stays open.
                if (loadWidgets.size() == 0) {
                    return;
                }
                int[] iArr = new int[loadWidgets.size()];
                for (int i2 = 0; i2 < loadWidgets.size(); i2++) {
                    iArr[i2] = loadWidgets.get(i2).getIdWidget();
                }
                BaseProvider.requestWidgetUpdate(activity.getApplicationContext(), iArr);
                activity.finish();
            }
        }
    }

    @Override
    public final void onResult(boolean z) {
        int i = ActivityPreviewWidget.DEFAULT_INDEX;
        ActivityPreviewWidget activity = this.activity;
        // z says whether the reward was earned. A false value, or an activity that is closing,
        // changes nothing.
        if (!activity.isDestroyed() && !activity.isFinishing() && z) {
            activity.selectedWidget.setAdsNum();
            activity.updateAdCounter();
            app.widget.support.WidgetPrefs.saveWidgets(activity, activity.widgetList);
            // A count of 3 or more releases the widget: only that widget's id is refreshed before
            // closing.
            if (activity.selectedWidget.getAdsNum() >= 3) {
                BaseProvider.requestWidgetUpdate(activity.getApplicationContext(), activity.selectedWidget.getIdWidget());
                activity.finish();
            }
        }
    }

    @Override
    public final void onFinish() {
        int[] iArr = new int[2];
        ActivityPreviewWidget activity = this.activity;
        iArr[0] = activity.selectedWidget.getType();
        iArr[1] = activity.selectedWidget.getStyle();
        app.widget.support.WidgetPrefs.saveWidgetTypeStyle(activity, iArr);
        RmUtils.ratePkg(activity, activity.getPackageName());
        // pendingApply is only a flag here; nothing is applied yet.
        activity.pendingApply = true;
    }

    @Override
    public final void onComplete() {
        int i = ActivityPreviewWidget.DEFAULT_INDEX;
        ActivityPreviewWidget activity = this.activity;
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            if (activity.adHelper.isShowing()) {
                activity.adHelper.cancel();
            }
            // If RewardedManager holds no ad and IronSource reports no video ready, an error
            // dialog offering a retry is shown instead.
            if (belnobex.RewardedManager.getInstance().rewardedAd == null && !IronSource.isRewardedVideoAvailable()) {
                new app.dialog.ErrorDialog(activity, R.string.error, R.string.check_net, R.string.try_again, new app.listener.InterstitialListener(16, activity)).show();
                return;
            }
            // A fresh PreviewCallback receives the show outcome, so onResult runs for this ad.
            belnobex.RewardedManager.getInstance().showRewardedAd(activity, new PreviewCallback(activity));
        }
    }
}
