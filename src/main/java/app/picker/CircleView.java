/*
 * Draws the round part of a picker item in one of two modes, fixed by the constructor. Mode 1
 * serves ColorItemView: shape holds the border name String, and paint carries the colour or
 * gradient the owner set. Mode 0 serves BorderItemView: shape caches a white Path that masks the
 * image outside the circle. Owners set shape and selected, then invalidate. The selection ring is
 * drawn with the owner's selectionPaint after a cast, so the owner's type must match the mode.
 */
package app.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;

public final class CircleView extends View {
    public final Paint paint = new Paint(1);
    public final int mode;
    public final GradientView owner;
    public Object shape;
    public boolean selected;

    public CircleView(ColorItemView owner, Context context) {
        super(context);
        mode = 1;
        this.owner = owner;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is used only for the "Default" label; a width of 1080 gives 1080 / 48 =
        // 22.5.
        paint.setTextSize(OtherUtils.getWidthScreen(context) / 48F);
    }

    public CircleView(BorderItemView owner, Context context) {
        super(context);
        mode = 0;
        this.owner = owner;
        paint.setColor(Color.WHITE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (mode) {
            default -> {
                super.onDraw(canvas);
                String border = (String) shape;
                if (border == null) {
                    paint.setStyle(Paint.Style.FILL);
                    // The filled disc has a radius of 36% of the width, so a width of 140 gives
                    // 50.4.
                    canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, 7.2F * getWidth() / 20F, paint);
                } else if (border.equals("border_gradient")) {
                    paint.setStyle(Paint.Style.STROKE);
                    float bw = getWidth() / 15F;
                    paint.setStrokeWidth(bw);
                    // Half the stroke width is taken off the radius so the stroke's outer edge
                    // lands on the same 36% radius as the filled disc.
                    canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, 7.2F * getWidth() / 20F - bw / 2F, paint);
                } else {
                    paint.setStyle(Paint.Style.STROKE);
                    float bw = getResources().getDimension(R.dimen.stroke_sel) * 1.4F;
                    paint.setStrokeWidth(bw);
                    canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, 7.2F * getWidth() / 20F - bw / 2F, paint);
                    paint.setStyle(Paint.Style.FILL);
                    // With centred alignment, a baseline at 55% of the height puts the label near
                    // the middle.
                    canvas.drawText("Default", getWidth() / 2F, 55 * getHeight() / 100F, paint);
                }
                if (selected)
                    canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, 8.5F * getWidth() / 20F, ((ColorItemView) owner).selectionPaint);
            }
            case 0 -> {
                super.onDraw(canvas);
                // full rectangle with a round hole, masking the border image outside the circle
                if (shape == null) {
                    Path clipPath = new Path();
                    shape = clipPath;
                    // The rectangle runs clockwise and the circle counter-clockwise, so their
                    // windings cancel inside the circle. Under the default nonzero fill the disc
                    // stays unpainted. The path is built once, from the size at the first draw.
                    clipPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                    ((Path) shape).addCircle(getWidth() / 2F, getHeight() / 2F, 7.2F * getWidth() / 20F, Path.Direction.CCW);
                }
                canvas.drawPath(((Path) shape), paint);
                if (selected)
                    canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, 8.5F * getWidth() / 20F, ((BorderItemView) owner).selectionPaint);
            }
        }
    }
}
