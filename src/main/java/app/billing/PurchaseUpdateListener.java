package app.billing;

import android.app.Activity;

import a9.PremiumChecker;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.uf1;
import com.welnotix.widget.R;

import g2.o_2;

import java.util.Iterator;
import java.util.List;

import jb.u_2;

import premium.billing.PurchaseResultHandler;

import l2.a_2;
import l2.b_2;
import l2.d_2;
import l2.h_2;
import l2.k_2;
import l2.n_2;

public final class PurchaseUpdateListener implements b_2 {
    public final BillingManager manager;

    public PurchaseUpdateListener(BillingManager manager) {
        this.manager = manager;
    }

    public final void onPurchasesUpdated(h_2 billingResult, List list) {
        int responseCode = billingResult.b;
        BillingManager manager = this.manager;
        if (responseCode != 0 && responseCode != 7 || list == null) {
            PurchaseResultHandler purchaseResultHandler;
            if (responseCode != 6 && responseCode != 5 && responseCode >= 0) {
                if (responseCode != 1) {
                    return;
                }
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
                            uf1.w6(purchaseResultHandler.activity, R.string.error);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
            uf1.w6(purchaseResultHandler.activity, R.string.error);
        } else {
            int purchaseType = manager.purchaseType;
            Activity activity = manager.activity;
            if (purchaseType == 1) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    Iterator itemIds = purchase.c().iterator();
                    while (itemIds.hasNext()) {
                        String incoming_item_id = (String) itemIds.next();
                        if (incoming_item_id.equals(activity.getString(R.string.id_pay))) {
                            if (purchase.a() == 1) {
                                activity.getSharedPreferences("preferences", 0).edit().putBoolean("pay_lifetime", true).apply();
                                if (!purchase.c.optBoolean("acknowledged", true)) {
                                    a_2 params = new a_2(0);
                                    String purchaseToken = purchase.b();
                                    params.b = purchaseToken;
                                    if (purchaseToken == null) {
                                        throw new IllegalArgumentException("Purchase token must be set");
                                    } else {
                                        a_2 updatedParams = new a_2(1);
                                        updatedParams.b = purchaseToken;

                                        o_2 callback = new o_2(23);
                                        manager.billingClient.a(updatedParams, callback);
                                    }
                                }
                                PurchaseResultHandler purchaseResultHandler = manager.lifetimeHandler;
                                if (purchaseResultHandler != null) {
                                    purchaseResultHandler.finishWithSuccess();
                                }
                            }
                        } else {
                            a_2 params = new a_2(2);
                            String purchaseToken = purchase.b();
                            params.b = purchaseToken;
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            } else {
                                a_2 updatedParams = new a_2(3);
                                updatedParams.b = purchaseToken;

                                PurchaseHistoryHandler historyHandler = new PurchaseHistoryHandler(manager);
                                d_2 client = manager.billingClient;
                                if (!client.b()) {
                                    g2.c_2 logger = client.f;
                                    h_2 result = n_2.l;
                                    logger.x(u_2.F(2, 4, result));
                                    historyHandler.notifyConnected(result);
                                } else {
                                    if (client.j(new k_2(client, updatedParams, historyHandler, 4), 30000L, new j0.a_2(client, historyHandler, updatedParams, 5, 0), client.f()) == null) {
                                        h_2 result = client.h();
                                        client.f.x(u_2.F(25, 4, result));
                                        historyHandler.notifyConnected(result);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (purchaseType == 2) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase p = (Purchase) it.next();
                    Iterator it2 = p.c().iterator();
                    while (it2.hasNext()) {
                        String incoming = (String) it2.next();
                        if (!incoming.equals(activity.getString(R.string.id_sub_month)) && !incoming.equals(activity.getString(R.string.id_sub_year)) && !incoming.equals(activity.getString(R.string.id_sub_week))) {
                            continue;
                        }
                        if (p.a() == 1) {
                            BillingManager.saveSubscription(manager, p);
                            PremiumChecker.setPremium(activity, true);
                            PurchaseResultHandler purchaseResultHandler = manager.subscriptionHandler;
                            if (purchaseResultHandler != null) {
                                purchaseResultHandler.finishWithSuccess();
                            }
                            if (p.c.optBoolean("acknowledged", true)) {
                                PremiumChecker.setPremium(activity, true);
                                PurchaseResultHandler acknowledgedHandler = manager.subscriptionHandler;
                                if (acknowledgedHandler != null) {
                                    acknowledgedHandler.finishWithSuccess();
                                }
                            } else {
                                a_2 params = new a_2(0);
                                String purchaseToken = p.b();
                                params.b = purchaseToken;
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }

                                a_2 updatedParams = new a_2(1);
                                updatedParams.b = purchaseToken;

                                PurchaseUpdateListener listener = new PurchaseUpdateListener(manager);
                                manager.billingClient.a(updatedParams, listener);
                            }
                        } else if (p.a() != 2 && p.a() == 0) {
                            PurchaseResultHandler pendingHandler = manager.subscriptionHandler;
                            if (pendingHandler != null) {
                                uf1.w6(pendingHandler.activity, R.string.error);
                            }
                        }
                        return;
                    }
                }
            }
        }
    }

    public final void handlePurchases(List purchaseList) {
        Activity activity = manager.activity;
        Purchase purchased = null;
        Iterator iterator = purchaseList.iterator();
        while (iterator.hasNext()) {
            Purchase purchase = (Purchase) iterator.next();
            if (purchase != null && purchase.a() == 1) {
                purchased = purchase;
                break;
            }
        }
        if (purchased != null) {
            PremiumChecker.setPremium(activity, true);
            BillingManager.saveSubscription(manager, purchased);
        } else {
            PremiumChecker.setPremium(activity, false);
            activity.getSharedPreferences("preferences", 0).edit().putString("pay_sub_Token", "").apply();
            activity.getSharedPreferences("preferences", 0).edit().putString("sub_type", "").apply();
        }
    }

    @Override
    public final void c(h_2 billingResult) {
        if (billingResult.b == 0) {
            PremiumChecker.setPremium(manager.activity, true);
            PurchaseResultHandler purchaseResultHandler = manager.subscriptionHandler;
            if (purchaseResultHandler != null) {
                purchaseResultHandler.finishWithSuccess();
            }
        }
    }
}
