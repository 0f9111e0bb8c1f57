/*
 * Runnable that calls onRewardedVideoAdOpened() on listeners.a; listeners must be set before
 * run().
 */
package app.ironsource.callback;

import com.ironsource.mediationsdk.sdk.e_2;

public final class RewardedVideoOpenedTask implements Runnable {
    public e_2 listeners;
    
    @Override
    public final void run() {
        listeners.a.onRewardedVideoAdOpened();
    }
}
