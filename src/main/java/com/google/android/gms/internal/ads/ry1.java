package com.google.android.gms.internal.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.widget.support.LocationCallback;
import app.widget.support.LocationResultListener;
import belnobex.MessageHandler;

/**
 * One-shot location fetch. The fix, or its absence, reaches the callback through
 * LocationResultListener; a timeout gives onUnavailable.
 */
public final class ry1 {
    public final Activity activity;
    // Set by the timeout. A fix arriving later is then ignored.
    public boolean b;
    public final Handler c;
    public LocationCallback d;
    public final Runnable f;

    public ry1(Activity activity) {
        this.activity = activity;
        c = new Handler(Looper.getMainLooper(), new MessageHandler(4, this));
        f = () -> {
            b = true;
            if (d != null) d.onUnavailable();
        };
    }

    /**
     * Gives up after 15 s. API 30 and up ask for a fresh fix; older versions take the last known
     * one. The network provider is used when enabled, else GPS. The caller checks the permission.
     */
    @SuppressLint("MissingPermission")
    public final void a(LocationCallback callback) {
        d = callback;
        LocationResultListener listener = new LocationResultListener(this);
        c.postDelayed(f, 15000);
        try {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            if (Build.VERSION.SDK_INT >= 30) {
                manager.getCurrentLocation(provider, null, activity.getMainExecutor(), listener::onSuccess);
            } else {
                listener.onSuccess(manager.getLastKnownLocation(provider));
            }
        } catch (Exception e) {
            listener.onFailure(e);
        }
    }
}
