package com.google.android.gms.internal.measurement;

import app.dialog.OnFinishListener;
import app.home.BaseWidgetActivity;
import app.home.HomeCallback;
import app.widget.support.WidgetPrefs;

/**
 * Kind 20: the callback of a picker's locked-style PreviewDialog. c is the picker, b what it does
 * once the style is unlocked (three rewarded ads, or a rating).
 */
public final class k4_2 implements OnFinishListener {
    public final BaseWidgetActivity c;
    public final int kind;
    public final HomeCallback b;

    public k4_2(BaseWidgetActivity c, int kind, HomeCallback b) {
        this.c = c;
        this.kind = kind;
        this.b = b;
    }

    public final void i() {
        b.onWidgetSaved();
    }

    /**
     * Rate-to-unlock: the widget's type and style are stored as unlocked (filterLockedStyles reads
     * them), and the style opens. The store page is left to RateDialog.
     */
    @Override
    public final void onFinish() {
        WidgetPrefs.saveWidgetTypeStyle(c, new int[]{c.widget.getType(), c.widget.getStyle()});
        i();
    }
}
