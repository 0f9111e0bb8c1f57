package com.welnotix.widget.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** Legacy-graphics canvas that also keeps every text drawn, so a test can read what a widget shows. */
@Implements(Canvas.class)
public class DrawnText extends ShadowLegacyCanvas {
    public static final List<String> TEXTS = new ArrayList<>();

    @Implementation
    @Override
    protected void drawText(String text, float x, float y, Paint paint) {
        TEXTS.add(text);
        super.drawText(text, x, y, paint);
    }
}
