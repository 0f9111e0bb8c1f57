/*
 * Drops an event when its origin is in EventFilter.excludedOrigins, or when
 * EventFilter.checkParams or checkEvent rejects it, tested in that order. An event that passes is
 * wrapped in a p1_2 together with the MeasurementClient's delegate and handed to that delegate's f
 * method.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.p1_2;

import java.util.concurrent.ConcurrentHashMap;

import checks.Guard;

import eventfilter.EventFilter;

import sdk.MeasurementClient;

/**
 * Forwards events that pass {@link EventFilter} to the measurement client.
 */
public final class AnalyticsEventLogger implements EventLogger {
    public final MeasurementClient service;
    public static volatile AnalyticsEventLogger instance;

    public AnalyticsEventLogger(MeasurementClient service) {
        Guard.checkNotNull(service);

        this.service = service;
        new ConcurrentHashMap<>();
    }

    @Override
    public void logEvent(String origin, Bundle bundle, String name) {
        if (EventFilter.excludedOrigins.contains(origin)) {
            return;
        }

        if (!EventFilter.checkParams(bundle, name)) {
            return;
        }

        if (!EventFilter.checkEvent(origin, bundle, name)) {
            return;
        }

        // Only the clx/_ae pair gets _r set to 1, and it is written into the caller's own bundle
        // after every filter has passed.
        if ("clx".equals(origin) && "_ae".equals(name)) {
            bundle.putLong("_r", 1L);
        }

        d1_2 measurement = (d1_2) this.service.delegate;
        measurement.f(
                new p1_2(measurement, origin, name, bundle, true));
        return;
    }
}
