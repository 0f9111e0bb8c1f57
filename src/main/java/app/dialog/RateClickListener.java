package app.dialog;

import android.view.View;

/**
 * Sends clicks from both the create and cancel buttons of RateDialog to RateDialog.handleClick.
 */
public final class RateClickListener implements View.OnClickListener {
    public final int index;
    public final RateDialog dialog;

    public RateClickListener(RateDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The handler tells the buttons apart by view id
        RateDialog.handleClick(dialog, v);
    }
}
