package com.welnotix.widget.widget.countdown.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BitmapUtils;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.TimeUtils;
import com.welnotix.widget.widget.clock.utils.ClockUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;

/**
 * Renders countdown widget styles into bitmaps sized from the screen width.
 */
public class CountdownUtils {
    /**
     * Renders style 14: three glowing frames holding days, hours and minutes with labels below.
     * They are drawn on a scratch bitmap, trimmed, then scaled onto the widget background.
     */
    private static Bitmap makeStyle14(Context context, ItemRemiWidget widget) {
        // Width is 70% of the screen but at least 1000 px; a 1080 px screen gives 1000, a 1600 px
        // screen gives 1120.
        int screenWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int screenHeight = getHeightWidget(screenWidth, widget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Background is drawn first so the countdown row is painted over it.
        ContactUtils.drawBg(context, screenWidth, screenHeight, canvas, widget);

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, mPaint, widget.getFont(0));

        //read style
        float dbl = 7 * screenHeight / 240f;
        float radius = 11 * screenHeight / 240f;
        float padding = 8 * screenHeight / 240f;
        float textSize = 42 * screenHeight / 240f;

        // Indices 0, 1 and 2 are used as days, hours and minutes.
        int[] timeSplit = getTimeDay(widget.getTime());

        String day = OtherUtils.setNum(timeSplit[0]);
        String hour = OtherUtils.setNum(timeSplit[1]);
        String minute = OtherUtils.setNum(timeSplit[2]);

        // Scratch canvas is twice the widget width so the three frames can run past screenWidth
        // before being trimmed and scaled down to fit.
        Bitmap alone = Bitmap.createBitmap(screenWidth * 2, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas square = new Canvas(alone);

        //read size
        mPaint.setTextSize(ContactUtils.getTextSize(screenWidth, textSize, mPaint, "20"));
        Rect rect1 = new Rect();
        mPaint.getTextBounds(day, 0, day.length(), rect1);
        Rect rect2 = new Rect();
        mPaint.getTextBounds(hour, 0, hour.length(), rect2);
        Rect rect3 = new Rect();
        mPaint.getTextBounds(minute, 0, minute.length(), rect3);

        float dbl2 = dbl + dbl;
        float padding2 = padding * 2;

        // Box width is padding on both sides plus the measured day digits, so each frame grows or
        // shrinks with the glyph widths of its value.
        float endX3 = dbl2 + padding2 + rect1.width();
        mPaint.setStrokeWidth(1.2f * screenHeight / 240f);

        // translucent box inset by dbl inside each glowing frame
        mPaint.setColor(widget.getColor(0));
        // Alpha must be set after setColor, because setColor replaces the alpha too; 48 of 255
        // gives a box at about 19% opacity.
        mPaint.setAlpha(48);
        float boxHeight = 90 * screenHeight / 240f;
        float boxBottom = dbl2 + boxHeight;
        RectF rectF1 = new RectF(dbl2, dbl2, endX3, boxBottom);
        square.drawRoundRect(rectF1, radius, radius, mPaint);

        float startX2 = endX3 + dbl;
        float frameBottom = dbl + dbl * 2 + boxHeight;
        // The frame sits dbl outside the box on every side. The box spans dbl2 to boxBottom, the
        // frame spans dbl to boxBottom + dbl, and its right edge is endX3 + dbl.
        rectF1.set(dbl, dbl, startX2, frameBottom);
        //draw
        float shadowRadius = 7 * dbl / 10f;

        mPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#4481FF"));
        mPaint.setColor(Color.parseColor("#4481FF"));
        mPaint.setStyle(Paint.Style.STROKE);

        // Four identical passes with the shadow layer set stack their blurred halos, so the glow
        // builds up denser than one draw gives; changing the count changes glow strength.
        square.drawRoundRect(rectF1, radius, radius, mPaint);
        square.drawRoundRect(rectF1, radius, radius, mPaint);
        square.drawRoundRect(rectF1, radius, radius, mPaint);
        square.drawRoundRect(rectF1, radius, radius, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.clearShadowLayer();
        // Shadow is cleared before this pass so the white stroke lies as a sharp core on top of
        // the coloured glow.
        square.drawRoundRect(rectF1, radius, radius, mPaint);

        // Gap of 34 units separates one frame's right edge from the next frame's left edge.
        float gap = 34 * screenHeight / 240f;
        float startFrame2 = startX2 + gap;
        float startBox2 = startFrame2 + dbl;
        RectF rectF2 = new RectF(startBox2, dbl2, startBox2 + padding2 + rect2.width(), boxBottom);
        mPaint.setColor(widget.getColor(0));
        mPaint.setAlpha(48);
        mPaint.setStyle(Paint.Style.FILL);
        square.drawRoundRect(rectF2, radius, radius, mPaint);

        float framePadding = dbl * 2 + padding2;
        float endFrame2 = framePadding + rect2.width() + startFrame2;
        rectF2.set(startFrame2, dbl, endFrame2, frameBottom);

        mPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#FF225D"));
        mPaint.setColor(Color.parseColor("#FF225D"));
        mPaint.setStyle(Paint.Style.STROKE);

        square.drawRoundRect(rectF2, radius, radius, mPaint);
        square.drawRoundRect(rectF2, radius, radius, mPaint);
        square.drawRoundRect(rectF2, radius, radius, mPaint);
        square.drawRoundRect(rectF2, radius, radius, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.clearShadowLayer();
        square.drawRoundRect(rectF2, radius, radius, mPaint);

        float startFrame3 = endFrame2 + gap;
        float startBox3 = startFrame3 + dbl;
        RectF rectF3 = new RectF(startBox3, dbl2, padding2 + startBox3 + rect3.width(), boxBottom);
        mPaint.setColor(widget.getColor(0));
        mPaint.setAlpha(48);
        mPaint.setStyle(Paint.Style.FILL);
        square.drawRoundRect(rectF3, radius, radius, mPaint);

        rectF3.set(startFrame3, dbl, startFrame3 + (framePadding + rect3.width()), frameBottom);

        mPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#EF7F11"));
        mPaint.setColor(Color.parseColor("#EF7F11"));
        mPaint.setStyle(Paint.Style.STROKE);

        square.drawRoundRect(rectF3, radius, radius, mPaint);
        square.drawRoundRect(rectF3, radius, radius, mPaint);
        square.drawRoundRect(rectF3, radius, radius, mPaint);
        square.drawRoundRect(rectF3, radius, radius, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.clearShadowLayer();
        square.drawRoundRect(rectF3, radius, radius, mPaint);

        //draw
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.clearShadowLayer();
        // Setting the colour again also restores that colour's own alpha, undoing the 48 used for
        // the boxes.
        mPaint.setColor(widget.getColor(0));
        // Baseline sits half the nominal textSize below the frame centre to roughly centre the
        // digits vertically.
        square.drawText(day, rectF1.left + rectF1.width() / 2, rectF1.top + rectF1.height() / 2 + textSize / 2, mPaint);
        square.drawText(hour, rectF2.left + rectF2.width() / 2, rectF2.top + rectF2.height() / 2 + textSize / 2, mPaint);
        square.drawText(minute, rectF3.left + rectF3.width() / 2, rectF3.top + rectF3.height() / 2 + textSize / 2, mPaint);

        // Day label is looked up with the day count, while the hour and minute labels are fixed
        // strings.
        String str = TimeUtils.getDay(context, timeSplit[0]);
        //draw text
        ClockUtils.setFont(context, mPaint, widget.getFont(1));
        mPaint.setTextSize(ContactUtils.getTextSize(screenWidth, 18 * screenHeight / 240f, mPaint, str));
        float labelOffset = 28 * screenHeight / 240f;
        square.drawText(str, rectF1.left + rectF1.width() / 2, rectF1.top + rectF1.height() + labelOffset, mPaint);
        square.drawText(context.getString(R.string.hours), rectF2.left + rectF2.width() / 2, rectF2.top + rectF2.height() + labelOffset, mPaint);
        square.drawText(context.getString(R.string.minutes), rectF3.left + rectF3.width() / 2, rectF3.top + rectF3.height() + labelOffset, mPaint);

        //draw color text
        float dblMini = 8 * screenWidth / 512f;
        float radiusMini = 3.5f * screenWidth / 512f;

        mPaint.setColor(Color.parseColor("#7B9EFF"));
        mPaint.setStyle(Paint.Style.FILL);
        square.drawCircle(rectF1.left + dblMini, rectF1.top + rectF1.height() / 2, radiusMini, mPaint);
        square.drawCircle(rectF1.left + rectF1.width() - dblMini, rectF1.top + rectF1.height() / 2, radiusMini, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        // Midline runs between the two dots and is drawn after the digits, so it crosses over
        // them; it keeps the stroke width set earlier.
        square.drawLine(rectF1.left + dblMini, rectF1.top + rectF1.height() / 2, rectF1.left + rectF1.width() - dblMini, rectF1.top + rectF1.height() / 2, mPaint);

        mPaint.setColor(Color.parseColor("#FF4F94"));
        mPaint.setStyle(Paint.Style.FILL);
        square.drawCircle(rectF2.left + dblMini, rectF2.top + rectF2.height() / 2, radiusMini, mPaint);
        square.drawCircle(rectF2.left + rectF2.width() - dblMini, rectF2.top + rectF2.height() / 2, radiusMini, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        square.drawLine(rectF2.left + dblMini, rectF2.top + rectF2.height() / 2, rectF2.left + rectF2.width() - dblMini, rectF2.top + rectF2.height() / 2, mPaint);

        mPaint.setColor(Color.parseColor("#FF9F6F"));
        mPaint.setStyle(Paint.Style.FILL);
        square.drawCircle(rectF3.left + dblMini, rectF3.top + rectF3.height() / 2, radiusMini, mPaint);
        square.drawCircle(rectF3.left + rectF3.width() - dblMini, rectF3.top + rectF3.height() / 2, radiusMini, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        square.drawLine(rectF3.left + dblMini, rectF3.top + rectF3.height() / 2, rectF3.left + rectF3.width() - dblMini, rectF3.top + rectF3.height() / 2, mPaint);

        Bitmap trimmed = BitmapUtils.trim(alone);

        // setFlags replaces the whole flag set, so anti-aliasing is dropped here and only bitmap
        // filtering applies to the scaled draw.
        mPaint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // Width is capped at the trimmed width, so the row is never enlarged. It is also capped at
        // the canvas width less 40/512 of it, in integer math; at 1000 px that is 1000 - 78 = 922.
        float widthRed = Math.min(trimmed.getWidth(), screenWidth - 40 * screenWidth / 512);
        // Height follows the trimmed aspect ratio; a 1800x300 row capped at 922 wide becomes about
        // 153.7 high.
        float heightRed = trimmed.getHeight() * widthRed / trimmed.getWidth();
        // Row bottom sits 24 units above the widget bottom, and the row is centred horizontally.
        float bottom = screenHeight - 24 * screenHeight / 240f;
        canvas.drawBitmap(trimmed, null, new RectF((screenWidth - widthRed) / 2f, bottom - heightRed, (widthRed + screenWidth) / 2f, bottom), mPaint);
        // Recycling comes after drawBitmap, once the pixels are already drawn into bitmap; neither
        // scratch bitmap may be used past this point.
        alone.recycle();
        trimmed.recycle();

        // Border is drawn last so it lies over both the background and the countdown row.
        PhotoUtils.drawBorder(context, screenWidth, screenHeight, canvas, widget);

        return bitmap;
    }

    /**
     * Renders style 15: the same frames and labels on a square canvas. The row is stretched to a
     * fixed width and placed 40 units above the bottom.
     */
    private static Bitmap makeStyle15(Context context, ItemRemiWidget widget) {
        int screenWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        // This style is square, so sizes based on screenHeight and on screenWidth below come out
        // equal.
        int screenHeight = screenWidth;

        Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, screenWidth, screenHeight, canvas, widget);

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, mPaint, widget.getFont(0));

        //read style
        float dbl = 7 * screenHeight / 240f;
        float radius = 11 * screenHeight / 240f;
        float padding = 8 * screenHeight / 240f;
        float textSize = 42 * screenWidth / 240f;

        int[] timeSplit = getTimeDay(widget.getTime());

        String day = OtherUtils.setNum(timeSplit[0]);
        String hour = OtherUtils.setNum(timeSplit[1]);
        String minute = OtherUtils.setNum(timeSplit[2]);

        // Scratch is 2W by W, twice as wide as the square widget.
        Bitmap alone = Bitmap.createBitmap(screenWidth * 2, screenWidth, Bitmap.Config.ARGB_8888);
        Canvas square = new Canvas(alone);

        //read size
        mPaint.setTextSize(ContactUtils.getTextSize(screenWidth, textSize, mPaint, "20"));
        Rect rect1 = new Rect();
        mPaint.getTextBounds(day, 0, day.length(), rect1);
        Rect rect2 = new Rect();
        mPaint.getTextBounds(hour, 0, hour.length(), rect2);
        Rect rect3 = new Rect();
        mPaint.getTextBounds(minute, 0, minute.length(), rect3);

        float dbl2 = dbl + dbl;
        float padding2 = padding * 2;

        float endX3 = dbl2 + padding2 + rect1.width();
        mPaint.setStrokeWidth(1.2f * screenWidth / 240f);

        // translucent box inset by dbl inside each glowing frame
        mPaint.setColor(widget.getColor(0));
        mPaint.setAlpha(48);
        float boxHeight = 90 * screenWidth / 240f;
        float boxBottom = dbl2 + boxHeight;
        RectF rectF1 = new RectF(dbl2, dbl2, endX3, boxBottom);
        square.drawRoundRect(rectF1, radius, radius, mPaint);

        float startX2 = endX3 + dbl;
        float frameBottom = dbl + dbl * 2 + boxHeight;
        rectF1.set(dbl, dbl, startX2, frameBottom);
        //draw
        float shadowRadius = 7 * dbl / 10f;

        mPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#4481FF"));
        mPaint.setColor(Color.parseColor("#4481FF"));
        mPaint.setStyle(Paint.Style.STROKE);

        square.drawRoundRect(rectF1, radius, radius, mPaint);
        square.drawRoundRect(rectF1, radius, radius, mPaint);
        square.drawRoundRect(rectF1, radius, radius, mPaint);
        square.drawRoundRect(rectF1, radius, radius, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.clearShadowLayer();
        square.drawRoundRect(rectF1, radius, radius, mPaint);

        float gap = 34 * screenWidth / 240f;
        float startFrame2 = startX2 + gap;
        float startBox2 = startFrame2 + dbl;
        RectF rectF2 = new RectF(startBox2, dbl2, startBox2 + padding2 + rect2.width(), boxBottom);
        mPaint.setColor(widget.getColor(0));
        mPaint.setAlpha(48);
        mPaint.setStyle(Paint.Style.FILL);
        square.drawRoundRect(rectF2, radius, radius, mPaint);

        float framePadding = dbl * 2 + padding2;
        float endFrame2 = framePadding + rect2.width() + startFrame2;
        rectF2.set(startFrame2, dbl, endFrame2, frameBottom);

        mPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#FF225D"));
        mPaint.setColor(Color.parseColor("#FF225D"));
        mPaint.setStyle(Paint.Style.STROKE);

        square.drawRoundRect(rectF2, radius, radius, mPaint);
        square.drawRoundRect(rectF2, radius, radius, mPaint);
        square.drawRoundRect(rectF2, radius, radius, mPaint);
        square.drawRoundRect(rectF2, radius, radius, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.clearShadowLayer();
        square.drawRoundRect(rectF2, radius, radius, mPaint);

        float startFrame3 = endFrame2 + gap;
        float startBox3 = startFrame3 + dbl;
        RectF rectF3 = new RectF(startBox3, dbl2, padding2 + startBox3 + rect3.width(), boxBottom);
        mPaint.setColor(widget.getColor(0));
        mPaint.setAlpha(48);
        mPaint.setStyle(Paint.Style.FILL);
        square.drawRoundRect(rectF3, radius, radius, mPaint);

        rectF3.set(startFrame3, dbl, startFrame3 + (framePadding + rect3.width()), frameBottom);

        mPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#EF7F11"));
        mPaint.setColor(Color.parseColor("#EF7F11"));
        mPaint.setStyle(Paint.Style.STROKE);

        square.drawRoundRect(rectF3, radius, radius, mPaint);
        square.drawRoundRect(rectF3, radius, radius, mPaint);
        square.drawRoundRect(rectF3, radius, radius, mPaint);
        square.drawRoundRect(rectF3, radius, radius, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.clearShadowLayer();
        square.drawRoundRect(rectF3, radius, radius, mPaint);

        //draw
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.clearShadowLayer();
        mPaint.setColor(widget.getColor(0));
        square.drawText(day, rectF1.left + rectF1.width() / 2, rectF1.top + rectF1.height() / 2 + textSize / 2, mPaint);
        square.drawText(hour, rectF2.left + rectF2.width() / 2, rectF2.top + rectF2.height() / 2 + textSize / 2, mPaint);
        square.drawText(minute, rectF3.left + rectF3.width() / 2, rectF3.top + rectF3.height() / 2 + textSize / 2, mPaint);

        String str = TimeUtils.getDay(context, timeSplit[0]);
        //draw text
        ClockUtils.setFont(context, mPaint, widget.getFont(1));
        mPaint.setTextSize(ContactUtils.getTextSize(screenWidth, 18 * screenWidth / 240f, mPaint, str));
        float labelOffset = 28 * screenWidth / 240f;
        square.drawText(str, rectF1.left + rectF1.width() / 2, rectF1.top + rectF1.height() + labelOffset, mPaint);
        square.drawText(context.getString(R.string.hours), rectF2.left + rectF2.width() / 2, rectF2.top + rectF2.height() + labelOffset, mPaint);
        square.drawText(context.getString(R.string.minutes), rectF3.left + rectF3.width() / 2, rectF3.top + rectF3.height() + labelOffset, mPaint);

        //draw color text
        float dblMini = 8 * screenWidth / 240f;
        // Dot inset and radius here use 240 units of width, not 512 as in style 14; at 1000 px
        // they are 33.3 and 14.6.
        float radiusMini = 3.5f * screenWidth / 240f;

        mPaint.setColor(Color.parseColor("#7B9EFF"));
        mPaint.setStyle(Paint.Style.FILL);
        square.drawCircle(rectF1.left + dblMini, rectF1.top + rectF1.height() / 2, radiusMini, mPaint);
        square.drawCircle(rectF1.left + rectF1.width() - dblMini, rectF1.top + rectF1.height() / 2, radiusMini, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        square.drawLine(rectF1.left + dblMini, rectF1.top + rectF1.height() / 2, rectF1.left + rectF1.width() - dblMini, rectF1.top + rectF1.height() / 2, mPaint);

        mPaint.setColor(Color.parseColor("#FF4F94"));
        mPaint.setStyle(Paint.Style.FILL);
        square.drawCircle(rectF2.left + dblMini, rectF2.top + rectF2.height() / 2, radiusMini, mPaint);
        square.drawCircle(rectF2.left + rectF2.width() - dblMini, rectF2.top + rectF2.height() / 2, radiusMini, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        square.drawLine(rectF2.left + dblMini, rectF2.top + rectF2.height() / 2, rectF2.left + rectF2.width() - dblMini, rectF2.top + rectF2.height() / 2, mPaint);

        mPaint.setColor(Color.parseColor("#FF9F6F"));
        mPaint.setStyle(Paint.Style.FILL);
        square.drawCircle(rectF3.left + dblMini, rectF3.top + rectF3.height() / 2, radiusMini, mPaint);
        square.drawCircle(rectF3.left + rectF3.width() - dblMini, rectF3.top + rectF3.height() / 2, radiusMini, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        square.drawLine(rectF3.left + dblMini, rectF3.top + rectF3.height() / 2, rectF3.left + rectF3.width() - dblMini, rectF3.top + rectF3.height() / 2, mPaint);

        Bitmap trimmed = BitmapUtils.trim(alone);

        mPaint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // Unlike style 14, the row is always stretched to 222 of 240 units wide, which equals
        // screenWidth - 2 * marginX, so it can be enlarged. At 1000 px that is 925 wide, and
        // 1800x300 becomes about 154.2 high.
        float heightRed = 222 * screenWidth / 240f * trimmed.getHeight() / trimmed.getWidth();
        float marginX = 9 * screenWidth / 240f;
        float bottom = screenHeight - 40f * screenHeight / 240f;
        canvas.drawBitmap(trimmed, null, new RectF(marginX, bottom - heightRed, screenWidth - marginX, bottom), mPaint);
        alone.recycle();
        trimmed.recycle();

        PhotoUtils.drawBorder(context, screenWidth, screenHeight, canvas, widget);

        return bitmap;
    }

}
