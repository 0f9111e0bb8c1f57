/*
 * Runnable that passes its error field to onGetOfferwallCreditsFailed() on listeners.c; set
 * listeners, and error if needed, before run().
 */
package app.ironsource.callback;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.e_2;

public final class OfferwallCreditsFailedTask implements Runnable {
    public e_2 listeners;
    public IronSourceError error;
    
    @Override
    public final void run() {
        listeners.c.onGetOfferwallCreditsFailed(error);
    }
}
