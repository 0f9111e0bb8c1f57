package app.dialog;

/**
 * Told when RateDialog has closed, 150 ms after the click.
 */
public interface OnFinishListener {
    void onFinish();
}
