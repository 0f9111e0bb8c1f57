/*
 * Packages one deferred action as a Runnable, so a caller can post it, for example to a Handler
 * with a delay, and have run pick the work by kind and cast payload to match.
 * RateDialog.handleClick posts kind 0 to call the dialog's finish listener 150 ms after the dialog
 * closes; the other kinds set and fade in promo texts, delete a file by path, or refresh a
 * preview.
 */
package app.dialog;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.widget.simple.ActivityCustomSimple;

import java.io.File;

import guide.PromoViews;

// Runs one of several delayed actions, chosen by kind
public final class DialogTask implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 3 makes run do nothing.
     */
    public final int kind;
    /**
     * Cast in run to the type its kind expects: RateDialog for 0, PromoViews for 1, a file path
     * String for 2, ActivityCustomSimple for 3; a mismatch throws ClassCastException.
     */
    public final Object payload;

    public DialogTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                RateDialog dialog = (RateDialog) payload;
                // handleClick posts kind 0 only when listener is non-null; this branch itself does
                // not check it.
                dialog.listener.onFinish();
                break;
            case 1:
                PromoViews view = (PromoViews) payload;
                TextW titleText = (TextW) view.titleText;
                titleText.setText(R.string.content_2);
                // Over 350 ms the title returns to translationY 0 and full alpha from whatever
                // offset and transparency it had before.
                titleText.animate().setDuration(350).translationY(0).alpha(1).withEndAction(null).start();
                TextW subtitleText = (TextW) view.subtitleText;
                subtitleText.setText(R.string.set_your_widgets);
                ((TextW) view.actionButton).setText(R.string.les_go);
                subtitleText.animate().setDuration(350).alpha(1).withEndAction(null).start();
                ((TextW) view.actionButton).animate().setDuration(350).alpha(1).withEndAction(null).start();
                break;
            case 2:
                String path = (String) payload;
                File f = new File(path);
                if (f.exists()) f.delete();
                break;
            case 3:
                ActivityCustomSimple act = (ActivityCustomSimple) payload;
                act.refreshPreview();
                break;
        }
    }
}
