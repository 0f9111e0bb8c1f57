/*
 * Dexter single-permission listener used by both the calendar and the contact screens, with kind
 * selecting which one the host is. On denial it shows the permission-denied toast and finishes the
 * host. For that, the host is cast to ActivityCalendar when kind is 0 and to ActivityContact
 * otherwise, so a host that does not match its kind throws ClassCastException. When a rationale
 * would be shown, the request simply continues with no explanation, and a grant triggers nothing
 * here.
 */
package widget.permission;

import app.home.BaseWidgetActivity;

import com.welnotix.widget.utils.OtherUtils;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.welnotix.widget.R;
import com.welnotix.widget.widget.calendar.ActivityCalendar;
import com.welnotix.widget.widget.contact.ActivityContact;

public final class CalendarContactPermissionListener implements PermissionListener {
    public final BaseWidgetActivity host;
    public final int kind; // 0 = calendar, any other value = contact

    public CalendarContactPermissionListener(BaseWidgetActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        switch (kind) {
            case 0: {
                ActivityCalendar activity = (ActivityCalendar) host;
                OtherUtils.myToast(activity, R.string.permission_denied);
                activity.finish();
            } break;

            default: {
                ActivityContact activity = (ActivityContact) host;
                OtherUtils.myToast(activity, R.string.permission_denied);
                activity.finish();
            } break;
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        switch (kind) {
            // Both branches do the same thing, so kind makes no difference here.
            case 0: token.continuePermissionRequest(); break;
            default: token.continuePermissionRequest(); break;
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {}
}
