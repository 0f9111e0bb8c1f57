/*
 * Draws a selectable price card entirely in onDraw: a yellow fill clipped to a rounded shape, then
 * an orange ring that gets a filled dot when chosen. For every key except id_pay, the clip is a
 * thin rounded border rather than a solid card. The clip path is cached and is dropped by
 * onSizeChanged and setKey, since it depends on both size and key.
 */
package com.welnotix.widget.premium.customnew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;

public class ViewPrice extends View {

    public final Paint paint;
    public final Typeface boldTypeface, regularTypeface;
    /**
     * Field initializers run after the View constructor, so getContext is already valid here. The
     * value is the screen width, and every size in this class scales with it.
     */
    public final int DEFAULT_SIZE = OtherUtils.getWidthScreen(getContext());
    public final Rect textBounds;
    public Path clipPath;
    public int keyRes;
    public String keyText;
    public boolean chosen;

    public ViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(DEFAULT_SIZE / 250f);

        textBounds = new Rect();
        boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Poppins-SemiBold.ttf");
        regularTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Poppins-Regular.ttf");

    }

    public String getStrKey() {
        return keyText;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (clipPath == null) {
            clipPath = new Path();
            float corner = (DEFAULT_SIZE * 12 / 360f);

            clipPath.addRoundRect(0, 0, getWidth(),
                    getHeight(), corner, corner, Path.Direction.CW);

            // The inner rectangle winds counter-clockwise against the clockwise outer one. Under
            // the default winding fill its interior drops out, so the clip becomes a ring
            // DEFAULT_SIZE/220 wide, about 4.9 px at 1080.
            if (keyRes != R.string.id_pay) {

                float padding = DEFAULT_SIZE / 220f;
                // The inner corner shrinks in proportion. At 1080 px with a width of 300, a corner
                // of 36 becomes (300 - 39.3) × 36 / 300 ≈ 31.3.
                float cor = (getWidth() - 2 * 4 * padding) * corner / getWidth();
                clipPath.addRoundRect(padding, padding, getWidth() - padding,
                        getHeight() - padding, cor, cor, Path.Direction.CCW);
            }
        }

        canvas.save();
        canvas.clipPath(clipPath);

        textBounds.set(0, 0, getWidth(), getHeight());

        // setFlags replaces every flag, so anti-aliasing is off for this fill until it is set back
        // before the circles. The save and restore around this fill keep the circles unclipped.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawColor(Color.parseColor("#FFC700"));
        canvas.restore();

        // circle select
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FF9900"));
        paint.setStyle(Paint.Style.STROKE);
        // The selection circle is centered 0.4 × height across and at mid-height. For a height of
        // 150 that gives center (60, 75) and radius 25, and a chosen dot of radius 19.5.
        float radius = getHeight() / 6f;
        float centerX = getHeight() * 12 / 30f;

        canvas.drawCircle(centerX, getHeight() / 2f, radius, paint);

        paint.setStyle(Paint.Style.FILL);

        if (chosen)
            canvas.drawCircle(centerX, getHeight() / 2f, radius * 7.8f / 10, paint);

        // text title
        paint.setTextSize(DEFAULT_SIZE * 4.3f / 100);
        paint.setTypeface(boldTypeface);
        paint.setTextAlign(Paint.Align.LEFT);

        if (keyRes == R.string.id_pay) {
            paint.setColor(Color.parseColor("#434343"));
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(DEFAULT_SIZE * 3f / 100);
            paint.setTypeface(regularTypeface);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.parseColor("#434343"));
        } else {


            paint.setColor(Color.BLACK);
            if (keyRes == R.string.id_sub_year)
                paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(DEFAULT_SIZE * 3f / 100);
            paint.setTypeface(regularTypeface);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.parseColor("#6C6C6C"));
        }

    }

    public void setChoose(boolean chosen) {
        this.chosen = chosen;
        invalidate();
    }

    public void setKey(int key) {
        keyRes = key;
        clipPath = null;
        keyText = getContext().getString(key);
        invalidate();
    }

}
