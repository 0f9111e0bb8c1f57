/*
 * Takes results from the picker, the text dialog and the text-input listener for the custom day
 * counter screen. It writes each result into the activity's widget and then refreshes the preview,
 * so every change shows at once. The int mode decides which color slot a color pick fills.
 */
package app.daycounter;

import app.dialog.TextEntryCallback;
import app.picker.OnColorSelectListener;
import app.widget.GradientColor;
import app.widget.support.TextInputListener;

import com.welnotix.widget.widget.day_counter.ActivityCustomDayCounter;

public final class DayCounterCallbacks implements OnColorSelectListener, TextEntryCallback, TextInputListener {
    /**
     * DayCounterClickListener builds these with mode 2 for the note dialog and mode 3 for the date
     * picker, so a color pick from either of those fills slot 1.
     */
    public final int mode;
    public final ActivityCustomDayCounter activity;

    public DayCounterCallbacks(ActivityCustomDayCounter activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        activity.refreshPreview();
    }

    @Override
    public final void onColorSelect(GradientColor style) {
        switch (mode) {
            default: {
                // Any mode other than 0 writes color slot 1, and mode 0 writes slot 0; the stored
                // value is style.startColor.
                activity.widget.setColorAt(1, style.startColor);
                activity.refreshPreview();
                break;
            }
            case 0: {
                activity.widget.setColorAt(0, style.startColor);
                activity.refreshPreview();
            }
        }

    }

    @Override
    public final void onSubmit(String text) {
        activity.widget.setNote(text);
        activity.refreshPreview();
    }
}
