/*
 * Callback with separate hooks for a dialog's cancel and action outcomes.
 */
package com.welnotix.widget.dialog;

public interface DialogResult {
    void onCancel();
    void onAction();
}
