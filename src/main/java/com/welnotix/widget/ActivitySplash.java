/*
 * A startup screen that sets the system bar style, starts Firebase, the widget service, periodic
 * workers and billing, then starts a LaunchGate. The gate's paused flag follows this activity's
 * pause and resume. openNextScreen opens the guide on first start or MainActivity otherwise, and
 * closes the splash either way.
 */
package com.welnotix.widget;

import belnobex.InterstitialManager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import app.billing.BillingManager;
import app.home.SplashLauncher;
import app.ui2.ScreenLayout;
import app.widget.support.WidgetPrefs;

import com.welnotix.widget.utils.AppHelpers;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welnotix.widget.guild.ActivityGuild;
import com.welnotix.widget.service.MyWork;
import com.welnotix.widget.service.MyWorker;
import com.welnotix.widget.service.WidgetUpdateWorker;
import com.welnotix.widget.utils.OtherUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import launch.LaunchGate;

public class ActivitySplash extends AppCompatActivity {

    /**
     * Saved size loaded in onCreate. A value above zero selects the transparent-bar style and
     * stops openNextScreen from saving a new one.
     */
    public int notificationSize;
    public ScreenLayout splashView;
    public LaunchGate adController;
    public static final int DEFAULT_VALUE = 0;

    public final void openNextScreen() {
        Intent intent;
        // start_guild defaults to true, so the guide opens until that flag is stored as false.
        if (getSharedPreferences("SharedPreferences", 0).getBoolean("start_guild", true)) {
            if (notificationSize <= 0) {
                int[] location = new int[2];
                // Stores the splash view's on-screen top y as size_notification; if the view
                // begins 63 pixels down, 63 is saved.
                splashView.getLocationOnScreen(location);
                int top = location[1];
                getSharedPreferences("SharedPreferences", 0).edit().putInt("size_notification", top).apply();
            }
            // Starts loading an interstitial before the guide screen opens.
            InterstitialManager.getInstance().loadInterstitial(this);
            intent = new Intent(this, ActivityGuild.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // finish removes the splash, so Back from the next screen does not return here.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        notificationSize = WidgetPrefs.loadNotificationSize(this);
        if (notificationSize > 0) {
            // transparent system bars with the content laid out behind them
            getWindow().setNavigationBarColor(0);
            getWindow().setStatusBarColor(0);
            int sdk = Build.VERSION.SDK_INT;
            int flags = 1280;
            if (sdk >= 23) {
                flags = 1280 | 8192;
            }
            if (sdk >= 26) {
                flags |= 16;
            }
            getWindow().getDecorView().setSystemUiVisibility(flags);
        } else {
            getWindow().setNavigationBarColor(Color.BLACK);
            getWindow().setStatusBarColor(Color.WHITE);
        }
        ScreenLayout screenLayout = new ScreenLayout(this, 2);
        this.splashView = screenLayout;
        setContentView(screenLayout);
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        FirebaseMessaging.getInstance().subscribeToTopic("widget_launcher");
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // The fetched "key_weather" is the appid WeatherFetcher sends to the weather API.
        config.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                getSharedPreferences("SharedPreferences", 0).edit().putString("key_weather", config.getString("key_weather")).apply();
            }
        });

        AppHelpers.logScreen(analytics, "SplashActivity");
        OtherUtils.startServiceWidget(this);
        // The workers run at WorkManager's shortest period; KEEP leaves a running chain as it is.
        for (Class<? extends ListenableWorker> worker : Arrays.asList(MyWork.class, MyWorker.class, WidgetUpdateWorker.class)) {
            WorkManager.getInstance(this).enqueueUniquePeriodicWork(worker.getSimpleName(), ExistingPeriodicWorkPolicy.KEEP,
                    new PeriodicWorkRequest.Builder(worker, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS).build());
        }
        // Restores the premium flags from the store, as the old splash's billing start did.
        new BillingManager(this, true, null);
        // The gate is built with one SplashLauncher and started with another. It is assigned last
        // in onCreate, so onPause and onResume check it for null.
        adController = new LaunchGate(this, new SplashLauncher(this));
        adController.start(new SplashLauncher(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        LaunchGate controller = adController;
        if (controller != null) {
            // Marks the gate paused while the activity is not in the foreground; onResume clears
            // the flag.
            controller.paused = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LaunchGate controller = adController;
        if (controller != null) {
            controller.paused = false;
        }
    }
}
