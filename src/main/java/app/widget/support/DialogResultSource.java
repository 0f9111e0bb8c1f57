package app.widget.support;

import app.dialog.ConfirmCallback;

/**
 * A ConfirmCallback handed to the ErrorDialog that has no confirm button.
 */
public interface DialogResultSource extends ConfirmCallback {
}
