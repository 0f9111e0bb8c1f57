/*
 * Receives callbacks from both the color picker and the text entry dialog. A color choice writes
 * its start color into slot 0 when kind is 0, or into slot 1 for any other kind, and submitted
 * text becomes the widget's note. Each path then calls refreshPreview so the preview shows the
 * change.
 */
package widget.permission;

import app.dialog.TextEntryCallback;
import app.picker.OnColorSelectListener;
import app.widget.GradientColor;

import com.welnotix.widget.widget.calendar.ActivityCustomCalendar;

/**
 * Forwards color and text choices to an {@link ActivityCustomCalendar} and refreshes it.
 */
public final class ActivityCallbackBinder implements OnColorSelectListener, TextEntryCallback {

    public final ActivityCustomCalendar activity;
    public final int kind; // color slot: 0, or 1 for any other value

    public ActivityCallbackBinder(ActivityCustomCalendar activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onColorSelect(GradientColor style) {
        // A kind of 2, for example, takes the default branch and writes slot 1. Only startColor is
        // stored; no other part of the GradientColor is used here.
        switch (kind) {
            case 0: {
                final int itemId = ActivityCustomCalendar.DEFAULT_INDEX;
                activity.widget.setColorAt(0, style.startColor);
                activity.refreshPreview();
            } break;

            default: {
                final int itemId = ActivityCustomCalendar.DEFAULT_INDEX;
                activity.widget.setColorAt(1, style.startColor);
                activity.refreshPreview();
            } break;
        }
    }

    @Override
    public void onSubmit(String str) {
        final int itemId = ActivityCustomCalendar.DEFAULT_INDEX;
        activity.widget.setNote(str);
        activity.refreshPreview();
    }
}
