/*
 * Implements z5_2 by forwarding every call to one d1_2 delegate. Write-style calls wrap their
 * arguments in a task object (h1_2, j1_2, p1_2 or f1_2) and pass it to delegate.f. Lookups call
 * the delegate's d, e, a and b directly and return what those return. The four string getters
 * build a new q0_2, pass it with a code and a numeric limit to g_2.l, and convert the result
 * through q0_2.h0 to String.
 */
package analytics.bridge;

import android.os.Bundle;

import androidx.activity.g_2;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.q0_2;

import java.util.List;
import java.util.Map;

import y4.z5_2;

public final class AppMeasurementForwarder implements z5_2 {

    public final d1_2 delegate;

    public AppMeasurementForwarder(d1_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(String name, Bundle bundle, String origin) {
        // a and e take the same arguments but build different tasks: h1_2 with 1 here, p1_2 with
        // true in e.
        delegate.f(new h1_2(delegate, name, origin, bundle, 1));
    }

    @Override
    public final void b(String name) {
        // b and zzb differ only in the last j1_2 argument: 0 here, 1 in zzb.
        delegate.f(new j1_2(delegate, name, 0));
    }

    @Override
    public final List c(String name, String origin) {
        return delegate.d(name, origin);
    }

    @Override
    public final Map d(String name, String origin, boolean z) {
        return delegate.e(name, origin, z);
    }

    @Override
    public final void e(String name, Bundle bundle, String origin) {
        delegate.f(new p1_2(delegate, name, origin, bundle, true));
    }

    @Override
    public final int zza(String name) {
        return delegate.a(name);
    }

    @Override
    public final long zza() {
        return delegate.b();
    }

    @Override
    public final void zzb(String name) {
        delegate.f(new j1_2(delegate, name, 1));
    }

    @Override
    public final String zzf() {
        // zzf alone uses code 0 with 50. zzg, zzh and zzi use codes 4, 2 and 1 with 500.
        return (String) q0_2.h0(String.class, g_2.l(this.delegate, new q0_2(), 0, 50L));
    }

    @Override
    public final String zzg() {
        return (String) q0_2.h0(String.class, g_2.l(this.delegate, new q0_2(), 4, 500L));
    }

    @Override
    public final String zzh() {
        return (String) q0_2.h0(String.class, g_2.l(this.delegate, new q0_2(), 2, 500L));
    }

    @Override
    public final String zzi() {
        return (String) q0_2.h0(String.class, g_2.l(this.delegate, new q0_2(), 1, 500L));
    }

    @Override
    public final void t(Bundle bundle) {
        delegate.f(new f1_2(delegate, bundle, 0));
    }
}
