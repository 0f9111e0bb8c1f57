/*
 * Draws the fixed word Font centered in the view, sized to fill most of an inset box. Size and
 * position are worked out on the first draw and cached in bounds, textCenterX and textBaselineY.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;

public final class FontPreviewView extends View {

    public final Paint textPaint;
    public Rect bounds;
    public float textCenterX;
    public float textBaselineY;

    public FontPreviewView(Context context) {
        super(context);
        textPaint = new Paint(1);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String label = "Font";
        Paint paint = textPaint;
        if (bounds == null) {
            int margin = OtherUtils.getWidthScreen(getContext()) / 25;
            // The box drops a margin of a 25th of the screen width from each side. Because bounds
            // stays set, later size changes keep the first layout.
            bounds = new Rect(margin, 0, getWidth() - margin, getHeight());

            // Measure at size 100, then scale so the text fills 95% of the bounds
            paint.setTextSize(100f);
            Rect temp = new Rect();
            paint.getTextBounds(label, 0, label.length(), temp);

            float maxWidth = bounds.width() * 0.95f;
            float maxHeight = bounds.height() * 0.95f;
            float scale = maxWidth / temp.width();
            float scaleText = scale * 100f;
            float scaleH = maxHeight / temp.height() * 100f;

            // Example: text measuring 200 by 70 at size 100, in a 214 by 100 box, gives 101.65 for
            // width and 135.7 for height, so size 101.65 is used.
            paint.setTextSize(Math.min(scaleText, scaleH));
            paint.getTextBounds(label, 0, label.length(), temp);

            float baseLine = bounds.top + (bounds.height() / 2f);
            // Adding half the text height to the box's middle places the baseline so the glyphs
            // sit centered vertically.
            textBaselineY = baseLine + (temp.height() / 2f);
            textCenterX = bounds.exactCenterX();
        }
        canvas.drawText(label, textCenterX, textBaselineY, paint);
    }
}
