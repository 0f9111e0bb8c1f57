package com.welnotix.widget.widget.countdown.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BitmapUtils;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.TimeUtils;
import com.welnotix.widget.widget.clock.utils.ClockUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;

public class CountdownUtils {


    /**
     * Renders a square widget with day and hour boxes. Every size is in design units of width/240,
     * and width is 70% of the screen but at least 1000 px.
     */
    private static Bitmap makeStyle16(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        int height = width;

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        ContactUtils.drawBg(context, width, height, c, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, item.getFont(0));

        float pd = (9f * (float) width / 240f);
        float radius = (5f * (float) width / 240f);
        float f18 = (57f * (float) width / 240f);
        int arr[] = getTimeDay(item.getTime());

        String day = OtherUtils.setNum(arr[0]);
        String hour = OtherUtils.setNum(arr[1]);

        // The offscreen bitmap is twice the widget width so a row of wide digits is not clipped.
        // Its content is run through BitmapUtils.trim and scaled onto b at the end.
        Bitmap bitmap = Bitmap.createBitmap(2 * width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Text size is fitted to "20", not the real digits, so every box gets the same size. Each
        // box's width comes from its own text bounds, so boxes widen with wider digits.
        paint.setTextSize(ContactUtils.getTextSize(width, f18, paint, "20"));

        Rect rectDay = new Rect();
        paint.getTextBounds(day, 0, day.length(), rectDay);

        Rect rectHour = new Rect();
        paint.getTextBounds(hour, 0, hour.length(), rectHour);

        float left = pd;
        float right = left + 2 * pd + rectDay.width();
        float bottom = pd + (77f * (float) width / 240f);

        paint.setColor(item.getColor(1));

        RectF day1 = new RectF(left, pd, right, bottom);
        canvas.drawRoundRect(day1, radius, radius, paint);

        left = right + (24f * (float) width / 240f);
        right = left + 2 * pd + rectHour.width();

        RectF day2 = new RectF(left, pd, right, bottom);
        canvas.drawRoundRect(day2, radius, radius, paint);

        paint.clearShadowLayer();
        paint.setColor(item.getColor(0));

        float xDay = day1.left + (day1.width() / 2);
        float y = day1.top + (day1.height() / 2);
        // Baseline is the box centre plus half of f18, the target text height. At width 1000, f18
        // is 237.5, so the baseline sits about 119 px below centre.
        canvas.drawText(day, xDay, y + (f18 / 2), paint);

        float xHour = day2.left + (day2.width() / 2);
        canvas.drawText(hour, xHour, day2.top + (day2.height() / 2) + (f18 / 2), paint);

        String daySubtext = TimeUtils.getDay(context, arr[0]);
        paint.setColor(item.getColor(1));
        ClockUtils.setFont(context, paint, item.getFont(1));
        // The label size is fitted to the day word only and is reused for the hours label.
        paint.setTextSize(ContactUtils.getTextSize(width, 18f * (float) width / 240f, paint, daySubtext));
        canvas.drawText(daySubtext, xDay, day1.top + day1.height() + (34f * (float) width / 240f), paint);
        canvas.drawText(context.getString(R.string.hours), xHour, day2.top + day2.height() + (34f * (float) width / 240f), paint);

        // Each channel is darkened by 40 and clamped at 0, for example (100, 20, 200) becomes (60,
        // 0, 160). Color.rgb drops the original alpha, so the result is opaque.
        int shadow = Color.rgb(Math.max(0, Color.red(item.getColor(0)) - 40), Math.max(0, Color.green(item.getColor(0)) - 40), Math.max(0, Color.blue(item.getColor(0)) - 40));
        float pdLine = (3f * (float) width / 240f);
        // Every box shares day1's top and bottom, so one centre line serves all of them.
        float yLine = day1.top + (day1.height() / 2);

        paint.setStrokeWidth(1.6f * (float) width / 240f);
        paint.setColor(item.getColor(0));
        paint.setStyle(Paint.Style.FILL);

        // A 3-unit by 15-unit bar sits on each inner edge, centred on the middle line. The
        // shadow-coloured line is then stroked across the box.
        canvas.drawRect(day1.left, yLine - (15f * (float) width / 240f) / 2, day1.left + pdLine, yLine + (15f * (float) width / 240f) / 2, paint);
        canvas.drawRect(day1.right, yLine - (15f * (float) width / 240f) / 2, day1.right - pdLine, yLine + (15f * (float) width / 240f) / 2, paint);

        paint.setColor(shadow);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(day1.left, yLine, day1.right, yLine, paint);

        paint.setColor(item.getColor(0));
        paint.setStyle(Paint.Style.FILL);

        canvas.drawRect(day2.left, yLine - (15f * (float) width / 240f) / 2, day2.left + pdLine, yLine + (15f * (float) width / 240f) / 2, paint);
        canvas.drawRect(day2.right, yLine - (15f * (float) width / 240f) / 2, day2.right - pdLine, yLine + (15f * (float) width / 240f) / 2, paint);

        paint.setColor(shadow);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(day2.left, yLine, day2.right, yLine, paint);

        // Each channel is lightened by 40 and clamped at 255. It is used as the far end of the
        // outline gradient.
        int shadow2 = Color.rgb(Math.min(255, Color.red(item.getColor(0)) + 40), Math.min(255, Color.green(item.getColor(0)) + 40), Math.min(255, Color.blue(item.getColor(0)) + 40));
        float pdRect = (6.5f * (float) width / 240f);
        float rad = (10f * (float) width / 240f);
        // fill the frame behind the boxes already drawn
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        paint.setColor(shadow);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(day1.left - pdRect, day1.top - pdRect, day2.right + pdRect, day1.bottom + pdRect, rad, rad, paint);
        paint.setXfermode(null);

        // The gradient runs from bottom-left to top-right of one widget width. REPEAT tiles it
        // across the double-width offscreen bitmap.
        Shader s = new LinearGradient(0, height, width, 0,
                new int[]{item.getColor(0), shadow2}, null, Shader.TileMode.REPEAT); //create a shader
        paint.setShader(s);
        paint.setStyle(Paint.Style.STROKE);
        // The outline sits half a design unit outside the filled frame and keeps the stroke width
        // set before the bars.
        canvas.drawRoundRect(day1.left - pdRect - (0.5f * (float) width / 240f), day1.top - pdRect - (0.5f * (float) width / 240f), day2.right + pdRect + (0.5f * (float) width / 240f), day1.bottom + pdRect + (0.5f * (float) width / 240f), rad, rad, paint);

        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);

        Bitmap temp = BitmapUtils.trim(bitmap);
        // setFlags replaces the whole flag set, so anti-aliasing is off from here and only bitmap
        // filtering applies to the scaled draw.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The width is capped in integer math, so at width 1000 the cap is 1000 - 83 = 917. Since
        // the smaller value wins, the trimmed image is only ever scaled down. The height keeps its
        // aspect ratio and the result is centred.
        float wPhoto = Math.min(temp.getWidth(), width - (20 * width / 240));
        float hPhoto = wPhoto * (float) temp.getHeight() / (float) temp.getWidth();
        c.drawBitmap(temp, null, new RectF((width - wPhoto) / 2, (height - hPhoto) / 2, (width + wPhoto) / 2, (height + hPhoto) / 2), paint);

        // Both intermediate bitmaps are recycled here and must not be used afterwards. Only b is
        // returned.
        bitmap.recycle();
        temp.recycle();

        PhotoUtils.drawBorder(context, width, height, c, item);

        return b;
    }

