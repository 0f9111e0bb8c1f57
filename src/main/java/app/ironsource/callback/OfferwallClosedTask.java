/*
 * Runnable that calls onOfferwallClosed() on listeners.c; listeners must be set before run().
 */
package app.ironsource.callback;

import com.ironsource.mediationsdk.sdk.e_2;

public final class OfferwallClosedTask implements Runnable {
    public e_2 listeners;
    
    @Override
    public final void run() {
        listeners.c.onOfferwallClosed();
    }
}
