/*
 * Renders a day-counter widget into a Bitmap in one of 21 layouts picked by
 * ItemRemiWidget.getStyle(). getBitmapDayCounter dispatches to a private makeStyleN method. Each
 * one sizes a canvas from the screen width and getHeightWidget, paints the background with
 * ContactUtils.drawBg, and lays out text inside fixed boxes: the optional note, the number of
 * whole days since the item's time (getDays), a label from TimeUtils.getDay, and in some styles a
 * start date. It finishes with PhotoUtils.drawBorder. Most styles draw the label as a rounded pill
 * with the text cut out by PorterDuff SRC_OUT on a scratch bitmap, then copy that pill onto the
 * main canvas. Every position is a fraction of the canvas taken from a 240- or 512-unit layout
 * grid, so each layout scales with the bitmap size.
 */
package com.welnotix.widget.widget.day_counter.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.PathParser;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.TimeUtils;
import com.welnotix.widget.widget.clock.utils.ClockUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;

import java.util.Calendar;

/**
 * The class holds no fields and every method is static. Each call builds its own Bitmap, Canvas
 * and Paint objects, so calls share no state and the caller owns the returned bitmap.
 */
public class DayCounterUtils {

    /**
     * Style 0 is a wide layout that uses font 0 and color 0 throughout. From top to bottom it
     * draws the note, the day count, and a centered cut-out pill holding the day label. Unlike the
     * other pill styles, it places the pill text with drawRectTextFit, not drawText.
     */
    private static Bitmap makeStyle0(Context context, ItemRemiWidget itemRemiWidget) {
        // The width is 70% of the screen width but never below 1000 px. A 1080 px screen gives
        // 756, which is raised to 1000; a 1600 px screen gives 1120. Using the same width in every
        // style keeps their proportions comparable.
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        // For a wide style this is width * 15 / 32, so a 1000 px width gives a 468 px height.
        int height = getHeightWidget(width, itemRemiWidget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, height, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        // The note is drawn only when it is non-null and non-empty. Its box runs from 10% to 90%
        // of the width and from 48/240 to 74/240 of the height, which is 93.6 to 144.3 px at a
        // height of 468.
        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width / 10f, 48f * height / 240f, width * 9 / 10f, height - 166f * height / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        // This is a count of whole 24-hour periods, floored at 0. It is drawn as plain decimal
        // digits.
        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        // The number box spans 99/240 to 160/240 of the height, which is 193 to 312 px at a height
        // of 468. That puts it below the note box.
        rectF = new RectF(width / 10f, 99f * height / 240f, width * 9 / 10f, height - 80f * height / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        // The tx variable is reused for the label that TimeUtils.getDay builds from the same day
        // count. That label goes into the pill.
        tx = TimeUtils.getDay(context, time);

        // The nominal label size is 29/240 of the height, which is 56.55 px at a height of 468.
        // The value applied to the paint is whatever ContactUtils.getTextSize returns for this
        // size, the canvas width and the text.
        float txSize = 29f * height / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        // These bounds measure the label at the size just set. The pill's dimensions come from
        // them, so the text size must be set before this call.
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = width * 11 / 256f;
        float pad1 = height * 5 / 120f;

        // The pill's rectangle starts at the origin because it is drawn on its own scratch bitmap,
        // not on the main canvas.
        rectF = new RectF(0, 0, rect.width() + pad, rect.height() + pad1);

        // The float sizes are truncated to whole pixels for the scratch bitmap. Its ARGB_8888
        // pixels start fully transparent, so only the pill shape becomes opaque.
        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        // This fills the pill with the paint's current color, which is color 0. The corner radius
        // is 10/512 of the width, or 19.5 px at 1000.
        canvas1.drawRoundRect(rectF, 10f * width / 512f, 10f * width / 512f, paint);

        // With SRC_OUT, each pixel the following text covers becomes source × (1 − destination
        // alpha). Over the opaque pill that result is zero, so the glyphs become transparent
        // holes. Once the pill is copied, whatever lies beneath it shows through those holes.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        // The label is fitted into the pill inset by half of each padding. The bottom is trimmed
        // by a further 9/240 of the height, so the text sits slightly above center.
        ContactUtils.drawRectTextFit(canvas1, paint, tx, pad / 2f, pad1 / 2f, rectF.right - pad / 2f, rectF.bottom - 9f * height / 240f);

        // The xfermode must be cleared here because the same paint draws the scratch bitmap next.
        // Left on SRC_OUT, the pill would be combined with the main canvas by SRC_OUT instead of
        // drawn over it.
        paint.setXfermode(null);

        // This centers the pill horizontally. Its top edge sits at 185/240 of the height, so with
        // h = 468 and a 1000 px canvas and 300 px pill, it is placed at (350, 360.75).
        x = (width - bitmap1.getWidth()) / 2f;
        y = 185f * height / 240f;

        // setFlags replaces the whole flag set. This turns anti-aliasing off and bitmap filtering
        // on for the copy, which lands at fractional coordinates.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        // The pill's pixels are already composited into the main bitmap, so the scratch bitmap's
        // memory can be released at once.
        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, height, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 1 is square. The note is drawn in font 0. Font 1 is then used for both the day count
     * and the pill, and everything uses color 0. From here on, pill styles draw their label with
     * center-aligned drawText on the scratch bitmap.
     */
    private static Bitmap makeStyle1(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

        // Square styles size the bitmap width × width directly instead of asking getHeightWidget.
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, width, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            // The note box spans 17/240 to 35/240 of the side, a thin band near the top edge.
            rectF = new RectF(width / 10f, 17f * width / 240f, width * 9 / 10f, width - 205f * width / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        // The font changes after the note so that the number and the label use font 1. Moving this
        // call would change which text gets which font.
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        // The number box runs from 60/240 to 117/240 of the side, written as width - width * 123 /
        // 240.
        rectF = new RectF(width / 10f, 60f * width / 240f, width * 9 / 10f, width - width * 123 / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        tx = TimeUtils.getDay(context, time);

        // The nominal label size is 15/240 of the side, which is 62.5 px at 1000, before
        // ContactUtils.getTextSize adjusts it.
        float txSize = width * 15f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = width * 4 / 240f;

        // The pill is the text bounds plus 7/240 of the width on each side, and plus pad above and
        // below. At 1000 px with 200 × 40 bounds, that gives 258.3 × 73.3.
        rectF = new RectF(0, 0, rect.width() + width * 7 / 240f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 10f * width / 512f, 10f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        // With CENTER alignment, the x passed to drawText is the middle of the text, so half the
        // pill width centers the label.
        paint.setTextAlign(Paint.Align.CENTER);

        // The baseline sits pad * 4 / 3 above the pill's bottom. In the 73.3 px pill from the
        // example, that is 73.3 − 22.2 = 51.1.
        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 4 / 3f, paint);

        paint.setXfermode(null);

        x = (width - bitmap1.getWidth()) / 2f;
        // The pill's top edge sits at 132/240 of the side, just below the number box that ends at
        // 117/240.
        y = width * 132f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, width, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 2 is square. The day count uses font 0. Font 1 is used for the note, a "From:" date
     * line below the number, and the pill label, which all share color 0.
     */
    private static Bitmap makeStyle2(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, width, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        rectF = new RectF(width / 10f, width * 79f / 240f, width * 9 / 10f, width - width * 113f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        // The font changes only after the number is drawn, so the number keeps font 0 while the
        // note, date line and pill use font 1.
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width / 10f, width * 41f / 240f, width * 9 / 10f, width - width * 182f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        // Calendar.getInstance uses the device's default time zone and locale. The shown day,
        // month and year therefore follow the device setting.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(itemRemiWidget.getTime());

        // Calendar.MONTH is zero-based, so 1 is added. Day and month go through OtherUtils.setNum,
        // while the year is appended as is, in day/month/year order.
        tx = "From: " + OtherUtils.setNum(calendar.get(Calendar.DAY_OF_MONTH)) + "/" + OtherUtils.setNum(calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);

        // The date line's box spans 185/240 to 199/240 of the side, below the pill that starts at
        // 144/240.
        rectF = new RectF(width / 10f, width * 185f / 240f, width * 9 / 10f, width - width * 41f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        tx = TimeUtils.getDay(context, time);

        float txSize = width * 15f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = width * 4 / 240f;

        rectF = new RectF(0, 0, rect.width() + width * 7 / 240f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 10f * width / 512f, 10f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 4 / 3f, paint);

        paint.setXfermode(null);

        x = (width - bitmap1.getWidth()) / 2f;
        // Here the pill sits at 144/240, between the number box (ending at 127/240) and the date
        // line.
        y = width * 144f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, width, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 3 is wide. A narrower note box, inset 114/512 from both sides, sits above the number.
     * The smaller pill is sized from the height rather than the width. The note uses font 0, and
     * the number and pill use font 1.
     */
    private static Bitmap makeStyle3(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, itemRemiWidget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, height, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            // The left and right edges are 114/512 and 398/512 of the width, which is 222.7 to
            // 777.3 px at 1000.
            rectF = new RectF(width * 114f / 512f, 41f * height / 240f, width - width * 114f / 512f, height - 168f * height / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        rectF = new RectF(width / 10f, 99f * height / 240f, width * 9 / 10f, height - 80f * height / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        tx = TimeUtils.getDay(context, time);

        // The label's nominal size is 20/240 of the height, which is 39 px at 468. The wide styles
        // scale the label from the height, while square styles use the width.
        float txSize = height * 20f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = height * 4 / 240f;

        rectF = new RectF(0, 0, rect.width() + width * 6 / 512f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 6f * width / 512f, 6f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        // The baseline sits pad * 5 / 3 above the bottom, which is 13 px at a height of 468. That
        // is a larger offset than the 4/3 used by the square styles.
        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 5 / 3f, paint);

        paint.setXfermode(null);

        x = (width - bitmap1.getWidth()) / 2f;
        y = height * 175f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, height, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 4 is square and left-leaning. The number and note are left-aligned, the "From:" date
     * is right-aligned along the bottom, and the pill lines up with the left edge of the number
     * box rather than being centered.
     */
    private static Bitmap makeStyle4(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, width, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        rectF = new RectF(width * 17f / 240f, width * 67f / 240f, width - width * 17f / 240f, width - width * 118f / 240f);

        // This overload takes an explicit alignment. The number is aligned left within a box inset
        // 17/240 of the side from each edge.
        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        // The number is drawn in font 0. Everything after this call uses font 1.
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width * 17f / 240f, width * 18f / 240f, width - width * 17f / 240f, width - width * 203f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(itemRemiWidget.getTime());

        tx = "From: " + OtherUtils.setNum(calendar.get(Calendar.DAY_OF_MONTH)) + "/" + OtherUtils.setNum(calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);

        rectF = new RectF(width * 14f / 240f, width * 213f / 240f, width - width * 14f / 240f, width - width * 12f / 240f);

        // The date is right-aligned in a box spanning 213/240 to 228/240 of the side. The box is
        // inset only 14/240 horizontally, slightly wider than the other boxes.
        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.RIGHT, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        tx = TimeUtils.getDay(context, time);

        float txSize = width * 16f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = width * 4 / 240f;

        rectF = new RectF(0, 0, rect.width() + width * 7 / 240f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 10f * width / 512f, 10f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 4 / 3f, paint);

        paint.setXfermode(null);

        // The pill's x uses the same 17/240 inset as the number box, so its left edge lines up
        // with the left-aligned number. Its top is at 136/240.
        x = width * 17f / 240f;
        y = width * 136f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, width, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 5 is wide. The number is right-aligned in the middle-right area, the note is
     * right-aligned at the top right, and the pill sits just past the number box's right edge.
     */
    private static Bitmap makeStyle5(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, itemRemiWidget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, height, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        // The number box spans 159/512 to 389/512 of the width and 141/240 to 216/240 of the
        // height. At 1000 × 468 that is 310.5–759.8 × 275–421.2 px.
        rectF = new RectF(width * 159f / 512f, height * 141f / 240f, width - width * 123f / 512f, height - height * 24f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.RIGHT, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            // The note box covers the right half, from 245/512 to 487/512 of the width, near the
            // top.
            rectF = new RectF(width * 245f / 512f, height * 26f / 240f, width - width * 25f / 512f, height - height * 182f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.RIGHT, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        tx = TimeUtils.getDay(context, time);

        float txSize = height * 22f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = height * 4 / 240f;

        rectF = new RectF(0, 0, rect.width() + width * 6 / 512f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 6f * width / 512f, 6f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 5 / 3f, paint);

        paint.setXfermode(null);

        // The pill starts at 404/512 of the width, 15/512 to the right of the number box's edge at
        // 389/512. It is not centered, so a wide label can run past the canvas edge and be
        // clipped.
        x = width * 404f / 512f;
        y = height * 185f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, height, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 6 is wide. Its layout sits in a left column ending at 300/512 of the width. The
     * number, note and pill are all centered within that column rather than within the whole
     * canvas.
     */
    private static Bitmap makeStyle6(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, itemRemiWidget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, height, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        // The column runs from 16/512 of the width to width − 212/512 of the width, which is 31.25
        // to 585.94 px at 1000.
        rectF = new RectF(width * 16f / 512f, height * 85f / 240f, width - width * 212f / 512f, height - height * 83f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width * 10f / 512f, height * 34f / 240f, width - width * 195f / 512f, height - height * 175f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        tx = TimeUtils.getDay(context, time);

        float txSize = height * 22f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = height * 4 / 240f;

        rectF = new RectF(0, 0, rect.width() + width * 6 / 512f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 6f * width / 512f, 6f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 5 / 3f, paint);

        paint.setXfermode(null);

        // This centers the pill inside the left column: its left edge plus half the leftover
        // width. With a 554.69 px column and a 200 px pill, x = 31.25 + 177.34 = 208.59.
        x = width * 16f / 512f + (width - width * 212f / 512f - width * 16f / 512f - bitmap1.getWidth()) / 2f;
        y = height * 178f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, height, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 7 is square. The day count is drawn in font 0 and color 0. The note and pill are drawn
     * in font 1 and color 1. The number box uses nearly the full width, with a 5/240 inset.
     */
    private static Bitmap makeStyle7(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, width, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        rectF = new RectF(width * 5f / 240f, width * 90f / 240f, width - width * 5f / 240f, width - width * 92f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        // The color changes after the number is drawn. This is what gives the note and pill,
        // including the pill's fill, the second color.
        paint.setColor(itemRemiWidget.getColorAt(1));

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width * 10f / 240f, width * 47f / 240f, width - width * 10f / 240f, width - width * 172f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        tx = TimeUtils.getDay(context, time);

        float txSize = width * 16f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        // The vertical padding is 5/240 of the side (20.8 px at 1000), slightly taller than the
        // 4/240 used by styles 1 to 4.
        pad = width * 5 / 240f;

        rectF = new RectF(0, 0, rect.width() + width * 7 / 240f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 10f * width / 512f, 10f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 4 / 3f, paint);

        paint.setXfermode(null);

        x = (width - bitmap1.getWidth()) / 2f;
        // The pill's top is at 169/240 of the side. Style 8 draws the same layout with the pill at
        // 162/240.
        y = width * 169f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, width, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 8 matches style 7 in boxes, fonts, colors and pill sizing. The only difference is that
     * the pill's top sits at 162/240 of the side instead of 169/240.
     */
    private static Bitmap makeStyle8(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, width, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        rectF = new RectF(width * 5f / 240f, width * 90f / 240f, width - width * 5f / 240f, width - width * 92f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        paint.setColor(itemRemiWidget.getColorAt(1));

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width * 10f / 240f, width * 47f / 240f, width - width * 10f / 240f, width - width * 172f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        tx = TimeUtils.getDay(context, time);

        float txSize = width * 16f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = width * 5 / 240f;

        rectF = new RectF(0, 0, rect.width() + width * 7 / 240f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 10f * width / 512f, 10f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 4 / 3f, paint);

        paint.setXfermode(null);

        x = (width - bitmap1.getWidth()) / 2f;
        // This is the one value that differs from style 7. It raises the pill 7/240 of the side,
        // about 29 px at 1000.
        y = width * 162f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, width, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 9 is wide and has no pill. A large number fills the lower half, the note sits above
     * it, and the label is drawn directly on the canvas to the right of center near the bottom.
     */
    private static Bitmap makeStyle9(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, itemRemiWidget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, height, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        // The number box spans most of the width and runs from the middle (120/240) down to
        // 221/240 of the height.
        rectF = new RectF(width * 16f / 512f, height * 120f / 240f, width - width * 16f / 512f, height - height * 19f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        Rect rect = new Rect();
        // The bounds are measured after the number is drawn, using whatever text size the paint
        // carries after drawRectTextFit. The number's width is then used to place the label.
        paint.getTextBounds(tx, 0, tx.length(), rect);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width * 10f / 512f, height * 76f / 240f, width - width * 10f / 512f, height - height * 141f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        tx = TimeUtils.getDay(context, time);

        float txSize = height * 22f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        // The label starts at (number width + width) / 2 plus 40/512 of the width, with its
        // baseline 20/240 of the height above the bottom. A 300 px wide number on a 1000 × 468
        // canvas puts it at x = 650 + 78.1 = 728.1 and y = 429.
        canvas.drawText(tx, (rect.width() + width) / 2f + width * 40f / 512f, height - height * 20f / 240f, paint);

        PhotoUtils.drawBorder(context, width, height, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 10 is wide. The number is drawn directly, centered on a fixed point. The note and
     * "From:" date are left-aligned at the top and bottom. The pill rests on the number's baseline
     * just past its right side.
     */
    private static Bitmap makeStyle10(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, itemRemiWidget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, height, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        // The number's nominal size is 92/240 of the height, which is 179.4 px at 468. This is by
        // far the largest text in the file.
        float txSize = height * 92f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        y = height - height * 74f / 240f;

        canvas.drawText(tx, width * 142f / 512f, y, paint);

        Rect rect = new Rect();
        // These bounds hold the number's width at its final size. They are used to place the pill
        // beside the number, and are kept separately from rect1, which measures the label.
        paint.getTextBounds(tx, 0, tx.length(), rect);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width * 30f / 512f, height * 24f / 240f, width - width * 30f / 512f, height - height * 193f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(itemRemiWidget.getTime());

        tx = "From: " + OtherUtils.setNum(calendar.get(Calendar.DAY_OF_MONTH)) + "/" + OtherUtils.setNum(calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);

        rectF = new RectF(width * 30f / 512f, height * 197f / 240f, width - width * 30f / 512f, height - height * 26f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);


        tx = TimeUtils.getDay(context, time);

        // The label's nominal size reuses txSize, now set to 22/240 of the height (42.9 px at
        // 468).
        txSize = height * 22f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect1 = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect1);

        pad = height * 4 / 240f;

        rectF = new RectF(0, 0, rect1.width() + width * 6 / 512f * 2, rect1.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 6f * width / 512f, 6f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 5 / 3f, paint);

        paint.setXfermode(null);

        // The number is centered at 142/512 of the width, so adding half its width reaches its
        // right edge. The extra 18/512 adds a gap. With a 250 px number at 1000 px, the right edge
        // is at 402.3 and the pill starts at 437.5.
        x = width * 160f / 512f + rect.width() / 2f;
        // Subtracting the pill's height from the number's baseline makes the pill's bottom sit on
        // that baseline.
        y = height - height * 74f / 240f - bitmap1.getHeight();

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, height, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 11 is square. It uses the style 7 pill dimensions but a single color. The note is
     * left-aligned and the number box spans 80/240 to 146/240 of the side.
     */
    private static Bitmap makeStyle11(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, width, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        rectF = new RectF(width * 5f / 240f, width * 80f / 240f, width - width * 5f / 240f, width - width * 94f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width * 20f / 240f, width * 18f / 240f, width - width * 20f / 240f, width - width * 202f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        tx = TimeUtils.getDay(context, time);

        float txSize = width * 16f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = width * 5 / 240f;

        rectF = new RectF(0, 0, rect.width() + width * 7 / 240f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 10f * width / 512f, 10f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 4 / 3f, paint);

        paint.setXfermode(null);

        x = (width - bitmap1.getWidth()) / 2f;
        // The pill is centered horizontally with its top at 165/240 of the side.
        y = width * 165f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, width, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 12 is square and left-aligned. The number, the note and the pill all start at 20/240
     * of the side from the left edge.
     */
    private static Bitmap makeStyle12(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, width, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        // The number box's right edge is inset only 5/240 while the left edge is inset 20/240.
        // This leaves the left-aligned digits more room to grow to the right.
        rectF = new RectF(width * 20f / 240f, width * 74f / 240f, width - width * 5f / 240f, width - width * 100f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width * 20f / 240f, width * 18f / 240f, width - width * 20f / 240f, width - width * 200f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        tx = TimeUtils.getDay(context, time);

        float txSize = width * 16f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = width * 5 / 240f;

        rectF = new RectF(0, 0, rect.width() + width * 7 / 240f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 10f * width / 512f, 10f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 4 / 3f, paint);

        paint.setXfermode(null);

        // The pill is not centered. Its left edge matches the number box's left edge at 20/240,
        // and its top is at 183/240.
        x = width * 20f / 240f;
        y = width * 183f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, width, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 13 is wide. It stacks note, number, pill and "From:" date inside a left column from
     * 12/512 to 235/512 of the width. The number uses font 0 and the rest use font 1, all in color
     * 0.
     */
    private static Bitmap makeStyle13(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, itemRemiWidget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, height, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        // CENTER alignment is set before any text is drawn. It stays in effect for every
        // drawRectTextFit call here that does not pass its own alignment.
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        // The column's right edge is width − 277/512 of the width, which is 235/512 or 459 px at
        // 1000. The number fills 72/240 to 131/240 of the height.
        rectF = new RectF(width * 12f / 512f, height * 72f / 240f, width - width * 277f / 512f, height - height * 109f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width * 12f / 512f, height * 20f / 240f, width - width * 277f / 512f, height - height * 199f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(itemRemiWidget.getTime());

        tx = "From: " + OtherUtils.setNum(calendar.get(Calendar.DAY_OF_MONTH)) + "/" + OtherUtils.setNum(calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);

        rectF = new RectF(width * 12f / 512f, height * 205f / 240f, width - width * 277f / 512f, height - height * 17f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        tx = TimeUtils.getDay(context, time);

        float txSize = height * 20f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = height * 4 / 240f;

        rectF = new RectF(0, 0, rect.width() + width * 6 / 512f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 6f * width / 512f, 6f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 5 / 3f, paint);

        paint.setXfermode(null);

        // This centers the pill in the column. For a 1000 px canvas, a 223.6 px column and a 150
        // px pill, x = 23.4 + 36.8 = 60.2.
        x = width * 12f / 512f + (width - width * 277f / 512f - width * 12f / 512f - bitmap1.getWidth()) / 2f;
        y = height * 153f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, height, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 14 has the same layout as style 13. The difference is that the paint carries a
     * LinearGradient shader, so text and pill are filled with a ramp from a lighter shade of color
     * 0 to color 0, instead of a flat color.
     */
    private static Bitmap makeStyle14(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, itemRemiWidget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, height, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        // Each RGB channel of color 0 is raised by 70 and capped at 255. For example, (200, 100,
        // 20) becomes (255, 170, 90). Alpha is dropped, because Color.rgb always produces an
        // opaque color.
        int texColor = Color.rgb(Math.min(255, Color.red(itemRemiWidget.getColorAt(0)) + 70), Math.min(255, Color.green(itemRemiWidget.getColorAt(0)) + 70), Math.min(255, Color.blue(itemRemiWidget.getColorAt(0)) + 70));

        // The gradient runs from (10/512 of width, 0) to (237/512 of width, 60/240 of height),
        // about the left column's width across its top quarter. MIRROR tiling reflects the ramp
        // beyond that segment, so lower text keeps cycling between the two shades.
        paint.setShader(new LinearGradient(width * 10f / 512f, 0f, width - width * 275f / 512f, height * 60f / 240f, new int[]{texColor, itemRemiWidget.getColorAt(0)}, null, Shader.TileMode.MIRROR));

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        rectF = new RectF(width * 12f / 512f, height * 72f / 240f, width - width * 277f / 512f, height - height * 109f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width * 12f / 512f, height * 20f / 240f, width - width * 277f / 512f, height - height * 199f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(itemRemiWidget.getTime());

        tx = "From: " + OtherUtils.setNum(calendar.get(Calendar.DAY_OF_MONTH)) + "/" + OtherUtils.setNum(calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);

        rectF = new RectF(width * 12f / 512f, height * 205f / 240f, width - width * 277f / 512f, height - height * 17f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        tx = TimeUtils.getDay(context, time);

        float txSize = height * 20f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = height * 4 / 240f;

        rectF = new RectF(0, 0, rect.width() + width * 6 / 512f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 6f * width / 512f, 6f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 5 / 3f, paint);

        paint.setXfermode(null);

        x = width * 12f / 512f + (width - width * 277f / 512f - width * 12f / 512f - bitmap1.getWidth()) / 2f;
        y = height * 153f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, height, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 15 is square. A sticker image, or a default calendar drawable, goes in the top-left
     * corner. The number is left-aligned at the bottom, with the day label beside it, and the note
     * and date sit in the middle. The secondary text uses alpha 150.
     */
    private static Bitmap makeStyle15(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, width, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        // The pad variable is an int here, and later code divides it by 240. Storing width * 15
        // first means pad / 240f equals width / 16, for example 62.5 px at 1000.
        int pad;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        // The number is left-aligned in a band from 187/240 to 222/240 of the side.
        rectF = new RectF(width * 18f / 240f, width * 187f / 240f, width - width * 5f / 240f, width - width * 18f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        // This box is assigned even when there is no note. It is replaced before any later use.
        rectF = new RectF(width * 18f / 240f, width * 105f / 240f, width - width * 18f / 240f, width - width * 119f / 240f);

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        // Alpha 150 dims the date and the day label to about 59% opacity. It is restored to 255
        // before the sticker is drawn, so the image is not faded.
        paint.setAlpha(150);
        // This produces text in the form "<month name> <day>, <year> - In", built from the item's
        // time in the device's time zone.
        String tx1 = longToDay(context, itemRemiWidget.getTime());

        rectF = new RectF(width * 18f / 240f, width * 129f / 240f, width - width * 18f / 240f, width - width * 97f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, tx1, rectF.left, rectF.top, rectF.right, rectF.bottom);

        // The label starts 30/240 of the side past the number's width. With a 300 px number on a
        // 1000 px canvas, x = 425.
        canvas.drawText(TimeUtils.getDay(context, time), rect.width() + width * 30f / 240f, rectF.right, paint);

        paint.setAlpha(255);

        Bitmap bitmap1 = null;
        // The string value is used as a file path and decoded only when it is non-empty.
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, which falls
        // through to the default drawable.
        if (itemRemiWidget.getStrValue() != null && !itemRemiWidget.getStrValue().isEmpty()) {
            bitmap1 = BitmapFactory.decodeFile(itemRemiWidget.getStrValue());
        }

        // The sticker is drawn as a square 82/240 of the side (341.7 px at 1000). It is offset pad
        // / 240 from the top and left.
        float size = width * 82f / 240f;
        pad = width * 15;

        if (bitmap1 != null) {

            paint.setFlags(Paint.FILTER_BITMAP_FLAG);

            // A non-empty mask list means the sticker is clipped to a vector shape before being
            // placed. Otherwise the decoded image is drawn as a plain square.
            boolean isMask = itemRemiWidget.getArrMask() != null && itemRemiWidget.getArrMask().size() > 0;

            if (isMask) {

                // This transparent scratch bitmap, the same size as the source image, receives
                // only the pixels inside the mask shape.
                Bitmap bitmap2 = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(bitmap2);

                Path path = new Path();

                // Each entry is parsed as path data by PathParser and merged into one Path.
                // Several strings therefore combine into one clip shape.
                for (String d : itemRemiWidget.getArrMask()) {
                    path.addPath(PathParser.createPathFromPathData(d));
                }

                RectF boundsF = new RectF();
                // With true, the bounds are computed exactly from the path geometry rather than
                // from its control points.
                path.computeBounds(boundsF, true);

                // scale the mask path from its own coordinates to the sticker size
                float scale = bitmap1.getWidth() / Math.max(boundsF.width() + boundsF.left * 2, boundsF.height() + boundsF.top * 2);

                // This example shows the scale computed above: a path with bounds left 2, top 2
                // and size 20 × 20 gives max(24, 24) = 24. A 480 px wide image then gets scale 20,
                // mapping the shape and its margin across the full image width. Only the image
                // width is used, so a non-square image is clipped by a square-fitted shape.
                canvas2.scale(scale, scale);

                // The clip is recorded in device pixels at the current scale. It therefore stays
                // in place after the scale is undone on the next step.
                canvas2.clipPath(path);

                // Undoing the scale lets the image be drawn 1:1 in pixel units while the clip from
                // the previous step still applies.
                canvas2.scale(1 / scale, 1 / scale);

                canvas2.drawBitmap(bitmap1, 0, 0, paint);

                // The source image is no longer needed once its clipped copy exists in bitmap2.
                bitmap1.recycle();

                rectF = new RectF(pad / 240f, pad / 240f, size + pad / 240f, size + pad / 240f);
                // A null source rectangle means the whole masked image is scaled to fill the size
                // × size square. Non-square images are stretched.
                canvas.drawBitmap(bitmap2, null, rectF, paint);

                bitmap2.recycle();

            } else {
                rectF = new RectF(pad / 240f, pad / 240f, size + pad / 240f, size + pad / 240f);
                canvas.drawBitmap(bitmap1, null, rectF, paint);

                bitmap1.recycle();
            }

        } else {
            Drawable drawable = context.getDrawable(R.drawable.im_icon_calendar_style_5);
            // The fallback bounds use integer math. At 1000 px, left and top are 15000 / 240 = 62
            // and right and bottom are 1000 − 595 = 405. That gives a 343 px square close to the
            // sticker's size.
            drawable.setBounds(new Rect(pad / 240, pad / 240, width - width * 143 / 240, width - width * 143 / 240));
            drawable.draw(canvas);
        }

        PhotoUtils.drawBorder(context, width, width, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 16 is square and has no pill or sticker. The number is left-aligned at the bottom with
     * the day label beside it. The note and the date are right-aligned at the top, and the date
     * and label are dimmed to alpha 150.
     */
    private static Bitmap makeStyle16(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, width, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        // Unlike style 15, the number box has the same 18/240 inset on both sides.
        rectF = new RectF(width * 18f / 240f, width * 187f / 240f, width - width * 18f / 240f, width - width * 18f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        rectF = new RectF(width * 18f / 240f, width * 17f / 240f, width - width * 18f / 240f, width - width * 207f / 240f);

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.RIGHT, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        // The alpha is never restored in this method, since everything drawn after this point,
        // including the border call, uses the paint only for dimmed text. The border is drawn by
        // PhotoUtils with its own drawing state.
        paint.setAlpha(150);
        String tx1 = longToDay(context, itemRemiWidget.getTime());

        rectF = new RectF(width * 18f / 240f, width * 41f / 240f, width - width * 18f / 240f, width - width * 187f / 240f);

        // The date line is right-aligned in a band from 41/240 to 53/240 of the side, just below
        // the note.
        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.RIGHT, tx1, rectF.left, rectF.top, rectF.right, rectF.bottom);

        tx = TimeUtils.getDay(context, time);

        paint.setTextAlign(Paint.Align.LEFT);

        // The label starts 30/240 of the side past the number's width. Its baseline is 20/240 of
        // the side above the bottom edge, near the bottom of the number box.
        canvas.drawText(tx, rect.width() + width * 30f / 240f, width - width * 20f / 240f, paint);

        PhotoUtils.drawBorder(context, width, width, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 17 is wide. It stacks note, number, pill and date in a right-hand column from 264/512
     * of the width to 13/512 from the right edge. All text uses color 0, with font 0 for the
     * number and font 1 for the rest.
     */
    private static Bitmap makeStyle17(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, itemRemiWidget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, height, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        paint.setColor(itemRemiWidget.getColorAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        // The right column spans 515.6 to 974.6 px on a 1000 px canvas. The number fills 69/240 to
        // 127/240 of the height.
        rectF = new RectF(width * 264f / 512f, height * 69f / 240f, width - width * 13f / 512f, height - height * 113f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width * 264f / 512f, height * 27f / 240f, width - width * 13f / 512f, height - height * 192f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        // The product height * 24 is an int before it is divided by 240f. With realistic heights
        // it stays far below int range, so the result matches the float forms used elsewhere.
        rectF = new RectF(width * 264f / 512f, height * 201f / 240f, width - width * 13f / 512f, height - height * 24 / 240f);

        // The date text from longToDay goes in the bottom band, 201/240 to 216/240 of the height.
        ContactUtils.drawRectTextFit(canvas, paint, longToDay(context, itemRemiWidget.getTime()), rectF.left, rectF.top, rectF.right, rectF.bottom);

        tx = TimeUtils.getDay(context, time);

        float txSize = height * 20f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = height * 4 / 240f;

        rectF = new RectF(0, 0, rect.width() + width * 6 / 512f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 6f * width / 512f, 6f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 5 / 3f, paint);

        paint.setXfermode(null);

        // The column width is width − 277/512 of the width. Adding half of whatever the pill
        // leaves over to the column's left edge centers the pill. At 1000 px with a 150 px pill:
        // 515.6 + (459 − 150) / 2 = 670.1.
        x = width * 264f / 512f + (width - width * 277f / 512f - bitmap1.getWidth()) / 2f;
        y = height * 149f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, height, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 18 has the same layout as style 17. It adds a white rounded card behind the right
     * column before drawing any text, so the colored text and pill sit on that card.
     */
    private static Bitmap makeStyle18(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, itemRemiWidget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, height, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        paint.setColor(Color.WHITE);

        RectF rectF;
        float x;
        float y;
        float pad;

        float rad = 26f * width / 512f;

        // The card spans 56/240 to 190/240 of the height and the full right column. Its corner
        // radius is 26/512 of the width, or 50.8 px at 1000.
        rectF = new RectF(width * 264f / 512f, height * 56f / 240f, width - width * 13f / 512f, height - height * 50f / 240f);

        canvas.drawRoundRect(rectF, rad, rad, paint);

        paint.setColor(itemRemiWidget.getColorAt(0));

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        rectF = new RectF(width * 264f / 512f, height * 69f / 240f, width - width * 13f / 512f, height - height * 113f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width * 264f / 512f, height * 27f / 240f, width - width * 13f / 512f, height - height * 192f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        rectF = new RectF(width * 264f / 512f, height * 201f / 240f, width - width * 13f / 512f, height - height * 24 / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, longToDay(context, itemRemiWidget.getTime()), rectF.left, rectF.top, rectF.right, rectF.bottom);

        tx = TimeUtils.getDay(context, time);

        float txSize = height * 20f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = height * 4 / 240f;

        rectF = new RectF(0, 0, rect.width() + width * 6 / 512f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 6f * width / 512f, 6f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 5 / 3f, paint);

        paint.setXfermode(null);

        x = width * 264f / 512f + (width - width * 277f / 512f - bitmap1.getWidth()) / 2f;
        y = height * 149f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, height, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 19 is square. A centered sticker or default drawable sits at the top. The note and
     * date are in the middle, and the large number sits above a day label drawn directly near the
     * bottom. The number uses font 0 and color 0, and the rest use font 1 and color 1.
     */
    private static Bitmap makeStyle19(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, width, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(itemRemiWidget.getColorAt(0));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        RectF rectF;
        int pad;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        // The number box spans 145/240 to 203/240 of the side, leaving the top half for the
        // sticker and the text bands.
        rectF = new RectF(width * 18f / 240f, width * 145f / 240f, width - width * 18f / 240f, width - width * 37f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        paint.setColor(itemRemiWidget.getColorAt(1));
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width * 18f / 240f, width * 100f / 240f, width - width * 18f / 240f, width - width * 127f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        // The label is drawn directly at x = half the width, with its baseline 12/240 of the side
        // above the bottom. It is drawn in color 1 at full opacity, before the alpha is lowered.
        canvas.drawText(TimeUtils.getDay(context, time), width / 2f, width - width * 12f / 240f, paint);

        // Alpha 180 (about 71%) applies only to the date line. It is restored right after, so the
        // sticker is drawn opaque.
        paint.setAlpha(180);
        rectF = new RectF(width * 18f / 240f, width * 120f / 240f, width - width * 18f / 240f, width - width * 109f / 240f);
        ContactUtils.drawRectTextFit(canvas, paint, longToDay(context, itemRemiWidget.getTime()), rectF.left, rectF.top, rectF.right, rectF.bottom);
        paint.setAlpha(255);

        Bitmap bitmap1 = null;
        if (itemRemiWidget.getStrValue() != null && !itemRemiWidget.getStrValue().isEmpty()) {
            bitmap1 = BitmapFactory.decodeFile(itemRemiWidget.getStrValue());
        }

        float size = width * 80f / 240f;

        // As in style 15, pad is an int equal to width * 11. Dividing it by 240 gives a top offset
        // of 11/240 of the side, 45.8 px at 1000.
        pad = width * 11;

        if (bitmap1 != null) {

            paint.setFlags(Paint.FILTER_BITMAP_FLAG);

            boolean isMask = itemRemiWidget.getArrMask() != null && itemRemiWidget.getArrMask().size() > 0;

            if (isMask) {

                Bitmap bitmap2 = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(bitmap2);

                Path path = new Path();

                for (String d : itemRemiWidget.getArrMask()) {
                    path.addPath(PathParser.createPathFromPathData(d));
                }

                RectF boundsF = new RectF();
                path.computeBounds(boundsF, true);

                // scale the mask path from its own coordinates to the sticker size
                float scale = bitmap1.getWidth() / Math.max(boundsF.width() + boundsF.left * 2, boundsF.height() + boundsF.top * 2);

                canvas2.scale(scale, scale);

                canvas2.clipPath(path);

                canvas2.scale(1 / scale, 1 / scale);

                canvas2.drawBitmap(bitmap1, 0, 0, paint);

                bitmap1.recycle();

                // The masked sticker is centered horizontally: a size-wide square between (width −
                // size) / 2 and (width + size) / 2. At 1000 px with size 333.3, that is 333.3 to
                // 666.7.
                rectF = new RectF((width - size) / 2f, pad / 240f, (width + size) / 2f, size + pad / 240f);

                canvas.drawBitmap(bitmap2, null, rectF, paint);

                bitmap2.recycle();

            } else {
                rectF = new RectF((width - size) / 2f, pad / 240f, (width + size) / 2f, size + pad / 240f);
                canvas.drawBitmap(bitmap1, null, rectF, paint);

                bitmap1.recycle();
            }

        } else {
            Drawable drawable = context.getDrawable(R.drawable.im_icon_calendar_style_6);
            // The fallback drawable spans 80/240 to 160/240 of the width and from pad / 240 to
            // 91/240 of the side. At 1000 px that is 333 to 667 horizontally and 45 to 380
            // vertically, in integer math.
            drawable.setBounds(new Rect(width * 80 / 240, pad / 240, width - width * 80 / 240, width - width * 149 / 240));
            drawable.draw(canvas);
        }

        PhotoUtils.drawBorder(context, width, width, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * Style 20 is wide. The number is centered across nearly the full width, the note sits above
     * it, and a centered pill sits below it. The number uses font 0 and color 0, and the note and
     * pill use font 1 and color 1.
     */
    private static Bitmap makeStyle20(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, itemRemiWidget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, height, canvas, itemRemiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        paint.setColor(itemRemiWidget.getColorAt(0));

        RectF rectF;
        float x;
        float y;
        float pad;

        int time = getDays(itemRemiWidget.getTime());

        String tx = time + "";

        rectF = new RectF(width * 15f / 512f, height * 96f / 240f, width - width * 15f / 512f, height - height * 86f / 240f);

        ContactUtils.drawRectTextFit(canvas, paint, tx, rectF.left, rectF.top, rectF.right, rectF.bottom);

        paint.setColor(itemRemiWidget.getColorAt(1));

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        if (itemRemiWidget.getNote() != null && !itemRemiWidget.getNote().isEmpty()) {
            rectF = new RectF(width * 15f / 512f, height * 43f / 240f, width - width * 15f / 512f, height - height * 168f / 240f);
            ContactUtils.drawRectTextFit(canvas, paint, itemRemiWidget.getNote(), rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        tx = TimeUtils.getDay(context, time);

        float txSize = height * 20f / 240f;

        paint.setTextSize(ContactUtils.getTextSize(width, txSize, paint, tx));

        Rect rect = new Rect();
        paint.getTextBounds(tx, 0, tx.length(), rect);

        pad = height * 4 / 240f;

        rectF = new RectF(0, 0, rect.width() + width * 6 / 512f * 2, rect.height() + pad * 2);

        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);

        canvas1.drawRoundRect(rectF, 6f * width / 512f, 6f * width / 512f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        paint.setTextAlign(Paint.Align.CENTER);

        canvas1.drawText(tx, rectF.width() / 2f, rectF.height() - pad * 5 / 3f, paint);

        paint.setXfermode(null);

        x = (width - bitmap1.getWidth()) / 2f;
        // The pill's top edge sits at 175/240 of the height, just below the number box that ends
        // at 154/240.
        y = height * 175f / 240f;

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap1, x, y, paint);

        bitmap1.recycle();

        PhotoUtils.drawBorder(context, width, height, canvas, itemRemiWidget);

        return bitmap;
    }

    /**
     * This dispatches on the style number. Any value outside 0 to 20 falls back to style 0. In
     * that case getHeightWidget is called with the unknown style and returns the full width, so
     * style 0's height-based layout is drawn on a square canvas.
     */
    public static Bitmap getBitmapDayCounter(Context context, ItemRemiWidget itemRemiWidget) {
        switch (itemRemiWidget.getStyle()) {
            case 0:
                return makeStyle0(context, itemRemiWidget);
            case 1:
                return makeStyle1(context, itemRemiWidget);
            case 2:
                return makeStyle2(context, itemRemiWidget);
            case 3:
                return makeStyle3(context, itemRemiWidget);
            case 4:
                return makeStyle4(context, itemRemiWidget);
            case 5:
                return makeStyle5(context, itemRemiWidget);
            case 6:
                return makeStyle6(context, itemRemiWidget);
            case 7:
                return makeStyle7(context, itemRemiWidget);
            case 8:
                return makeStyle8(context, itemRemiWidget);
            case 9:
                return makeStyle9(context, itemRemiWidget);
            case 10:
                return makeStyle10(context, itemRemiWidget);
            case 11:
                return makeStyle11(context, itemRemiWidget);
            case 12:
                return makeStyle12(context, itemRemiWidget);
            case 13:
                return makeStyle13(context, itemRemiWidget);
            case 14:
                return makeStyle14(context, itemRemiWidget);
            case 15:
                return makeStyle15(context, itemRemiWidget);
            case 16:
                return makeStyle16(context, itemRemiWidget);
            case 17:
                return makeStyle17(context, itemRemiWidget);
            case 18:
                return makeStyle18(context, itemRemiWidget);
            case 19:
                return makeStyle19(context, itemRemiWidget);
            case 20:
                return makeStyle20(context, itemRemiWidget);
            default:
                return makeStyle0(context, itemRemiWidget);
        }
    }

    /**
     * The 11 listed wide styles get a height of width * 15 / 32, with integer division truncating:
     * 1000 gives 468, not 468.75. Every other value, including unknown styles, gives a square. The
     * list must match the styles whose makeStyle methods call this method, or a square layout
     * would be drawn on a wide canvas or the reverse.
     */
    public static int getHeightWidget(int width, int style) {
        if (style == 0 || style == 3 || style == 5 || style == 6 || style == 9 || style == 10 || style == 13 || style == 14 || style == 17 || style == 18 || style == 20)
            return width * 15 / 32;
        else return width;
    }

    /**
     * This counts whole 24-hour periods since the given epoch-millisecond time, not calendar-date
     * changes. A time 36 hours ago gives 129,600,000 / 86,400,000 = 1, and a time set at 23:00
     * reads 0 at 08:00 the next morning. Times now or in the future give zero or negative elapsed
     * time and are clamped to 0.
     */
    private static int getDays(long time) {
        long t = System.currentTimeMillis() - time;
        long day = 1000L * 60L * 60L * 24L;

        long day1 = (t / day);

        return day1 <= 0 ? 0 : (int) day1;
    }

    /**
     * This formats a time as "<month name> <day>, <year> - In" using the device's default time
     * zone. The zero-based Calendar.MONTH value is passed to TimeUtils.monthToString unchanged.
     * The day of month is not zero-padded.
     */
    private static String longToDay(Context context, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        int month = calendar.get(Calendar.MONTH);
        String ms = TimeUtils.monthToString(context, month);

        int year = calendar.get(Calendar.YEAR);
        int date = calendar.get(Calendar.DAY_OF_MONTH);

        String ty = ms + " " + date + ", " + year + " - In";

        return ty;
    }

    /**
     * This returns a new array on each call, so a caller can modify it without affecting other
     * callers. It holds 9 style numbers in no particular order, so checking whether a style is in
     * it needs a full scan rather than a binary search.
     */
    public static int[] styleIsPremium() {
        return new int[]{15, 2, 19, 5, 8, 13, 14, 16,4};
    }
}
