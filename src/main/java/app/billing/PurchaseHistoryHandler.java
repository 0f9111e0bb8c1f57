/*
 * Answers two asynchronous billing callbacks for a BillingManager. A successful consume finishes
 * the manager's lifetimeHandler, and a history query writes the "pay_lifetime" preference when a
 * past record contains the id_pay SKU.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.welnotix.widget.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import premium.billing.PurchaseResultHandler;

/**
 * Consume listener for one-time items other than id_pay, and history listener that restores
 * "pay_lifetime" from a past id_pay purchase.
 */
public final class PurchaseHistoryHandler implements ConsumeResponseListener, PurchaseHistoryResponseListener {
    public final BillingManager manager;

    public PurchaseHistoryHandler(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // The purchaseToken argument is not used; only the result code decides whether the
        // lifetime flow is finished.
        BillingManager manager = this.manager;
        manager.getClass();
        if (billingResult.getResponseCode() == 0) {
            PurchaseResultHandler purchaseResultHandler = manager.lifetimeHandler;
            if (purchaseResultHandler != null) {
                // A null lifetimeHandler means no purchase screen is waiting, so a successful
                // consume then has no visible effect.
                purchaseResultHandler.finishWithSuccess();
            }
        }
    }

    @Override
    public final void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
        BillingManager manager = this.manager;
        manager.getClass();
        int responseCode = billingResult.getResponseCode();
        // Codes 0 (OK) and 7 (item already owned) count as success; any other code makes the flag
        // written below false, clearing a previously restored lifetime purchase.
        boolean bool = responseCode == 7 || responseCode == 0;

        // A null list writes nothing, so the stored flag keeps its old value.
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                PurchaseHistoryRecord record = (PurchaseHistoryRecord) it.next();
                if (record != null) {
                    ArrayList fetchedSkus = record.getSkus();

                    Iterator it2 = fetchedSkus.iterator();
                    while (it2.hasNext()) {
                        String sku = (String) it2.next();
                        Context ctx = manager.activity;
                        // The preference is only written when some record holds the id_pay SKU.
                        // With no match it is left unchanged, and several matching records just
                        // write the same value again.
                        if (sku.equals(ctx.getString(R.string.id_pay))) {
                            ctx.getSharedPreferences("preferences", 0).edit().putBoolean("pay_lifetime", bool).apply();
                        }
                    }
                }
            }
        }
    }
}
