/*
 * Plus and minus buttons for a ProgressSlider. Code 0 steps down by one and any other code steps
 * up by one, clamped to the range 0 to 100. After moving the slider it calls onTick with the new
 * value and then onFinish, so SettingsCallback applies the value and redraws.
 */
package app.home;

import android.view.View;

import ui.sticker.ProgressSlider;
import ui.sticker.TimerListener;

public final class StepClickListener implements View.OnClickListener {
    public final int action;
    public final TimerListener listener;
    public final ProgressSlider slider;

    public StepClickListener(ProgressSlider progressSlider, SettingsCallback settingsCallback, int i) {
        this.action = i;
        this.slider = progressSlider;
        this.listener = settingsCallback;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ProgressSlider progressSlider = this.slider;
        TimerListener timerListener = this.listener;
        switch (i) {
            case 0:
                long progress = progressSlider.getProgress() - 1L;
                // At 0 the minus button keeps 0, but onTick and onFinish still run and reapply it.
                if (progress < 0) {
                    progress = 0;
                }
                progressSlider.setProgress(progress);
                timerListener.onTick(progress);
                timerListener.onFinish();
                return;
            default:
                long progress2 = progressSlider.getProgress() + 1L;
                // At 100 the plus button holds at 100 in the same way.
                if (progress2 > 100) {
                    progress2 = 100;
                }
                progressSlider.setProgress(progress2);
                timerListener.onTick(progress2);
                timerListener.onFinish();
                return;
        }
    }
}
