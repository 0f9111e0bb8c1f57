/*
 * Renders a widget's photo into a new ARGB bitmap. makePhoto picks a width, asks getHeightPhoto
 * for the height, clips the canvas to the SVG mask paths or to a rounded rectangle, paints white,
 * draws the current photo stretched over the whole bitmap, and then calls drawBorder. drawBorder
 * narrows the clip to a ring between two rounded rectangles and hands off to the second overload,
 * which fills that ring with a tiled asset image, a solid colour or a gradient. Clips accumulate
 * on the one canvas, so the border ring also stays inside the earlier mask or rounded clip.
 */
package com.welnotix.widget.widget.photo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import androidx.core.graphics.PathParser;

import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.OtherUtils;

public class PhotoUtils {


    public static Bitmap makePhoto(Context context, ItemRemiWidget itemRemiWidget) {
        // The width is at least 1000 px, otherwise four fifths of the screen width; for example, a
        // 1440 px screen gives 1152.
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 4 / 5);
        if (itemRemiWidget.getArrColors() != null && itemRemiWidget.getArrColors().size() >= 2) {
            int color1 = itemRemiWidget.getArrColors().get(0);
            int color2 = itemRemiWidget.getArrColors().get(1);
            // These specific first-two-value combinations shrink the bitmap to a quarter of the
            // screen width, which overrides the minimum above.
            if (color1 == 15
                    || color1 == 1 && color2 == 2
                    || color1 == 3 && color2 == 10
                    || color1 == 1 && color2 == 4) {
                width = OtherUtils.getWidthScreen(context) / 4;
            }
        }
        int height = getHeightPhoto(width, itemRemiWidget);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        if (itemRemiWidget.getArrMask() != null && itemRemiWidget.getArrMask().size() > 0) {
            Path pathMask = new Path();
            for (String path : itemRemiWidget.getArrMask()) {
                pathMask.addPath(PathParser.createPathFromPathData(path));
            }
            RectF boundsMask = new RectF();
            pathMask.computeBounds(boundsMask, true);
            // Scales the path so its bounds, with a margin equal to their left or top offset on
            // both sides, fit the bitmap width. For example, bounds with left 12, width 100, top 0
            // and height 124 give max(124, 124) = 124, so a 1000 px width scales by about 8.06.
            float sizeSvg = width / Math.max(boundsMask.left * 2 + boundsMask.width(), boundsMask.top * 2 + boundsMask.height());
            canvas.scale(sizeSvg, sizeSvg);
            canvas.clipPath(pathMask);
            // The clip stays fixed in device space, so undoing the scale lets the later drawing
            // use plain pixel coordinates.
            canvas.scale(1 / sizeSvg, 1 / sizeSvg);
        } else {
            float round = width * itemRemiWidget.getRound() / 100f;
            Path pathClip = new Path();
            RectF rect = new RectF(0, 0, width, height);
            pathClip.addRoundRect(rect, round, round, Path.Direction.CW);
            canvas.clipPath(pathClip);
        }

        //绘制背景
        canvas.drawColor(Color.WHITE);

