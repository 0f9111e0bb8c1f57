/*
 * Click handler for the preview screen, chosen by action code. Code 0 opens the rate dialog. Code
 * 1 launches the premium screen through resultLauncher, so PreviewCallback sees the result. Code 2
 * reopens MainActivity with the selected widget's id under "data_widget" and closes this screen.
 * Any other code shows a loading indicator and starts a rewarded ad load.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.welnotix.widget.ActivityPreviewWidget;
import com.welnotix.widget.MainActivity;
import com.welnotix.widget.premium.ActivityGoPremium2;

public final class PreviewClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityPreviewWidget activity;

    public PreviewClickListener(ActivityPreviewWidget previewWidget, int i) {
        this.action = i;
        this.activity = previewWidget;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ActivityPreviewWidget activity = this.activity;
        switch (i) {
            case 0:
                int i2 = ActivityPreviewWidget.DEFAULT_INDEX;
                activity.getClass();
                new app.dialog.RateDialog(activity, new PreviewCallback(activity)).show();
                return;
            case 1:
                activity.resultLauncher.launch(new Intent(activity, ActivityGoPremium2.class));
                return;
            case 2:
                int i3 = ActivityPreviewWidget.DEFAULT_INDEX;
                activity.getClass();
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("data_widget", activity.selectedWidget.getIdWidget());
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                int i4 = ActivityPreviewWidget.DEFAULT_INDEX;
                // The loading indicator is shown only once. PreviewCallback.onComplete cancels it.
                if (!activity.adHelper.isShowing()) {
                    activity.adHelper.show();
                }
                // The load outcome goes to a new PreviewCallback, whose onComplete hides the
                // indicator and moves on to showing the ad.
                belnobex.RewardedManager.getInstance().loadRewardedAd(activity, new PreviewCallback(activity));
                return;
        }
    }
}
