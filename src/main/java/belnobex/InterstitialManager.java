/*
 * Singleton that loads and shows IronSource interstitials for non-premium users. loadInterstitial
 * uses the loading flag to avoid overlapping requests. showInterstitial keeps the caller's
 * AdFinishedListener in callback. The handler, through MessageHandler type 0, calls that listener.
 * When no ad is ready it starts a load and finishes the caller at once.
 */
package belnobex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.ironsource.mediationsdk.IronSource;

import adevents.AdEventListener;
import adlisteners.AdFinishedListener;
import callback.ActivityCallback;
import dialogs.InterstitialDialog;
import premium.PremiumChecker;

public final class InterstitialManager
{
	public AdFinishedListener callback;
	public boolean loading;
	public boolean showEnabled;
	public static InterstitialManager instance;
	public final Handler handler;

	public InterstitialManager() {
		this.loading = false;
		// Starting at true means the very first showInterstitial call flips it to false and shows
		// nothing.
		this.showEnabled = true;
		// Messages sent to this handler run MessageHandler type 0, which calls the stored callback
		// if one is set.
		this.handler = new Handler(new MessageHandler(0, this));
	}

	public static InterstitialManager getInstance() {
		if (InterstitialManager.instance == null) {
			InterstitialManager.instance = new InterstitialManager();
		}
		return InterstitialManager.instance;
	}

	public final void loadInterstitial(final Context context) {
		if (!PremiumChecker.isPremium(context) && PremiumChecker.canShowInterstitial(context)) {
			if (this.loading) {
				return;
			}
			this.loading = true;
			// If an ad is already ready the flag is cleared at once; otherwise the listener from
			// AdEventListener type 15 is registered before the load starts.
			if (IronSource.isInterstitialReady()) {
				this.loading = false;
			}
			else {
				IronSource.setInterstitialListener(new AdEventListener(15, this));
				IronSource.loadInterstitial();
			}
		}
		else {
			// Premium users, or a disallowed interstitial, reset the flag so nothing stays marked
			// as loading.
			this.loading = false;
		}
	}

	public final void showInterstitial(final Activity activity, final AdFinishedListener callback) {
		// Only every other request shows an interstitial.
		this.showEnabled ^= true;
		if (activity.isDestroyed() || activity.isFinishing() || PremiumChecker.isPremium(activity) || !this.showEnabled) {
			callback.onFinished();
			return;
		}
		// Stored before the dialog opens so the later finish step can find the caller.
		this.callback = callback;
		if (IronSource.isInterstitialReady()) {
			new InterstitialDialog(activity, new ActivityCallback(this, 8, activity)).show();
		}
		else {
			// When no ad is ready the caller is finished right away instead of waiting for the
			// load.
			this.loadInterstitial(activity);
			final AdFinishedListener callback2 = this.callback;
			if (callback2 != null) {
				callback2.onFinished();
			}
		}
	}
}
