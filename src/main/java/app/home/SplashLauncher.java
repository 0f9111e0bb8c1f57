/*
 * Decides what follows the splash screen. While the "start_guild" preference is true, which is its
 * default, the next screen opens at once. Otherwise premium users go straight on. Everyone else
 * gets an app-open ad load, unless a load is already running, an ad is already available, the
 * network is down or config disables ads; in those cases the countdown listener completes
 * immediately. In every non-premium case a countdown timer is also started.
 */
package app.home;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.welnotix.widget.ActivitySplash;

import app.task.ConfigManager;

import settings.ConfigValues;

import launch.LaunchGate;

public final class SplashLauncher {
    public final ActivitySplash activity;

    public SplashLauncher(ActivitySplash activitySplash) {
        this.activity = activitySplash;
    }

    public final void startAfterSplash() {
        int i = ActivitySplash.DEFAULT_VALUE;
        ActivitySplash activitySplash = this.activity;
        activitySplash.getClass();
        if (activitySplash.getSharedPreferences("SharedPreferences", 0).getBoolean("start_guild", true)) {
            activitySplash.openNextScreen();
        } else {
            LaunchGate adController = activitySplash.adController;
            // The LaunchGate holds its context as an Activity and also holds the SplashLauncher it
            // calls back to open the next screen.
            Activity activity2 = (Activity) adController.context;
            if (premium.PremiumChecker.isPremium(activity2)) {
                SplashLauncher splashLauncher = (SplashLauncher) adController.splashLauncher;
                splashLauncher.getClass();
                splashLauncher.activity.openNextScreen();
            } else {
                belnobex.AppOpenManager instance = belnobex.AppOpenManager.getInstance();
                app.countdown.CountdownListener adCallback = new app.countdown.CountdownListener(adController);
                if (instance.loading || instance.isAdAvailable() || premium.PremiumChecker.isPremium(activity2) || !premium.PremiumChecker.isNetworkAvailable(activity2) || !((ConfigValues) ConfigManager.getInstance(activity2).config).isAdsEnabled()) {
                    adCallback.onComplete();
                } else {
                    instance.loading = true;
                    // AppOpenLoadCallback gets the manager and the countdown listener, so the
                    // listener is told when the load ends.
                    AppOpenAd.load(activity2, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new belnobex.AppOpenLoadCallback(instance, adCallback));
                }
                new app.countdown.ActionCountdownTimer(adController).start();
            }
        }
    }
}
