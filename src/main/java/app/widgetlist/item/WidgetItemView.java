package app.widgetlist.item;

import android.content.Context;
import android.widget.RelativeLayout;

import com.welnotix.widget.utils.OtherUtils;

import ui.sticker.AvatarView;
import ui.sticker.IconPathView;

/**
 * Contact cell of IconAdapter mode 1: the contact's avatar with the style's shape drawn over it,
 * both squares of 14% of the screen width.
 */
public final class WidgetItemView extends RelativeLayout {
    public final AvatarView preview;
    public final IconPathView shapeView;

    public WidgetItemView(Context context) {
        super(context);
        int width = OtherUtils.getWidthScreen(context);
        int size = width * 14 / 100;
        int padding = width / 50;
        preview = new AvatarView(context);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(padding / 2, padding, padding / 2, padding);
        addView(preview, params);
        shapeView = new IconPathView(context);
        LayoutParams shapeParams = new LayoutParams(size, size);
        shapeParams.setMargins(padding / 2, padding, padding / 2, padding);
        addView(shapeView, shapeParams);
    }
}
