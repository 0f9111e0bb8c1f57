package app.dialog;

import app.home.BaseWidgetActivity;
import app.home.HomeCallback;
import app.widget.support.WidgetPrefs;

/**
 * Kind 20: the callback of a picker's locked-style PreviewDialog. activity is the picker, callback what it does
 * once the style is unlocked (three rewarded ads, or a rating).
 */
public final class StyleUnlockListener implements OnFinishListener {
    public final BaseWidgetActivity activity;
    public final int kind;
    public final HomeCallback callback;

    public StyleUnlockListener(BaseWidgetActivity activity, int kind, HomeCallback callback) {
        this.activity = activity;
        this.kind = kind;
        this.callback = callback;
    }

    public final void unlock() {
        callback.onWidgetSaved();
    }

    /**
     * Rate-to-unlock: the widget's type and style are stored as unlocked (filterLockedStyles reads
     * them), and the style opens. The store page is left to RateDialog.
     */
    @Override
    public final void onFinish() {
        WidgetPrefs.saveWidgetTypeStyle(activity, new int[]{activity.widget.getType(), activity.widget.getStyle()});
        unlock();
    }
}
