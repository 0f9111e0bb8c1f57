// Stand-in for Google Play services' CancellationToken: tells whether a request was cancelled.
package com.google.android.gms.tasks;

public abstract class CancellationToken {

    public abstract boolean isCancellationRequested();

    public abstract CancellationToken onCanceledRequested(OnTokenCanceledListener listener);
}
