/*
 * A Play services CancellationToken that never reports cancellation: isCancellationRequested
 * always returns false, and onCanceledRequested returns this token without keeping the listener,
 * so this class never calls it.
 */
package app.widget.support;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class NeverCancelToken extends CancellationToken {

    @Override
    public final CancellationToken onCanceledRequested(OnTokenCanceledListener onTokenCanceledListener) {
        return this;
    }

    @Override
    public final boolean isCancellationRequested() {
        return false;
    }
}
