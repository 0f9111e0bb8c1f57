/*
 * Process-wide holder for one app-open ad and its state. AppOpenLoadCallback fills it in and
 * FullScreenCallback clears it. showAd checks, in order, whether an ad is already on screen,
 * whether the user is premium and whether a fresh ad exists. When the user is premium or no fresh
 * ad exists, the listener is called at once. Otherwise FullScreenCallback calls it when the ad is
 * dismissed or fails to show.
 */
package belnobex;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import adlisteners.AdFinishedListener;
import premium.PremiumChecker;

public final class AppOpenManager
{
	public boolean showing;
	public AppOpenAd appOpenAd;
	public boolean loading;
	public long loadTime;
	public static AppOpenManager instance;

	/**
	 * Creates the single instance lazily on first call; the explicit field values match Java
	 * defaults.
	 */
	public static AppOpenManager getInstance() {
		if (AppOpenManager.instance == null) {
			final AppOpenManager instance = new AppOpenManager();
			instance.showing = false;
			instance.appOpenAd = null;
			instance.loading = false;
			instance.loadTime = 0L;
			AppOpenManager.instance = instance;
		}
		return AppOpenManager.instance;
	}

	// A loaded ad counts as expired after four hours.
	public final boolean isAdAvailable() {
		// Example: an ad loaded at time 0 is still available at 14,399,999 ms and expired at
		// 14,400,000 ms (4 × 3,600,000).
		return this.appOpenAd != null && new Date().getTime() - this.loadTime < 4L * 3600000L;
	}

	public final void showAd(final Activity activity, final AdFinishedListener adFinishedListener) {
		// A call made while an ad is on screen returns without calling its listener, so that
		// caller is never notified by this method.
		if (this.showing) {
			return;
		}
		if (PremiumChecker.isPremium(activity)) {
			adFinishedListener.onFinished();
			return;
		}
		if (!this.isAdAvailable()) {
			adFinishedListener.onFinished();
			return;
		}
		// Forcing the interstitial toggle to true means the next showInterstitial call flips it to
		// false and skips, so no interstitial follows right after an app-open ad.
		InterstitialManager.getInstance().showEnabled = true;
		this.appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this, adFinishedListener, activity));
		// The flag is set before show() so repeat calls are ignored until FullScreenCallback
		// clears it.
		this.showing = true;
		this.appOpenAd.show(activity);
	}
}
