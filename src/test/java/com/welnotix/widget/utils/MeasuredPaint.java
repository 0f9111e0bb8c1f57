package com.welnotix.widget.utils;

import android.graphics.Paint;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPaint;

/**
 * Robolectric's legacy Paint measures no text (TextPagination divides by the width of "i") and gives
 * every size the same line height: here a glyph is half the size wide and a line 1.25 sizes high.
 */
@Implements(Paint.class)
public class MeasuredPaint extends ShadowPaint {
    @RealObject Paint paint;

    @Implementation
    protected void getTextBounds(String text, int start, int end, Rect bounds) {
        bounds.set(0, (int) -paint.getTextSize(), (int) (paint.getTextSize() / 2 * (end - start)), 0);
    }

    @Implementation
    protected int getFontMetricsInt(Paint.FontMetricsInt metrics) {
        if (metrics != null) {
            metrics.top = metrics.ascent = (int) -paint.getTextSize();
            metrics.bottom = metrics.descent = (int) (paint.getTextSize() / 4);
            metrics.leading = 0;
        }
        return (int) (paint.getTextSize() * 1.25f);
    }
}
