package com.welnotix.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** The legacy canvas, keeping every text drawn on any canvas in order, so a test can read what a widget shows. */
@Implements(Canvas.class)
public class DrawnText extends ShadowLegacyCanvas {
    public static final List<String> texts = new ArrayList<>();

    @Implementation
    protected void drawText(String text, float x, float y, Paint paint) {
        texts.add(text);
    }
}
