package com.welnotix.widget.widget.calendar.utils;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.TimeUtils;
import com.welnotix.widget.widget.calendar.item.ItemEvent;
import com.welnotix.widget.widget.clock.utils.ClockUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;
import com.welnotix.widget.widget.quotes.utils.QuotesUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import app.widget.support.WidgetPrefs;

public class CalendarUtils {

    /**
     * The largest text size at which every short day name (Sunday to Saturday) fits a width by
     * height cell. Leaves the paint at size 100.
     */
    public static float getMinTextDays(float width, float height, Paint paint, Context context) {
        String[] days = new String[7];
        for (int i = 0; i < 7; i++) days[i] = TimeUtils.getCurrentDayWeekCamel(i + 1, context);
        return ContactUtils.getMinTextString(0, 0, (int) width, (int) height, paint, days);
    }

    /**
     * Draws the calendar widget for today. Every style shows this month's grid (today on a circle
     * of colour 0). The styles whose editor offers a second font are 32:15 and add a panel on the
     * right in it: the note for styles 19 and 44, else today's date with the next events of the
     * device's calendar, or the date alone when there are none or no permission.
     */
    public static Bitmap getBitmapCalendar(Context context, ItemRemiWidget item) {
        int style = item.getStyle();
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, style);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ClockUtils.drawBg(context, width, height, canvas, item);
        drawMonth(context, canvas, height, item);
        if (height < width) {
            float left = height + width * 0.02f;
            float right = width - width * 0.05f;
            if (style == 19 || style == 44) {
                if (item.getNote() != null && !item.getNote().isEmpty()) {
                    Bitmap note = QuotesUtils.makeBmQuotes(context, width, (int) (right - left), height * 8 / 10, item,
                            item.getColorAt(1), getFont(item), Paint.Align.CENTER, item.getNote());
                    canvas.drawBitmap(note, (left + right - note.getWidth()) / 2f, (height - note.getHeight()) / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    note.recycle();
                }
            } else {
                drawToday(context, canvas, left, right, height, item);
            }
        }
        PhotoUtils.drawBorder(context, width, height, canvas, item);
        return bitmap;
    }

    public static int getHeightWidget(int width, int style) {
        boolean wide = style == 0 || style == 3 || style == 10 || style >= 12 && style <= 25
                || style >= 28 && style <= 48 || style == 62 || style == 77 || style == 80;
        return wide ? width * 15 / 32 : width;
    }

