/*
 * Draws a bitmap scaled to fit within the view, keeping its aspect ratio and centring it. The
 * bitmap is inset on all sides by screen width / 70. The destination rectangle is cached and
 * rebuilt on the next draw after setBm or a size change.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;

public class MyImage extends View {
    private Bitmap bm;
    private final Paint paint;

    public MyImage(Context context) {
        super(context);
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    }

    public void setBm(Bitmap bm) {
        this.bm = bm;
        rect = null;
        invalidate();
    }

    private RectF rect;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a bitmap is set.
        if (bm == null) return;
        if (rect == null) {
            float s = OtherUtils.getWidthScreen(getContext()) / 70f;
            float bW = getWidth() - s * 2;
            float bH = getHeight() - s * 2;
            // The box is wider than the bitmap's shape, so the bitmap fits the height. For a
            // 400x200 box and a 100x100 bitmap, c = 200, giving a centred 200 px wide image.
            if (bW / bH >= (float) bm.getWidth() / bm.getHeight()) {
                int c = (int) (bH * bm.getWidth() / bm.getHeight());
                rect = new RectF((getWidth() - c) / 2f, s, (getWidth() + c) / 2f, getHeight() - s);
            } else {
                // Otherwise it fits the width and centres vertically.
                int c = (int) (bW * bm.getHeight() / bm.getWidth());
                rect = new RectF(s, (getHeight() - c) / 2f, getWidth() - s, (getHeight() + c) / 2f);
            }
        }
        canvas.drawBitmap(bm, null, rect, paint);
    }
}
