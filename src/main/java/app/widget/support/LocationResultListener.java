package app.widget.support;

import android.location.Location;
import android.os.Handler;

import com.google.android.gms.internal.ads.ry1;
import com.welnotix.widget.utils.OtherUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Handles both outcomes of one location task. Each outcome removes runnable state.f from handler
 * state.c, so it will not also fire.
 */
public final class LocationResultListener implements OnSuccessListener, OnFailureListener {

    public final ry1 state;

    public LocationResultListener(ry1 state) {
        this.state = state;
    }

    @Override
    public final void onSuccess(Object obj) {
        Location location = (Location) obj;
        ry1 state = this.state;
        // Once state.b is set, a success is ignored completely: no callback, and state.f stays
        // posted. onFailure does not check it.
        if (state.b) {
            return;
        }
        ((Handler) state.c).removeCallbacks((Runnable) state.f);
        // A null location is reported through onUnavailable.
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            double[] coordinates = {latitude, longitude};
            // Coordinates are delivered only when OtherUtils.checkZero is false for both values. Otherwise
            // onUnavailable is called.
            if (!OtherUtils.checkZero(latitude) || !OtherUtils.checkZero(longitude)) {
                LocationCallback callback = (LocationCallback) state.d;
                if (callback != null) {
                    callback.onLocation(coordinates);
                    return;
                }
                return;
            }
            LocationCallback callback2 = (LocationCallback) state.d;
            if (callback2 != null) {
                callback2.onUnavailable();
            }
            return;
        }
        LocationCallback callback3 = (LocationCallback) state.d;
        if (callback3 != null) {
            callback3.onUnavailable();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ry1 state = this.state;
        ((Handler) state.c).removeCallbacks((Runnable) state.f);
        LocationCallback callback = (LocationCallback) state.d;
        if (callback != null) {
            callback.onUnavailable();
        }
    }
}
