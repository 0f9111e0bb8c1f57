package app.billing;

import android.content.Context;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.welnotix.widget.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import premium.billing.PurchaseResultHandler;

import l2.h_2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PurchaseHistoryHandler {
    public final BillingManager manager;

    public PurchaseHistoryHandler(BillingManager manager) {
        this.manager = manager;
    }

    public final void notifyConnected(h_2 billingResult) {
        BillingManager manager = this.manager;
        manager.getClass();
        if (billingResult.b == 0) {
            PurchaseResultHandler purchaseResultHandler = manager.lifetimeHandler;
            if (purchaseResultHandler != null) {
                purchaseResultHandler.finishWithSuccess();
            }
        }
    }

    public final void onPurchaseHistory(h_2 billingResult, List list) {
        BillingManager manager = this.manager;
        manager.getClass();
        int responseCode = billingResult.b;
        boolean bool = responseCode == 7 || responseCode == 0;

        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                PurchaseHistoryRecord record = (PurchaseHistoryRecord) it.next();
                if (record != null) {
                    ArrayList fetchedSkus = new ArrayList();
                    JSONObject jsonObject = record.c;

                    String str;
                    if (jsonObject.has("productIds")) {
                        JSONArray jsonArray = jsonObject.optJSONArray("productIds");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                str = jsonArray.optString(i);
                                fetchedSkus.add(str);
                            }
                        }
                    } else if (jsonObject.has("productId")) {
                        str = jsonObject.optString("productId");
                        fetchedSkus.add(str);
                    }

                    Iterator it2 = fetchedSkus.iterator();
                    while (it2.hasNext()) {
                        String sku = (String) it2.next();
                        Context ctx = manager.activity;
                        if (sku.equals(ctx.getString(R.string.id_pay))) {
                            ctx.getSharedPreferences("preferences", 0).edit().putBoolean("pay_lifetime", bool).apply();
                        }
                    }
                }
            }
        }
    }
}
