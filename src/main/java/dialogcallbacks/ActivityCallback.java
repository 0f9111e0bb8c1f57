package dialogcallbacks;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

import adevents.AdEventListener;
import belnobex.InterstitialManager;

/**
 * Kind 8: run by InterstitialManager's InterstitialDialog; shows the IronSource interstitial, or
 * lets the waiting caller go on (MessageHandler type 0) when the ad is gone or the activity is
 * closing.
 */
public final class ActivityCallback implements Runnable {
    public final InterstitialManager manager;
    public final int kind;
    public final Activity activity;

    public ActivityCallback(InterstitialManager manager, int kind, Activity activity) {
        this.manager = manager;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isDestroyed() || activity.isFinishing() || !IronSource.isInterstitialReady()) {
            manager.handler.sendEmptyMessage(0);
            return;
        }
        // Set again so the close reaches this manager even when another load set the listener.
        IronSource.setInterstitialListener(new AdEventListener(15, manager));
        IronSource.showInterstitial();
    }
}
