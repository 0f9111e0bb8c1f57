// Stand-in for Google Mobile Ads' FullScreenContentCallback: events of a full-screen ad being
// shown; every method does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
