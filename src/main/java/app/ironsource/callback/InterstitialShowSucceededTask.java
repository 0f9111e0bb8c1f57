/*
 * Runnable that calls onInterstitialAdShowSucceeded() on listeners.b; listeners must be set before
 * run() is called.
 */
package app.ironsource.callback;

import com.ironsource.mediationsdk.sdk.e_2;

public final class InterstitialShowSucceededTask implements Runnable {
    public e_2 listeners;
    
    @Override
    public final void run() {
        listeners.b.onInterstitialAdShowSucceeded();
    }
}
