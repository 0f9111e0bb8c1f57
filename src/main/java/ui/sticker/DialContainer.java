package ui.sticker;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.uf1;

/**
 * Vertical holder for one square dial, 14% of the uf1.c1 value on each side.
 */
public final class DialContainer extends LinearLayout {

    public final DialIndicatorView dialView;

    public DialContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
        dialView = new DialIndicatorView(context);
        int w = uf1.c1(context) * 14 / 100;
        addView(dialView, w, w);
    }
}
