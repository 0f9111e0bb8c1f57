package com.welnotix.widget.widget.clock.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.item.ItemTimeShow;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.TimeUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.widget.support.WidgetPrefs;

public class ClockUtils {

    /**
     * Sets the paint's typeface to assets/fonts/font; a null or empty name goes back to the
     * default typeface.
     */
    public static void setFont(Context context, Paint paint, String font) {
        if (font == null || font.isEmpty()) {
            paint.setTypeface(Typeface.DEFAULT);
        } else {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
        }
    }

    // Styles whose editor offers no font: they show no text, only a dial with hands.
    private static final int[] ANALOG = {14, 17, 19, 35, 38, 45, 47, 49, 55, 63, 65, 69, 71, 75, 77, 83};
    // Styles whose editor offers a second font: the time gets a second line (date or city) in it.
    private static final int[] TWO_LINES = {2, 5, 6, 10, 12, 13, 15, 20, 21, 23, 24, 26, 46, 48, 51, 52, 53, 54, 56,
            58, 61, 62, 64, 66, 68, 70, 72, 74, 76, 78, 80, 81, 85, 88, 90, 91, 92};

    /**
     * Draws the clock widget at the current minute. Styles 1 and 9, the presets that fill the city
     * list, show a dial per city (a null slot is the device's own zone). Every other style shows one
     * clock in the first city picked with the world button, else in the device's zone: a dial for
     * the ANALOG styles, digital time for the rest. Colour 0 draws, colour 1 is the second line and
     * the minute hand where the editor offers a second colour, and the shadow colour of styles 18
     * and 19 is a glow.
     */
    public static Bitmap getBitmapClock(Context context, ItemRemiWidget item) {
        int style = item.getStyle();
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, style);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawBg(context, width, height, canvas, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(item.getColorAt(0));
        setFont(context, paint, item.getFontAt(0));
        if (style == 18 || style == 19) {
            paint.setShadowLayer(width / 40f, 0, 0, (item.getAlphaShadow() << 24) | (item.getColorAt(1) & 0xFFFFFF));
        }
        // The same condition as the editor's second colour section.
        boolean secondColor = style == 5 || style == 17 || style == 20 || style == 23 || style == 24 || style == 29
                || style == 30 || style == 31 || style == 39 || style >= 42 && style != 83 && style != 88;
        int accent = secondColor ? item.getColorAt(1) : item.getColorAt(0);

        ArrayList<ItemTimeShow> cities = item.getArrClock();
        ItemTimeShow city = getCity(item);
        if (style == 1 || style == 9) {
            int count = Math.max(1, Math.min(4, cities.size()));
            float slot = width / (float) count;
            float radius = Math.min(slot * 0.36f, height * 0.3f);
            for (int i = 0; i < count; i++) {
                ItemTimeShow itemTimeShow = i < cities.size() ? cities.get(i) : null;
                Calendar time = getTime(itemTimeShow);
                float cx = slot * i + slot / 2f;
                // Light face by day, dark at night, as in the city picker's preview.
                boolean day = time.get(Calendar.HOUR_OF_DAY) >= 6 && time.get(Calendar.HOUR_OF_DAY) < 18;
                Paint face = new Paint(Paint.ANTI_ALIAS_FLAG);
                face.setColor(day ? Color.WHITE : Color.parseColor("#343436"));
                canvas.drawCircle(cx, height * 0.4f, radius * 1.1f, face);
                face.setColor(day ? Color.BLACK : Color.WHITE);
                drawDial(canvas, cx, height * 0.4f, radius, time, face, item.getColorAt(0));
                String name = itemTimeShow != null ? itemTimeShow.shortname : getZoneName(TimeZone.getDefault().getID());
                ContactUtils.drawRectTextFit(canvas, paint, name, cx - slot * 0.45f, height * 0.78f, cx + slot * 0.45f, height * 0.92f);
            }
        } else if (contains(ANALOG, style)) {
            drawDial(canvas, width / 2f, height / 2f, width * 0.4f, getTime(city), paint, accent);
        } else {
            Calendar time = getTime(city);
            boolean is24 = WidgetPrefs.is24HourFormat(context);
            String line2 = city != null ? city.shortname : getDate(context, time);
            if (!is24) {
                line2 = (time.get(Calendar.AM_PM) == Calendar.AM ? "AM · " : "PM · ") + line2;
            }
            ItemWeather weather = style == 90 ? WidgetPrefs.loadWeather(context) : null;
            if (weather != null && weather.getCurrent() != null) {
                line2 = line2 + " · " + OtherUtils.getTemp(context, weather.getCurrent().getTemp());
            }
            if (contains(TWO_LINES, style) || !is24 || city != null || weather != null) {
                ContactUtils.drawRectTextFit(canvas, paint, getTimeText(time, is24), width * 0.08f, height * 0.1f, width * 0.92f, height * 0.64f);
                paint.setColor(accent);
                String font = item.getFontAt(1);
                setFont(context, paint, font == null || font.isEmpty() ? item.getFontAt(0) : font);
                ContactUtils.drawRectTextFit(canvas, paint, line2, width * 0.15f, height * 0.7f, width * 0.85f, height * 0.88f);
            } else {
                ContactUtils.drawRectTextFit(canvas, paint, getTimeText(time, is24), width * 0.08f, height * 0.15f, width * 0.92f, height * 0.85f);
            }
        }
        PhotoUtils.drawBorder(context, width, height, canvas, item);
        return bitmap;
    }

