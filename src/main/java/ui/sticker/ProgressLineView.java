/*
 * Draws a pill-shaped outline with a filled pill inside. The fill's length follows a progress
 * fraction that setPro clamps to the range 0 to 1.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;

public final class ProgressLineView extends View {
    public final Paint paint;
    public float progress;

    public ProgressLineView(Context context) {
        super(context);
        int screenWidth = OtherUtils.getWidthScreen(context);
        // The stroke is screen width / 250 with a floor of 3 px: 1080 gives 4.32, and 600 gives 3.
        float stroke = screenWidth / 250.0f;
        if (stroke < 3.0f) {
            stroke = 3.0f;
        }
        this.paint = new Paint(1);
        this.paint.setColor(Color.parseColor("#FF834F"));
        this.paint.setStrokeWidth(stroke);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float strokeWidth = this.paint.getStrokeWidth() / 2.0f;
        this.paint.setStyle(Paint.Style.STROKE);
        // Inset by half the stroke so the outline is not clipped. A corner radius of half the
        // height makes the ends round.
        canvas.drawRoundRect(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth, getHeight() / 2.0f, getHeight() / 2.0f, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        // The fill is inset by three half strokes on each side, so at progress 1 it stops that far
        // from the right edge. Width 500 and stroke 4 give a fill of 488 * progress starting at x
        // = 6.
        float width = (getWidth() - (6.0f * strokeWidth)) * this.progress;
        float fillInset = strokeWidth * 3.0f;
        canvas.drawRoundRect(fillInset, fillInset, width + fillInset, getHeight() - fillInset, getHeight() / 2.0f, getHeight() / 2.0f, this.paint);
    }

    public void setPro(float pro) {
        this.progress = pro;
        if (pro < 0.0f) {
            this.progress = 0.0f;
        } else if (pro > 1.0f) {
            this.progress = 1.0f;
        }
        invalidate();
    }
}
