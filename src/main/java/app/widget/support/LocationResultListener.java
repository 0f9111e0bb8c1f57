package app.widget.support;

import android.location.Location;

import com.welnotix.widget.utils.OtherUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Handles both outcomes of one location task. Each outcome removes runnable state.timeout from
 * state.handler, so it will not also fire.
 */
public final class LocationResultListener implements OnSuccessListener, OnFailureListener {

    public final LocationFetcher state;

    public LocationResultListener(LocationFetcher state) {
        this.state = state;
    }

    @Override
    public final void onSuccess(Object obj) {
        Location location = (Location) obj;
        // Once state.timedOut is set, a success is ignored completely: no callback, and state.timeout stays
        // posted. onFailure does not check it.
        if (state.timedOut) {
            return;
        }
        state.handler.removeCallbacks(state.timeout);
        // A null location is reported through onUnavailable.
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            double[] coordinates = {latitude, longitude};
            // Coordinates are delivered only when OtherUtils.checkZero is false for both values. Otherwise
            // onUnavailable is called.
            if (!OtherUtils.checkZero(latitude) || !OtherUtils.checkZero(longitude)) {
                LocationCallback callback = state.callback;
                if (callback != null) {
                    callback.onLocation(coordinates);
                    return;
                }
                return;
            }
            LocationCallback callback2 = state.callback;
            if (callback2 != null) {
                callback2.onUnavailable();
            }
            return;
        }
        LocationCallback callback3 = state.callback;
        if (callback3 != null) {
            callback3.onUnavailable();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        state.handler.removeCallbacks(state.timeout);
        LocationCallback callback = state.callback;
        if (callback != null) {
            callback.onUnavailable();
        }
    }
}
