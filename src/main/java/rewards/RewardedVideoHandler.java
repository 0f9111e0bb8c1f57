package rewards;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import adlisteners.AdShowListener;
import belnobex.RewardedManager;

/**
 * Kind 20: RewardedManager's IronSource fallback. The reward sets the manager's showing flag,
 * which the listener gets when the video closes; a failed show reports it as well.
 */
public final class RewardedVideoHandler implements RewardedVideoListener {
    public final RewardedManager manager;
    public final AdShowListener listener;
    public final int kind;

    public RewardedVideoHandler(RewardedManager manager, AdShowListener listener, int kind) {
        this.manager = manager;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        manager.showing = true;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (listener != null) listener.onResult(manager.showing);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        if (listener != null) listener.onResult(manager.showing);
    }
}