    /**
     * Up to max events of the device's calendars that are on now or start later in the shown
     * (current) month, soonest first. Empty without the calendar permission.
     */
    public static ArrayList<ItemEvent> loadEvents(Context context, int max) {
        ArrayList<ItemEvent> events = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return events;
        }
        long now = System.currentTimeMillis();
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, now);
        Calendar today = Calendar.getInstance();
        // The last millisecond of this month: the range's end is inclusive.
        ContentUris.appendId(builder, new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, 1).getTimeInMillis() - 1);
        String[] projection = {CalendarContract.Instances.TITLE, CalendarContract.Instances.DESCRIPTION,
                CalendarContract.Instances.BEGIN, CalendarContract.Instances.END,
                CalendarContract.Instances.ALL_DAY, CalendarContract.Instances.DISPLAY_COLOR};
        Cursor cursor = context.getContentResolver().query(builder.build(), projection, null, null,
                CalendarContract.Instances.BEGIN + " ASC");
        if (cursor == null) return events;
        while (events.size() < max && cursor.moveToNext()) {
            events.add(new ItemEvent(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3),
                    cursor.getInt(4), cursor.getInt(5)));
        }
        cursor.close();
        return events;
    }

    /**
     * This month in the size x size square at the top left: month and year in font 0 and colour 0
     * (with the sticker, if any, at its right), then the day names and the days in the second font
     * and colour 1, weeks starting on the locale's first day.
     */
    private static void drawMonth(Context context, Canvas canvas, int size, ItemRemiWidget item) {
        Calendar today = Calendar.getInstance();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(item.getColorAt(0));
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        float pad = size * 0.07f;
        float titleRight = size - pad;
        Bitmap sticker = item.getStrValue() == null || item.getStrValue().isEmpty() ? null : BitmapFactory.decodeFile(item.getStrValue());
        if (sticker != null) {
            titleRight = size - pad - size * 0.14f;
            canvas.drawBitmap(sticker, null, new RectF(titleRight, pad, size - pad, pad + size * 0.14f), new Paint(Paint.FILTER_BITMAP_FLAG));
            sticker.recycle();
        }
        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, TimeUtils.monthToStringFull(context, today.get(Calendar.MONTH))
                + " " + today.get(Calendar.YEAR), pad, pad, titleRight, pad + size * 0.12f);

        float cell = (size - pad * 2) / 7f;
        float namesTop = size * 0.24f;
        float row = (size - pad - namesTop - cell * 0.6f) / 6f;
        ClockUtils.setFont(context, paint, getFont(item));
        paint.setColor(item.getColorAt(1));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getMinTextDays(cell * 0.9f, cell * 0.35f, paint, context));
        int first = today.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            canvas.drawText(TimeUtils.getCurrentDayWeekCamel((first - 1 + i) % 7 + 1, context), pad + cell * i + cell / 2f, namesTop + cell * 0.35f, paint);
        }
        Calendar day = (Calendar) today.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Empty cells before the 1st.
        int offset = (day.get(Calendar.DAY_OF_WEEK) - first + 7) % 7;
        paint.setTextSize(ContactUtils.getTextSize(cell, row * 0.5f, paint, "30"));
        Rect bounds = new Rect();
        paint.getTextBounds("30", 0, 2, bounds);
        for (int d = 1; d <= today.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            int index = offset + d - 1;
            float cx = pad + cell * (index % 7) + cell / 2f;
            float cy = namesTop + cell * 0.6f + row * (index / 7) + row / 2f;
            int color = paint.getColor();
            if (d == today.get(Calendar.DAY_OF_MONTH)) {
                paint.setColor(item.getColorAt(0));
                canvas.drawCircle(cx, cy, Math.min(cell, row) * 0.46f, paint);
                paint.setColor(getContrast(item.getColorAt(0)));
            }
            canvas.drawText(String.valueOf(d), cx, cy + bounds.height() / 2f, paint);
            paint.setColor(color);
        }
    }

    /**
     * Today's weekday and day in font 0 and colour 0 on top, then up to three coming events (a bar
     * in the event's colour, the title, and its time or date) in the second font and colour 1.
     * Without events the day number fills the panel and the month goes under it.
     */
    private static void drawToday(Context context, Canvas canvas, float left, float right, int height, ItemRemiWidget item) {
        Calendar today = Calendar.getInstance();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(item.getColorAt(0));
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        String weekday = TimeUtils.dayToString(context, today.get(Calendar.DAY_OF_WEEK));
        ArrayList<ItemEvent> events = loadEvents(context, 3);
        if (events.isEmpty()) {
            ContactUtils.drawRectTextFit(canvas, paint, weekday, left, height * 0.1f, right, height * 0.26f);
            ContactUtils.drawRectTextFit(canvas, paint, String.valueOf(today.get(Calendar.DAY_OF_MONTH)), left, height * 0.3f, right, height * 0.72f);
            paint.setColor(item.getColorAt(1));
            ClockUtils.setFont(context, paint, getFont(item));
            ContactUtils.drawRectTextFit(canvas, paint, TimeUtils.monthToStringFull(context, today.get(Calendar.MONTH)), left, height * 0.76f, right, height * 0.9f);
            return;
        }
        ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, weekday + " " + today.get(Calendar.DAY_OF_MONTH), left, height * 0.08f, right, height * 0.26f);
        ClockUtils.setFont(context, paint, getFont(item));
        paint.setTextAlign(Paint.Align.LEFT);
        boolean is24 = WidgetPrefs.is24HourFormat(context);
        float row = height * 0.22f;
        for (int i = 0; i < events.size(); i++) {
            ItemEvent event = events.get(i);
            float top = height * 0.32f + row * i;
            paint.setColor(event.getColor() != 0 ? event.getColor() : item.getColorAt(0));
            canvas.drawRoundRect(new RectF(left, top + row * 0.08f, left + row * 0.08f, top + row * 0.88f), row * 0.04f, row * 0.04f, paint);
            paint.setColor(item.getColorAt(1));
            float textLeft = left + row * 0.2f;
            String title = event.getTitle() == null ? "" : event.getTitle();
            paint.setTextSize(row * 0.4f);
            canvas.drawText(title, 0, paint.breakText(title, true, right - textLeft, null), textLeft, top + row * 0.42f, paint);
            Calendar start = Calendar.getInstance();
            // All-day events start at midnight UTC.
            if (event.getAllDay() == 1) start.setTimeZone(TimeZone.getTimeZone("UTC"));
            start.setTimeInMillis(event.getStartDate());
            String time = ClockUtils.getTimeText(start, is24);
            if (start.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR) || start.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
                String date = start.get(Calendar.DAY_OF_MONTH) + " " + TimeUtils.monthToString(context, start.get(Calendar.MONTH));
                time = event.getAllDay() == 1 ? date : date + " " + time;
            } else if (event.getAllDay() == 1) {
                time = "";
            }
            paint.setTextSize(row * 0.3f);
            canvas.drawText(time, textLeft, top + row * 0.82f, paint);
        }
    }

    // The second font, else the first.
    private static String getFont(ItemRemiWidget item) {
        String font = item.getFontAt(1);
        return font == null || font.isEmpty() ? item.getFontAt(0) : font;
    }

    // Black on light colours, white on dark ones.
    private static int getContrast(int color) {
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 186000 ? Color.BLACK : Color.WHITE;
    }
}
