/*
 * Runnable that calls onInterstitialAdClicked() on listeners.b; listeners must be set before
 * run().
 */
package app.ironsource.callback;

import com.ironsource.mediationsdk.sdk.e_2;

public final class InterstitialClickedTask implements Runnable {
    public e_2 listeners;
    
    @Override
    public final void run() {
        listeners.b.onInterstitialAdClicked();
    }
}
