/*
 * Runnable that passes its placement field to onRewardedVideoAdRewarded() on listeners.a; set
 * listeners, and placement if needed, before run().
 */
package app.ironsource.callback;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.e_2;

public final class RewardedVideoRewardedTask implements Runnable {
    public e_2 listeners;
    public Placement placement;
    
    @Override
    public final void run() {
        listeners.a.onRewardedVideoAdRewarded(placement);
    }
}
