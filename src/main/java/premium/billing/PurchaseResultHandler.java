/*
 * Closes ActivityGoPremium2 after a billing operation succeeds, in the mode its creator picked (0
 * for one-time purchases and 1 for subscriptions in PremiumClickListener).
 */
package premium.billing;

import android.app.Activity;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.premium.ActivityGoPremium2;

/**
 * Success handler for billing operations on ActivityGoPremium2:
 * reports the result, shows a message and closes the activity.
 */
public final class PurchaseResultHandler {
    public final int mode;
    public final ActivityGoPremium2 activity;

    public PurchaseResultHandler(ActivityGoPremium2 act, int mode) {
        this.mode = mode;
        this.activity = act;
    }

    public final void finishWithSuccess() {
        // Every mode runs the same three steps, and the result is set before finish() so the
        // calling screen receives RESULT_OK.
        switch (mode) {
            default: {
                activity.setResult(Activity.RESULT_OK);
                OtherUtils.myToast(activity, R.string.complete);
                activity.finish();
            }
            break;
            case 1: {
                activity.setResult(Activity.RESULT_OK);
                OtherUtils.myToast(activity, R.string.complete);
                activity.finish();
            }
        }
    }
}
