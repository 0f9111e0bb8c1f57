/*
 * Runnable that calls onInterstitialAdClosed() on listeners.b; listeners must be set before run().
 */
package app.ironsource.callback;

import com.ironsource.mediationsdk.sdk.e_2;

public final class InterstitialClosedTask implements Runnable {
    public e_2 listeners;
    
    @Override
    public final void run() {
        listeners.b.onInterstitialAdClosed();
    }
}
