/*
 * Dialog click listener that dismisses the dialog, whichever button was pressed.
 */
package device.haptics;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
