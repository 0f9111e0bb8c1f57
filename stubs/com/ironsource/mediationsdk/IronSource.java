// Stand-in for ironSource's IronSource: ads fetch nothing and show nothing. A load is ready at
// once; a show reports the ad as opened and closed (a rewarded video also grants its reward) and
// uses the ad up, so the next one must be loaded again.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    private IronSource() {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = true;
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdReady();
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        InterstitialListener listener = interstitialListener;
        if (!interstitialReady) {
            if (listener != null) {
                listener.onInterstitialAdShowFailed(new IronSourceError(1, "No interstitial loaded"));
            }
            return;
        }
        interstitialReady = false;
        if (listener != null) {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        }
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadRewardedVideo() {
        rewardedVideoAvailable = true;
        if (rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        RewardedVideoListener listener = rewardedVideoListener;
        if (!rewardedVideoAvailable) {
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed(new IronSourceError(1, "No rewarded video loaded"));
            }
            return;
        }
        rewardedVideoAvailable = false;
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            // The reward has an empty name and amount 1, while the real SDK passes the placement
            // set up for the app.
            listener.onRewardedVideoAdRewarded(new Placement("", 1));
            listener.onRewardedVideoAdClosed();
            listener.onRewardedVideoAvailabilityChanged(false);
        }
    }

    /**
     * Empty in this stub, while the real onResume and onPause hand the activity's lifecycle to the
     * SDK.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
