/*
 * Closes the main activity when a dialog finishes, and acts as an activity-result callback that
 * shows or hides the premium icon after a launched screen returns.
 */
package app.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.dialog.OnFinishListener;
import premium.PremiumChecker;
import com.welnotix.widget.MainActivity;

public final class MainResultCallback implements OnFinishListener, ActivityResultCallback<ActivityResult> {

    public final MainActivity activity;

    public MainResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.finish();
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity activity1 = this.activity;
        // -1 is Activity.RESULT_OK; any other result, such as a cancel, leaves the icon as it is.
        if (result.getResultCode() == -1) {
            // Premium state may have changed, so refresh the premium icon.
            MainWidgetView mainView = activity1.mainView;
            boolean premium = PremiumChecker.isPremium(mainView.getContext());
            // 8 is View.GONE and 0 is View.VISIBLE, so premium users lose the upgrade icon.
            mainView.premiumIcon.setVisibility(premium ? 8 : 0);
        }
    }
}