    // Analogue styles are square, the others 32:15.
    public static int getHeightWidget(int width, int style) {
        return contains(ANALOG, style) ? width : width * 15 / 32;
    }

    /**
     * Clips to the rounded corners (round percent of the width) and paints the background: the
     * picked or downloaded image, else its colours. Unlike ContactUtils.drawBg there is no white
     * base, so a widget without background, or with a see-through colour, stays see-through.
     */
    public static void drawBg(Context context, int width, int height, Canvas canvas, ItemRemiWidget item) {
        float round = width * item.getRound() / 100f;
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), round, round, Path.Direction.CW);
        canvas.clipPath(path);
        ItemBorder background = item.getItemBackground();
        if (background == null) return;
        if (background.path == null || background.path.isEmpty()) {
            PhotoUtils.drawBorder(context, canvas, width, height, background);
            return;
        }
        String folder = background.path.contains("online") ? OtherUtils.makePathBackgroundOnline(context) : OtherUtils.makePathBackground(context);
        Bitmap bitmap = BitmapFactory.decodeFile(folder + "/" + background.path);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new RectF(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
            bitmap.recycle();
        }
    }

    /**
     * Draws 60 ticks (longer every five minutes) of radius r in the paint's colour, the hour hand
     * in it too and the minute hand and centre pin in accent. The paint's colour is kept.
     */
    public static void drawDial(Canvas canvas, float cx, float cy, float r, Calendar time, Paint paint, int accent) {
        int color = paint.getColor();
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 60; i++) {
            float inner = i % 5 == 0 ? r * 0.82f : r * 0.92f;
            paint.setStrokeWidth(i % 5 == 0 ? r / 25f : r / 70f);
            double angle = Math.PI * i / 30;
            canvas.drawLine(cx + (float) Math.sin(angle) * inner, cy - (float) Math.cos(angle) * inner,
                    cx + (float) Math.sin(angle) * r, cy - (float) Math.cos(angle) * r, paint);
        }
        int minute = time.get(Calendar.MINUTE);
        // Half a degree per minute for the hour hand, six for the minute hand.
        drawHand(canvas, cx, cy, (time.get(Calendar.HOUR) * 60 + minute) / 2f, r * 0.5f, r / 11f, paint);
        paint.setColor(accent);
        drawHand(canvas, cx, cy, minute * 6, r * 0.75f, r / 16f, paint);
        canvas.drawCircle(cx, cy, r / 12f, paint);
        paint.setColor(color);
    }

    private static void drawHand(Canvas canvas, float cx, float cy, float degrees, float length, float stroke, Paint paint) {
        double angle = Math.toRadians(degrees);
        paint.setStrokeWidth(stroke);
        canvas.drawLine(cx, cy, cx + (float) Math.sin(angle) * length, cy - (float) Math.cos(angle) * length, paint);
    }

    // The first city picked with the world button, or null.
    public static ItemTimeShow getCity(ItemRemiWidget item) {
        for (ItemTimeShow itemTimeShow : item.getArrClock()) {
            if (itemTimeShow != null) return itemTimeShow;
        }
        return null;
    }

    // Now in the city's zone; a null city is the device's zone.
    public static Calendar getTime(ItemTimeShow city) {
        return city == null ? Calendar.getInstance() : Calendar.getInstance(TimeZone.getTimeZone(city.name));
    }

    // "14:05" in 24-hour form, "2:05" in 12-hour form.
    public static String getTimeText(Calendar time, boolean is24) {
        int hour = is24 ? time.get(Calendar.HOUR_OF_DAY) : time.get(Calendar.HOUR) == 0 ? 12 : time.get(Calendar.HOUR);
        return String.format(Locale.US, is24 ? "%02d:%02d" : "%d:%02d", hour, time.get(Calendar.MINUTE));
    }

    // For example "Monday, 15 December".
    public static String getDate(Context context, Calendar time) {
        return TimeUtils.dayToString(context, time.get(Calendar.DAY_OF_WEEK)) + ", " + time.get(Calendar.DAY_OF_MONTH)
                + " " + TimeUtils.monthToStringFull(context, time.get(Calendar.MONTH));
    }

    // "Europe/Paris" gives "Paris", "America/New_York" gives "New York".
    private static String getZoneName(String id) {
        return id.substring(id.lastIndexOf('/') + 1).replace('_', ' ');
    }

    public static boolean contains(int[] styles, int style) {
        for (int value : styles) {
            if (value == style) return true;
        }
        return false;
    }
}
