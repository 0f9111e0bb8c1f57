/*
 * Receives SKU detail query results and passes them to a SkuPriceUpdater only when the query
 * succeeded and returned at least one entry.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import premium.billing.SkuPriceUpdater;

public final class PurchaseCallbackAdapter implements SkuDetailsResponseListener {
    public final SkuPriceUpdater callback;
    public final int type;

    public PurchaseCallbackAdapter(SkuPriceUpdater callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> purchases) {
        int type = this.type;
        SkuPriceUpdater callback = this.callback;
        // Type 0 and every other type run the same check and call, so the type value does not
        // change the behaviour.
        switch (type) {
            case 0:
                // Response code 0 is the billing library's OK; an error code, a null list or an
                // empty list leaves the updater uncalled, with nothing logged.
                if (result.getResponseCode() == 0 && purchases != null && purchases.size() > 0) {
                    callback.updatePrices(purchases);
                }
                break;
            default:
                if (result.getResponseCode() == 0 && purchases != null && purchases.size() > 0) {
                    callback.updatePrices(purchases);
                }
                break;
        }
    }
}
