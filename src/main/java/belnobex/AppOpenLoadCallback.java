/*
 * Records the result of an app-open ad load on the shared AppOpenManager. A loaded ad is stored
 * with its load time. On success or failure the manager's loading flag is cleared and the listener
 * is told the load ended.
 */
package belnobex;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import java.util.Date;

import adlisteners.AdLoadListener;
import app.countdown.CountdownListener;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback
{
	public final AdLoadListener callback;
	public final AppOpenManager manager;

	/**
	 * The CountdownListener is stored in an AdLoadListener field, so it must implement that
	 * interface.
	 */
	public AppOpenLoadCallback(final AppOpenManager manager, final CountdownListener callback) {
		super();
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public final void onAdFailedToLoad(final LoadAdError loadAdError) {
		// Clearing the flag lets a later load start, and the listener is still notified so callers
		// waiting on the load carry on without an ad.
		this.manager.loading = false;
		this.callback.onComplete();
	}

	@Override
	public final void onAdLoaded(final AppOpenAd ad) {
		final AppOpenManager manager = this.manager;
		manager.appOpenAd = ad;
		manager.loading = false;
		// This timestamp is what isAdAvailable compares against for the four-hour expiry.
		manager.loadTime = new Date().getTime();
		this.callback.onComplete();
	}
}
