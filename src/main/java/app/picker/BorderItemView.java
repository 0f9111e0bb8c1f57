/*
 * Shows a border picker item: an asset image with a CircleView of the same square size stacked on
 * top of it. The CircleView masks the image outside a circle and draws the selection ring.
 */
package app.picker;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welnotix.widget.utils.OtherUtils;

public final class BorderItemView extends GradientView {
    public final ImageView image;
    public final CircleView ring;

    public BorderItemView(Context context) {
        super(context);
        // The square side is 14% of the screen width in integer math, so a width of 1080 gives
        // 151.
        int size = OtherUtils.getWidthScreen(context) * 14 / 100;
        image = new ImageView(context);
        addView(image, size, size);
        ring = new CircleView(this, context);
        addView(ring, size, size);
    }

    @Override
    public final void setBorder(String border, boolean isSelected) {
        Glide.with(getContext())
                .load("file:///android_asset/border/" + border)
                .into(image);
        CircleView ring = this.ring;
        ring.selected = isSelected;
        ring.invalidate();
    }
}
