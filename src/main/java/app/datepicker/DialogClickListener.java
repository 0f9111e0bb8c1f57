/*
 * Handles clicks on the date dialog's buttons. Action 0 reads the owner's calendar, passes its
 * year, zero-based month and day to the owner's date-set callback, and dismisses the dialog. Any
 * other action cancels the owner's dialog instead. Both paths first call the owner's
 * onButtonClicked.
 */
package app.datepicker;

import android.app.Dialog;
import android.view.View;

import java.util.Calendar;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final DatePickerDialog owner;

    public DialogClickListener(DatePickerDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.onButtonClicked();
                // The callback is optional; with none set, the dialog is still dismissed.
                DateSetCallback r = owner.onDateSetListener;
                if (r != null)
                    r.onDateSet(owner.calendar.get(Calendar.YEAR), owner.calendar.get(Calendar.MONTH), owner.calendar.get(Calendar.DAY_OF_MONTH));

                owner.dismissDialog(false, false);
                break;
            default:
                owner.onButtonClicked();
                Dialog l = owner.dialog;
                if (l != null)
                    l.cancel();
                break;
        }
    }
}
