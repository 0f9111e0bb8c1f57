package com.welnotix.widget.widget.countdown.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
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
import java.util.Calendar;

public class CountdownUtils {

    /**
     * Draws into a square bitmap at least 1000 px wide. All sizes come from a 240-unit design grid
     * scaled by w / 240; at w = 1000 the box height is 66 * 1000 / 240 = 275 px.
     */
    private static Bitmap makeStyle25(Context context, ItemRemiWidget itemRemiWidget) {
        int w = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int h = w;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        ContactUtils.drawBg(context, w, h, c, itemRemiWidget);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, textPaint, itemRemiWidget.getFont(0));
        textPaint.setColor(itemRemiWidget.getColor(1));
        float padding = 40f * w / 240, radius = 7f * w / 240, box = 66f * w / 240, gap = 20f * w / 240, pl = 8f * w / 240, tSize = 27f * w / 240;
        int[] timeDay = getTimeDay(itemRemiWidget.getTime());
        String num1 = OtherUtils.setNum(timeDay[0]), num2 = OtherUtils.setNum(timeDay[1]), num3 = OtherUtils.setNum(timeDay[2]);
        // Twice as wide as the output, so the three boxes lay out without clipping before the
        // result is trimmed and scaled back into w.
        Bitmap bitmapTemp = Bitmap.createBitmap(w * 2, h, Bitmap.Config.ARGB_8888);
        Canvas canvasTemp = new Canvas(bitmapTemp);
        // Sized from the sample "20" rather than the real numbers, so every digit line shares one
        // size. A longer day count widens its box instead of shrinking the text.
        textPaint.setTextSize(ContactUtils.getTextSize(w, tSize, textPaint, "20"));
        Rect rect1 = new Rect(), rect2 = new Rect(), rect3 = new Rect();
        textPaint.getTextBounds(num1, 0, num1.length(), rect1);
        textPaint.getTextBounds(num2, 0, num2.length(), rect2);
        textPaint.getTextBounds(num3, 0, num3.length(), rect3);

        // The glow applies only to the three box backgrounds and is cleared before any text is
        // drawn.
        textPaint.setShadowLayer(radius * 3, 0f, 0f, Color.parseColor("#50ffffff"));
        // Each box is its text bounds plus pl on both sides, and boxes are chained left to right
        // with gap between them.
        RectF rDay = new RectF(padding, padding, padding + pl * 2 + rect1.width(), padding + box);
        canvasTemp.drawRoundRect(rDay, radius, radius, textPaint);
        RectF rHour = new RectF(rDay.right + gap, padding, rDay.right + gap + pl * 2 + rect2.width(), padding + box);
        canvasTemp.drawRoundRect(rHour, radius, radius, textPaint);
        RectF rMinute = new RectF(rHour.right + gap, padding, rHour.right + gap + pl * 2 + rect3.width(), padding + box);
        canvasTemp.drawRoundRect(rMinute, radius, radius, textPaint);
        textPaint.clearShadowLayer();

        textPaint.setColor(itemRemiWidget.getColor(0));
        // Baseline at centre plus half the nominal size roughly centres the digits vertically.
        canvasTemp.drawText(num1, rDay.left + rDay.width() / 2, rDay.top + rDay.height() / 2 + tSize / 2, textPaint);
        canvasTemp.drawText(num2, rHour.left + rHour.width() / 2, rHour.top + rHour.height() / 2 + tSize / 2, textPaint);
        canvasTemp.drawText(num3, rMinute.left + rMinute.width() / 2, rMinute.top + rMinute.height() / 2 + tSize / 2, textPaint);

        float p = 14f * w / 240;
        String day = TimeUtils.getDay(context, timeDay[0]), hours = context.getString(R.string.hours), minutes = context.getString(R.string.minutes);
        ClockUtils.setFont(context, textPaint, itemRemiWidget.getFont(1));
        tSize = 12f * w / 240;
        // Label size is measured from the day label only; hours and minutes reuse it.
        textPaint.setTextSize(ContactUtils.getTextSize(w, tSize, textPaint, day));
        canvasTemp.drawText(day, rDay.left + rDay.width() / 2, rDay.top - p, textPaint);
        canvasTemp.drawText(hours, rHour.left + rHour.width() / 2, rHour.top - p, textPaint);
        canvasTemp.drawText(minutes, rMinute.left + rMinute.width() / 2, rMinute.top - p, textPaint);

        padding = 1.5f * w / 240;
        box = 6f * w / 240;
        float y = rDay.top + rDay.height() / 2;
        textPaint.setStyle(Paint.Style.FILL);
        // DST_OVER paints the band underneath what is already drawn. It shows only around the
        // boxes, reaching padding past each side.
        textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        canvasTemp.drawRoundRect(rDay.left - padding, y - box, rDay.right + padding, y + box, padding, padding, textPaint);
        canvasTemp.drawRoundRect(rHour.left - padding, y - box, rHour.right + padding, y + box, padding, padding, textPaint);
        canvasTemp.drawRoundRect(rMinute.left - padding, y - box, rMinute.right + padding, y + box, padding, padding, textPaint);
        textPaint.setXfermode(null);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(1.6f * w / 240);
        // The divider still uses the digit colour, at low alpha. Alpha is reset to 255 below
        // because the paint is reused for the final blit.
        textPaint.setAlpha(60);
        canvasTemp.drawLine(rDay.left, y, rDay.right, y, textPaint);
        canvasTemp.drawLine(rHour.left, y, rHour.right, y, textPaint);
        canvasTemp.drawLine(rMinute.left, y, rMinute.right, y, textPaint);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAlpha(255);

