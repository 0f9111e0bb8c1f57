/*
 * Turns a SKU detail query result into a Play billing purchase flow for one requested SKU,
 * launched from the manager's activity.
 */
package app.billing;

import android.app.Activity;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Iterator;
import java.util.List;

/**
 * The type selects the flow: 0 is the subscription path, which may replace a stored subscription,
 * and any other value is a plain purchase.
 */
public final class PurchaseUpdateHandler implements SkuDetailsResponseListener {
    public final BillingManager manager;
    public final String sku;
    public final int type;

    public PurchaseUpdateHandler(BillingManager manager, String s, int i) {
        type = i;
        this.manager = manager;
        this.sku = s;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        int type = this.type;
        String sku = this.sku;
        BillingManager manager = this.manager;
        // Both branches search the returned details for an exact SKU string match and launch at
        // most one flow.
        switch (type) {
            case 0:
                String tokenP1;
                manager.getClass();
                if (billingResult.getResponseCode() == 0 && list != null && list.size() > 0) {
                    Iterator iter = list.iterator();
                    while (iter.hasNext()) {
                        SkuDetails skuDetails = (SkuDetails) iter.next();
                        if (skuDetails.getSku().equals(sku)) {
                            Activity ctx = manager.activity;
                            // The token is read from the "preferences" file, and the empty default
                            // stands for no stored subscription.
                            tokenP1 = ctx.getSharedPreferences("preferences", 0).getString("pay_sub_Token", "");

                            BillingFlowParams bfParams;
                            // With a stored token, the new purchase is built as a subscription
                            // update that replaces the old token using proration mode 3; otherwise
                            // a fresh purchase is started.
                            if (tokenP1 != null && !tokenP1.isEmpty()) {
                                BillingFlowParams.SubscriptionUpdateParams params = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldSkuPurchaseToken(tokenP1).setReplaceSkusProrationMode(3).build();
                                bfParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).setSubscriptionUpdateParams(params).build();
                            } else {
                                bfParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            manager.billingClient.launchBillingFlow(ctx, bfParams);
                            // Returning after the first match ensures that a duplicate SKU in the
                            // list never launches a second flow.
                            return;
                        }
                    }
                }
                // On the subscription path a failed query or a missing SKU ends silently, unlike
                // the default path.
                return;
            default:
                manager.getClass();
                if (billingResult.getResponseCode() == 0 && list != null && list.size() > 0) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        SkuDetails skuDetails = (SkuDetails) it.next();
                        if (skuDetails.getSku().equals(sku)) {
                            BillingFlowParams bfParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();

                            manager.billingClient.launchBillingFlow(manager.activity, bfParams);
                            break;
                        }
                    }
                }
                else {
                    // The toast appears only for a failed or empty query. A successful query that
                    // lacks the requested SKU shows nothing.
                    Toast.makeText(manager.activity, "Error", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
