/*
 * Draws a horizontal pill-shaped progress bar: a stroked rounded outline filling the view, with a
 * filled rounded bar inside whose width follows the stored fraction. setPro clamps the fraction
 * and calls invalidate, so onDraw repaints with the new value.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;

public class ViewProgress extends View {

    /**
     * Fraction from 0 to 1, kept in range by setPro; it starts at 0, which draws an empty track.
     */
    private float pro;
    private final Paint paint;

    public ViewProgress(Context context) {
        super(context);
        // Stroke width is 1/250 of the screen width, with a floor of 3 px. For example, a 600 px
        // screen gives 2.4, which is raised to 3.
        float strokeWid = OtherUtils.getWidthScreen(context) / 250f;
        if (strokeWid < 3) strokeWid = 3;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#0C9059"));
        paint.setStrokeWidth(strokeWid);
    }

    public void setPro(float pro) {
        this.pro = pro;
        if (pro < 0) this.pro = 0;
        else if (pro > 1) this.pro = 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke width, so the outline's stroke stays inside the view bounds instead of
        // being clipped.
        final float padding = paint.getStrokeWidth() / 2;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(padding, padding, getWidth() - padding, getHeight() - padding, getHeight() / 2f, getHeight() / 2f, paint);
        paint.setStyle(Paint.Style.FILL);
        // The fill is inset by 3 × padding on each side, so 6 × padding is removed from the width.
        // For example, width 300 and padding 2 at pro 0.5 give (300 − 12) × 0.5 = 144, drawn from
        // x 6 to 150.
        float widPro = (getWidth() - padding * 6) * pro;
        canvas.drawRoundRect(padding * 3, padding * 3, widPro + padding * 3, getHeight() - padding * 3, getHeight() / 2f, getHeight() / 2f, paint);
    }
}
