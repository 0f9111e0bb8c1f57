/*
 * Draws a grey rounded rectangle with the proportions of the given AspectRatio, fitted and
 * centered in the view, as a shape preview; nothing is drawn until setItemSize supplies a ratio.
 */
package app.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.model.AspectRatio;

public final class AspectImageView extends View {
    public AspectRatio aspect;
    public final Paint paint;
    public final RectF bounds;

    public AspectImageView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#b0b0b0"));
        bounds = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (aspect == null) return;
        float w = getWidth(), h = getHeight();
        float ar = w / h;
        float ai = aspect.width / (float) aspect.height;
        // Fit the item's aspect ratio inside the view, centered
        if (ar >= ai) {
            w = getHeight() * aspect.width / aspect.height;
            bounds.set((getWidth() - w) / 2, 0, (getWidth() + w) / 2, getHeight());
        } else {
            h = getWidth() * aspect.height / aspect.width;
            bounds.set(0, (getHeight() - h) / 2, getWidth(), (getHeight() + h) / 2);
        }
        canvas.drawRoundRect(bounds, getWidth() / 10f, getWidth() / 10f, paint);
    }

    public void setItemSize(AspectRatio aspect) {
        this.aspect = aspect;
        // invalidate schedules onDraw so the new ratio appears.
        invalidate();
    }
}
