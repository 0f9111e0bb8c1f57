package battery;

import app.picker.OnColorSelectListener;
import app.widget.GradientColor;

import com.welnotix.widget.widget.battery.ActivityCustomBattery;

/**
 * Colour rows of {@link ActivityCustomBattery}: writes the picked colour into the widget's colour
 * slot and redraws the preview.
 */
public final class ColorPickListener implements OnColorSelectListener {
    public final ActivityCustomBattery activity;
    public final int slot;

    public ColorPickListener(ActivityCustomBattery activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public final void onColorSelect(GradientColor color) {
        activity.widget.setColorAt(slot, color.startColor);
        activity.refreshPreview();
    }
}
