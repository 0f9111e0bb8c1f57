/*
 * Renders a list of SVG path-data strings as one single-colour bitmap drawable, fitted and centred
 * in a square. All paths are first merged only to measure their joint bounds. Each path is then
 * drawn alone with that shared transform, so the paths keep their relative placement.
 */
package com.welnotix.widget.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.PathParser;

import com.welnotix.widget.utils.icon.item.ItemPaths;

import java.util.ArrayList;

public class VectorDrawableCreator {

    /**
     * Draws the icon's path data in one color on a size-by-size square, scaled to fit and
     * centred, each path at its own opacity when it has one.
     */
    public static Drawable getVector(Context context, ArrayList<ItemPaths> paths, int color, int size) {
        Path all = new Path();
        for (ItemPaths itemPaths : paths) all.addPath(PathParser.createPathFromPathData(itemPaths.data));
        RectF bounds = new RectF();
        all.computeBounds(bounds, true);
        // The longer side sets the scale: bounds 24 by 12 with size 96 give scale 4, a 96 by 48
        // shape with 24 px left empty above and below.
        float scale = size / Math.max(bounds.width(), bounds.height());
        Matrix matrix = new Matrix();
        matrix.setTranslate(-bounds.centerX(), -bounds.centerY());
        matrix.postScale(scale, scale);
        matrix.postTranslate(size / 2f, size / 2f);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (ItemPaths itemPaths : paths) {
            // Each path is parsed again and moved in place by the shared matrix.
            Path path = PathParser.createPathFromPathData(itemPaths.data);
            path.transform(matrix);
            // The colour is reset for every path, since an opacity set for the previous path would
            // otherwise carry over.
            paint.setColor(color);
            if (itemPaths.opacity != null && !itemPaths.opacity.isEmpty()) {
                // opacity is a fraction of the colour's own alpha: alpha 255 with "0.5" gives 127.
                paint.setAlpha((int) (Color.alpha(color) * Float.parseFloat(itemPaths.opacity)));
            }
            canvas.drawPath(path, paint);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
