/*
 * Full-screen ad callback shared by two owners, chosen by the constructor. Mode 0 serves
 * AppOpenManager with an AdFinishedListener, and mode 1 serves RewardedManager with an
 * AdShowListener. owner and callback are held as Object and cast back in each mode, so mode must
 * match the owner's type. On dismissal or failure the owner's ad reference is cleared before the
 * listener is told. In the rewarded mode a failure retries through showRewardedAd.
 */
package belnobex;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adlisteners.AdFinishedListener;
import adlisteners.AdShowListener;

public final class FullScreenCallback extends FullScreenContentCallback
{
	/**
	 * 0 means app-open and 1 means rewarded; the default branches handle any non-zero mode as
	 * rewarded.
	 */
	public final int mode;
	public final Object owner, callback;
	public final Activity activity;
    
    public FullScreenCallback(final AppOpenManager owner, final AdFinishedListener callback, final Activity activity) {
        super();
        this.mode = 0;
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
    }
    
    public FullScreenCallback(final RewardedManager owner, final Activity activity, final AdShowListener callback) {
        super();
        this.mode = 1;
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }
    
    @Override
    public final void onAdClicked() {
    	switch (this.mode) {
			case 0: {
				super.onAdClicked();
				// Only app-open clicks are recorded, as the current time under "ads_click" in the
				// "preferences" file.
				this.activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putLong("ads_click", System.currentTimeMillis()).apply();
				break;
			}
			default: {
				super.onAdClicked();
			}
		}
    }
    
    @Override
    public final void onAdDismissedFullScreenContent() {
    	switch (this.mode) {
			case 0: {
				final AppOpenManager owner = (AppOpenManager)this.owner;
				// With appOpenAd null, isAdAvailable returns false, so later showAd calls finish
				// at once until a new ad loads.
				owner.appOpenAd = null;
				owner.showing = false;
				((AdFinishedListener)this.callback).onFinished();
				break;
			}
			default: {
				final RewardedManager owner2 = (RewardedManager)this.owner;
				owner2.rewardedAd = null;
				final AdShowListener adShowListener = (AdShowListener)this.callback;
				if (adShowListener != null) {
					// Passes the manager's showing flag, reset to false at the start of
					// showRewardedAd, as the result; the listener may be null.
					adShowListener.onResult(owner2.showing);
				}
				break;
			}
		}
    }
    
    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
    	switch (this.mode) {
			case 0: {
				final AppOpenManager owner = (AppOpenManager)this.owner;
				owner.appOpenAd = null;
				owner.showing = false;
				((AdFinishedListener)this.callback).onFinished();
				break;
			}
			default: {
				final RewardedManager owner2 = (RewardedManager)this.owner;
				owner2.rewardedAd = null;
				// Because rewardedAd is now null, this call uses an IronSource video if one is
				// available, and otherwise reports the result straight to the listener.
				owner2.showRewardedAd(this.activity, (AdShowListener)this.callback);
				break;
			}
		}
    }
    
    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
