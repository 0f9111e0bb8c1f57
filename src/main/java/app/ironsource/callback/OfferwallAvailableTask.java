/*
 * Runnable that passes its available flag to onOfferwallAvailable() on listeners.c; listeners must
 * be set before run().
 */
package app.ironsource.callback;

import com.ironsource.mediationsdk.sdk.e_2;

public final class OfferwallAvailableTask implements Runnable {
    public e_2 listeners;
    public boolean available;
    
    @Override
    public final void run() {
        listeners.c.onOfferwallAvailable(available);
    }
}
