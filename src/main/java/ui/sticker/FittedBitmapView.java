/*
 * Draws one bitmap scaled to fit inside a margin of screen width / 70, keeping its aspect ratio
 * and centering it on the other axis. The target rectangle is computed on the first draw after
 * setBm and cached in bounds until setBm is called again.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;

public final class FittedBitmapView extends View {
    public Bitmap bitmap;
    public RectF bounds;
    public final Paint paint;

    public FittedBitmapView(Context context) {
        super(context);
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the scaled bitmap.
        this.paint = new Paint(2);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        RectF rectF;
        super.onDraw(canvas);
        if (this.bitmap == null) {
            return;
        }
        if (this.bounds == null) {
            float margin = OtherUtils.getWidthScreen(getContext()) / 70.0f;
            float width = getWidth() - (2.0f * margin);
            float height = getHeight() - (2.0f * margin);
            // fit the bitmap inside the margins, keeping its aspect ratio
            if (width / height >= (float) this.bitmap.getWidth() / this.bitmap.getHeight()) {
                int fitWidth = (int) ((this.bitmap.getWidth() * height) / this.bitmap.getHeight());
                rectF = new RectF((getWidth() - fitWidth) / 2.0f, margin, (getWidth() + fitWidth) / 2.0f, getHeight() - margin);
            } else {
                int fitHeight = (int) ((this.bitmap.getHeight() * width) / this.bitmap.getWidth());
                rectF = new RectF(margin, (getHeight() - fitHeight) / 2.0f, getWidth() - margin, (getHeight() + fitHeight) / 2.0f);
            }
            this.bounds = rectF;
        }
        // A null source rect draws the whole bitmap stretched into bounds.
        canvas.drawBitmap(this.bitmap, null, this.bounds, this.paint);
    }

    public void setBm(Bitmap bm) {
        this.bitmap = bm;
        this.bounds = null;
        invalidate();
    }
}