        Bitmap bitmapTemp1 = BitmapUtils.trim(bitmapTemp);
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Never upscales. The trimmed strip is shrunk to at most w - gap wide, keeping its aspect
        // ratio, and then centred.
        float newWidth = Math.min(bitmapTemp1.getWidth(), w - gap);
        float newHeight = bitmapTemp1.getHeight() * newWidth / bitmapTemp1.getWidth();
        c.drawBitmap(bitmapTemp1, null, new RectF((w - newWidth) / 2, (h - newHeight) / 2, (w + newWidth) / 2, (h + newHeight) / 2), textPaint);
        // Both temporaries are already composited into bitmap, so they can be freed here.
        bitmapTemp.recycle();
        bitmapTemp1.recycle();
        PhotoUtils.drawBorder(context, w, h, c, itemRemiWidget);
        return bitmap;
    }

    public static Bitmap getBitmapNote(Context context, ItemRemiWidget itemRemiWidget) {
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
            case 21:
                return makeStyle21(context, itemRemiWidget);
            case 22:
                return makeStyle22(context, itemRemiWidget);
            case 23:
                return makeStyle23(context, itemRemiWidget);
            case 24:
                return makeStyle24(context, itemRemiWidget);
            case 25:
                return makeStyle25(context, itemRemiWidget);
            // Unknown styles fall back to style 0.
            default:
                return makeStyle0(context, itemRemiWidget);
        }
    }

    public static int getHeightWidget(int widthWidget, int style) {
        // The listed styles are wide widgets at 15/32 of the width, so 320 gives 150. All others
        // are square.
        if (style == 1 || style == 2 || style == 5 || style == 7 || style == 8 || style == 11
                || style == 13 || style == 14 || style == 17 || style == 18 || style == 20 || style == 23
                || style == 24 || style == 27)
            return widthWidget * 15 / 32;
        return widthWidget;
    }

    /**
     * Returns {years, months, day of month, hours, minutes}, or all zeros when the time is not in
     * the future. The remaining seconds are added to 1 January of the current year.
     */
    public static int[] getTimeYear(long time) {
        time = time - System.currentTimeMillis();
        if (time <= 0) return new int[]{0, 0, 0, 0, 0};
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        calendar.set(year, 0, 1, 0, 0, 0);
        calendar.add(Calendar.SECOND, (int) (time / 1000));
        return new int[]{calendar.get(Calendar.YEAR) - year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
    }

    public static int[] getTimeDiff(long time) {
        int[] res = new int[]{0, 0, 0, 0, 0};
        time = time - System.currentTimeMillis();
        // Whole minutes. Anything under one minute left yields all zeros.
        time = time / 60000;
        if (time <= 0) return res;

        // minutes left within the current day
        int minuteOfDay = (int) (time % (360 * 1440)) % (30 * 1440) % 1440;
        res[3] = minuteOfDay / 60;
        res[4] = minuteOfDay % 60;
        int date = (int) (time / 1440);
        Calendar cal = Calendar.getInstance();
        // Months and days are differences measured from day 1 of the current year.
        cal.set(Calendar.DAY_OF_YEAR, 1);

        int year = cal.get(Calendar.YEAR);
        int mon = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        cal.add(Calendar.DAY_OF_YEAR, date);

        res[0] = cal.get(Calendar.YEAR) - year;
        if (res[0] > 99) res[0] = 99;
        res[1] = cal.get(Calendar.MONTH) - mon;
        res[2] = cal.get(Calendar.DATE) - day;

        // Years are recomputed as whole 365-day blocks, so 400 days gives 1. This replaces the
        // capped calendar value above.
        if (date < 365)
            res[0] = 0;
        else
            res[0] = date / 365;
        return res;
    }

    /**
     * Returns {days, hours, minutes} left, with seconds dropped. For example, 90,061 s gives {1,
     * 1, 1}. A past time gives all zeros.
     */
    public static int[] getTimeDay(long time) {
        int[] res = new int[3];
        if (time < System.currentTimeMillis())
            return new int[]{0, 0, 0};
        time = (time - System.currentTimeMillis()) / 1000;
        res[0] = (int) (time / (24 * 60 * 60));
        time = time % (24 * 60 * 60);
        res[1] = (int) (time / (60 * 60));
        time = time % (60 * 60);
        res[2] = (int) (time / 60);
        return res;
    }

    public static int[] styleIsPremium() {
        // A new array is built on each call, so callers may modify it.
        return new int[]{1, 3, 5, 6, 8, 11, 14, 15, 17, 18, 25};
    }

}
