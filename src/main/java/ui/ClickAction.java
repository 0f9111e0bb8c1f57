package ui;

import android.view.View;

import app.dialog.EditTextDialog;
import app.dialog.TextEntryCallback;
import app.home.CustomWidgetActivity;

/**
 * Edit-note button of the editors (kind is the caller's number, e.g. 2 note, 5 quotes): opens the
 * widget's note in an EditTextDialog, stores the submitted text as the note and redraws the preview.
 */
public final class ClickAction implements View.OnClickListener, TextEntryCallback {
    public final int kind;
    public final CustomWidgetActivity activity;

    public ClickAction(int kind, CustomWidgetActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new EditTextDialog(activity, activity.widget.getNote(), this).show();
    }

    @Override
    public final void onSubmit(String text) {
        activity.widget.setNote(text);
        activity.refreshPreview();
    }
}
