/*
 * Renders a note widget as a Bitmap in one of sixteen layouts, makeStyle0 through makeStyle15.
 * getBitmapNote picks the layout from item.getStyle(). Each renderer sets a width w of at least
 * 1000 px and takes its height from getHeightNote. It then layers a background from
 * ContactUtils.drawBg, decorations, a user sticker from getSticker (or a bundled drawable), a
 * title and the note text, and in most layouts a border from PhotoUtils.drawBorder. The note text
 * is sized by getSizeText. Each call builds its own Canvas and Paint, so calls share no drawing
 * state.
 */
package com.welnotix.widget.widget.note.utils;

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
import com.welnotix.widget.utils.BitmapUtils;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.clock.utils.ClockUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;

import app.widget.support.TextPagination;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds only static helpers and no fields, so any method can be called on its own with just a
 * Context and the widget item.
 */
public class NoteUtils {


    /**
     * Square layout, and the fallback for unknown styles. It draws a gradient header strip and a
     * row of dots. Below them it draws an icon taken straight from the item's file path, clipped
     * by the item's mask paths if any are present. The note text and a border follow.
     */
    public static Bitmap makeStyle0(Context context, ItemRemiWidget item) {
        // Seventy percent of the screen width, but never less than 1000 px. A 1080 px screen gives
        // 7*1080/10 = 756, so w is 1000. A 1600 px screen gives w = 1120. All layout values below
        // scale from w.
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        Bitmap bitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // The background goes first because every later layer is drawn over it.
        ContactUtils.drawBg(context, w, w, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Each RGB channel of the first item colour is raised by 30 and capped at 255. (240, 100,
        // 20) becomes (255, 130, 50). Color.rgb makes the result fully opaque whatever the source
        // alpha was.
        int lighter = Color.rgb(Math.min(255, Color.red(item.getColorAt(0)) + 30), Math.min(255, Color.green(item.getColorAt(0)) + 30), Math.min(255, Color.blue(item.getColorAt(0)) + 30));
        // A vertical gradient from the item colour to its lighter shade over the top fifth of the
        // square. CLAMP keeps the end colours beyond that range.
        paint.setShader(new LinearGradient(0, 0, 0, w / 5f, new int[]{item.getColorAt(0), lighter}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, w / 5f, paint);

        paint.setShader(null);
        // The shader has to be cleared first, or the dots would be painted with the gradient
        // instead of this translucent grey.
        paint.setColor(Color.parseColor("#50aaaaaa"));
        paint.setStyle(Paint.Style.FILL);
        float padding = w / 50f;
        // Dividing the padded width by 13 spaces 14 dots so the first sits at padding and the last
        // at w - padding. For w = 1000 that is 20 to 980 in steps of about 73.8.
        float space = (w - padding * 2) / 13f;
        for (int i = 0; i < 14; i++) {
            // The dots sit at 236/1000 of w with a radius of w/100, which is 10 px for w = 1000.
            canvas.drawCircle(i * space + padding, 236 * w / 1000f, w / 100f, paint);
        }

        // Only the alpha byte changes, so the grey becomes fully opaque. It does not matter for
        // the text below, because setColor replaces the alpha there.
        paint.setAlpha(255);

        Bitmap iconBitmap = null;

        // strValue is treated as a file path. decodeFile yields null if the file cannot be
        // decoded, and then the whole icon block is skipped.
        if (item.getStrValue() != null && !item.getStrValue().isEmpty())
            iconBitmap = BitmapFactory.decodeFile(item.getStrValue());

        if (iconBitmap != null) {
            // The icon is a square of 133/1000 of w with its top-left corner at (53, 47)/1000 of
            // w.
            float sizeIcon = 133 * w / 1000f;
            RectF rectIcon = new RectF(53 * w / 1000f, 47 * w / 1000f, 53 * w / 1000f + sizeIcon, 47 * w / 1000f + sizeIcon);
            // setFlags replaces every flag, which drops anti-aliasing while bitmaps are drawn with
            // filtering. The flags are put back after the icon.
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            // The mask path is used only when the list is non-null and non-empty. Otherwise the
            // decoded image is drawn unclipped.
            boolean isValidMask = item.getArrMask() != null && item.getArrMask().size() > 0;
            if (!isValidMask) {
                canvas.drawBitmap(iconBitmap, null, rectIcon, paint);
                iconBitmap.recycle();
            } else {
                Bitmap bmTmp = Bitmap.createBitmap(iconBitmap.getWidth(), iconBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bmTmp);
                Path path = new Path();
                for (String s : item.getArrMask())
                    path.addPath(PathParser.createPathFromPathData(s));
                RectF rect2 = new RectF();
                path.computeBounds(rect2, true);
                // The scale maps mask units onto bitmap pixels. The mask's extent is padded on
                // both sides by its own offset from the origin. Bounds of left 2, top 2, size
                // 20x20 give max(24, 24) = 24, so a 480 px bitmap gets a ratio of 20. The same
                // ratio is used for both axes.
                float ratio = iconBitmap.getWidth() / Math.max(rect2.width() + rect2.left * 2, rect2.height() + rect2.top * 2);
                canvas1.scale(ratio, ratio);
                // The clip is set while the canvas is scaled, so it lands in bitmap pixels.
                // Scaling back keeps the clip but draws the bitmap 1:1 at the origin.
                canvas1.clipPath(path);
                canvas1.scale(1 / ratio, 1 / ratio);
                canvas1.drawBitmap(iconBitmap, 0, 0, paint);
                // The source is recycled once it has been copied into the clipped bitmap. Only
                // bmTmp is drawn onto the note.
                iconBitmap.recycle();
                canvas.drawBitmap(bmTmp, null, rectIcon, paint);
                bmTmp.recycle();
            }
            // Restores anti-aliasing for the text and shapes that follow.
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        }

        // A null or empty note skips all the text work, leaving only background, header, icon and
        // border.
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(item.getColorAt(1));
            ClockUtils.setFont(context, paint, item.getFontAt(0));
            // The requested size scales with w and the item's photo step; for w = 1000 and a step
            // of 12 it is 50. getSizeText then adjusts it against a fixed sample string.
            paint.setTextSize(getSizeText(w * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            // paginate gets 840/1000 and 600/1000 of w. drawLines anchors at x = w/2, which
            // matches CENTER alignment, and at y = 333/1000 of w, just below the dot row.
            textRect.paginate(840 * w / 1000, 600 * w / 1000, item.getNote());
            textRect.drawLines(canvas, w / 2, (int) (333 * w / 1000f));
        }

        // The border is drawn last so it stays on top of everything else.
        PhotoUtils.drawBorder(context, w, w, canvas, item);

        return bitmap;
    }

    /**
     * Square layout with a fitted title near the top, a sticker or a bundled icon in the
     * bottom-right corner, and note text in between.
     */
    public static Bitmap makeStyle1(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);

        Bitmap bm = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);


        ContactUtils.drawBg(context, w, w, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        paint.setColor(item.getColorAt(0));
        paint.setTextAlign(Paint.Align.CENTER);

        // The localized title is fitted into the band between 75/1000 and 155/1000 of w, across
        // the full width.
        ContactUtils.drawRectTextFit(canvas, paint, context.getString(R.string.notes), 0, 75 * w / 1000f, w, 155 * w / 1000f);

        // icon

        Bitmap iconBitmap = null;


        // A null result means there is no usable sticker, and the bundled drawable is drawn
        // instead.
        iconBitmap = getSticker(item);

        if (iconBitmap != null) {
            float p = 50 * w / 1000f;
            // A square of 300/1000 of w inset by 50/1000 from the bottom-right corner. For w =
            // 1000 it is (650, 650) to (950, 950).
            RectF rectIcon = new RectF(w - 300 * w / 1000f - p, w - 300 * w / 1000f - p, w - p, w - p);
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(iconBitmap, null, rectIcon, paint);
            iconBitmap.recycle();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            // This drawable fallback is used when no sticker decodes. Its bounds are a little
            // larger than the sticker square and are truncated to whole pixels.
            Drawable background1 = context.getDrawable(R.drawable.im_icon_note_style_1);
            background1.setBounds(new Rect((int) (657 * w / 1000f), (int) (586 * w / 1000f), (int) (950 * w / 1000f), (int) (950 * w / 1000f)));
            background1.draw(canvas);
        }

        // text
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            paint.setColor(item.getColorAt(1));
            // The note uses the second font slot, while the title above uses the first.
            ClockUtils.setFont(context, paint, item.getFontAt(1));
            paint.setTextSize(getSizeText(w * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            // paginate gets 840/1000 and 535/1000 of w. drawLines anchors at w/2 and 231/1000 of
            // w.
            textRect.paginate(840 * w / 1000, (int) (535 * w / 1000f), item.getNote());
            textRect.drawLines(canvas, w / 2, (int) (231 * w / 1000f));
        }

        PhotoUtils.drawBorder(context, w, w, canvas, item);

        return bm;
    }

    /**
     * Square layout with a sticker or bundled artwork centred at the top and note text in the
     * lower half.
     */
    public static Bitmap makeStyle2(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);

        Bitmap bm = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);

        ContactUtils.drawBg(context, w, w, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        paint.setColor(item.getColorAt(0));
        paint.setTextAlign(Paint.Align.CENTER);

        // text

        if (item.getNote() != null && !item.getNote().isEmpty()) {

            // The note is drawn before the sticker, so where the two overlap the sticker covers
            // the text.
            paint.setTextSize(getSizeText(w * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            textRect.paginate(840 * w / 1000, w / 2, item.getNote());
            // paginate gets 840/1000 of w and w/2. drawLines anchors at x = w/2 and y = 430/1000
            // of w.
            textRect.drawLines(canvas, w / 2, (int) (430 * w / 1000.0f));
        }

        // icon

        Bitmap iconBitmap = null;

        iconBitmap = getSticker(item);

        if (iconBitmap != null) {
            // The sticker is a square of 365/1000 of w, centred horizontally and 8/1000 of w from
            // the top. For w = 1000 it spans x 317.5 to 682.5.
            float s = 365.0f * w / 1000f;
            RectF rectIcon = new RectF((w - s) / 2, (int) (8 * w / 1000f), (w + s) / 2, (int) (8 * w / 1000.0f) + s);
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(iconBitmap, null, rectIcon, paint);
            iconBitmap.recycle();
        } else {
            // The fallback artwork is wider than the sticker (703/1000 of w) and spans y 8/1000 to
            // 413/1000 of w.
            int s = (int) (703 * w / 1000f);
            Drawable background1 = context.getDrawable(R.drawable.im_icon_note_style_2);

            background1.setBounds(new Rect((w - s) / 2, (int) (8 * w / 1000.0f), (w + s) / 2, (int) (413 * w / 1000.0f)));
            background1.draw(canvas);
        }

        PhotoUtils.drawBorder(context, w, w, canvas, item);

        return bm;
    }

    /**
     * Wide layout. It scatters faint random dots, draws a large rounded panel in the second
     * colour, puts a title in a small pill, places the sticker on the right and the note text on
     * the left.
     */
    public static Bitmap makeStyle3(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        // Style 3 is one of the wide styles, so h is about 15/32 of w; for w = 1000, h = 468.
        int h = getHeightNote(w, item.getStyle());

        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);

        ContactUtils.drawBg(context, w, h, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setAlpha(40);
        paint.setStyle(Paint.Style.FILL);
        // The Random is unseeded, so the dot pattern changes on every render.
        Random random = new Random();
        for (int i = 0; i < 80; i++) {
            // Eighty translucent white dots are placed anywhere in the w by h area.
            float x = random.nextInt(w);
            float y = random.nextInt(h);
            // Each radius is 0.4% of w plus a random whole number below 2% of w. For w = 1000 that
            // is 4 to 23 px.
            canvas.drawCircle(x, y, 0.4f * w / 100f + random.nextInt(2 * w / 100), paint);
        }
        // The panel is 852/1000 of w wide and 708/1000 of h tall, centred. For w = 1000 and h =
        // 468 that is 852 by about 331.
        float r1 = 852 * w / 1000f;
        float r2 = 708 * h / 1000f;
        // setColor replaces the whole ARGB value, so the alpha of 40 used for the dots no longer
        // applies.
        paint.setColor(item.getColorAt(1));
        // A corner radius of half the panel height turns the short sides into semicircles.
        canvas.drawRoundRect((w - r1) / 2, (h - r2) / 2, (w + r1) / 2, (h + r2) / 2, r2 / 2, r2 / 2, paint);

        String sSticker = context.getString(R.string.notes);
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        // ContactUtils.getTextSize is given w and 70/1000 of h as limits for the title string.
        paint.setTextSize(ContactUtils.getTextSize(w, 70 * h / 1000f, paint, sSticker));

        Rect rectText = new Rect();
        // The measured text bounds drive the pill size below and the baseline offset.
        paint.getTextBounds(sSticker, 0, sSticker.length(), rectText);
        // rect sticker
        paint.setColor(item.getColorAt(0));
        // The pill is the text size plus fixed margins: 3.1/50 of w across and 1.8/50 of w down,
        // which is 62 and 36 px for w = 1000.
        r1 = 3.1f * w / 50f + rectText.width();
        r2 = 1.8f * w / 50f + rectText.height();
        // The pill is centred on y = 146/1000 of h. It uses the first colour so the title in the
        // second colour stands out against it.
        canvas.drawRoundRect((w - r1) / 2, 146 * h / 1000f - r2 / 2, (w + r1) / 2, 146 * h / 1000f + r2 / 2, r2 / 2, r2 / 2, paint);
        //text sticker
        paint.setColor(item.getColorAt(1));
        // Adding half the measured text height to the pill centre puts the baseline so that the
        // glyphs sit roughly centred in the pill.
        canvas.drawText(sSticker, w / 2f, 146 * h / 1000f + rectText.height() / 2f, paint);


        // icon

        Bitmap iconBitmap = null;

        iconBitmap = getSticker(item);

        if (iconBitmap != null) {
            float s = 403 * h / 1000f;
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            // The sticker is a square of 403/1000 of h, centred vertically, with its left edge at
            // 657/1000 of w.
            canvas.drawBitmap(iconBitmap, null, new RectF(657 * w / 1000f, (h - s) / 2, 657 * w / 1000f + s, (h + s) / 2), paint);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            Drawable background1 = context.getDrawable(R.drawable.im_icon_note_style_3);
            // The fallback bounds use 512ths of w and 240ths of h, and the last two are written as
            // insets from the right and bottom edges.
            background1.setBounds(new Rect(w * 335 / 512, h * 93 / 240, w - (int) (934.0f * w / 1000.0f / 5.12f), h - (int) (35.11f * h / 240.0f)));
            background1.draw(canvas);
        }

        // text

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            ClockUtils.setFont(context, paint, item.getFontAt(1));
            paint.setColor(item.getColorAt(0));
            // The note is left-aligned, unlike the centred title.
            paint.setTextAlign(Paint.Align.LEFT);
            // The size scales from h instead of w, because this canvas is shorter than it is wide.
            paint.setTextSize(getSizeText(h * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            textRect.paginate((int) (469 * w / (float) 1000), h / 2, item.getNote());
            // drawLines anchors at x = 17% of w and y = h/4 + h/25; for h = 468 that is 117 + 18 =
            // 135.
            textRect.drawLines(canvas, w * 17 / 100, h / 4 + h / 25);
        }

        PhotoUtils.drawBorder(context, w, h, canvas, item);

        return bm;
    }

    /**
     * Square layout with a fitted title at the top, a sticker or bundled icon near the
     * bottom-right corner and centred note text.
     */
    public static Bitmap makeStyle4(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);

        Bitmap bm = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);

        ContactUtils.drawBg(context, w, w, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        paint.setColor(item.getColorAt(0));
        paint.setTextAlign(Paint.Align.CENTER);

        // The title band runs from 30/240 to 49/240 of w (w - 191/240 of w) across the full width.
        ContactUtils.drawRectTextFit(canvas, paint, context.getString(R.string.notes), 0, 30 * w / 240f, w, w - 191 * w / 240f);

        // icon

        Bitmap iconBitmap = null;


        iconBitmap = getSticker(item);


        if (iconBitmap != null) {
            // A square from 167/240 to 219/240 of w on both axes. For w = 1000 that is about 696
            // to 913.
            RectF rectIcon = new RectF(w * 167 / 240f, w * 167 / 240f, w - w * 21 / 240f, w - w * 21 / 240f);
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(iconBitmap, null, rectIcon, paint);
            iconBitmap.recycle();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            Drawable background1 = context.getDrawable(R.drawable.im_icon_note_style_4);

            // The fallback artwork is wider than the sticker square, from 113/240 of w, and is
            // bounded by small insets from the right and bottom edges.
            background1.setBounds(new Rect(w * 113 / 240, w * 185 / 240, w - (int) (5.81f * w / 240f), w - (int) (12.94f * w / 240f)));
            background1.draw(canvas);
        }

        // text
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            ClockUtils.setFont(context, paint, item.getFontAt(1));
            paint.setColor(item.getColorAt(1));
            paint.setTextSize(getSizeText(w * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            // paginate gets 800/1000 and 640/1000 of w. drawLines anchors at w/2 and 260/1000 of
            // w.
            textRect.paginate(800 * w / 1000, 640 * w / 1000, item.getNote());
            textRect.drawLines(canvas, w / 2, (int) (260 * w / 1000f));
        }

        PhotoUtils.drawBorder(context, w, w, canvas, item);

        return bm;
    }

    /**
     * Wide layout shaped like a pinned note. The shape is drawn first, then the background is
     * composited into it, a strip of two-tone bars is added, and the drawables, sticker and note
     * text go on top. No border is drawn.
     */
    public static Bitmap makeStyle5(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        // h is w * 15/32. Because 512 * 15/32 = 240, the 512ths of w and 240ths of h used below
        // describe one grid with the canvas's own aspect ratio.
        int h = getHeightNote(w, item.getStyle());

        Bitmap bitmapBg = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvasBg = new Canvas(bitmapBg);

        // The background goes into its own bitmap so it can be clipped to the note shape later,
        // instead of filling the whole canvas.
        ContactUtils.drawBg(context, w, h, canvasBg, item);

        // Draw note bitmap
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.FILL);
        Path pathPin = PathParser.createPathFromPathData("M111.33 1.43c-3.94 1.12-73.9 0.47-108.38 0v37.3c0 2.81-2.11 30.96-1.4 40.11 0.7 9.15 1.4 26.74 0.7 35.9-0.7 9.14-2.12 30.96-0.7 38 1.4 7.04 0 49.97 0 57.7 5.62 2.12 22.51 3.53 34.48 3.53 11.96 0 80.23-1.41 84.45-1.41 4.22 0 24.63 3.52 32.37 3.52 7.74 0 21.12-4.23 31.67-3.52 10.56 0.7 37.3 1.4 42.93 1.4 5.63 0 43.64-5.62 59.82-3.51 16.19 2.1 55.6 1.4 68.27 2.1 12.67 0.71 42.22 1.42 48.56 1.42 6.33 0 19.7-4.93 25.33-3.52 5.63 1.4 18.3 0 20.42-1.41 2.1-1.4 18.3-0.7 21.81-0.7v-40.12c0-13.37 0-26.74-1.4-33.78-1.41-7.04 0.7-34.490 0-45.75-0.71-11.26 4.22-20.4 4.92-30.26 0.7-9.85-4.22-18.3-2.81-35.89 1.4-17.6 0-20.41-2.82-21.82-2.81-1.4-14.78 4.23-26.04 2.11-11.26-2.1-9.85-3.51-16.19-2.1-6.33 1.4-10.55 2.8-25.33 1.4-14.78-1.4-45.04-1.4-65.45-1.4-20.41 0-66.86 2.1-75.3 2.1-8.45 0-44.34-1.4-49.98 0-5.63 1.41-64.04 0.7-68.97-1.4-4.92-2.11-26.03-1.41-30.96 0Z".replace("34.490 0", "34.49 0"));
        // The shape is drawn on a transparent bitmap. Its alpha decides where the background will
        // show.
        BitmapUtils.drawIconWithPath(canvas, pathPin, paint, 474.31f * w / 512, 30.94f * w / 512, 19.09f * h / 240.0f);

        // fill the note shape with the background
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps source pixels only where the destination already has alpha. The background
        // therefore appears only inside the shape, and everything else stays transparent.
        canvas.drawBitmap(bitmapBg, 0, 0, paint);
        bitmapBg.recycle();
        // Clearing the mode is required, or every later draw would be clipped to the shape as
        // well.
        paint.setXfermode(null);

        float y = 32.39f * h / 240.0f;
        float x = 45.62f * w / 512.0f;
        float spaceX = 9.85f * w / 512.0f;

        // Each RGB channel of the first colour is lowered by 50 and floored at 0; (40, 120, 200)
        // becomes (0, 70, 150).
        int colorRemiSticker2 = Color.rgb(Math.max(0, Color.red(item.getColorAt(0)) - 50), Math.max(0, Color.green(item.getColorAt(0)) - 50), Math.max(0, Color.blue(item.getColorAt(0)) - 50));
        // Twenty bars. Each is a darker rectangle with a shorter bar in the base colour over its
        // left part, so a dark edge shows along the right side and the bottom.
        for (int i = 0; i < 20; i++) {
            paint.setColor(colorRemiSticker2);
            float w1 = 12.67f * w / 512;
            // The step is bar width plus gap. For w = 1000 that is about 24.7 + 19.2, so bar 19
            // starts near x = 925 and ends near 950.
            float x1 = x + i * (w1 + spaceX);
            canvas.drawRect(x1, y, x1 + w1, y + 16.89f * h / 240.0f, paint);
            paint.setColor(item.getColorAt(0));
            // This bar uses the gap width, not w1, so it covers only the left part of the dark bar
            // beneath.
            canvas.drawRect(x1, y, x1 + spaceX, y + 14.08f * h / 240.0f, paint);
        }

        // These drawables are drawn in normal mode after compositing, so they are not clipped to
        // the note shape.
        Drawable bgSticker = context.getDrawable(R.drawable.im_icon_note_style_5);
        bgSticker.setBounds(new Rect(w * 4 / 512, 6 * h / 240, 144 * w / 512, 138 * h / 240));
        bgSticker.draw(canvas);

        // icon

        Bitmap iconBitmap = null;


        // When a sticker exists it replaces the first fallback drawable. The second drawable below
        // is drawn either way.
        iconBitmap = getSticker(item);

        if (iconBitmap != null) {
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            float height = 108 * h / 240.0f;
            canvas.drawBitmap(iconBitmap, null, new RectF(412 * w / 512f, height, 495 * w / 512f, height + h * 83 / 240f), paint);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            Drawable background2 = context.getDrawable(R.drawable.im_icon_note_style_5_1);
            background2.setBounds(new Rect((int) (420.03f * w / 512f), 75 * h / 240, (int) (491.12f * w / 512f), (int) (203.09f * h / 240f)));
            background2.draw(canvas);
        }

        Drawable bgSticker2 = context.getDrawable(R.drawable.im_icon_note_style_5_2);
        bgSticker2.setBounds(new Rect(375 * w / 512, (int) (160.16f * h / 240f), (int) (472.82f * w / 512f), (int) (226.31f * h / 240f)));
        bgSticker2.draw(canvas);

        // text

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            ClockUtils.setFont(context, paint, item.getFontAt(0));
            paint.setColor(item.getColorAt(1));
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(getSizeText(h * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            // paginate gets 322/512 of w and 124/240 of h. drawLines anchors at 92/512 of w and
            // 74/240 of h.
            textRect.paginate(322 * w / 512, 124 * h / 240, item.getNote());
            textRect.drawLines(canvas, w * 92 / 512, h * 74 / 240);
        }

        // Outside the shape the bitmap stays transparent, except where the drawables and text
        // reach past it.
        return bm;
    }

    /**
     * Square layout built from a shaped frame. The background is composited into the frame's
     * shape, and a white backing shape is slipped underneath with DST_OVER. On top go a tilted
     * title, a sticker with an overlay drawable and the note text. No border is drawn.
     */
    public static Bitmap makeStyle6(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);

        Bitmap bm = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // White is the mask colour here; only its alpha matters for the SRC_IN step that follows.
        paint.setColor(Color.WHITE);

        Path pathBorder = PathParser.createPathFromPathData("M217.33 0.22L0.86 4.84l0.22 9.4 7.28 0.03 0.65 13.2-8.5 0.55-0.34 23.17 7.7-0.02 0.6 12.78-8.02 0.92L1.7 87.01l7.75 0.4 0.65 13.2-7.18 0.83-0.02 22.28 6.9 0.5-0.14 13.72-8.22-0.77 0.46 22.66 8.26 1.2-0.28 12.45-8.03 0.92 2.76 24.1 6.33-0.72 1.4 12.26-8.44 0.97 1.06 9.3 217.45-7.3-5.08-212.79Z");
        BitmapUtils.drawIconWithPath(canvas, pathBorder, paint, w * 222 / 240f, 9 * w / 240f, 12 * w / 240f);

        // The background is rendered at 222/240 by 220/240 of w, so it can be placed at the
        // frame's offset of (9, 12)/240 of w.
        Bitmap bmTmp1 = Bitmap.createBitmap(w * 222 / 240, w * 220 / 240, Bitmap.Config.ARGB_8888);
        Canvas canvasTmp = new Canvas(bmTmp1);
        ContactUtils.drawBg(context, w * 222 / 240, w * 220 / 240, canvasTmp, item);
        // SRC_IN limits the background to the pixels the white frame already covered, as in
        // makeStyle5.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmTmp1, 9 * w / 240f, 12 * w / 240f, paint);
        bmTmp1.recycle();
        paint.setXfermode(null);

        Path bgNote = PathParser.createPathFromPathData("M0.04 24.45l213.5-24.42 24.43 213.51-213.51 24.42z");
        // DST_OVER paints only where the canvas is still transparent. The shape therefore goes
        // behind the frame. The paint is still white, so the backing is white.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        BitmapUtils.drawIconWithPath(canvas, bgNote, paint, w, 0, 0);
        paint.setXfermode(null);

        // text
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        paint.setColor(item.getColorAt(0));
        paint.setTextAlign(Paint.Align.LEFT);
        // The rotation is wrapped in save/restore, so only the title is tilted by -6.52 degrees
        // about the centre.
        canvas.save();
        canvas.rotate(-6.52f, w / 2f, w / 2f);
        // The title is left-aligned and starts at 34.78/240 and 50.05/240 of w in the rotated
        // frame.
        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, context.getString(R.string.notes), 34.78f * w / 240f, 50.05f * w / 240f, w, w - 172 * w / 240f);
        canvas.restore();

        // sticker

        Bitmap iconBitmap = null;


        // When no sticker decodes, the bundled drawable fills a slightly different box in the
        // upper right.
        iconBitmap = getSticker(item);

        if (iconBitmap != null) {
            RectF rectF = new RectF(w * 146 / 240f, w * 31 / 240f, w - w * 29 / 240f, w - w * 144 / 240f);
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(iconBitmap, null, rectF, paint);
            iconBitmap.recycle();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            Drawable sticker1 = context.getDrawable(R.drawable.im_icon_note_style_6);
            sticker1.setBounds(new Rect((int) (156.61 * w / 240.0), (int) (17.32f * w / 240f), w - (int) (38.76f * w / 240f), w - (int) (145.04 * w / 240.0)));
            sticker1.draw(canvas);
        }

        // This overlay is drawn after the sticker, so it sits on top of whichever image was
        // chosen.
        Drawable bgSticker = context.getDrawable(R.drawable.im_icon_note_style_6_1);
        bgSticker.setBounds(new Rect((int) (157.48f * w / 240f), (int) (69.93f * w / 240f), w - (int) (12.57f * w / 240f), w - (int) (131.8f * w / 240f)));
        bgSticker.draw(canvas);

        // text

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            paint.setTextAlign(Paint.Align.CENTER);
            ClockUtils.setFont(context, paint, item.getFontAt(1));
            paint.setColor(item.getColorAt(1));
            paint.setTextSize(getSizeText(w * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            // paginate gets 176/240 and 100/240 of w. drawLines anchors at 123/240 and 115/240 of
            // w, slightly right of centre.
            textRect.paginate(176 * w / 240, 100 * w / 240, item.getNote());
            textRect.drawLines(canvas, 123 * w / 240, (int) (115 * w / 240f));
        }

        return bm;
    }

    /**
     * Square layout. It draws two copies of one decoration and a title, then a large panel
     * drawable twice: once through BitmapUtils.makeHighlightImage on a scratch bitmap, shifted up
     * and left, and once on the canvas. A sticker or bundled icon and the note text go on top, and
     * a border last.
     */
    public static Bitmap makeStyle7(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);

        Bitmap bm = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        ContactUtils.drawBg(context, w, w, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ClockUtils.setFont(context, paint, item.getFontAt(0));
        paint.setColor(item.getColorAt(0));
        paint.setTextAlign(Paint.Align.LEFT);

        // One Drawable is drawn twice; setBounds moves it between draws, so both copies come from
        // one instance.
        Drawable bg1 = context.getDrawable(R.drawable.im_icon_note_style_7);
        bg1.setBounds(new Rect((int) (28 * w / 240f), (int) (7 * w / 240f), w - (int) (190.31f * w / 240f), w - (int) (214.05f * w / 240f)));
        bg1.draw(canvas);
        bg1.setBounds(new Rect((int) (106.26f * w / 240f), (int) (31.59f * w / 240f), w - (int) (112.05f * w / 240f), w - (int) (189.46f * w / 240f)));
        bg1.draw(canvas);

        // The title is left-aligned from 16/240 of w, in the band from 30/240 to 49/240 of w.
        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, context.getString(R.string.notes), 16 * w / 240f, 30 * w / 240f, w, w - 191 * w / 240f);
        // A full-size scratch canvas, so the panel can be processed on its own before it reaches
        // the note.
        Bitmap bmTmp = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvasTmp = new Canvas(bmTmp);
        Drawable bgSer = context.getDrawable(R.drawable.im_icon_note_style_7_2);
        bgSer.setBounds(new Rect((int) (19 * w / 240f), (int) (65 * w / 240f), w - (int) (14 * w / 240f), w - (int) (22 * w / 240f)));
        bgSer.draw(canvasTmp);
        // The processed result is its own bitmap, drawn once and then recycled.
        Bitmap bmTmp1 = BitmapUtils.makeHighlightImage(bmTmp, 20);
        // The processed copy is shifted up and left by 2/35 of w, about 57 px for w = 1000, and is
        // drawn without a paint.
        canvas.drawBitmap(bmTmp1, -(w * 2 / 35f), -(w * 2 / 35f), null);
        bmTmp1.recycle();
        // The second draw on the main canvas uses bounds shifted 3/240 of w left and 7/240 up from
        // the scratch copy, and it is drawn on top of the processed one.
        bgSer.setBounds(new Rect((int) (16 * w / 240f), (int) (58 * w / 240f), w - (int) (17 * w / 240f), w - (int) (29 * w / 240f)));
        bgSer.draw(canvas);

        // icon

        Bitmap iconBitmap = getSticker(item);

        if (iconBitmap != null) {
            // The sticker box runs from (149, 10)/240 of w to 23/240 from the right and 162/240
            // from the bottom.
            RectF rectF = new RectF(149 * w / 240f, 10 * w / 240f, w - 23 * w / 240f, w - 162 * w / 240f);
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(iconBitmap, null, rectF, paint);
            iconBitmap.recycle();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            Drawable background3 = context.getDrawable(R.drawable.im_icon_note_style_7_1);
            background3.setBounds(new Rect((int) (134.5f * w / 240f), (int) (11.19f * w / 240f), w - (int) (17.38f * w / 240f), w - (int) (164.5f * w / 240f)));
            background3.draw(canvas);
        }

        // text
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            paint.setTextAlign(Paint.Align.LEFT);
            ClockUtils.setFont(context, paint, item.getFontAt(1));
            paint.setColor(item.getColorAt(1));
            paint.setTextSize(getSizeText(w * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            // paginate gets 175/240 and 115/240 of w. drawLines anchors at 32/240 and 84/240 of w
            // with left alignment.
            textRect.paginate(175 * w / 240, 115 * w / 240, item.getNote());
            textRect.drawLines(canvas, 32 * w / 240, (int) (84 * w / 240f));
        }

        PhotoUtils.drawBorder(context, w, w, canvas, item);
        return bm;
    }

    /**
     * Square layout. An outlined cut-corner shape forms the top band. A second cut-corner shape is
     * filled with the background on a scratch bitmap and placed lower down. A drawable, the note
     * text and a border go on top.
     */
    public static Bitmap makeStyle8(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);

        Bitmap bm = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        Path path1 = PathParser.createPathFromPathData("M200.41 1H31.17L1 29v115l30.17 28h169.24L235 144V29L200.41 1Z");
        float s = w * 67 / 240f;
        // The shape is first filled in white.
        BitmapUtils.drawIconWithPath(canvas, path1, paint, 234 * w / 240f, 3 * w / 240f, s);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#936251"));
        paint.setStrokeWidth(w / 480f);
        // The same shape is then stroked at the same placement, giving it a thin brown outline of
        // w/480.
        BitmapUtils.drawIconWithPath(canvas, path1, paint, 234 * w / 240f, 3 * w / 240f, s);

        Bitmap bmTmp0 = Bitmap.createBitmap(w * 213 / 240, w * 213 / 240, Bitmap.Config.ARGB_8888);
        Canvas canvasTmp2 = new Canvas(bmTmp0);
        // The background is rendered on a square scratch bitmap of 213/240 of w, so it can be
        // clipped to the motif below.
        ContactUtils.drawBg(context, w * 213 / 240, w * 213 / 240, canvasTmp2, item);

        Bitmap bmTmp1 = Bitmap.createBitmap(w * 213 / 240, w * 213 / 240, Bitmap.Config.ARGB_8888);
        Canvas canvasTmp1 = new Canvas(bmTmp1);
        // The fill colour left over from the outline does not matter, because SRC_IN uses only the
        // motif's alpha.
        paint.setStyle(Paint.Style.FILL);
        Path pathMotif = PathParser.createPathFromPathData("M181.52 0H27.46L0 25.55v104.9L27.46 156h154.06L213 130.45V25.55L181.52 0Z");
        BitmapUtils.drawIconWithPath(canvasTmp1, pathMotif, paint, bmTmp1.getWidth(), 0, (bmTmp1.getHeight() - w * 156 / 240f) / 2f);
        // The background is kept only inside the motif shape, and the rest of the scratch bitmap
        // stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvasTmp1.drawBitmap(bmTmp0, 0, 0, paint);
        bmTmp0.recycle();
        paint.setXfermode(null);
        // The gap between the square scratch bitmap and the motif height, split in half. For w =
        // 1000 that is (887 - 650)/2 = 118.5.
        float padning = (bmTmp1.getHeight() - w * 156 / 240f) / 2f;
        // Subtracting the gap puts the motif's top edge at 74/240 of w; for w = 1000, 308.3 -
        // 118.5 = 189.8.
        canvas.drawBitmap(bmTmp1, w * 14 / 240f, w * 74 / 240f - padning, paint);
        bmTmp1.recycle();

        Drawable rect = context.getDrawable(R.drawable.im_icon_note_style_8);
        // The drawable is bounded from (3, 3)/240 of w to 13/240 from the right and 149/240 from
        // the bottom.
        rect.setBounds(new Rect((int) (3 * w / 240f), (int) (3 * w / 240f), w - (int) (13 * w / 240f), w - (int) (149 * w / 240f)));
        rect.draw(canvas);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            ClockUtils.setFont(context, paint, item.getFontAt(0));
            paint.setColor(item.getColorAt(0));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getSizeText(w * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            // paginate gets 174/240 and 117/240 of w. drawLines anchors at w/2 and 94/240 of w.
            textRect.paginate(174 * w / 240, 117 * w / 240, item.getNote());
            textRect.drawLines(canvas, w / 2, (int) (94 * w / 240f));
        }

        PhotoUtils.drawBorder(context, w, w, canvas, item);

        return bm;
    }

    /**
     * Square layout. It draws yellow star shapes, a banner drawable, and a colour swash behind a
     * title. A three-part outlined motif is filled in the first colour and stroked in black. The
     * note text follows, and a border last.
     */
    public static Bitmap makeStyle9(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        Bitmap bm = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        ContactUtils.drawBg(context, w, w, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FFD500"));
        paint.setStyle(Paint.Style.FILL);

        Path pathSticker = PathParser.createPathFromPathData("M10 5.5c0 0.16-0.04 0.32-0.13 0.45-0.08 0.13-0.2 0.23-0.34 0.28L6.7 7.37l-1.04 3.12c-0.05 0.15-0.14 0.28-0.26 0.37C5.3 10.96 5.14 11 5 11c-0.15 0-0.29-0.05-0.4-0.14-0.13-0.1-0.22-0.22-0.27-0.37L3.3 7.37 0.46 6.23C0.33 6.18 0.21 6.08 0.13 5.95 0.04 5.82 0 5.66 0 5.5c0-0.16 0.04-0.32 0.13-0.45 0.08-0.13 0.2-0.23 0.33-0.28L3.3 3.63l1.03-3.12C4.38 0.36 4.47 0.23 4.6 0.14 4.71 0.04 4.85 0 5 0 5.15 0 5.3 0.05 5.4 0.14c0.12 0.1 0.21 0.22 0.26 0.37L6.7 3.63l2.83 1.14C9.67 4.82 9.8 4.92 9.87 5.05 9.96 5.18 10 5.34 10 5.5Z");
        // One path is drawn three times with different placement values.
        BitmapUtils.drawIconWithPath(canvas, pathSticker, paint, w / 24f, w / 12f, 52 * w / 240f);
        BitmapUtils.drawIconWithPath(canvas, pathSticker, paint, w / 24f, 212 * w / 240f, 13 * w / 240f);
        BitmapUtils.drawIconWithPath(canvas, pathSticker, paint, 9 * w / 240f, 190 * w / 240f, 201 * w / 240f);

        Drawable bgSticker = context.getDrawable(R.drawable.im_icon_note_style_9);
        bgSticker.setBounds(new Rect((int) (22 * w / 240f), (int) (19 * w / 240f), w - (int) (23 * w / 240f), w - (int) (188.56f * w / 240f)));
        bgSticker.draw(canvas);

        // sticker

        paint.setColor(item.getColorAt(0));

        // The swash behind the title uses the first item colour.
        Path pathSticker1 = PathParser.createPathFromPathData("M19.27 1.32c-8.48 0-18.3 1.34-19.2 2.23-1.78 6.7 27.23 5.36 33.48 4.92 6.25-0.45 16.96 1.78 14.73 2.68-2.24 0.89-20.53 2.23-36.15 4.01C-3.5 16.96 2.3 25 8.56 25.88c6.25 0.9 89.25-3.57 95.94-3.57 6.7 0 6.25-5.36 4.02-6.7-2.23-1.34-33.47 0.45-49.09 0.45 2.23-0.9 18.3-4.91 20.98-4.91 2.67 0 7.58-2.68 5.35-4.47 1.79-0.9 6.7-4.91 0.9-6.25-5.8-1.34-58.91 0.9-67.4 0.9Z");
        BitmapUtils.drawIconWithPath(canvas, pathSticker1, paint, 110 * w / 240f, 67 * w / 240f, 27 * w / 240f);

        // The path object is cleared and reused. addPath appends each sub-path, so the three
        // shapes are filled and stroked as one.
        pathSticker1.reset();
        pathSticker1.addPath(PathParser.createPathFromPathData("M13.17 1.68C6.33 1.14 2.2 5.9 1 8.34c0.33 3 5.6 7.33 12.83 7.33s12.5-4 13.8-4c0.67 0.33 5.93 3.66 6.91 3.66 1 0 0-5 0-7.32 0.33-2.34 0-5.33-0.98-5.33-0.99 0-3.95 3.33-5.92 4.66C25.67 5.67 20 2.2 13.17 1.68Z"));
        pathSticker1.addPath(PathParser.createPathFromPathData("M58.55 1.68C52.24 1.14 47.81 5.9 46.38 8.34 45.73 11.67 54.28 16 58.55 16c4.28 0 13.16-4.33 14.47-4.66 1.32-0.34 5.26 4 6.58 4 1.32 0 0.99-3.67 0.66-6.34-0.33-2.66 0.66-6.32-0.66-6.32S76.31 5 73.68 7.34c-3.95-4.33-7.24-5-15.13-5.66Z"));
        pathSticker1.addPath(PathParser.createPathFromPathData("M102.95 1.01C95.58 0.74 91.1 5.78 89.79 8.34c0 5.66 10.53 7 13.49 7 2.96 0 9.2-1.67 12.82-4.34 7.9 5.33 7.9 3.33 7.57 2.67C123.34 13 124.98 2.34 123 2c-1.97-0.33-3.95 2.66-6.25 4.66-1.53-1.77-6.44-5.4-13.81-5.66Z"));
        BitmapUtils.drawIconWithPath(canvas, pathSticker1, paint, 123 * w / 240f, 60 * w / 240f, 209 * w / 240f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(w / 510f);
        // The same combined path is drawn a second time as a stroke, giving the filled motif a
        // thin black outline.
        BitmapUtils.drawIconWithPath(canvas, pathSticker1, paint, 123 * w / 240f, 60 * w / 240f, 209 * w / 240f);

        //text

        paint.setStyle(Paint.Style.FILL);
        // No colour is set for the title, so it keeps the black left from the outline pass.
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        // The title is fitted between 96/240 of w and w - 96/240 of w, and between 22/240 and
        // 47/240 of w.
        ContactUtils.drawRectTextFit(canvas, paint, context.getString(R.string.notes), 96 * w / 240f, 22 * w / 240f, w - 96 * w / 240f, 47 * w / 240f);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            ClockUtils.setFont(context, paint, item.getFontAt(1));
            paint.setColor(item.getColorAt(1));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getSizeText(w * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            // paginate gets 191/240 and 119/240 of w. drawLines anchors at w/2 and 74/240 of w.
            textRect.paginate(191 * w / 240, 119 * w / 240, item.getNote());
            textRect.drawLines(canvas, w / 2, (int) (74 * w / 240f));
        }

        PhotoUtils.drawBorder(context, w, w, canvas, item);

        return bm;
    }

    /**
     * Square layout with the sticker or a bundled drawable near the bottom and the note text above
     * it, then a border.
     */
    public static Bitmap makeStyle10(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        Bitmap bm = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        ContactUtils.drawBg(context, w, w, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // When a bitmap is drawn, a paint contributes its alpha, not its colour. The note text
        // later sets its own colour.
        paint.setColor(Color.parseColor("#FFD500"));
        paint.setStyle(Paint.Style.FILL);

        Bitmap iconBitmap = null;

        iconBitmap = getSticker(item);

        if (iconBitmap != null) {
            // The sticker is a square of 93/240 of w from (73, 138)/240 to (166, 231)/240 of w.
            RectF rectF = new RectF(73 * w / 240f, 138 * w / 240f, 166 * w / 240f, w * 231 / 240f);
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(iconBitmap, null, rectF, paint);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            Drawable sticker = context.getDrawable(R.drawable.im_icon_note_style_10);
            sticker.setBounds(new Rect((int) (83 * w / 240f), (int) (156 * w / 240f), w - (int) (82.38f * w / 240f), w - (int) (9 * w / 240f)));
            sticker.draw(canvas);
        }

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            ClockUtils.setFont(context, paint, item.getFontAt(0));
            paint.setColor(item.getColorAt(0));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getSizeText(w * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            textRect.paginate(204 * w / 240, 121 * w / 240, item.getNote());
            // Here the text starts near the top, at 18/240 of w. paginate gets 204/240 and 121/240
            // of w.
            textRect.drawLines(canvas, w / 2, (int) (18 * w / 240f));
        }

        PhotoUtils.drawBorder(context, w, w, canvas, item);

        return bm;
    }

    /**
     * Wide layout. Faint scattered marks go in the second colour, a large blob in the first, a
     * small pill, then the title, a two-part shape and a bundled drawable. Left-aligned note text
     * and a border finish it. The item's sticker is not used here.
     */
    public static Bitmap makeStyle11(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        int h = getHeightNote(w, item.getStyle());

        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        ContactUtils.drawBg(context, w, h, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(item.getColorAt(1));
        // The alpha is set after the colour, so the scattered marks stay translucent. Later
        // setColor calls restore full alpha.
        paint.setAlpha(90);
        // All the small marks are collected in one Path, so a single draw call renders them.
        Path pathIconBg = new Path();
        pathIconBg.addPath(PathParser.createPathFromPathData("M494.35 31.65c-2.83-1.12-12.69 9.04-17.75 13.57-1.81 1.66-4.3 5.73-1.48 6.84 2.83 1.12 10.73-2.3 13.63-6.27 2.9-3.98 8.42-13.02 5.6-14.14Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M500.22 73.31c-1.4-1.11-6.57 2-8.98 3.7-8.6 11.45-3.99 11.42 0.66 8.84 4.64-2.59 10.06-11.14 8.32-12.54Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M426.88 31.46c-1.96-0.42-6.6 2.16-9.09 4.19-3.45 2.32-4.89 6.1-4.82 8.16 0.07 2.06 3.49 2.8 8.56-1.74 5.06-4.53 7.3-10.19 5.35-10.6Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M372.7 7.54c2.12 1.99-5.14 9.63-9.13 13.89-3.07 2.4-6.53 4.22-8.87 3.2-2.34-1 2.76-8.1 5.35-10.6 2.58-2.52 10.52-8.48 12.65-6.5Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M508.87 144.01c-3-0.5-10.5 11.5-14.5 17-1.42 2-3 6.5 0 7s10-4.5 12-9 5.5-14.5 2.5-15Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M523.37 183.51c-1.6-0.8-6 3.34-8 5.5-6 13-1.5 12 2.5 8.5s7.5-13 5.5-14Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M442.87 158.01c-2 0-6 3.5-8 6-2.89 3-3.5 7-3 9s4 2 8-3.5 5-11.5 3-11.5Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M384.87 146.01c2.5 1.5-3 10.5-6 15.5-2.5 3-5.5 5.5-8 5s1-8.5 3-11.5 8.5-10.5 11-9Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M444.21 174.54c-2.92 0.84-4.49 14.9-5.72 21.6-0.41 2.41 0.1 7.15 3.03 6.3 2.92-0.84 7.07-8.38 6.93-13.3-0.14-4.92-1.31-15.45-4.24-14.6Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M474.37 203.88c-1.79-0.03-3.97 5.6-4.83 8.42 0.21 14.31 3.83 11.47 5.93 6.58 2.09-4.88 1.14-14.96-1.1-15Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M390.76 215.7c-1.8 0.87-3.9 5.75-4.62 8.87-1.3 3.96-0.13 7.83 1.2 9.42 1.3 1.58 4.46 0.07 5.69-6.62 1.23-6.69-0.47-12.53-2.27-11.67Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M333.28 229.97c2.9 0.27 1.83 10.76 1.29 16.57-0.96 3.78-2.58 7.34-5.05 7.97-2.47 0.63-2.77-8.1-2.27-11.67 0.5-3.57 3.12-13.14 6.03-12.87Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M226.08 188.94c-3.04 0.15-7.84 13.46-10.6 19.68-0.96 2.25-1.56 6.98 1.48 6.84 3.04-0.15 8.83-6.5 9.84-11.33 1-4.82 2.32-15.33-0.72-15.19Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M248.58 224.5c-1.74-0.44-5.17 4.52-6.67 7.06-3.12 13.97 1.07 12.05 4.24 7.79 3.17-4.27 4.6-14.3 2.43-14.85Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M164.51 216.53c-1.95 0.42-5.13 4.69-6.56 7.55-2.19 3.54-1.94 7.58-1.03 9.43 0.9 1.85 4.33 1.11 7.08-5.1 2.75-6.22 2.47-12.3 0.51-11.88Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M105.28 217.02c2.76 0.94-0.72 10.9-2.6 16.41-1.8 3.46-4.21 6.54-6.76 6.58-2.55 0.03-0.82-8.52 0.5-11.88 1.33-3.35 6.1-12.05 8.86-11.11Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M119.46 129.56c-2.64 1.52-0.84 15.55-0.45 22.34 0.17 2.45 1.8 6.93 4.43 5.42 2.64-1.51 4.9-9.82 3.59-14.56-1.3-4.75-4.93-14.7-7.57-13.2Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M155.7 150.94c-1.74 0.4-2.53 6.38-2.7 9.33 3.59 13.86 6.44 10.23 7.32 4.99 0.87-5.24-2.44-14.81-4.62-14.32Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M77.26 182.2c-1.55 1.27-2.42 6.52-2.39 9.72-0.33 4.15 1.73 7.63 3.38 8.86 1.66 1.23 4.36-0.99 3.97-7.78-0.38-6.78-3.41-12.06-4.96-10.8Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M24.78 209.66c2.89-0.42 4.33 10.03 5.18 15.8-0.04 3.9-0.78 7.73-3.03 8.93-2.25 1.2-4.6-7.2-4.96-10.8-0.35-3.59-0.07-13.5 2.81-13.93Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M184.31-24.96c-2.95 0.74-5.03 14.74-6.5 21.38-0.5 2.4-0.15 7.15 2.8 6.41 2.94-0.74 7.36-8.12 7.4-13.04 0.04-4.93-0.75-15.5-3.7-14.75Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M213.38 5.46c-1.78-0.1-4.17 5.45-5.13 8.23-0.31 14.32 3.41 11.6 5.68 6.8 2.27-4.8 1.69-14.92-0.55-15.03Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M129.4 14.24c-1.84 0.8-4.1 5.6-4.94 8.7-1.44 3.9-0.41 7.81 0.85 9.45 1.25 1.63 4.46 0.23 5.93-6.4 1.47-6.65 0-12.55-1.84-11.75Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M71.43 26.41c2.9 0.38 1.45 10.82 0.7 16.6-1.1 3.76-2.85 7.25-5.34 7.79-2.5 0.54-2.48-8.2-1.84-11.74 0.63-3.55 3.6-13.03 6.48-12.65Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M125.31 50.04c-2.95 0.74-5.03 14.74-6.5 21.38-0.5 2.4-0.15 7.15 2.8 6.41 2.95-0.74 7.36-8.12 7.4-13.04 0.04-4.93-0.75-15.5-3.7-14.75Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M154.38 80.46c-1.78-0.1-4.17 5.45-5.13 8.23-0.31 14.32 3.41 11.6 5.68 6.8 2.27-4.8 1.69-14.92-0.55-15.03Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M70.4 89.24c-1.83 0.8-4.1 5.6-4.94 8.7-1.45 3.9-0.41 7.81 0.85 9.45 1.25 1.63 4.46 0.23 5.93-6.4 1.47-6.65 0-12.55-1.84-11.75Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M12.43 101.41c2.9 0.38 1.45 10.82 0.7 16.6-1.1 3.75-2.85 7.25-5.34 7.79-2.5 0.54-2.48-8.2-1.84-11.74 0.63-3.55 3.6-13.03 6.48-12.65Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M-1.69-21.96c-2.95 0.74-5.03 14.74-6.5 21.38-0.5 2.4-0.15 7.15 2.8 6.41C-2.44 5.1 1.98-2.29 2-7.2c0.04-4.93-0.75-15.5-3.7-14.75Z"));
        pathIconBg.addPath(PathParser.createPathFromPathData("M27.38 8.46c-1.78-0.1-4.17 5.45-5.13 8.23-0.31 14.32 3.42 11.6 5.68 6.8 2.27-4.8 1.69-14.92-0.55-15.03Z"));
        // The marks are placed with w as the first value and zero for the other two.
        BitmapUtils.drawIconWithPath(canvas, pathIconBg, paint, w, 0, 0);

        paint.setColor(item.getColorAt(0));
        // reset empties the path so it can be reused for the next shape.
        pathIconBg.reset();
        pathIconBg.addPath(PathParser.createPathFromPathData("M83.83 10.3c-36.4 1.75-55.7 7.89-65.8 10.51C4.89 29.58 4 38.34 4.89 58.5 5.75 78.64 3.12 81.7 0.49 90.03c-2.63 8.32 6.14 58.26 7.02 62.64 0.88 4.38 13.6 17.52 22.8 21.03 9.22 3.5 42.12 8.76 55.72 7 13.6-1.75 61.85-3.06 72.38-3.94 10.52-0.88 21.05 4.38 30.7 5.7 9.65 1.31 33.34 0 40.36-1.32 7.01-1.31 25.88 0.44 37.28 1.32 11.4 0.87 35.1-1.32 40.36-2.63 5.26-1.32 29.39-1.32 33.77-2.63 4.39-1.31 21.5 0 31.15-1.31 10.09 3.94 32.02 3.5 39.04 1.3 18.86 0.88 34.21-3.06 40.8-7.88 6.57-4.81 14.03-22.78 16.22-36.35 2.2-13.58 0-35.92-2.2-50.82-2.19-33.73-6.57-38.1-13.15-48.62-6.58-10.52-46.94-21.9-54.4-23.22C390.9 9 347.03 4.17 338.7 5.92c-8.33 1.75-28.95 1.75-32.9 0-3.95-1.75-70.62-4.38-88.6-5.7-18-1.3-77.65 3.51-82.91 3.95C129 4.6 115.86 8.55 111.03 8.1c-4.83-0.44-16.67 0-27.2 2.2Z"));
        // The large blob behind the text uses the first colour.
        BitmapUtils.drawIconWithPath(canvas, pathIconBg, paint, 469 * w / 512.0f, 21 * w / 512f, 28 * h / 240f);

        paint.setColor(item.getColorAt(1));
        pathIconBg.reset();
        pathIconBg.addPath(PathParser.createPathFromPathData("M60.05 0c-9.5 0-17.5 1.5-43.5 2.5-5.17 1.83-15.7 7.9-16.5 17.5-1 12 13 15.5 21.5 18s44.5 1.5 49.5 1.5 5.5-1.5 13-1.5 14.5 0 18-1 20.5 0 24.5 0 9.5 2.5 12 2.5 5.5-2.5 10-2.5c8.5 1.5 23-1.5 22-17s-14-17.5-20.5-17.5-28.5-2.5-38-2.5h-52Z"));
        // The small pill uses the second colour.
        BitmapUtils.drawIconWithPath(canvas, pathIconBg, paint, 170.6f * w / 512.0f, 171 * w / 512f, 11 * h / 240f);

        // text

        paint.setColor(item.getColorAt(0));
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        // The title in the first colour is fitted across the full width, between 20/240 of h and h
        // - 201/240 of h (39/240 of h).
        ContactUtils.drawRectTextFit(canvas, paint, context.getString(R.string.notes), 0, 20 * h / 240f, w, h - 201 * h / 240f);

        paint.setColor(item.getColorAt(1));
        pathIconBg.reset();
        pathIconBg.addPath(PathParser.createPathFromPathData("M107.6 1.1c-4.83-1.76-15.36-0.88-23.25-0.88-7.9 2.2-17.54 7.06-25.43 15.89-7.9 8.83-9.65 19.86-8.33 28.25 1.31 8.38 10.96 23.39 14.03 25.6 3.07 2.2 10.08 6.17 12.28 6.17 2.19 0 11.84-0.88 18.41 0 6.58 0.89 14.03-0.44 21.05-2.2 7.02-1.33 10.53-4.42 16.66-11.48 6.14-7.06 7.9-15 9.65-25.16 1.76-10.15-3.95-16.77-6.58-22.5-2.63-5.74-23.67-11.92-28.5-13.69Z"));
        // Two shapes are combined into one path and drawn together in the second colour.
        pathIconBg.addPath(PathParser.createPathFromPathData("M36.56 43.91c-3.07-2.2-5.7-2.2-12.72-3.09-3.95 0-9.65 0.89-14.03 4.42-7.9 4.41-10.53 11.91-9.65 18.53C1.04 70.4 4.55 81.43 26.47 81 48.4 80.55 48.4 61.57 47.96 53.62c-0.44-7.94-8.33-7.5-11.4-9.7Z"));
        BitmapUtils.drawIconWithPath(canvas, pathIconBg, paint, 143 * w / 512f, 342 * w / 512f, 116 * h / 240f);

        // The bundled drawable is always drawn, whatever strValue holds.
        Drawable sticker1 = context.getDrawable(R.drawable.im_icon_note_style_11);
        sticker1.setBounds(new Rect((int) (326 * w / 512f), (int) (90 * h / 240f), w - (int) (32 * w / 512f), h - (int) (46.52f * h / 240f)));
        sticker1.draw(canvas);

        // text

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            ClockUtils.setFont(context, paint, item.getFontAt(1));
            paint.setColor(item.getColorAt(1));
            paint.setTextAlign(Paint.Align.LEFT);
            // The size scales from h, as in the other wide layouts.
            paint.setTextSize(getSizeText(h * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            // paginate gets 362/512 of w and 109/240 of h. drawLines anchors at 57/512 of w and
            // 65/240 of h.
            textRect.paginate(362 * w / 512, 109 * h / 240, item.getNote());
            textRect.drawLines(canvas, 57 * w / 512, h * 65 / 240);
        }

        PhotoUtils.drawBorder(context, w, h, canvas, item);

        return bm;
    }

    /**
     * Wide layout with a gradient header, a shadow fading below it and a row of grey dots. A
     * sticker or white icon shape, a white title, left-aligned note text and a border complete it.
     */
    public static Bitmap makeStyle12(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        int h = getHeightNote(w, item.getStyle());

        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        ContactUtils.drawBg(context, w, h, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        int colorRemiSticker1 = Color.rgb(Math.min(255, Color.red(item.getColorAt(0)) + 30), Math.min(255, Color.green(item.getColorAt(0)) + 30), Math.min(255, Color.blue(item.getColorAt(0)) + 30));
        // The header fades from the lighter shade at the top to the base first colour at 68/240 of
        // h.
        paint.setShader(new LinearGradient(0, 0, 0, 68 * h / 240f, new int[]{colorRemiSticker1, item.getColorAt(0)}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, 68 * h / 240f, paint);

        // A 10/240-of-h band fades from a faint translucent black to fully transparent, darkening
        // the area just under the header.
        paint.setShader(new LinearGradient(0, 68 * h / 240f, 0, 78 * h / 240f, new int[]{Color.parseColor("#15000000"), 0}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 68 * h / 240f, w, 78 * h / 240f, paint);


        paint.setShader(null);
        paint.setColor(Color.parseColor("#D9D9D9"));
        float padding = w * 2 / 512f;
        float space = w * 12 / 512f;
        // Forty-three dots every 12/512 of w, starting at 2/512. The last one is at 506/512 of w,
        // inside the canvas.
        for (int i = 0; i < 43; i++) {
            canvas.drawCircle(i * space + padding, 80 * h / 240f, 2 * w / 512f, paint);
        }

        // White serves both the fallback icon and the title, since no other colour is set before
        // the title.
        paint.setColor(Color.WHITE);

        Bitmap iconBitmap = null;

        iconBitmap = getSticker(item);

        if (iconBitmap != null) {
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            // The sticker square spans (28, 12) to (72, 56) in 512ths of w and 240ths of h.
            canvas.drawBitmap(iconBitmap, null, new RectF(28 * w / 512f, 12 * h / 240f, 72 * w / 512f, 56 * h / 240f), paint);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            Path path = PathParser.createPathFromPathData("M39.88 5.57h-16.5L17.88 0H4.13C1.85 0 0 1.87 0 4.18v6.96h44V9.75c0-2.3-1.85-4.18-4.13-4.18ZM0 34.82C0 37.12 1.85 39 4.13 39h35.74c2.28 0 4.13-1.87 4.13-4.18v-20.9H0v20.9Z");
            // The fallback is a path shape filled in white, not a drawable.
            BitmapUtils.drawIconWithPath(canvas, path, paint, 44 * w / 512f, 28 * w / 512f, 14 * h / 240f);
        }

        // text

        ClockUtils.setFont(context, paint, item.getFontAt(0));
        // The title is left-aligned from 100/512 of w, in the band from 22/240 to 45/240 of h.
        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, context.getString(R.string.notes), 100 * w / 512f, 22 * h / 240f, w, 45 * h / 240f);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            ClockUtils.setFont(context, paint, item.getFontAt(1));
            paint.setColor(item.getColorAt(1));
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(getSizeText(h * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            // paginate gets 482/512 of w and 130/240 of h. drawLines anchors at 15/512 of w and
            // 97/240 of h.
            textRect.paginate(482 * w / 512, 130 * h / 240, item.getNote());
            textRect.drawLines(canvas, 15 * w / 512, h * 97 / 240);
        }

        PhotoUtils.drawBorder(context, w, h, canvas, item);

        return bm;
    }

    /**
     * Square layout. It draws the title, then the border, then a sticker or bundled drawable at
     * the bottom right and left-aligned note text. Because the border comes early, the later
     * layers paint over it.
     */
    public static Bitmap makeStyle13(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        Bitmap bm = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        ContactUtils.drawBg(context, w, w, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(item.getColorAt(0));
        paint.setStyle(Paint.Style.FILL);

        // text
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, context.getString(R.string.notes), 31 * w / 240f, 25 * w / 240f, w, 47 * w / 240f);
        // save/restore around drawBorder undoes any matrix or clip changes made to the canvas
        // inside that call, before the sticker is drawn.
        canvas.save();

        PhotoUtils.drawBorder(context, w, w, canvas, item);
        canvas.restore();
        // sticker

        Bitmap iconBitmap = null;

        iconBitmap = getSticker(item);

        if (iconBitmap != null) {
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            // The sticker square spans 160/240 to 226/240 of w on both axes.
            canvas.drawBitmap(iconBitmap, null, new RectF(160 * w / 240f, 160 * w / 240f, 226 * w / 240f, 226 * w / 240f), paint);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            Drawable sticker1 = context.getDrawable(R.drawable.im_icon_note_style_13);
            sticker1.setBounds(new Rect((int) (165 * w / 240f), (int) (153 * w / 240f), w - (int) (6 * w / 240f), w - (int) (8.16f * w / 240f)));
            sticker1.draw(canvas);
        }

        // text
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            ClockUtils.setFont(context, paint, item.getFontAt(1));
            paint.setColor(item.getColorAt(1));
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(getSizeText(w * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            // paginate gets 178/240 and 142/240 of w. drawLines anchors at 31/240 and 66/240 of w.
            textRect.paginate(178 * w / 240, 142 * w / 240, item.getNote());
            textRect.drawLines(canvas, 31 * w / 240, (int) (66 * w / 240f));
        }

        return bm;
    }

    /**
     * Square layout with a translucent dark diagonal band across the top-left corner, a title
     * rotated to run along it, centred note text and a border.
     */
    public static Bitmap makeStyle14(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);

        Bitmap bm = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        ContactUtils.drawBg(context, w, w, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Setting the alpha after black gives a 50% dark band, about 128 of 255.
        paint.setAlpha(128);

        Path trapezoid = new Path();
        float size = 14 * w / 240f;
        float size2 = 84 * w / 240f;
        // The four points cut a band between two diagonals at 14/240 and 84/240 of w from the
        // corner. For w = 1000 that is about 58 and 350 px.
        trapezoid.moveTo(0, size);
        trapezoid.lineTo(size, 0);
        trapezoid.lineTo(size2, 0);
        trapezoid.lineTo(0, size2);
        trapezoid.lineTo(0, size);
        canvas.drawPath(trapezoid, paint);

        // text
        paint.setColor(item.getColorAt(0));
        // The title colour comes from setColor just above, which also resets the alpha to that
        // colour's own value.
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        canvas.save();
        // The canvas is rotated -45 degrees about the centre, so the title, laid out horizontally,
        // ends up diagonal.
        canvas.rotate(-45, w / 2f, w / 2f);
        // The shift of -40/240 of w is applied in the rotated frame, moving the title along its
        // own vertical axis.
        canvas.translate(0, -w * 40 / 240f);
        ContactUtils.drawRectTextFit(canvas, paint, context.getString(R.string.notes), 0, w * 24 / 240f, w, w * 42 / 240f);
        // restore returns to the unrotated frame before the note text is drawn.
        canvas.restore();

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            ClockUtils.setFont(context, paint, item.getFontAt(1));
            paint.setColor(item.getColorAt(1));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getSizeText(w * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            // paginate gets 188/240 and 158/240 of w. drawLines anchors at w/2 and 65/240 of w.
            textRect.paginate(188 * w / 240, 158 * w / 240, item.getNote());
            textRect.drawLines(canvas, w / 2, (int) (65 * w / 240f));
        }

        PhotoUtils.drawBorder(context, w, w, canvas, item);

        return bm;
    }

    /**
     * Square layout with a solid header in the first colour, a sticker or bundled drawable in the
     * header, centred note text and a border.
     */
    public static Bitmap makeStyle15(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        Bitmap bm = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bm);
        ContactUtils.drawBg(context, w, w, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(item.getColorAt(0));
        // The header covers the top 68/240 of w.
        float he = w * 68 / 240f;
        canvas.drawRect(0, 0, w, he, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke still uses the header colour, so this line redraws the header's bottom edge
        // with a w/480 stroke.
        paint.setStrokeWidth(w / 480f);
        canvas.drawLine(0, he, w, he, paint);

        paint.setStyle(Paint.Style.FILL);
        Bitmap sticker = getSticker(item);
        if (sticker != null) {
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            // The sticker box spans x 87/240 to 153/240 of w and y 3/240 to 68/240 of w, inside
            // the header.
            canvas.drawBitmap(sticker, null, new RectF(87 * w / 240f, 3 * w / 240f, w - 87 * w / 240f, w - 172 * w / 240f), paint);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            Drawable sticker1 = context.getDrawable(R.drawable.im_icon_note_style_15);
            sticker1.setBounds(new Rect((int) (50 * w / 240f), (int) (3 * w / 240f), w - (int) (54 * w / 240f), w - (int) (163 * w / 240f)));
            sticker1.draw(canvas);
        }


        if (item.getNote() != null && !item.getNote().isEmpty()) {
            // Unlike most layouts, the note text uses the first font slot.
            ClockUtils.setFont(context, paint, item.getFontAt(0));
            paint.setColor(item.getColorAt(1));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getSizeText(w * item.getSafeStepPhoto() / 240.0f, paint));
            TextPagination textRect = new TextPagination(paint);
            // paginate gets 202/240 and 144/240 of w. drawLines anchors at w/2 and 80/240 of w.
            textRect.paginate(202 * w / 240, 144 * w / 240, item.getNote());
            textRect.drawLines(canvas, w / 2, (int) (80 * w / 240f));
        }

        PhotoUtils.drawBorder(context, w, w, canvas, item);

        return bm;
    }


    /**
     * Styles 1 to 15 go to their own renderers. Style 0, and any other value such as a negative
     * number or 16, falls through to makeStyle0.
     */
    public static Bitmap getBitmapNote(Context context, ItemRemiWidget item) {
        switch (item.getStyle()) {
            case 1:
                return makeStyle1(context, item);
            case 2:
                return makeStyle2(context, item);
            case 3:
                return makeStyle3(context, item);
            case 4:
                return makeStyle4(context, item);
            case 5:
                return makeStyle5(context, item);
            case 6:
                return makeStyle6(context, item);
            case 7:
                return makeStyle7(context, item);
            case 8:
                return makeStyle8(context, item);
            case 9:
                return makeStyle9(context, item);
            case 10:
                return makeStyle10(context, item);
            case 11:
                return makeStyle11(context, item);
            case 12:
                return makeStyle12(context, item);
            case 13:
                return makeStyle13(context, item);
            case 14:
                return makeStyle14(context, item);
            case 15:
                return makeStyle15(context, item);
            default:
                return makeStyle0(context, item);
        }
    }

    // wide styles use a 15:32 canvas, the others are square
    public static int getHeightNote(int w, int style) {
        // Integer arithmetic truncates the result. w = 1000 gives 15000/32 = 468, and w = 1120
        // gives 525.
        return (style == 3 || style == 5 || style == 11 || style == 12) ? w * 15 / 32 : w;
    }

    /**
     * Takes a requested size and returns whatever ContactUtils.getMinTextString yields for a fixed
     * sample string. The size is truncated to an int on the way in.
     */
    public static float getSizeText(float textSize, Paint paint) {
        ArrayList<String> strings = new ArrayList<>();
        // The sample mixes upper case, ascenders and descenders, so the size is judged on
        // full-height glyphs, not on the note's own text.
        strings.add("AbphHPa");

        // The zeros and the very large value are passed as fixed bounds, so only the truncated
        // size, the paint and the sample vary between calls.
        return ContactUtils.getMinTextString(0, 0, 10000000, (int) textSize, paint, strings);
    }

    /**
     * Decodes the image at the item's file path and, when mask paths are present, returns a copy
     * clipped to them. Returns null for a null or empty path or when decoding fails. The same
     * scale, clip and unscale steps as in makeStyle0 map mask units onto pixels.
     */
    private static Bitmap getSticker(ItemRemiWidget item) {
        Bitmap sticker = null;

        if (item.getStrValue() != null && !item.getStrValue().isEmpty())
            sticker = BitmapFactory.decodeFile(item.getStrValue());

        // Without a non-empty mask, the decoded bitmap is returned unchanged.
        if (sticker != null && (item.getArrMask() != null && item.getArrMask().size() > 0)) {
            Bitmap bmTmp = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bmTmp);
            Path path = new Path();
            for (String s : item.getArrMask())
                path.addPath(PathParser.createPathFromPathData(s));
            RectF rect2 = new RectF();
            path.computeBounds(rect2, true);
            // Example: mask bounds at left 5, top 5, size 40 by 30 give max(50, 40) = 50. A 500 px
            // image then scales by 10, and that one ratio applies to both axes.
            float ratio = sticker.getWidth() / Math.max(rect2.width() + rect2.left * 2, rect2.height() + rect2.top * 2);
            canvas1.scale(ratio, ratio);
            canvas1.clipPath(path);
            canvas1.scale(1 / ratio, 1 / ratio);
            // A fresh filtering paint is used here because this helper has no shared paint to
            // borrow.
            canvas1.drawBitmap(sticker, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            sticker.recycle();
            // The original is recycled, so the caller receives and owns only the clipped copy.
            return bmTmp;
        }

        return sticker;
    }

    /**
     * Returns a new array on every call, so a caller that changes it cannot affect later calls.
     * Style 0 is not in the list.
     */
    public static int[] styleIsPremium() {
        return new int[]{1, 2, 4, 5, 7, 9, 13, 15};
    }
}
