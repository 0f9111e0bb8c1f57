/*
 * Wraps one IconPathView at a fixed size and passes mask data on to it.
 */
package ui.sticker;

import android.content.Context;
import android.widget.RelativeLayout;

import com.welnotix.widget.utils.OtherUtils;

import java.util.ArrayList;

/**
 * Square IconPathView sized at 14% of the OtherUtils.getWidthScreen value. Example: 1000 gives padding 20, side 140
 * and margins 20, 20, 10, 15.
 */
public final class MaskContainer extends RelativeLayout {

    public final IconPathView maskView;

    public MaskContainer(Context context) {
        super(context);
        int w = OtherUtils.getWidthScreen(context);
        int padding = w / 50;
        int imageWidth = w * 14 / 100;

        // Only the left side is padded, and this adds to the image's own left margin.
        setPadding(padding, 0, 0, 0);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
        lp.setMargins(padding, padding, padding / 2, padding * 3 / 4);
        maskView = new IconPathView(context);
        addView(maskView, lp);
    }

    /**
     * Forwards to IconPathView.setData, so null shows the default path with a circle and a list
     * replaces it.
     */
    public void setMask(ArrayList<String> data) {
        maskView.setData(data);
    }
}
