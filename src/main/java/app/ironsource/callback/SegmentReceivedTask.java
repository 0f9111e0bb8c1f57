/*
 * Runnable that forwards its segment string to onSegmentReceived() on listeners.d, skipping the
 * call when TextUtils.isEmpty() reports the string as null or zero length.
 */
package app.ironsource.callback;

import android.text.TextUtils;

import com.ironsource.mediationsdk.sdk.e_2;

public final class SegmentReceivedTask implements Runnable {
    public e_2 listeners;
    public String segment;
    
    @Override
    public final void run() {
        String segment = this.segment;
        if (!TextUtils.isEmpty(segment)) listeners.d.onSegmentReceived(segment);
    }
}
