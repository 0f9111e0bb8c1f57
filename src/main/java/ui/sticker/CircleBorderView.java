/*
 * Draws the circular swatch owned by a BorderPreview, which sets the public fields and fillPaint
 * before invalidating. In mode 1, or when the border is null or has colours, onDraw fills a circle
 * of radius 0.36 × width with fillPaint. A border with no colours instead shows a clipped image
 * for angle 1 or a stroked ring for other angles. A selected swatch also gets an orange outer ring
 * at radius 0.425 × width, drawn on top.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBorder;

public final class CircleBorderView extends View {
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final BorderPreview parent;
    public Bitmap image;
    public Path circlePath;
    public RectF bitmapBounds;
    public Rect bitmapSrc;
    public ItemBorder border;
    public int mode;
    public boolean selected;

    public CircleBorderView(BorderPreview borderPreview, Context context) {
        super(context);
        parent = borderPreview;
        int sw = OtherUtils.getWidthScreen(context);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Soft shadow with blur radius screen width / 100; the placeholder branch in onDraw clears
        // it and then restores these same values.
        fillPaint.setShadowLayer(sw / 100f, 0, 0, Color.parseColor("#20000000"));
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#FF834F"));
        strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.stroke_sel) * 1.4f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mode == 1) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, fillPaint);
        } else if (border != null && (border.arrColor == null || border.arrColor.size() <= 0)) {
            if (border.angle == 1) {
                // The path and destination square are built once from the width at the first draw
                // and then reused. The square runs from 2.8/20 to 17.2/20 of the width, matching
                // the circle's diameter: a 140 px view gives radius 50.4 and bounds 19.6 to 120.4.
                if (circlePath == null) {
                    circlePath = new Path();
                    circlePath.addCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, Path.Direction.CW);
                    bitmapBounds = new RectF(2.8f * getWidth() / 20, 2.8f * getWidth() / 20,
                            17.2f * getWidth() / 20, 17.2f * getWidth() / 20);
                }
                canvas.save();
                canvas.clipPath(circlePath);
                if (image != null && !image.isRecycled()) {
                    // Centred square crop with side equal to the bitmap's shorter side; setBorder
                    // clears it whenever a new image is decoded.
                    if (bitmapSrc == null) {
                        int side = Math.min(image.getWidth(), image.getHeight());
                        // Example: a 300 × 200 bitmap gives side 200 and source rect (50, 0, 250,
                        // 200).
                        bitmapSrc = new Rect((image.getWidth() - side) / 2, (image.getHeight() - side) / 2,
                                (image.getWidth() + side) / 2, (image.getHeight() + side) / 2);
                    }
                    canvas.drawBitmap(image, bitmapSrc, bitmapBounds, null);
                } else {
                    // Without a usable bitmap, a grey disc with a plus sign spanning the middle
                    // third of each axis is drawn inside the clip.
                    canvas.drawColor(Color.parseColor("#D9D9D9"));
                    fillPaint.clearShadowLayer();
                    fillPaint.setStrokeWidth(getWidth() / 15f);
                    fillPaint.setColor(Color.parseColor("#A5A5A5"));
                    canvas.drawLine(getWidth() / 2f, getHeight() / 3f, getWidth() / 2f, getHeight() * 2 / 3f, fillPaint);
                    canvas.drawLine(getWidth() / 3f, getHeight() / 2f, getWidth() * 2 / 3f, getHeight() / 2f, fillPaint);
                    fillPaint.setShadowLayer(OtherUtils.getWidthScreen(getContext()) / 100f, 0, 0, Color.parseColor("#20000000"));
                }
                canvas.restore();
            } else {
                // Temporarily strokes fillPaint at width / 15 to draw a ring, then restores FILL
                // so later fill draws are unaffected.
                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setStrokeWidth(getWidth() / 15f);
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, fillPaint);
                fillPaint.setStyle(Paint.Style.FILL);
            }
        } else {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, fillPaint);
        }
        if (selected) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 8.5f / 20, strokePaint);
        }
    }


}
