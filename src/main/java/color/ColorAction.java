package color;

import app.picker.OnColorSelectListener;
import app.widget.GradientColor;

import com.welnotix.widget.widget.note.ActivityCustomNote;

/**
 * Colour rows of {@link ActivityCustomNote}: writes the picked colour into the widget's colour
 * slot and redraws the preview.
 */
public final class ColorAction implements OnColorSelectListener {
    public final ActivityCustomNote activity;
    public final int slot;

    public ColorAction(ActivityCustomNote activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public final void onColorSelect(GradientColor color) {
        activity.widget.setColorAt(slot, color.startColor);
        activity.refreshPreview();
    }
}
