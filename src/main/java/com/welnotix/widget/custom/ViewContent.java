/*
 * Paints a panel whose top edge is rounded and shadowed and whose square-cornered body fills the
 * rest of the view. The colour is set through setColorBg.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;

public class ViewContent extends View {
    private float marTop;
    private final Paint paint;
    private final int w;

    public ViewContent(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        w = OtherUtils.getWidthScreen(context);

        // marTop serves as both the top inset and the shadow blur radius. It is w / 80 clamped to
        // 3–20, so 1080 px gives 13.5 and 2000 px is capped at 20.
        marTop = w / 80f;
        if (marTop > 20) marTop = 20;
        else if (marTop < 3) marTop = 3;
    }

    public void setColorBg(int color) {
        paint.setColor(color);
        invalidate();
    }

    public float getMarTop() {
        return marTop;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setShadowLayer(marTop, 0, 0, Color.parseColor("#30000000"));
        float corners = w / 21f;
        canvas.drawRoundRect(0, marTop, getWidth(), getHeight() / 2f, corners, corners, paint);
        paint.clearShadowLayer();
        // This unshadowed rect runs from a third of the height down and overlaps the round rect's
        // lower half. It hides the round rect's bottom corners, so only the top corners stay
        // rounded.
        canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight(), paint);
    }
}
