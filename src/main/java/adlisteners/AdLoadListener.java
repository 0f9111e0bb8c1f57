package adlisteners;

/**
 * Called when an ad load ends, whether it succeeded or not.
 */
public interface AdLoadListener {
    void onComplete();
}
