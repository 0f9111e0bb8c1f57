package quotes.editor;

import app.dialog.PickerDialog;
import app.dialog.TextEntryCallback;
import app.picker.OnColorSelectListener;
import app.picker.OnPathSelectListener;
import app.widget.GradientColor;
import ui.sticker.ActionListener;

import com.welnotix.widget.widget.quotes.ActivityCustomQuotes;

/**
 * One object serves all four callbacks. Each change writes into activity.widget before
 * refreshPreview runs, so the preview reads the new value.
 */
public final class CustomQuotesCallbacks implements OnColorSelectListener, ActionListener, TextEntryCallback, OnPathSelectListener {

    public final ActivityCustomQuotes activity;

    public CustomQuotesCallbacks(ActivityCustomQuotes activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubmit(String result) {
        activity.widget.setNote(result);
        activity.refreshPreview();
    }

    @Override
    public final void onPickerRequested() {
        // The picker gets a new callbacks object bound to the same activity, so its selections
        // update this screen.
        new PickerDialog(activity, new CustomQuotesCallbacks(activity)).show();
    }

    @Override
    public final void onColorSelect(GradientColor gradientColor) {
        // Only position 0 is written, and it receives the chosen key's startColor.
        activity.widget.setColorAt(0, gradientColor.startColor);
        activity.refreshPreview();
    }

    @Override
    public final void onPathSelect(String path) {
        activity.widget.setNote(path);
        activity.refreshPreview();
    }
}
