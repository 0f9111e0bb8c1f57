/*
 * Singleton that holds at most one AdMob rewarded ad and shows it, falling back to an IronSource
 * rewarded video. loadRewardedAd completes its listener either at once or from
 * RewardedLoadCallback. showRewardedAd tries the AdMob ad first, then IronSource. If neither is
 * available it reports showing straight to the listener. showing is the value later passed to
 * AdShowListener.onResult.
 */
package belnobex;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;

import actions.ActionRunnable;
import adlisteners.AdLoadListener;
import adlisteners.AdShowListener;
import app.task.ConfigManager;
import premium.PremiumChecker;
import rewards.RewardedVideoHandler;

import settings.ConfigValues;

public final class RewardedManager
{
	public RewardedAd rewardedAd;
	public boolean showing;
	public static RewardedManager instance;

	public static RewardedManager getInstance() {
		if (RewardedManager.instance == null) {
			RewardedManager.instance = new RewardedManager();
		}
		return RewardedManager.instance;
	}

	/**
	 * The listener must not be null, because the premium, no-AdMob and cached paths call it
	 * without a check.
	 */
	public final void loadRewardedAd(final Context context, final AdLoadListener adLoadListener) {
		if (PremiumChecker.isPremium(context)) {
			adLoadListener.onComplete();
			return;
		}
		// Without AdMob the IronSource rewarded video is used instead.
		if (!((ConfigValues)ConfigManager.getInstance(context).config).isAdMobEnabled()) {
			IronSource.loadRewardedVideo();
			adLoadListener.onComplete();
			return;
		}
		// Only one ad is cached; an existing ad is kept and reported complete without a new
		// request.
		if (this.rewardedAd == null) {
			RewardedAd.load(context, "YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardedLoadCallback(this, adLoadListener));
		}
		else {
			adLoadListener.onComplete();
		}
	}

	public final void showRewardedAd(final Activity activity, final AdShowListener adShowListener) {
		// Reset so an earlier show's result does not carry into this one.
		this.showing = false;
		final RewardedAd rewardedAd = this.rewardedAd;
		if (rewardedAd != null) {
			// The full-screen callback is attached before show() so dismissal and failure reach
			// it. The runnable, ActionRunnable type 18, gets this manager.
			rewardedAd.setFullScreenContentCallback(new FullScreenCallback(this, activity, adShowListener));
			this.rewardedAd.show(activity, new ActionRunnable(18, this));
		}
		else if (IronSource.isRewardedVideoAvailable()) {
			IronSource.setRewardedVideoListener(new RewardedVideoHandler(this, adShowListener, 20));
			IronSource.showRewardedVideo();
		}
		else if (adShowListener != null) {
			// With no ad from either source, the listener gets false, since showing was just
			// reset.
			adShowListener.onResult(this.showing);
		}
	}
}
