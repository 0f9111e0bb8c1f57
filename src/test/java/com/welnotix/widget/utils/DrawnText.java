package com.welnotix.widget.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** Legacy-graphics canvas that also keeps every text drawn, so a test can read what a widget shows. */
@Implements(Canvas.class)
public class DrawnText extends ShadowLegacyCanvas {
    public static final List<String> TEXTS = new ArrayList<>();
    /** The same texts with their colour, as they go into the bitmap's description ("text colour:text"). */
    public static final List<String> STYLED = new ArrayList<>();

    @Implementation
    @Override
    protected void drawText(String text, float x, float y, Paint paint) {
        TEXTS.add(text);
        super.drawText(text, x, y, paint);
        // Also into the bitmap's description, with its colour, so two drawings can be compared.
        STYLED.add("text " + paint.getColor() + ":" + text);
        appendDescription(STYLED.get(STYLED.size() - 1));
    }

    @Implementation
    @Override
    protected void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
        super.drawRoundRect(rect, rx, ry, paint);
        appendDescription("round rect " + paint.getColor());
    }
}
