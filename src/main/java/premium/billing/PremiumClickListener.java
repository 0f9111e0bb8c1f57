/*
 * Handles clicks on the premium screen. Mode 0 acts as a back button, and any other mode starts
 * buying the activity's selected key. A key equal to the id_pay string takes the one-time in-app
 * route, and any other key takes the subscription route. Both routes store a PurchaseResultHandler
 * on the shared BillingManager and then ask its billing client for that SKU's details, whose reply
 * goes to a PurchaseUpdateHandler.
 */
package premium.billing;

import android.view.View;

import com.android.billingclient.api.SkuDetailsParams;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.premium.ActivityGoPremium2;

import app.billing.BillingManager;
import app.billing.PurchaseUpdateHandler;

import java.util.ArrayList;

public final class PremiumClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityGoPremium2 activity;

    public PremiumClickListener(ActivityGoPremium2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only mode 0 is special; every other value, not just 1, falls through to the purchase
        // branch.
        switch (mode) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                // A null or empty selection means nothing was chosen, so the click is ignored
                // without any message.
                if (activity.selectedKey != null && ! activity.selectedKey.isEmpty()) {
                    if (activity.selectedKey.equals(activity.getString(R.string.id_pay))) {
                        BillingManager manager = activity.purchaseHelper;
                        String sku = activity.selectedKey;
                        PurchaseResultHandler handler = new PurchaseResultHandler(activity, 0);
                        // The purchase type and handler are written before the ready check, so
                        // they change on the manager even when the click ends in the error toast.
                        manager.purchaseType = 1;
                        manager.lifetimeHandler = handler;
                        if (!manager.ready) {
                            OtherUtils.myToast(activity, R.string.error);
                        } else {
                            ArrayList<String> skus = new ArrayList<>();
                            skus.add(sku);
                            // The query lists just the one selected SKU, under the billing type
                            // "inapp".
                            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType("inapp").build();
                            PurchaseUpdateHandler listener = new PurchaseUpdateHandler(manager, sku, 1);
                            // The call returns at once; the details arrive later at the listener,
                            // which was built with the manager, the SKU and flag 1.
                            manager.billingClient.querySkuDetailsAsync(params, listener);
                        }
                    } else {
                        BillingManager manager = activity.purchaseHelper;
                        String sku = activity.selectedKey;
                        // Subscriptions use purchase type 2, subscriptionHandler, type "subs" and
                        // listener flag 0, unlike the one-time path above.
                        PurchaseResultHandler handler = new PurchaseResultHandler(activity, 1);
                        manager.purchaseType = 2;
                        manager.subscriptionHandler = handler;
                        if (!manager.ready) {
                            OtherUtils.myToast(activity, R.string.error);
                        } else {
                            ArrayList<String> skus = new ArrayList<>();
                            skus.add(sku);
                            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType("subs").build();
                            PurchaseUpdateHandler listener = new PurchaseUpdateHandler(manager, sku, 0);
                            manager.billingClient.querySkuDetailsAsync(params, listener);
                        }
                    }
                }
                break;
        }
    }
}
