package ui.sticker;

import android.content.Context;
import android.widget.LinearLayout;

import com.welnotix.widget.utils.OtherUtils;

/**
 * Vertical holder for one square dial, 14% of the OtherUtils.getWidthScreen value on each side.
 */
public final class DialContainer extends LinearLayout {

    public final DialIndicatorView dialView;

    public DialContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
        dialView = new DialIndicatorView(context);
        int w = OtherUtils.getWidthScreen(context) * 14 / 100;
        addView(dialView, w, w);
    }
}
