package countdown.editor;

import app.picker.OnColorSelectListener;
import app.widget.GradientColor;

import com.welnotix.widget.widget.countdown.ActivityCustomCountdown;

/**
 * Writes a chosen colour into colour slot 0 or 1 of the countdown being edited and redraws it.
 */
public final class ColorCallback implements OnColorSelectListener {
    public final ActivityCustomCountdown activity;
    public final int slot;

    public ColorCallback(ActivityCustomCountdown activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public final void onColorSelect(GradientColor style) {
        activity.widget.setColorAt(slot, style.startColor);
        activity.refreshPreview();
    }
}
