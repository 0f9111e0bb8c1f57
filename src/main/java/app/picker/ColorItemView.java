/*
 * Shows a colour picker item as a single CircleView whose paint is configured here before it
 * draws. setBorder uses flat gray for a named border other than "border_gradient", and a rainbow
 * sweep gradient for null or "border_gradient"; the ring then draws the matching shape.
 * applyLeftMargin casts the params that addView gave the ring to RelativeLayout.LayoutParams.
 */
package app.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.widget.RelativeLayout;

import com.welnotix.widget.utils.OtherUtils;

public final class ColorItemView extends GradientView {
    public final CircleView ring;
    public final int size;

    public ColorItemView(Context context) {
        super(context);
        size = OtherUtils.getWidthScreen(context) * 14 / 100;
        ring = new CircleView(this, context);
        addView(ring, size, size);
    }

    @Override
    public final void setBorder(String border, boolean isSelected) {
        CircleView ring = this.ring;
        ring.selected = isSelected;
        ring.shape = border;
        Paint paint = ring.paint;
        if (border != null && !border.equals("border_gradient")) {
            // Clears any earlier gradient so the flat colour shows.
            paint.setShader(null);
            paint.setColor(Color.parseColor("#B0B0B0"));
        } else {
            // The gradient centre is the item's middle, for example 151 / 2 = 75.5. It matches the
            // ring's own centre because the ring and the item share the same size.
            float center = ((ColorItemView) ring.owner).size / 2F;
            paint.setShader(new SweepGradient(
                    center,
                    center,
                    new int[]{
                            Color.parseColor("#FF0000"),
                            Color.parseColor("#FFE600"),
                            Color.parseColor("#00FF38"),
                            Color.parseColor("#207691"),
                            Color.parseColor("#A72E8D"),
                            Color.parseColor("#FF0000")
                    },
                    null
            ));
        }
        ring.invalidate();
    }

    public final void applyLeftMargin() {
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) ring.getLayoutParams();
        p.setMargins(OtherUtils.getWidthScreen(getContext()) / 45, 0, 0, 0);
        ring.setLayoutParams(p);
    }
}
