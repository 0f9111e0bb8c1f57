package com.welnotix.widget.rm.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.welnotix.widget.R;
import com.welnotix.widget.rm.dialog.DialogLoadAds;
import com.welnotix.widget.rm.item.ItemConfig;
import com.welnotix.widget.rm.item.ItemLoadAds;
import com.welnotix.widget.rm.itf.ShowAdsListen;
import com.welnotix.widget.rm.utils.RmSave;
import com.welnotix.widget.rm.utils.RmUtils;

import java.util.Date;

/**
 * Singleton that loads and shows interstitials. It uses AdMob first and IronSource as the
 * fallback, and reports the outcome to the listener from the latest showAds call.
 */
public class FullManager {
    private static FullManager fullAds;
    private boolean isLoading = false;
    private InterstitialAd interstitialAd;
    private ShowAdsListen showAdsListen;
    private long loadTime = 0;
    private long showTime = 0;

    public static FullManager getInstance() {
        if (fullAds == null) {
            fullAds = new FullManager();
        }
        return fullAds;
    }

    /**
     * Turns SDK callbacks into listener calls. 3 means no ad, 4 (show failed) and 6 (closed) are
     * both reported as close, and 7 is a click. Other codes, including the 5 sent on open, are
     * only consumed.
     */
    private final Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 3:
                if (showAdsListen != null) showAdsListen.onAdsIsNull();
                break;
            case 4:
            case 6:
                if (showAdsListen != null) showAdsListen.onCloseAds();
                break;
            case 7:
                if (showAdsListen != null) showAdsListen.onClickAds();
                break;
        }
        return true;
    });

    /**
     * Nothing loads for paying users or while loading is turned off. A second load is skipped
     * while an unexpired ad is held or a request is in flight.
     */
    public void loadAds(Context context) {
        if (RmSave.getPay(context) || !RmSave.isLoadAds(context)) {
            isLoading = false;
            return;
        }
        if (isAdAvailable() || isLoading) return;
        ItemConfig config = RmSave.getConfig(context);
        ItemLoadAds itemLoadFull = RmSave.getItemLoadFull(context);
        // Once AdsFull is 0 or the stored AdMob load count reaches NumberFull (default 3), only
        // IronSource is tried.
        if (config.AdsFull == 0 || itemLoadFull.numLoad >= config.NumberFull) {
            if (config.ironSource != 0) {
                loadIrcAds();
            }
            return;
        }
        // The count is saved before the request, so failed loads also count toward NumberFull.
        itemLoadFull.numLoad++;
        RmSave.putCountLoadFull(context, itemLoadFull);
        isLoading = true;
        InterstitialAd.load(context, context.getString(R.string.ads_full), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                super.onAdFailedToLoad(loadError);
                // On failure, isLoading stays true while IronSource loads, and its callback clears
                // it.
                if (config.ironSource != 0) {
                    loadIrcAds();
                } else {
                    isLoading = false;
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                super.onAdLoaded(ad);
                interstitialAd = ad;
                // loadTime starts the one-hour freshness window checked by isAdAvailable.
                loadTime = (new Date()).getTime();
                isLoading = false;
            }
        });
    }

    /**
     * Loads IronSource only, regardless of the AdMob count. Used when the held AdMob ad is still
     * inside its cooldown.
     */
    public void loadAdsOnlyIrc(Context context) {
        if (RmSave.getPay(context) || !RmSave.isLoadAds(context)) {
            isLoading = false;
            return;
        }
        ItemConfig config = RmSave.getConfig(context);
        if (config.ironSource == 0) {
            isLoading = false;
            return;
        }
        if (isAdAvailableIrc() || isLoading) return;
        isLoading = true;
        loadIrcAds();
    }

    /**
     * One listener serves both loading and showing. Ready also stamps loadTime, which both
     * networks share.
     */
    private final InterstitialListener loadIrcCallback = new InterstitialListener() {
        @Override
        public void onInterstitialAdReady() {
            loadTime = (new Date()).getTime();
            isLoading = false;
        }

        @Override
        public void onInterstitialAdLoadFailed(IronSourceError error) {
            isLoading = false;
        }

        @Override
        public void onInterstitialAdOpened() {
            handler.sendEmptyMessage(5);
        }

        @Override
        public void onInterstitialAdClosed() {
            handler.sendEmptyMessage(6);
        }

        @Override
        public void onInterstitialAdShowSucceeded() {

        }

        @Override
        public void onInterstitialAdShowFailed(IronSourceError error) {
            handler.sendEmptyMessage(4);
        }

        @Override
        public void onInterstitialAdClicked() {
            handler.sendEmptyMessage(7);
        }
    };

    private void loadIrcAds() {
        if (isAdAvailableIrc()) {
            isLoading = false;
            return;
        }
        // The listener is set before loading so the ready and failed callbacks reach this manager.
        IronSource.setInterstitialListener(loadIrcCallback);
        IronSource.loadInterstitial();
    }

    /**
     * Paying users get onCloseAds at once, so callers continue as if an ad had closed. The order
     * is AdMob if its cooldown has passed, then a ready IronSource ad. Otherwise an IronSource
     * load is requested and no ad is reported.
     */
    public void showAds(Activity activity, ShowAdsListen showAdsListen) {
        if (RmSave.getPay(activity)) {
            if (showAdsListen != null) showAdsListen.onCloseAds();
            return;
        }
        // This replaces any earlier listener, so later SDK events go to the newest caller.
        this.showAdsListen = showAdsListen;

        if (!isAdAvailable() && !isAdAvailableIrc()) {
            if (this.showAdsListen != null) this.showAdsListen.onAdsIsNull();
        } else {
            if (isAdAvailable()) {
                ItemConfig config = RmSave.getConfig(activity);
                // The cooldown is TimeShowAds seconds after the last AdMob show, e.g. 30 gives
                // 30000 ms. showTime starts at 0, so the first check always passes.
                boolean isTimeToShow = (System.currentTimeMillis() - showTime) >= config.TimeShowAds * 1000L;
                if (isTimeToShow) {
                    showAds(activity);
                } else {
                    if (isAdAvailableIrc()) {
                        showAdsIrc(activity);
                    } else {
                        loadAdsOnlyIrc(activity);
                        if (this.showAdsListen != null) this.showAdsListen.onAdsIsNull();
                    }
                }
            } else {
                showAdsIrc(activity);
            }
        }
    }

    private void showAds(Activity activity) {
        new DialogLoadAds(activity, () -> {
            // The ad is rechecked here because the dialog runs this callback later, not at once.
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Only AdMob shows start the cooldown. IronSource shows leave showTime
                        // unchanged.
                        showTime = System.currentTimeMillis();
                        handler.sendEmptyMessage(5);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Dropping the shown ad makes isAdAvailable false, so the next loadAds
                        // fetches again.
                        interstitialAd = null;
                        handler.sendEmptyMessage(6);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        handler.sendEmptyMessage(7);
                    }
                });
                interstitialAd.show(activity);
            } else {
                if (showAdsListen != null) showAdsListen.onAdsIsNull();
            }
        }).show();
    }

    private void showAdsIrc(Activity activity) {
        new DialogLoadAds(activity, () -> {
            if (IronSource.isInterstitialReady()) {
                // The listener is set again before showing, so open, close and click events reach
                // this manager's handler.
                IronSource.setInterstitialListener(loadIrcCallback);
                IronSource.showInterstitial();
            } else {
                if (showAdsListen != null) showAdsListen.onAdsIsNull();
            }
        }).show();
    }

    public boolean isAdAvailable() {
        // The ad counts only if it is held and was loaded within the last hour.
        return interstitialAd != null && RmUtils.wasLoadTimeLessThanNHoursAgo(loadTime, 1);
    }

    public boolean isAdAvailableIrc() {
        // Uses the shared loadTime, so IronSource readiness expires by whichever load finished
        // last.
        return IronSource.isInterstitialReady() && RmUtils.wasLoadTimeLessThanNHoursAgo(loadTime, 1);
    }

    public void onResume(Activity activity) {
        IronSource.onResume(activity);
    }

    public void onPause(Activity activity) {
        IronSource.onPause(activity);
    }
}
