package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.welnotix.widget.R;

import java.util.Arrays;
import java.util.List;

import premium.billing.PurchaseResultHandler;
import premium.billing.SkuPriceUpdater;

/**
 * Billing connection of the paywall. Once connected it asks the prices of the week / year
 * subscriptions and of id_pay for priceUpdater; with checkPurchases it also restores the premium
 * flags from the owned subscriptions and the one-time purchase history. PremiumClickListener sets
 * purchaseType (1 one-time, 2 subscription) and its handler before a purchase;
 * PurchaseUpdateListener reads them when the purchase ends.
 */
public final class BillingManager {
    public final Activity activity;
    public final BillingClient billingClient;
    public boolean ready;
    public int purchaseType;
    public PurchaseResultHandler lifetimeHandler;
    public PurchaseResultHandler subscriptionHandler;

    public BillingManager(Activity activity, boolean checkPurchases, SkuPriceUpdater priceUpdater) {
        this.activity = activity;
        billingClient = BillingClient.newBuilder(activity).setListener(new PurchaseUpdateListener(this))
                .enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != 0) return;
                ready = true;
                if (priceUpdater != null) {
                    queryPrices(BillingClient.SkuType.SUBS, new PurchaseCallbackAdapter(priceUpdater, 0),
                            activity.getString(R.string.id_sub_week), activity.getString(R.string.id_sub_year));
                    queryPrices(BillingClient.SkuType.INAPP, new PurchaseCallbackAdapter(priceUpdater, 1),
                            activity.getString(R.string.id_pay));
                }
                if (checkPurchases) {
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (result, purchases) -> {
                        if (result.getResponseCode() == 0) new PurchaseUpdateListener(BillingManager.this).handlePurchases(purchases);
                    });
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryHandler(BillingManager.this));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                ready = false;
            }
        });
    }

    private void queryPrices(String type, PurchaseCallbackAdapter listener, String... skus) {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(Arrays.asList(skus)).setType(type).build(), listener);
    }

    /**
     * Keeps the subscription's token (for a later upgrade, see PurchaseUpdateHandler) and its SKU.
     */
    public static void saveSubscription(BillingManager manager, Purchase purchase) {
        List<String> skus = purchase.getSkus();
        manager.activity.getSharedPreferences("preferences", 0).edit()
                .putString("pay_sub_Token", purchase.getPurchaseToken())
                .putString("sub_type", skus.isEmpty() ? "" : skus.get(0)).apply();
    }
}
