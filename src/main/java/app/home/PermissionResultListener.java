/*
 * Receives the Dexter result for one runtime permission that MainWidgetView.addWidget requested,
 * and remembers which widget id and type asked for it. On grant it calls addWidget again with
 * usePremiumFx true. On denial it shows a permission-denied toast. When a rationale is due, it
 * continues the request without showing one. The calendar path passes mode 0 and the contacts path
 * mode 1, but every callback does the same thing in both modes.
 */
package app.home;

import com.welnotix.widget.utils.OtherUtils;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.welnotix.widget.R;

public final class PermissionResultListener implements PermissionListener {

    public final int mode;

    public final MainWidgetView owner;
    public final int widgetId;

    public final int widgetType;

    public PermissionResultListener(MainWidgetView owner, int widgetId, int widgetType, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.widgetId = widgetId;
        this.widgetType = widgetType;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        switch (mode) {
            default:
                OtherUtils.myToast(owner.getContext(), R.string.permission_denied);
                break;

            case 0:
                OtherUtils.myToast(owner.getContext(), R.string.permission_denied);
                break;
        }
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        switch (mode) {
            default:
                // The second addWidget call reruns the permission check, which now passes, and
                // true opens the widget screen without an interstitial.
                owner.addWidget(widgetId, widgetType, true);
                break;

            case 0:
                owner.addWidget(widgetId, widgetType, true);
                break;
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        switch (mode) {
            default:
                token.continuePermissionRequest();
                break;

            case 0:
                token.continuePermissionRequest();
                break;
        }
    }
}
