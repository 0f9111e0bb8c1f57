package adevents;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import belnobex.InterstitialManager;

/**
 * Kind 15: InterstitialManager's IronSource interstitial listener. A finished load clears
 * loading; a closed or failed show lets the waiting caller go on through the manager's handler
 * (MessageHandler type 0).
 */
public final class AdEventListener implements InterstitialListener {
    public final int kind;
    public final InterstitialManager manager;

    public AdEventListener(int kind, InterstitialManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onInterstitialAdReady() {
        manager.loading = false;
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        manager.loading = false;
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        manager.handler.sendEmptyMessage(0);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        manager.handler.sendEmptyMessage(0);
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
