/*
 * Dialog callback that starts the selected theme download on the given activity when the user
 * confirms, and does nothing on cancel.
 */
package com.welnotix.widget;

import dialogs.DialogCallback;

public class ConfirmDownloadListener implements DialogCallback {
    private final BaseActivityCustom activity;

    public ConfirmDownloadListener(BaseActivityCustom activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        BaseActivityCustom.downloadSelectedTheme(activity);
    }

    @Override
    public void onCancel() {

    }
}
