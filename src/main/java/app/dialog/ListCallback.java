/*
 * Routes a list loaded for an InterstitialDialog according to the mode. Mode 0 hands the list to
 * the dialog's listener as a ListListener and closes the dialog. Any other mode appends the list
 * to the dialog's adapter data and refreshes the view.
 */
package app.dialog;

import app.picker.ContentAdapter;
import app.picker.OnItemsLoadedListener;
import app.iconload.ListLoadCallback;
import popup.InterstitialDialog;

import java.util.ArrayList;

public final class ListCallback implements OnItemsLoadedListener, ListLoadCallback {
    public final int mode;
    public final InterstitialDialog dialog;

    public ListCallback(InterstitialDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    /**
     * A tapped mask from the dialog's grid; handled as a loaded list.
     */
    @Override
    public final void onItemsLoaded(ArrayList items) {
        onListLoaded(items);
    }

    @Override
    public final void onListLoaded(ArrayList items) {
        int mode = this.mode;
        InterstitialDialog interstitialDialog = this.dialog;
        switch (mode) {
            case 0:
                ((ListListener) interstitialDialog.listener).onItems(items);
                interstitialDialog.cancel();
                return;

            default:
                // Items that arrive after the dialog has stopped showing are dropped.
                if (interstitialDialog.isShowing()) {
                    ContentAdapter contentAdapter = (ContentAdapter) interstitialDialog.adapter;
                    ((ArrayList) contentAdapter.data).addAll(items);
                    contentAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
