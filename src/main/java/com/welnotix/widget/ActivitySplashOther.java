/*
 * Shows a splash view, starts the widget service and billing, and finishes once both a two-second
 * timer and an open-ad load have completed. The load and time flags are set by separate callbacks,
 * and each one calls check, so whichever finishes last either shows the open ad or, if the
 * activity is paused, simply finishes. On a run with no stored size, the window keeps opaque bars
 * and skips the ad load. In that case the timer also stores the splash view's on-screen top offset
 * for later launches.
 */
package com.welnotix.widget;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welnotix.widget.custom.ViewSplash;
import com.welnotix.widget.rm.MyApp;
import com.welnotix.widget.rm.RmManager;
import com.welnotix.widget.rm.a_pro.MyBilling;
import com.welnotix.widget.rm.itf.LoadAdsListen;
import com.welnotix.widget.rm.itf.ShowAdsListen;
import com.welnotix.widget.rm.utils.RmSave;
import com.welnotix.widget.utils.MyShare;
import com.welnotix.widget.utils.OtherUtils;

public class ActivitySplashOther extends AppCompatActivity {

    private MyApp myApp;
    private int size;
    private ViewSplash rlMain;
    /**
     * load and time are the two gates that check waits for. pause follows onPause and onResume so
     * that no ad is shown while the activity is in the background.
     */
    private boolean load, time, pause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        size = MyShare.getSizeNotification(this);
        // A stored size above zero means an earlier run already measured the offset, so the window
        // is laid out edge to edge behind transparent bars.
        if (size > 0) {
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        } else {
            getWindow().setNavigationBarColor(Color.BLACK);
            getWindow().setStatusBarColor(Color.WHITE);
            // With no stored size, load is marked done up front, so only the timer gates check and
            // no ad load is requested below.
            load = true;
        }
        rlMain = new ViewSplash(this);
        setContentView(rlMain);

        OtherUtils.startServiceWidget(this);
        new MyBilling(this, true, null);
        // Ad setup is skipped when RmSave reports a purchase.
        if (!RmSave.getPay(this)) {
            RmSave.putNativeAds(this);
            new RmManager(this);
        }
        startCountdown();

        myApp = (MyApp) getApplication();
        if (!load) {
            myApp.loadOpenAds(this, new LoadAdsListen() {
                @Override
                public void onLoaded() {
                    load = true;
                    check();
                }

                @Override
                public void onLoadError() {
                    load = true;
                    check();
                }
            });
        }
    }

    private void startCountdown() {
        // onFinish fires once after about 2000 ms; the 1000 ms ticks do nothing.
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The view is measured after the delay so that it has been laid out. location[1]
                // is its top y coordinate in screen pixels, and it is saved for the size check in
                // onCreate on the next launch.
                if (size <= 0) {
                    int[] location = new int[2];
                    rlMain.getLocationOnScreen(location);
                    MyShare.putSizeNotification(ActivitySplashOther.this, location[1]);
                }
                time = true;
                check();
            }
        }.start();
    }

    private void check() {
        if (load && time) {
            // When the activity is paused at that moment, it finishes instead of showing the ad.
            if (pause) {
                finish();
            } else {
                myApp.showOpenAds(this, showAdsListen);
            }
        }
    }

    private final ShowAdsListen showAdsListen = new ShowAdsListen() {
        @Override
        public void onAdsIsNull() {
            onEnd();
        }

        @Override
        public void onClickAds() {
        }

        @Override
        public void onCloseAds() {
            // Finishing waits one second after the ad closes.
            new Handler().postDelayed(() -> onEnd(), 1000);
        }
    };

    private void onEnd() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause = true;
    }

    /**
     * This empty override stops the back key from leaving the splash early.
     */
    @Override
    public void onBackPressed() {
    }
}
