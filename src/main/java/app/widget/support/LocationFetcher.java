package app.widget.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import belnobex.MessageHandler;

/**
 * One-shot location fetch. The fix, or its absence, reaches the callback through
 * LocationResultListener; a timeout gives onUnavailable.
 */
public final class LocationFetcher {
    public final Activity activity;
    // Set by the timeout. A fix arriving later is then ignored.
    public boolean timedOut;
    public final Handler handler;
    public LocationCallback callback;
    public final Runnable timeout;

    public LocationFetcher(Activity activity) {
        this.activity = activity;
        handler = new Handler(Looper.getMainLooper(), new MessageHandler(4, this));
        timeout = () -> {
            timedOut = true;
            if (callback != null) callback.onUnavailable();
        };
    }

    /**
     * Gives up after 15 s. API 30 and up ask for a fresh fix; older versions take the last known
     * one. The network provider is used when enabled, else GPS. The caller checks the permission.
     */
    @SuppressLint("MissingPermission")
    public final void fetch(LocationCallback callback) {
        this.callback = callback;
        LocationResultListener listener = new LocationResultListener(this);
        handler.postDelayed(timeout, 15000);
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
