/*
 * Runnable that calls onOfferwallOpened() on listeners.c; listeners must be set before run().
 */
package app.ironsource.callback;

import com.ironsource.mediationsdk.sdk.e_2;

public final class OfferwallOpenedTask implements Runnable {
    public e_2 listeners;
    
    @Override
    public final void run() {
        listeners.c.onOfferwallOpened();
    }
}
