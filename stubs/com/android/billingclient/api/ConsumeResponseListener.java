// Stand-in for Google Play Billing's ConsumeResponseListener: told how consuming a purchase ended.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
