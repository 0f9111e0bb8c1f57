package ui.sticker;

import android.content.Context;
import android.widget.LinearLayout;

import com.welnotix.widget.utils.OtherUtils;

/**
 * Holds one FontPreviewView whose width is 16% of the OtherUtils.getWidthScreen value and whose height matches the
 * parent (-1).
 */
public final class FontPreviewContainer extends LinearLayout {

    public final FontPreviewView fontView;
    public boolean enabled;

    public FontPreviewContainer(Context context) {
        super(context);
        int w = OtherUtils.getWidthScreen(context);
        int padding = w / 20;

        fontView = new FontPreviewView(context);
        fontView.setPadding(padding, 0, padding, 0);
        addView(fontView, w * 16 / 100, -1);
    }

}