        if (itemRemiWidget.getArrPhoto().size() > 0) {
            // Wraps a stale index back to the first photo and stores it on the widget, so the get
            // below stays in range.
            if (itemRemiWidget.getStepPhoto() >= itemRemiWidget.getArrPhoto().size()) {
                itemRemiWidget.setStepPhoto(0);
            }
            String nameFilePhoto = itemRemiWidget.getArrPhoto().get(itemRemiWidget.getStepPhoto());
            Bitmap bitmapPic = BitmapFactory.decodeFile(OtherUtils.makePathPhoto(context) + "/" + nameFilePhoto);
            if (bitmapPic != null) {
                RectF rectRatio = new RectF(0, 0, width, height);
                // A null source rectangle draws the whole photo stretched to the bitmap, so its
                // aspect ratio is not kept.
                canvas.drawBitmap(bitmapPic, null, rectRatio, new Paint(Paint.FILTER_BITMAP_FLAG));
                bitmapPic.recycle();
            }
        }
        drawBorder(context, width, height, canvas, itemRemiWidget);
        return bitmap;
    }


    public static void drawBorder(Context context, int width, int height, Canvas canvas, ItemRemiWidget itemRemiWidget) {
        ItemBorder itemBorder = itemRemiWidget.getItemBorder();
        Path pathClipOut = new Path();
        // A mask combined with type 3 suppresses the border entirely.
        boolean clip = itemRemiWidget.getArrMask() != null && itemRemiWidget.getArrMask().size() > 0 && itemRemiWidget.getType() == 3;
        if (!clip && itemBorder != null && itemRemiWidget.getBorder() > 0) {
            // The border thickness is a percentage of one sixth of the height; for example, height
            // 600 with border 50 gives 50 px.
            float widthBorder1 = height / 6f * itemRemiWidget.getBorder() / 100f;
            float round1 = width * itemRemiWidget.getRound() / 100f;
            pathClipOut.addRoundRect(new RectF(0, 0, width, height), round1, round1, Path.Direction.CW);
            // The inner corners shrink by up to half; for example, round1 40 with border 50 gives
            // 40 - 20 × 0.5 = 30.
            float round2 = round1 - round1 / 2 * itemRemiWidget.getBorder() / 100f;
            // With the path's default winding fill, the opposite direction turns the inner
            // rectangle into a hole, so the clip covers only the ring.
            pathClipOut.addRoundRect(new RectF(widthBorder1, widthBorder1, width - widthBorder1, height - widthBorder1), round2, round2, Path.Direction.CCW);
            canvas.clipPath(pathClipOut);
            drawBorder(context, canvas, width, height, itemBorder);
        }
    }

    public static void drawBorder(Context context, Canvas canvas, int width, int height, ItemBorder item) {
        if (item.path != null) {
            Bitmap bitmap = OtherUtils.getBitmapFromAsset(context, "border/" + item.path);
            if (bitmap != null) {
                // tile the border image over the whole area
                int y1 = 0;
                int y2 = 1;
                // Rows continue until the previous row's start reaches the height. With tile
                // height 100 and height 250, rows start at 0, 100, 200 and 300, and the clip hides
                // the overflow.
                while ((y1 - 1) * bitmap.getHeight() < height) {
                    int x1 = 0;
                    int x2 = 1;
                    while ((x1 - 1) * bitmap.getWidth() < width) {
                        RectF boundsMask = new RectF(bitmap.getWidth() * x1, bitmap.getHeight() * y1, bitmap.getWidth() * x2, bitmap.getHeight() * y2);
                        canvas.drawBitmap(bitmap, null, boundsMask, null);
                        // Advances to the next cell: x1 takes the old x2, and x2 moves one step
                        // further on.
                        x1 = x2++;
                    }
                    y1 = y2++;
                }
            }
        } else if (item.arrColor != null) {
            if (item.arrColor.size() == 1) {
                // drawColor fills only the current clip, which is the border ring.
                canvas.drawColor(item.arrColor.get(0));
            } else {
                Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                int[] arrColor = new int[item.arrColor.size()];
                for (int i = 0; i < item.arrColor.size(); i++) {
                    arrColor[i] = item.arrColor.get(i);
                }
                if (item.radian) {
                    int[] gradient = OtherUtils.changeColorGradient(arrColor);
                    // The sweep is centred on the bitmap, and its colours come from the helper
                    // rather than from the raw list.
                    paint1.setShader(new SweepGradient(width / 2f, height / 2f, gradient, null));
                } else {
                    // With null positions, the colours are spread evenly. Angle 0 runs top to
                    // bottom, 2 right to left, 4 bottom to top and 6 left to right, while the odd
                    // values run along diagonals.
                    switch (item.angle) {
                        case 0:
                            paint1.setShader(new LinearGradient(0, 0, 0, height, arrColor, null, Shader.TileMode.CLAMP));
                            break;
                        case 1:
                            paint1.setShader(new LinearGradient(width, 0, 0, height, arrColor, null, Shader.TileMode.CLAMP));
                            break;
                        case 2:
                            paint1.setShader(new LinearGradient(width, 0, 0, 0, arrColor, null, Shader.TileMode.CLAMP));
                            break;
                        case 3:
                            paint1.setShader(new LinearGradient(width, height, 0, 0, arrColor, null, Shader.TileMode.CLAMP));
                            break;
                        case 4:
                            paint1.setShader(new LinearGradient(0, height, 0, 0, arrColor, null, Shader.TileMode.CLAMP));
                            break;
                        case 5:
                            paint1.setShader(new LinearGradient(0, height, width, 0, arrColor, null, Shader.TileMode.CLAMP));
                            break;
                        case 6:
                            paint1.setShader(new LinearGradient(0, 0, width, 0, arrColor, null, Shader.TileMode.CLAMP));
                            break;
                        case 7:
                            paint1.setShader(new LinearGradient(0, 0, width, height, arrColor, null, Shader.TileMode.CLAMP));
                            break;
                    }
                }
                canvas.drawPaint(paint1);
            }
        }

    }


    public static int getHeightPhoto(int width, ItemRemiWidget itemRemiWidget) {
        //计算图片的高度
        int height;
        // Style 0 is square, style 1 is 15:32 and style 2 is 320:512; all are truncated by integer
        // division, so width 1000 in style 1 gives 468.
        switch (itemRemiWidget.getStyle()) {
            case 0:
                height = width;
                break;
            case 1:
                height = width * 15 / 32;
                break;
            case 2:
                height = width * 320 / 512;
                break;
            default:
                if (itemRemiWidget.getArrColors() != null && itemRemiWidget.getArrColors().size() >= 2) {
                    // The first two list values act as a width-to-height ratio; for example, width
                    // 1000 with values 2 and 1 gives 500.
                    height = width * itemRemiWidget.getArrColors().get(1) / itemRemiWidget.getArrColors().get(0);
                } else {
                    height = width;
                }
                break;
        }
        return height;
    }
}
