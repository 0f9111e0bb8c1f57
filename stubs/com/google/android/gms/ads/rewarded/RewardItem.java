// Stand-in for Google Mobile Ads' RewardItem: the type and amount a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
