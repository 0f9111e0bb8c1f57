/*
 * Draws a round dial with an arrow whose direction rotationIndex sets in 45 degree steps, and
 * gives the circle a second color when selected is true. The arrow path is built on the first draw
 * from the view width and then kept in path, so later size changes do not rebuild it.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public final class DialIndicatorView extends View {

    public final Paint paint;
    public int rotationIndex;
    public boolean selected;
    public Path path;

    public DialIndicatorView(Context context) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The stroke style applies to both the arrow and the
        // circle.
        paint = new Paint(1);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path hand = path;
        Paint ring = paint;

        if (hand == null) {
            // Vertical arrow pointing down, built once from the view width
            int w = getWidth();
            hand = new Path();
            path = hand;

            float centerX = w / 2f;

            hand.moveTo(centerX, w / 4f);

            // Example: width 140 runs the shaft from (70, 35) to (70, 105) and draws head lines
            // out to (63, 98) and (77, 98), each returning to the tip.
            float endY = w - (w / 4f);
            hand.lineTo(centerX, endY);

            float headSpread = w / 20f;
            float headStartY = w - (w / 4f) - headSpread;

            hand.lineTo(centerX - headSpread, headStartY);
            hand.lineTo(centerX, w - (w / 4f));
            hand.lineTo(centerX + headSpread, headStartY);
            hand.lineTo(centerX, w - (w / 4f));

            float strokeWidth = w / 40f;
            // The stroke is a fortieth of the width but never under 3, so 140 gives 3.5 and 80
            // gives 3.
            if (strokeWidth < 3f) strokeWidth = 3f;
            ring.setStrokeWidth(strokeWidth);
        }

        // The color is reset on every draw because a selected draw leaves the paint in the
        // selection color.
        ring.setColor(Color.parseColor("#B0B0B0"));
        canvas.save();

        // Each step turns the arrow by 45 degrees
        switch (rotationIndex) {
            // Index 0, or any value outside 1 to 7, skips rotation, so the arrow points straight
            // down.
            case 1:
                canvas.rotate(45f, getWidth() / 2f, getHeight() / 2f);
                break;
            case 2:
                canvas.rotate(90f, getWidth() / 2f, getHeight() / 2f);
                break;
            case 3:
                canvas.rotate(135f, getWidth() / 2f, getHeight() / 2f);
                break;
            case 4:
                canvas.rotate(180f, getWidth() / 2f, getHeight() / 2f);
                break;
            case 5:
                canvas.rotate(225f, getWidth() / 2f, getHeight() / 2f);
                break;
            case 6:
                canvas.rotate(270f, getWidth() / 2f, getHeight() / 2f);
                break;
            case 7:
                canvas.rotate(315f, getWidth() / 2f, getHeight() / 2f);
                break;
        }

        canvas.drawPath(hand, ring);
        canvas.restore();

        if (selected) {
            ring.setColor(Color.parseColor("#FF834F"));
        }

        // The radius is 0.36 of the width (50.4 at width 140), so the circle encloses the arrow,
        // whose ends lie 35 from the center.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20f, ring);
    }
}
