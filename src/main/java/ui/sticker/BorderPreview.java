/*
 * Shows one circular swatch, a CircleBorderView sized to 14% of the screen width, and sets it up
 * either as a fill swatch (setFill, mode 1) or as a border swatch (setBorder, mode 2). Each setter
 * writes the child's public fields and paint, then invalidates it. Both setters centre their sweep
 * gradients on size / 2, which relies on the child keeping the size × size layout given in the
 * constructor. A null argument to either setter falls back to a rainbow sweep gradient.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.widget.LinearLayout;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.item.ItemBorder;

import app.widget.GradientColor;

public final class BorderPreview extends LinearLayout {
    public final CircleBorderView preview;
    public final int size;

    public BorderPreview(Context context) {
        super(context);
        int sw = OtherUtils.getWidthScreen(context);
        // Integer math: a 1080 px wide screen gives 14 * 1080 / 100 = 151 px.
        size = 14 * sw / 100;
        preview = new CircleBorderView(this, context);
        addView(preview, size, size);
    }

    public final void updateMargin() {
        CircleBorderView pre = preview;
        // The cast holds because preview was added to this LinearLayout; the left margin is screen
        // width / 45, e.g. 1080 / 45 = 24 px.
        LinearLayout.LayoutParams lp = (LayoutParams) pre.getLayoutParams();
        lp.setMargins(OtherUtils.getWidthScreen(getContext()) / 45, 0, 0, 0);
        pre.setLayoutParams(lp);
    }

    public final void setBorder(ItemBorder border, boolean sel) {
        preview.mode = 2;
        preview.selected = sel;
        preview.border = border;
        // The previous bitmap is recycled before a new one may be decoded, so a border without an
        // image path leaves image null and onDraw shows its placeholder.
        if (preview.image != null) {
            preview.image.recycle();
            preview.image = null;
        }
        Paint paint = preview.fillPaint;
        if (border != null) {
            if (border.angle == 1) {
                paint.setShader(null);
                String path = border.path;
                if (path != null && !path.isEmpty()) {
                    // Clearing bitmapSrc makes onDraw recompute the centred crop for the newly
                    // decoded bitmap.
                    preview.bitmapSrc = null;
                    preview.image = BitmapFactory.decodeFile(OtherUtils.makePathBackground(preview.getContext()) + "/" + border.path);
                }
            } else if (border.angle == 2) {
                paint.setShader(new SweepGradient(size / 2f, size / 2f, new int[]
                        {
                                Color.parseColor("#FF0000"),
                                Color.parseColor("#FFE600"),
                                Color.parseColor("#00FF38"),
                                Color.parseColor("#207691"),
                                Color.parseColor("#A72E8D"),
                                Color.parseColor("#FF0000"),
                        }, null));
            } else {
                paint.setShader(null);
                // Any angle other than 1 or 2 paints flat with the first entry of arrColor.
                paint.setColor(border.arrColor.get(0));
            }
        } else {
            // With no border the selection ring is suppressed, and because border is now null the
            // child draws a filled circle with this sweep.
            preview.selected = false;
            paint.setShader(new SweepGradient(size / 2f, size / 2f, new int[]
                    {
                            Color.parseColor("#FF0000"),
                            Color.parseColor("#FFE600"),
                            Color.parseColor("#00FF38"),
                            Color.parseColor("#207691"),
                            Color.parseColor("#A72E8D"),
                            Color.parseColor("#FF0000"),
                    }, null));
        }
        preview.invalidate();
    }

    public final void setFill(GradientColor gradientColor, boolean sel) {
        preview.mode = 1;
        preview.selected = sel;
        Paint paint = preview.fillPaint;
        if (gradientColor != null) {
            // A single style paints startColor as a flat colour; otherwise toIntArray becomes a
            // diagonal gradient across the swatch.
            if (gradientColor.isSingle) {
                paint.setColor(gradientColor.startColor);
                paint.setShader(null);
            } else {
                paint.setShader(new LinearGradient(0, 0, size, size, gradientColor.toIntArray(), null, Shader.TileMode.CLAMP));
            }
        } else {
            // A null gradient falls back to the same sweep used by setBorder; border and image are
            // left as they were.
            paint.setShader(new SweepGradient(size / 2f, size / 2f, new int[]
                    {
                            Color.parseColor("#FF0000"),
                            Color.parseColor("#FFE600"),
                            Color.parseColor("#00FF38"),
                            Color.parseColor("#207691"),
                            Color.parseColor("#A72E8D"),
                            Color.parseColor("#FF0000"),
                    }, null));
        }
        preview.invalidate();
    }

}
