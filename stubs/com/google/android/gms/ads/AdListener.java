// Stand-in for Google Mobile Ads' AdListener: load events of a banner or an AdLoader; every method
// does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
