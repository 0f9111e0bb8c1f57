package weather;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.ContextCompat;

import app.widget.support.ItemCallback;
import app.widget.support.LocationCallback;
import app.widget.support.LocationFetcher;
import app.widget.support.WeatherFetcher;
import app.widget.support.WidgetPrefs;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

/**
 * Weather loader of the weather screens: takes the device location (or, without one, the
 * coordinates saved in weather), fetches the forecast with WeatherFetcher, saves it and hands it
 * to callback on the main thread.
 */
public final class MetricsHolder implements LocationCallback, PermissionListener, Handler.Callback {
    public final Activity activity;
    public final ItemWeather weather;
    public final ItemCallback callback;

    public MetricsHolder(Activity activity, ItemWeather weather, ItemCallback callback) {
        this.activity = activity;
        this.weather = weather;
        this.callback = callback;
    }

    /**
     * Asks for fine location first; a denial still loads from the saved coordinates.
     */
    public final void start() {
        Dexter.withContext(activity).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(this).check();
    }

    /**
     * Loads without asking: from the device location when it is granted, else from the saved
     * coordinates.
     */
    public final void fetch() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            new LocationFetcher(activity).fetch(this);
        } else {
            onUnavailable();
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        new LocationFetcher(activity).fetch(this);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        onUnavailable();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        token.continuePermissionRequest();
    }

    @Override
    public void onLocation(double[] coordinates) {
        load(coordinates[0], coordinates[1], null);
    }

    /**
     * Without a location the saved coordinates are used; a weather never fetched has none, and
     * then nothing loads.
     */
    @Override
    public void onUnavailable() {
        if (weather.getCurrent() != null) load(weather.getLat(), weather.getLon(), weather.getLocationName());
    }

    private void load(double latitude, double longitude, String name) {
        Handler handler = new Handler(Looper.getMainLooper(), this);
        new Thread(() -> {
            // The place name comes from the geocoder, off the main thread.
            String place = name != null ? name : OtherUtils.getAddress(activity, latitude, longitude);
            new WeatherFetcher(activity, latitude, longitude, place, handler).run();
        }).start();
    }

    /**
     * what 2 carries the fetched weather; what 5 (nothing usable) is dropped.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 2 || activity.isDestroyed() || activity.isFinishing()) return true;
        ItemWeather result = (ItemWeather) message.obj;
        WidgetPrefs.saveWeather(activity, result, true);
        callback.onItemSelected(result);
        return true;
    }
}
