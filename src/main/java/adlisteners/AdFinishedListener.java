package adlisteners;

/**
 * Called once an interstitial or app open ad is over, or when none is shown.
 */
public interface AdFinishedListener {
    void onFinished();
}
