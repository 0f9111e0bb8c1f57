/*
 * Load callback for an AdMob rewarded ad that stores the result on RewardedManager. A loaded ad
 * becomes the manager's rewardedAd. On failure the field is cleared and an IronSource rewarded
 * video load starts. Either way the optional listener is told the load ended.
 */
package belnobex;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;

import adlisteners.AdLoadListener;

public final class RewardedLoadCallback extends RewardedAdLoadCallback
{
	public final RewardedManager manager;
	public final AdLoadListener callback;

	public RewardedLoadCallback(final RewardedManager manager, final AdLoadListener callback) {
		super();
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public final void onAdFailedToLoad(final LoadAdError loadAdError) {
		// Starting the IronSource load gives showRewardedAd something to fall back on when no
		// AdMob ad exists.
		IronSource.loadRewardedVideo();
		this.manager.rewardedAd = null;
		// The listener may be null, so both paths check it before calling.
		final AdLoadListener callback = this.callback;
		if (callback != null) {
			callback.onComplete();
		}
	}

	@Override
	public final void onAdLoaded(final RewardedAd ad) {
		this.manager.rewardedAd = ad;
		final AdLoadListener callback = this.callback;
		if (callback != null) {
			callback.onComplete();
		}
	}
}
