/*
 * Handles both ErrorDialog buttons: when a callback is set, a view with id 123 triggers onConfirm
 * and any other id triggers onCancel, then the dialog is cancelled. The two switch branches are
 * identical, so only the view id changes the outcome.
 */
package app.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final ErrorDialog dialog;

    public DialogClickListener(ErrorDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                if (dialog.callback != null)
                {
                    if (view.getId() == 123) {
                        dialog.callback.onConfirm();
                    } else {
                        dialog.callback.onCancel();
                    }
                }

                // Cancel runs even when callback is null.
                dialog.cancel();
                break;
            default:
                if (dialog.callback != null)
                {
                    if (view.getId() == 123) {
                        dialog.callback.onConfirm();
                    } else {
                        dialog.callback.onCancel();
                    }
                }

                dialog.cancel();
        }
    }
}
