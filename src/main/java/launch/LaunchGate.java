package launch;

import android.app.Activity;
import android.content.Context;

import app.countdown.CountdownListener;
import app.home.SplashLauncher;
import belnobex.AppOpenManager;

/**
 * Splash gate: the next screen opens once the 2 s countdown (timerDone) and the app-open ad
 * (adDone: shown, failed or skipped) are both done.
 */
public final class LaunchGate {
    public final Context context;
    public final SplashLauncher splashLauncher;
    /**
     * True only while the splash is paused; ActivitySplash sets it in onPause and onResume.
     */
    public boolean paused;
    public boolean timerDone;
    public boolean adDone;

    public LaunchGate(Activity activity, SplashLauncher splashLauncher) {
        this.context = activity;
        this.splashLauncher = splashLauncher;
    }

    public final void start(SplashLauncher splashLauncher) {
        splashLauncher.startAfterSplash();
    }

    /**
     * Runs 500 ms after the app-open load ended or was skipped. A splash left in the background
     * shows no ad and closes, as the old splash did.
     */
    public final void showAd() {
        if (paused) {
            ((Activity) context).finish();
            return;
        }
        AppOpenManager.getInstance().showAd((Activity) context, new CountdownListener(this));
    }

    public final void tryProceed() {
        if (timerDone && adDone) {
            splashLauncher.activity.openNextScreen();
        }
    }
}
