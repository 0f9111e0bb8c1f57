package com.welnotix.widget.utils;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Bitmap helpers shared by the widget renderers. Each returns a new bitmap and leaves its source
 * as it was; the caller recycles both.
 */
public class BitmapUtils {

    /**
     * Crops away the fully transparent rows and columns around the content. A bitmap with no
     * visible pixel comes back as a copy.
     */
    public static Bitmap trim(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.alpha(pixels[y * w + x]) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < 0 || (left == 0 && top == 0 && right == w - 1 && bottom == h - 1)) return src.copy(src.getConfig(), true);
        return Bitmap.createBitmap(src, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Fills or strokes (as the paint says) the path scaled so its bounds are size wide, with the
     * bounds' top-left at (left, top). The path itself is not changed. Returns the bottom of the
     * drawn shape, top plus its scaled height.
     */
    public static float drawIconWithPath(Canvas canvas, Path path, Paint paint, float size, float left, float top) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        float scale = size / bounds.width();
        Matrix matrix = new Matrix();
        matrix.setTranslate(-bounds.left, -bounds.top);
        matrix.postScale(scale, scale);
        matrix.postTranslate(left, top);
        Path scaled = new Path();
        path.transform(matrix, scaled);
        canvas.drawPath(scaled, paint);
        return top + bounds.height() * scale;
    }

    /**
     * Returns src on a canvas grown by radius on each side, over a blurred copy of its shape in
     * color at alpha (0-255). style 0-7 moves the shadow radius / 2 towards down, down-left,
     * left, up-left, up, up-right, right, down-right; any other style keeps it centred.
     */
    public static Bitmap makeShadowImage(Bitmap src, int alpha, int radius, int color, int style) {
        Bitmap result = Bitmap.createBitmap(src.getWidth() + radius * 2, src.getHeight() + radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (radius > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
            int[] offset = new int[2];
            Bitmap shadow = src.extractAlpha(paint, offset);
            paint.setMaskFilter(null);
            paint.setColor(color);
            paint.setAlpha(alpha);
            float dx = 0, dy = 0;
            if (style >= 0 && style <= 7) {
                double angle = Math.toRadians(180 + 45 * style);
                dx = (float) Math.sin(angle) * radius / 2f;
                dy = (float) -Math.cos(angle) * radius / 2f;
            }
            canvas.drawBitmap(shadow, radius + offset[0] + dx, radius + offset[1] + dy, paint);
            shadow.recycle();
        }
        canvas.drawBitmap(src, radius, radius, null);
        return result;
    }

    /**
     * Returns src grown by width on each side with an outline width wide just outside the path.
     * The path is fitted to src the way ContactUtils.clipPathCanvas fits a clip, so mask data in
     * its own units and an oval in pixels both land on the src edge. One color is a plain line,
     * several make a diagonal gradient.
     */
    public static Bitmap stroke(Bitmap src, float width, Path path, int[] colors) {
        int margin = (int) Math.ceil(width);
        Bitmap result = Bitmap.createBitmap(src.getWidth() + margin * 2, src.getHeight() + margin * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        float scale = src.getWidth() / Math.max(bounds.width() + bounds.left * 2, bounds.height() + bounds.top * 2);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((src.getWidth() - (bounds.width() + bounds.left * 2) * scale) / 2f,
                (src.getHeight() - (bounds.height() + bounds.top * 2) * scale) / 2f);
        matrix.postTranslate(margin, margin);
        Path fitted = new Path();
        path.transform(matrix, fitted);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // Twice the width, centred on the edge: src drawn on top hides the inner half.
        paint.setStrokeWidth(width * 2);
        if (colors.length == 1) {
            paint.setColor(colors[0]);
        } else {
            paint.setShader(new LinearGradient(0, 0, result.getWidth(), result.getHeight(), colors, null, Shader.TileMode.CLAMP));
        }
        canvas.drawPath(fitted, paint);
        canvas.drawBitmap(src, margin, margin, null);
        return result;
    }

    /**
     * A blurred copy of src at scale times its size: a box blur of radius px, run across then
     * down.
     */
    public static Bitmap fastBlur(Bitmap src, float scale, int radius) {
        int w = Math.max(1, Math.round(src.getWidth() * scale));
        int h = Math.max(1, Math.round(src.getHeight() * scale));
        Bitmap bitmap = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, w, h, radius, 1, w);
        boxBlur(pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // Averages each run of length pixels (step apart) over 2 * radius + 1 neighbours; lines are
    // count runs that start stride apart.
    private static void boxBlur(int[] pixels, int length, int count, int radius, int step, int stride) {
        int[] line = new int[length];
        for (int i = 0; i < count; i++) {
            int start = i * stride;
            for (int j = 0; j < length; j++) line[j] = pixels[start + j * step];
            for (int j = 0; j < length; j++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, j - radius); k <= Math.min(length - 1, j + radius); k++) {
                    int c = line[k];
                    a += Color.alpha(c);
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
                pixels[start + j * step] = Color.argb(a / n, r / n, g / n, b / n);
            }
        }
    }

    /**
     * Returns src on a canvas grown by radius on each side, over a white glow of its shape
     * blurred by radius.
     */
    public static Bitmap makeHighlightImage(Bitmap src, int radius) {
        Bitmap result = Bitmap.createBitmap(src.getWidth() + radius * 2, src.getHeight() + radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        int[] offset = new int[2];
        Bitmap glow = src.extractAlpha(paint, offset);
        paint.setMaskFilter(null);
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(glow, radius + offset[0], radius + offset[1], paint);
        glow.recycle();
        canvas.drawBitmap(src, radius, radius, null);
        return result;
    }
}
