/*
 * Callback pair: onTick receives a long value, and onFinish signals the end.
 */
package ui.sticker;

public interface TimerListener {
    void onFinish();

    void onTick(long s);
}
