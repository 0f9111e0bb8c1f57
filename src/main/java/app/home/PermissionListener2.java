/*
 * Dexter multi-permission listener whose action code decides both how the report is handled and
 * what type target is. Code 0 expects a CustomWidgetActivity and redraws its preview once every
 * permission is granted. Code 1 expects a DelayedFinish: it runs checkAutoStart on its
 * MainActivity when all are granted, and finishes it otherwise. Any other code expects a
 * PermissionCallback. Rationale prompts always continue the request, with no explanation shown.
 */
package app.home;

import app.widget.support.PermissionCallback;

import com.welnotix.widget.utils.OtherUtils;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welnotix.widget.MainActivity;
import com.welnotix.widget.R;

import java.util.List;

public final class PermissionListener2 implements MultiplePermissionsListener {
    public final int action;
    /**
     * Cast according to action, so pairing a code with the wrong object type throws
     * ClassCastException when results arrive.
     */
    public final Object target;

    public PermissionListener2(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch (this.action) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            case 1:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((CustomWidgetActivity) obj).refreshPreview();
                    return;
                }
                // For code 0, a partial denial does nothing and leaves the activity open.
                return;
            case 1:
                if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((DelayedFinish) obj).activity.finish();
                    return;
                }
                MainActivity mainActivity = ((DelayedFinish) obj).activity;
                mainActivity.checkAutoStart();
                return;
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((PermissionCallback) obj).delayedFinish.onConfirm();
                    return;
                }
                // Denial shows a message and closes the activity held in delayedFinish.
                OtherUtils.myToast(((PermissionCallback) obj).delayedFinish.activity, R.string.permission_denied);
                ((PermissionCallback) obj).delayedFinish.activity.finish();
                return;
        }
    }
}