    /**
     * Same layout as makeStyle16 with a third minutes box. Units are height/240, where the height
     * comes from getHeightWidget for this style.
     */
    private static Bitmap makeStyle17(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        int height = getHeightWidget(width, item.getStyle());

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        ContactUtils.drawBg(context, width, height, c, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, item.getFont(0));

        float pd = (9f * (float) height / 240f);
        float radius = (5f * (float) height / 240f);
        float f18 = (57f * (float) height / 240f);
        // Indexes 0, 1 and 2 are used as days, hours and minutes.
        int arr[] = getTimeDay(item.getTime());

        String day = OtherUtils.setNum(arr[0]);
        String hour = OtherUtils.setNum(arr[1]);
        String minute = OtherUtils.setNum(arr[2]);

        Bitmap bitmap = Bitmap.createBitmap(2 * width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        paint.setTextSize(ContactUtils.getTextSize(width, f18, paint, "20"));

        Rect rectDay = new Rect();
        paint.getTextBounds(day, 0, day.length(), rectDay);

        Rect rectHour = new Rect();
        paint.getTextBounds(hour, 0, hour.length(), rectHour);

        Rect rectMinute = new Rect();
        paint.getTextBounds(minute, 0, minute.length(), rectMinute);

        float left = pd;
        float right = left + 2 * pd + rectDay.width();
        float bottom = pd + (77f * (float) height / 240f);

        paint.setColor(item.getColor(1));

        RectF day1 = new RectF(left, pd, right, bottom);
        canvas.drawRoundRect(day1, radius, radius, paint);

        left = right + (24f * (float) height / 240f);
        right = left + 2 * pd + rectHour.width();

        RectF day2 = new RectF(left, pd, right, bottom);
        canvas.drawRoundRect(day2, radius, radius, paint);

        left = right + (24f * (float) height / 240f);
        right = left + 2 * pd + rectMinute.width();

        RectF day3 = new RectF(left, pd, right, bottom);
        canvas.drawRoundRect(day3, radius, radius, paint);

        paint.clearShadowLayer();
        paint.setColor(item.getColor(0));

        float xDay = day1.left + (day1.width() / 2);
        float y = day1.top + (day1.height() / 2);
        canvas.drawText(day, xDay, y + (f18 / 2), paint);

        float xHour = day2.left + (day2.width() / 2);
        canvas.drawText(hour, xHour, day2.top + (day2.height() / 2) + (f18 / 2), paint);

        float xMinute = day3.left + (day3.width() / 2);
        canvas.drawText(minute, xMinute, day3.top + (day3.height() / 2) + (f18 / 2), paint);

        String daySubtext = TimeUtils.getDay(context, arr[0]);
        paint.setColor(item.getColor(1));
        ClockUtils.setFont(context, paint, item.getFont(1));
        paint.setTextSize(ContactUtils.getTextSize(width, 18f * (float) height / 240f, paint, daySubtext));
        canvas.drawText(daySubtext, xDay, day1.top + day1.height() + (34f * (float) height / 240f), paint);
        canvas.drawText(context.getString(R.string.hours), xHour, day2.top + day2.height() + (34f * (float) height / 240f), paint);
        canvas.drawText(context.getString(R.string.minutes), xMinute, day3.top + day3.height() + (34f * (float) height / 240f), paint);

        int shadow = Color.rgb(Math.max(0, Color.red(item.getColor(0)) - 40), Math.max(0, Color.green(item.getColor(0)) - 40), Math.max(0, Color.blue(item.getColor(0)) - 40));
        float pdLine = (3f * (float) height / 240f);
        float yLine = day1.top + (day1.height() / 2);

        paint.setStrokeWidth(1.6f * (float) height / 240f);
        paint.setColor(item.getColor(0));
        paint.setStyle(Paint.Style.FILL);

        canvas.drawRect(day1.left, yLine - (15f * (float) height / 240f) / 2, day1.left + pdLine, yLine + (15f * (float) height / 240f) / 2, paint);
        canvas.drawRect(day1.right, yLine - (15f * (float) height / 240f) / 2, day1.right - pdLine, yLine + (15f * (float) height / 240f) / 2, paint);

        paint.setColor(shadow);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(day1.left, yLine, day1.right, yLine, paint);

        paint.setColor(item.getColor(0));
        paint.setStyle(Paint.Style.FILL);

        canvas.drawRect(day2.left, yLine - (15f * (float) height / 240f) / 2, day2.left + pdLine, yLine + (15f * (float) height / 240f) / 2, paint);
        canvas.drawRect(day2.right, yLine - (15f * (float) height / 240f) / 2, day2.right - pdLine, yLine + (15f * (float) height / 240f) / 2, paint);

        paint.setColor(shadow);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(day2.left, yLine, day2.right, yLine, paint);

        paint.setColor(item.getColor(0));
        paint.setStyle(Paint.Style.FILL);

        canvas.drawRect(day3.left, yLine - (15f * (float) height / 240f) / 2, day3.left + pdLine, yLine + (15f * (float) height / 240f) / 2, paint);
        canvas.drawRect(day3.right, yLine - (15f * (float) height / 240f) / 2, day3.right - pdLine, yLine + (15f * (float) height / 240f) / 2, paint);

        paint.setColor(shadow);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(day3.left, yLine, day3.right, yLine, paint);

        int shadow2 = Color.rgb(Math.min(255, Color.red(item.getColor(0)) + 40), Math.min(255, Color.green(item.getColor(0)) + 40), Math.min(255, Color.blue(item.getColor(0)) + 40));
        float pdRect = (6.5f * (float) height / 240f);
        float rad = (10f * (float) height / 240f);
        // fill the frame behind the boxes already drawn
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        paint.setColor(shadow);
        paint.setStyle(Paint.Style.FILL);
        // The frame spans from the first box to day3, the minutes box.
        canvas.drawRoundRect(day1.left - pdRect, day1.top - pdRect, day3.right + pdRect, day1.bottom + pdRect, rad, rad, paint);
        paint.setXfermode(null);

        Shader s = new LinearGradient(0, height, width, 0,
                new int[]{item.getColor(0), shadow2}, null, Shader.TileMode.REPEAT);
        paint.setShader(s);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(day1.left - pdRect - (0.5f * (float) height / 240f), day1.top - pdRect - (0.5f * (float) height / 240f), day3.right + pdRect + (0.5f * (float) height / 240f), day1.bottom + pdRect + (0.5f * (float) height / 240f), rad, rad, paint);

        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);

        Bitmap temp = BitmapUtils.trim(bitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The cap uses 40/512 of the width in integer math, so at width 1000 it is 1000 - 78 =
        // 922.
        float wPhoto = Math.min(temp.getWidth(), width - (40 * width / 512));
        float hPhoto = wPhoto * (float) temp.getHeight() / (float) temp.getWidth();
        c.drawBitmap(temp, null, new RectF((width - wPhoto) / 2, (height - hPhoto) / 2, (width + wPhoto) / 2, (height + hPhoto) / 2), paint);

        bitmap.recycle();
        temp.recycle();


        PhotoUtils.drawBorder(context, width, height, c, item);

        return b;
    }

    /**
     * Renders three dash-outlined boxes with decoration icons on their corners. Units are
     * height/240, and the boxes start 40 units in from the top-left.
     */
    private static Bitmap makeStyle18(Context context, ItemRemiWidget item) {

        int width = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        int height = getHeightWidget(width, item.getStyle());

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        ContactUtils.drawBg(context, width, height, c, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, item.getFont(0));

        float pd = 40f * (float) height / 240f;
        float radius = 5f * (float) height / 240f;
        float f18 = 8f * (float) height / 240f;
        float f27 = (27f * (float) height / 240f);

        int arr[] = getTimeDay(item.getTime());

        String day = OtherUtils.setNum(arr[0]);
        String hour = OtherUtils.setNum(arr[1]);
        String minute = OtherUtils.setNum(arr[2]);

        // Darkened by 30 per channel (clamped at 0). It is used only for the dashed outlines.
        int shadow = Color.rgb(Math.max(0, Color.red(item.getColor(0)) - 30), Math.max(0, Color.green(item.getColor(0)) - 30), Math.max(0, Color.blue(item.getColor(0)) - 30));

        Bitmap bitmap = Bitmap.createBitmap(2 * width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        paint.setTextSize(ContactUtils.getTextSize(width, f27, paint, "20"));

        Rect rectDay = new Rect();
        paint.getTextBounds(day, 0, day.length(), rectDay);

        Rect rectHour = new Rect();
        paint.getTextBounds(hour, 0, hour.length(), rectHour);

        Rect rectMinute = new Rect();
        paint.getTextBounds(minute, 0, minute.length(), rectMinute);

        float left = pd;
        float top = pd;
        // top equals pd, the same value as left. Each side has f18 (8 units) of padding around the
        // digits.
        float right = top + 2 * f18 + rectDay.width();
        float bottom = pd + (72f * (float) height / 240f);

        RectF day1 = new RectF(left, top, right, bottom);

        // dashed outline for the boxes
        paint.setColor(shadow);
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(1.3f * (float) height / 240f);
        // Dashes are 8 units on and 4 units off at the current height.
        paint.setPathEffect(new DashPathEffect(new float[]{8f * (float) height / 240f, 4f * (float) height / 240f}, 0));

        Drawable image = context.getDrawable(R.drawable.im_icon_coundown_style_18);
        Drawable image_1 = context.getDrawable(R.drawable.im_icon_coundown_style_18_1);

        int wImage = (int) (36.96f * (float) height / 240f);
        int wImage_1 = (int) (29.43f * (float) height / 240f);
        int hImage = (int) (47.63f * (float) height / 240f);
        int hImage_1 = (int) (48.31f * (float) height / 240f);
        // Integer division happens before the cast, so with height 300 these are 15 and 30 px.
        float pdImage = (float) (12 * height / 240);
        float pdImage2 = (float) (24 * height / 240);

        // The outline is drawn before the icons so the icons sit on top of it. The digits come
        // later and sit on top of both.
        canvas.drawRoundRect(day1, radius, radius, paint);

        // The first icon hangs off the top-left corner, sized with the _1 dimensions.
        image.setBounds((int) (day1.left - pdImage), (int) (day1.top - pdImage2), (int) (day1.left - pdImage + wImage_1), (int) (day1.top - pdImage2 + hImage_1));
        image.draw(canvas);

        // The second icon hangs off the bottom-right corner, 23 and 29 units inside it, sized with
        // wImage and hImage.
        image_1.setBounds((int) (day1.right - (23 * height / 240)), (int) (day1.bottom - (29 * height / 240)), (int) (day1.right - (23 * height / 240) + wImage), (int) (day1.bottom - (29 * height / 240) + hImage));
        image_1.draw(canvas);

        // Boxes here are 43 units apart, compared with 24 in styles 16 and 17.
        left = right + (43f * (float) height / 240f);
        right = left + 2 * f18 + rectHour.width();
        float bottom2 = pd + (72f * (float) height / 240f);

        RectF day2 = new RectF(left, top, right, bottom);

        canvas.drawRoundRect(day2, radius, radius, paint);

        image.setBounds((int) (day2.left - pdImage), (int) (day2.top - pdImage2), (int) (day2.left - pdImage + wImage_1), (int) (day2.top - pdImage2 + hImage_1));
        image.draw(canvas);

        image_1.setBounds((int) (day2.right - (23 * height / 240)), (int) (day2.bottom - (29 * height / 240)), (int) (day2.right - (23 * height / 240) + wImage), (int) (day2.bottom - (29 * height / 240) + hImage));
        image_1.draw(canvas);

        left = right + (43f * (float) height / 240f);
        right = left + 2 * f18 + rectMinute.width();

        // bottom2 has the same value as bottom, so all three boxes align.
        RectF day3 = new RectF(left, top, right, bottom2);

        canvas.drawRoundRect(day3, radius, radius, paint);

        image.setBounds((int) (day3.left - pdImage), (int) (day3.top - pdImage2), (int) (day3.left - pdImage + wImage_1), (int) (day3.top - pdImage2 + hImage_1));
        image.draw(canvas);

        image_1.setBounds((int) (day3.right - (23 * height / 240)), (int) (day3.bottom - (29 * height / 240)), (int) (day3.right - (23 * height / 240) + wImage), (int) (day3.bottom - (29 * height / 240) + hImage));
        image_1.draw(canvas);

        // The path effect must be cleared here, or the text fill would be drawn dashed.
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setColor(item.getColor(0));

        float xDay = day1.left + (day1.width() / 2);
        float y = day1.top + (day1.height() / 2);
        canvas.drawText(day, xDay, y + (f27 / 2), paint);

        float xHour = day2.left + (day2.width() / 2);
        canvas.drawText(hour, xHour, day2.top + (day2.height() / 2) + (f27 / 2), paint);

        float xMinute = day3.left + (day3.width() / 2);
        canvas.drawText(minute, xMinute, day3.top + (day3.height() / 2) + (f27 / 2), paint);

        // Labels keep the digit colour, since no second colour is set in this style.
        String daySubtext = TimeUtils.getDay(context, arr[0]);
        ClockUtils.setFont(context, paint, item.getFont(1));
        paint.setTextSize(ContactUtils.getTextSize(width, 13f * (float) height / 240f, paint, daySubtext));
        canvas.drawText(daySubtext, xDay, day1.top + day1.height() + (31f * (float) height / 240f), paint);
        canvas.drawText(context.getString(R.string.hours), xHour, day2.top + day2.height() + (31f * (float) height / 240f), paint);
        canvas.drawText(context.getString(R.string.minutes), xMinute, day3.top + day3.height() + (31f * (float) height / 240f), paint);

        Bitmap temp = BitmapUtils.trim(bitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The image is centred at (346, 74) design units, not the widget centre, and its width is
        // capped at 295 units (integer math).
        float wPhoto = Math.min(temp.getWidth(), (295 * height / 240));
        float hPhoto = wPhoto * (float) temp.getHeight() / (float) temp.getWidth();
        c.drawBitmap(temp, null, new RectF((346 * (float) height / 240f) - (wPhoto / 2), (74 * (float) height / 240f) - (hPhoto / 2), (346 * (float) height / 240f) + (wPhoto / 2), (74 * (float) height / 240f) + (hPhoto / 2)), paint);

        bitmap.recycle();
        temp.recycle();


        PhotoUtils.drawBorder(context, width, height, c, item);


        return b;
    }
}
