package app.widget.support;

import app.dialog.ConfirmCallback;
import app.home.DelayedFinish;

/**
 * PermissionDialog's answer, passed on to the DelayedFinish it wraps: confirm asks for the
 * permissions, cancel finishes the activity.
 */
public final class PermissionCallback implements ConfirmCallback {
    public final DelayedFinish delayedFinish;

    public PermissionCallback(DelayedFinish delayedFinish) {
        this.delayedFinish = delayedFinish;
    }

    @Override
    public void onConfirm() {
        delayedFinish.onConfirm();
    }

    @Override
    public void onCancel() {
        delayedFinish.onCancel();
    }
}
