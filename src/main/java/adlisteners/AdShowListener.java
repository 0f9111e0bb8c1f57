package adlisteners;

/**
 * Called when a rewarded ad closes; rewarded is true when the reward was earned.
 */
public interface AdShowListener {
    void onResult(boolean rewarded);
}
