/*
 * Rebuilds the rating bar's progress drawable so each star image is tiled as a bitmap pattern. The
 * constructor passes the inherited drawable to convertDrawable, which rebuilds a LayerDrawable
 * layer by layer, rasterizes vector layers through toBitmapDrawable, paints each bitmap as a
 * repeating shader on a rounded rectangle and wraps flagged layers in a ClipDrawable. The first
 * bitmap met is kept in cachedBitmap, and onMeasure uses its width to size the bar to the star
 * count. The constructor's cast needs the inherited progress drawable to be a LayerDrawable.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class SvgRatingBar extends AppCompatRatingBar {
    /**
     * Set once, from the first bitmap convertDrawable meets, and never replaced afterwards; stays
     * null when no layer is a bitmap or vector, and then onMeasure keeps the inherited width.
     */
    public Bitmap cachedBitmap;
    public SvgRatingBar(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        Drawable temp = getProgressDrawable();
        temp = convertDrawable(temp, false);
        LayerDrawable ld = (LayerDrawable)temp;
        setProgressDrawable(ld);
    }

    /**
     * Recursive: a LayerDrawable is rebuilt with every child converted, a vector is rasterized and
     * then converted again as a bitmap, and any other drawable comes back unchanged. The flag only
     * changes the result for bitmap layers.
     */
    public final Drawable convertDrawable(Drawable convertDrawable, boolean convertBackgroundLayer) {
        Drawable result;
        if (convertDrawable instanceof LayerDrawable) {
            LayerDrawable ld = (LayerDrawable)convertDrawable;
            int layerCount = ld.getNumberOfLayers();
            Drawable[] layers = new Drawable[layerCount];
            for (int i = 0; i < layerCount; ++i) {
                int id = ld.getId(i);
                // progress and secondaryProgress layers get clipped to the current rating
                boolean cbl = id == 16908301 || id == 16908303;
                layers[i] = convertDrawable(ld.getDrawable(i), cbl);
            }
            LayerDrawable res = new LayerDrawable(layers);
            // Copying the ids keeps the new layers findable by the same ids the progress bar looks
            // up.
            for (int i = 0; i < layerCount; ++i) {
                res.setId(i, ld.getId(i));
            }
            return res;
        } else if (convertDrawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable)convertDrawable;
            Bitmap b = bd.getBitmap();
            if (cachedBitmap == null) {
                cachedBitmap = b;
            }
            // A ShapeDrawable takes its bounds from the bar, and the rounded shape trims the
            // corners of the whole tiled area, not of each star.
            result = new ShapeDrawable(getDrawableShape());
            // REPEAT across the width tiles one star after another; CLAMP down the height
            // stretches the last pixel row if the bar is taller than the bitmap.
            Shader shader = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            ((ShapeDrawable)result).getPaint().setShader(shader);
            ((ShapeDrawable)result).getPaint().setColorFilter(bd.getPaint().getColorFilter());
            if (convertBackgroundLayer) {
                // A ClipDrawable draws only the share given by its level, which the progress bar
                // sets from the rating, so these layers show stars up to the current value.
                return new ClipDrawable(result, 8388611, 1);
            } else {
                return result;
            }
        } else if (convertDrawable instanceof VectorDrawable || convertDrawable instanceof VectorDrawableCompat) {
            result = toBitmapDrawable(convertDrawable);
            return convertDrawable(result, convertBackgroundLayer);
        } else {
            return convertDrawable;
        }
    }

    /**
     * Draws the drawable into a new ARGB_8888 bitmap at its intrinsic size; Bitmap.createBitmap
     * rejects a zero or negative width or height, so the drawable needs a positive intrinsic size.
     */
    public final BitmapDrawable toBitmapDrawable(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
              drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints within its bounds, so the bounds are set to the whole bitmap before
        // drawing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return (new BitmapDrawable(getResources(), bitmap));
    }

    private Shape getDrawableShape()  {
        // Eight radii, an x and y pair for each of the four corners, all of 5 pixels.
        float[] roundedCorners = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
        return new RoundRectShape(roundedCorners, null, null);
    }


    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)  {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // width is one star bitmap per star
        if (cachedBitmap != null) {
            // Example: a 24-pixel-wide star bitmap and 5 stars request 120 pixels, which
            // resolveSizeAndState fits to the width spec; the height from super.onMeasure is kept.
            setMeasuredDimension(resolveSizeAndState(cachedBitmap.getWidth() * getNumStars(),
                  widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
