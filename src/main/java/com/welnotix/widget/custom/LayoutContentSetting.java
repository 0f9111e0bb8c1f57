/*
 * Vertical container that paints its own white card background. A shadowed rounded rectangle
 * covers the top half. A plain rectangle then covers everything from one third down, hiding the
 * lower rounded corners so only the top edge looks rounded.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;

import com.welnotix.widget.utils.OtherUtils;

public class LayoutContentSetting extends LinearLayout {

    public LayoutContentSetting(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // A layout draws nothing by default; onDraw below paints the card, so drawing is turned on.
        setWillNotDraw(false);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    private final Paint paint;

    @Override
    protected void onDraw(Canvas canvas) {
        float width = OtherUtils.getWidthScreen(getContext());
        float r = width / 60f;
        // The shadow radius is screen width / 60 clamped to 3..20 px, e.g. 18 px at 1080 px.
        if (r > 20) r = 20;
        else if (r < 3) r = 3;
        paint.setShadowLayer(r, 0, 0, Color.parseColor("#20000000"));
        // The corner radius is about 51 px on a 1080 px screen; the top edge starts at r so the
        // shadow above it is not cut off.
        float rRect = width / 21f;
        canvas.drawRoundRect(0, r, getWidth(), getHeight() / 2f, rRect, rRect, paint);
        // Cleared so the lower rectangle casts no shadow across the rounded part.
        paint.clearShadowLayer();
        canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight(), paint);
        super.onDraw(canvas);
    }
}
