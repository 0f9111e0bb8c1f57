/*
 * Receives purchase updates and acknowledgement results for a BillingManager and turns them into
 * stored entitlement flags and calls on its result handlers. The manager's purchaseType picks the
 * branch: 1 handles the id_pay one-time item and consumes every other one-time SKU, while 2
 * handles the month, year and week subscriptions. Failed updates show an error toast through the
 * handler that matches the type. handlePurchases separately rebuilds premium state from a purchase
 * list, and acknowledgements started here come back to a new instance of this class.
 */
package app.billing;

import android.app.Activity;

import premium.PremiumChecker;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;

import java.util.Iterator;
import java.util.List;

import premium.billing.PurchaseResultHandler;

/**
 * One instance can serve both as the purchase update listener and as the callback for subscription
 * acknowledgements.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    public final BillingManager manager;

    public PurchaseUpdateListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        BillingManager manager = this.manager;
        // Because && binds tighter than ||, this reads (code is neither 0 nor 7) or list is null.
        // A successful code with a null list therefore takes the failure branch.
        if (responseCode != 0 && responseCode != 7 || list == null) {
            PurchaseResultHandler purchaseResultHandler;
            // Codes 6, 5 and any negative code take the else branch. Only code 1 takes this one,
            // and every other non-success code returns without feedback.
            if (responseCode != 6 && responseCode != 5 && responseCode >= 0) {
                if (responseCode != 1) {
                    return;
                }
                // For code 1 the toast below is reached only when the handler matching the
                // purchase type exists and has mode 0; other purchase types return.
                int i = manager.purchaseType;
                if (i == 1) {
                    purchaseResultHandler = manager.lifetimeHandler;
                    if (purchaseResultHandler == null) {
                        return;
                    }
                    if (purchaseResultHandler.mode != 0) {
                        return;
                    }
                } else {
                    if (i != 2) {
                        return;
                    }
                    purchaseResultHandler = manager.subscriptionHandler;
                    if (purchaseResultHandler == null) {
                        return;
                    }
                    if (purchaseResultHandler.mode != 0) {
                        return;
                    }
                }
            } else {
                // Here the lifetime handler still needs mode 0, but the subscription handler shows
                // the toast whatever its mode.
                int i = manager.purchaseType;
                if (i == 1) {
                    purchaseResultHandler = manager.lifetimeHandler;
                    if (purchaseResultHandler == null) {
                        return;
                    }
                    if (purchaseResultHandler.mode != 0) {
                        return;
                    }
                } else {
                    if (i == 2) {
                        purchaseResultHandler = manager.subscriptionHandler;
                        if (purchaseResultHandler != null) {
                            OtherUtils.myToast(purchaseResultHandler.activity, R.string.error);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
            // This is reached only with a non-null handler whose mode is 0.
            OtherUtils.myToast(purchaseResultHandler.activity, R.string.error);
        } else {
            int purchaseType = manager.purchaseType;
            Activity activity = manager.activity;
            if (purchaseType == 1) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    Iterator itemIds = purchase.getSkus().iterator();
                    while (itemIds.hasNext()) {
                        String incoming_item_id = (String) itemIds.next();
                        // Only the id_pay SKU in purchase state 1 grants the lifetime flag. A
                        // pending id_pay purchase is skipped without feedback.
                        if (incoming_item_id.equals(activity.getString(R.string.id_pay))) {
                            if (purchase.getPurchaseState() == 1) {
                                activity.getSharedPreferences("preferences", 0).edit().putBoolean("pay_lifetime", true).apply();
                                if (!purchase.isAcknowledged()) {
                                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                                    // The acknowledgement result is ignored, so the flag stays set
                                    // even if acknowledging fails.
                                    manager.billingClient.acknowledgePurchase(params, result -> { });
                                }
                                PurchaseResultHandler purchaseResultHandler = manager.lifetimeHandler;
                                if (purchaseResultHandler != null) {
                                    purchaseResultHandler.finishWithSuccess();
                                }
                            }
                        } else {
                            // Every other SKU is consumed whatever its purchase state, and the
                            // lifetime handler is finished only when the consume succeeds.
                            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                            manager.billingClient.consumeAsync(params, new PurchaseHistoryHandler(manager));
                        }
                    }
                }
            } else if (purchaseType == 2) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase p = (Purchase) it.next();
                    Iterator it2 = p.getSkus().iterator();
                    while (it2.hasNext()) {
                        String incoming = (String) it2.next();
                        // SKUs other than the three subscription IDs are skipped, so unrelated
                        // items in the same purchase are ignored.
                        if (!incoming.equals(activity.getString(R.string.id_sub_month)) && !incoming.equals(activity.getString(R.string.id_sub_year)) && !incoming.equals(activity.getString(R.string.id_sub_week))) {
                            continue;
                        }
                        if (p.getPurchaseState() == 1) {
                            BillingManager.saveSubscription(manager, p);
                            PremiumChecker.setPremium(activity, true);
                            PurchaseResultHandler purchaseResultHandler = manager.subscriptionHandler;
                            if (purchaseResultHandler != null) {
                                // Success is reported before acknowledgement. For an already
                                // acknowledged purchase the handler's finishWithSuccess runs a
                                // second time just below, and for an unacknowledged one it may run
                                // again from onAcknowledgePurchaseResponse.
                                purchaseResultHandler.finishWithSuccess();
                            }
                            if (p.isAcknowledged()) {
                                PremiumChecker.setPremium(activity, true);
                                PurchaseResultHandler acknowledgedHandler = manager.subscriptionHandler;
                                if (acknowledgedHandler != null) {
                                    acknowledgedHandler.finishWithSuccess();
                                }
                            } else {
                                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(p.getPurchaseToken()).build();
                                // A fresh listener bound to the same manager receives the
                                // acknowledge result in onAcknowledgePurchaseResponse.
                                PurchaseUpdateListener listener = new PurchaseUpdateListener(manager);
                                manager.billingClient.acknowledgePurchase(params, listener);
                            }
                        } else if (p.getPurchaseState() != 2 && p.getPurchaseState() == 0) {
                            PurchaseResultHandler pendingHandler = manager.subscriptionHandler;
                            if (pendingHandler != null) {
                                OtherUtils.myToast(pendingHandler.activity, R.string.error);
                            }
                        }
                        // The method returns after the first recognised subscription SKU, whatever
                        // its state, so later SKUs and purchases in the list are never looked at.
                        return;
                    }
                }
            }
        }
    }

    /**
     * The list must not be null; null entries are skipped. The first purchase in state 1 wins. For
     * example, [pending, purchased A, purchased B] saves A, and an empty list clears premium.
     */
    public final void handlePurchases(List purchaseList) {
        Activity activity = manager.activity;
        Purchase purchased = null;
        Iterator iterator = purchaseList.iterator();
        while (iterator.hasNext()) {
            Purchase purchase = (Purchase) iterator.next();
            if (purchase != null && purchase.getPurchaseState() == 1) {
                purchased = purchase;
                break;
            }
        }
        if (purchased != null) {
            PremiumChecker.setPremium(activity, true);
            BillingManager.saveSubscription(manager, purchased);
        } else {
            PremiumChecker.setPremium(activity, false);
            // Clearing both stored strings makes PurchaseUpdateHandler start a fresh subscription
            // rather than a replacement the next time.
            activity.getSharedPreferences("preferences", 0).edit().putString("pay_sub_Token", "").apply();
            activity.getSharedPreferences("preferences", 0).edit().putString("sub_type", "").apply();
        }
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Any non-zero code leaves premium state unchanged and gives the user no message.
        if (billingResult.getResponseCode() == 0) {
            PremiumChecker.setPremium(manager.activity, true);
            PurchaseResultHandler purchaseResultHandler = manager.subscriptionHandler;
            if (purchaseResultHandler != null) {
                purchaseResultHandler.finishWithSuccess();
            }
        }
    }
}
