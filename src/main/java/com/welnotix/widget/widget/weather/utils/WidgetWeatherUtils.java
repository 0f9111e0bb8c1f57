/*
 * Renders weather widgets as bitmaps. getWidgetWeather maps a style index to one of eighteen
 * drawing methods. Each method allocates a bitmap at least 1000 px wide and returns a light grey
 * rounded placeholder when the current, daily or hourly data is missing. Otherwise it paints a
 * background, icons from getThemeIcon, and text placed at fractions of the bitmap size. drawBg
 * clips and fills the shared rounded background, using a matching user image or a condition
 * gradient, and makeArrHour splices sunrise and sunset entries into a copy of the hourly forecast
 * for the three hourly strips. Location time comes from a Calendar given a fixed-offset zone built
 * from the forecast's offset, while some styles read the device clock and zone instead.
 */
package com.welnotix.widget.widget.weather.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.core.graphics.PathParser;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBgWeather;
import com.welnotix.widget.item.ItemColorWeather;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BitmapUtils;
import com.welnotix.widget.utils.NotificationUtils;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.TimeUtils;
import com.welnotix.widget.widget.calendar.utils.CalendarUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.weather.item_weather.Daily;
import com.welnotix.widget.widget.weather.item_weather.Hourly;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;
import com.welnotix.widget.widget.weather.item_weather.Weather;

import app.widget.support.WidgetPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Holds only static methods and no fields. Each style creates its own Bitmap, Canvas and Paint, so
 * calls share no drawing state and the returned bitmap belongs to the caller.
 */
public class WidgetWeatherUtils {

    /**
     * Square style: a large condition icon at the top centre, then the current temperature, the
     * condition text and the place name stacked below it, all centred on x = size/2. Every
     * coordinate is a fraction of size, so the layout scales with any bitmap size.
     */
    public static Bitmap style1(Context c, ItemWeather w, ItemRemiWidget item) {
        // The side is 70% of the screen width but never below 1000 px. A 1080 px screen gives 756,
        // so 1000 is used, while 1440 gives 1008.
        int size = Math.max(1000, OtherUtils.getWidthScreen(c) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        // Any missing piece selects the placeholder: the current block, its weather list, the
        // daily list or the hourly list. This holds even though this style draws nothing from the
        // hourly list. The check must run before drawBg and before every get(0) below, which would
        // fail on a null or empty list.
        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            // Placeholder: a light grey rounded square with corner radius size/16, e.g. 62.5 px at
            // 1000 px, returned without text or icon.
            cv.drawRoundRect(new RectF(0, 0, size, size), size / 16f, size / 16f, p);
            return bm;
        }

        // drawBg leaves its rounded clip on the canvas, so every later icon and text is cut to the
        // widget's rounded corners.
        drawBg(c, cv, p, size, size, w, item);

        // Text colour for everything below comes from the widget item. setColor also replaces the
        // alpha with that colour's own alpha, which is why the later setAlpha calls come after it,
        // not before.
        p.setColor(item.getColorAt(0));

        // The icon is a square with a side of 103/200 of size (515 px at 1000), centred
        // horizontally and starting 35 px from the top. It ends at 550 px, above the temperature
        // line.
        float wi = size * 103 / 200f;
        float hi = size * 7 / 200f;
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF((size - wi) / 2, hi, (size + wi) / 2, hi + wi), new Paint(Paint.FILTER_BITMAP_FLAG));

        String temp = " " + OtherUtils.getTemp(c, w.getCurrent().getTemp());
        NotificationUtils.drawRectText(cv, p, temp, size * 74 / 300f, size / 2f, size * 153 / 200f, Paint.Align.CENTER);

        // Alpha 220 dims the condition and place lines slightly against the opaque temperature. It
        // stays in effect for both drawRectText calls that follow.
        p.setAlpha(220);
        NotificationUtils.drawRectText(cv, p, w.getCurrent().getWeather().get(0).getMain(), size * 17 / 300f, size / 2f, size * 178 / 200f, Paint.Align.CENTER);

        String name = w.getName();
        // A forecast without a place name falls back to its timezone field, so the line is never
        // blank. Every style repeats this rule.
        if (name == null || name.isEmpty()) name = w.getTimezone();
        NotificationUtils.drawRectText(cv, p, name, size * 11 / 300f, size / 2f, size * 189 / 200f, Paint.Align.CENTER);

        return bm;
    }

    /**
     * Wide, short style: the icon on the left, vertically centred, with the current temperature,
     * the place name and the location's date to its right.
     */
    public static Bitmap style2(Context c, ItemWeather w, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(c) * 4 / 5);
        // Height is 34.6% of width, e.g. 1000 x 346.
        int height = width * 346 / 1000;
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, width, height), width / 16f, width / 16f, p);
            return bm;
        }

        drawBg(c, cv, p, width, height, w, item);

        p.setColor(item.getColorAt(0));

        // The icon side is 61/200 of width (305 at 1000), placed 120 px from the left and centred
        // on height/2. With height 346 it spans y = 20.5 to 325.5.
        float wi = width * 61 / 200f;
        float let = width * 24 / 200f;
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(let, (height - wi) / 2, let + wi, (height + wi) / 2), new Paint(Paint.FILTER_BITMAP_FLAG));

        String temp = OtherUtils.getTemp(c, w.getCurrent().getTemp());
        NotificationUtils.drawRectText(cv, p, temp, width * 45 / 300f, width * 104 / 200f, width * 56 / 200f, Paint.Align.LEFT);

        String name = w.getName();
        if (name == null || name.isEmpty()) name = w.getTimezone();
        NotificationUtils.drawRectText(cv, p, name, width * 11 / 300f, width * 105 / 200f, width * 17 / 200f, Paint.Align.LEFT);

        // Alpha 190 is set after the name is drawn, so it applies only to the date line.
        p.setAlpha(190);

        // getInstance holds the current moment. The zone set next changes only which day and hour
        // fields are read from it.
        Calendar c1 = Calendar.getInstance();
        TimeZone timeZone = new SimpleTimeZone(0, "UTC");
        // A new zone without daylight-saving rules, so setting its raw offset changes only this
        // Calendar's zone. timezoneOffset is in seconds, hence × 1000 for milliseconds.
        timeZone.setRawOffset(w.getTimezoneOffset() * 1000);
        c1.setTimeZone(timeZone);

        // The label is the weekday name followed by the day-of-month and month numbers.
        // Calendar.MONTH counts from 0, hence the +1, so 5 March passes setNum(5) and setNum(3).
        temp = TimeUtils.dayToString(c, c1.get(Calendar.DAY_OF_WEEK)) + " "
                + OtherUtils.setNum(c1.get(Calendar.DAY_OF_MONTH)) + ", "
                + OtherUtils.setNum(c1.get(Calendar.MONTH) + 1);
        NotificationUtils.drawRectText(cv, p, temp, width * 9 / 300f, width * 105 / 200f, width * 25.4f / 200f, Paint.Align.LEFT);

        return bm;
    }

    /**
     * Left column: place, date, clock time and condition. Below them, a translucent panel holds
     * wind, humidity and precipitation readings. On the right sit today's min~max and the current
     * temperature, with the icon in the top right corner.
     */
    public static Bitmap style3(Context c, ItemWeather w, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(c) * 4 / 5);
        int height = width * 47 / 100;
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, width, height), width / 16f, width / 16f, p);
            return bm;
        }

        drawBg(c, cv, p, width, height, w, item);

        p.setColor(item.getColorAt(0));

        p.setAlpha(190);
        String name = w.getName();
        if (name == null || name.isEmpty()) name = w.getTimezone();
        NotificationUtils.drawRectText(cv, p, name, width * 9 / 300f, width * 12 / 200f, width * 13 / 200f, Paint.Align.LEFT);

        // Same fixed-offset zone as in style2, so the date and the hour:minute below are local to
        // the forecast location, not to the device.
        Calendar c1 = Calendar.getInstance();
        TimeZone timeZone = new SimpleTimeZone(0, "UTC");
        timeZone.setRawOffset(w.getTimezoneOffset() * 1000);
        c1.setTimeZone(timeZone);

        String date = TimeUtils.dayToString(c, c1.get(Calendar.DAY_OF_WEEK)) + " "
                + OtherUtils.setNum(c1.get(Calendar.DAY_OF_MONTH)) + ", "
                + OtherUtils.setNum(c1.get(Calendar.MONTH) + 1);
        NotificationUtils.drawRectText(cv, p, date, width * 7.5f / 200f, width * 12 / 200f, width * 46 / 200f, Paint.Align.LEFT);

        // Back to opaque for the clock, the most prominent text in this column.
        p.setAlpha(255);
        date = OtherUtils.setNum(c1.get(Calendar.HOUR_OF_DAY)) + ":" + OtherUtils.setNum(c1.get(Calendar.MINUTE));
        NotificationUtils.drawRectText(cv, p, date, width * 24 / 200f, width * 10 / 200f, width * 36 / 200f, Paint.Align.LEFT);

        NotificationUtils.drawRectText(cv, p, w.getCurrent().getWeather().get(0).getMain(), width * 7.5f / 200f, width * 12 / 200f, width * 62 / 200f, Paint.Align.LEFT);

        // let is reused: here as a y coordinate (66/200 of width), later as the icon's x
        // coordinate.
        float let = width * 66 / 200f;

        // Alpha 50 turns the text colour into a faint panel behind the three readings. Its right
        // edge, at 158/300 + 12/200 of width, keeps it left of the temperature column at 132/200.
        p.setAlpha(50);
        cv.drawRoundRect(new RectF(width * 12 / 200f, let, width * 158 / 300f + width * 12 / 200f, let + width * 43 / 400f), width / 50f, width / 50f, p);
        p.setAlpha(200);
        // The three labels are fixed English strings, unlike style17, which reads them from string
        // resources. Their x centres of 27, 56 and 93 (out of 200) line up with the value columns
        // drawn below.
        NotificationUtils.drawRectText(cv, p, "Wind", width * 5 / 200f, width * 27 / 200f, width * 72 / 200f, Paint.Align.CENTER);
        NotificationUtils.drawRectText(cv, p, "Humidity", width * 5 / 200f, width * 56 / 200f, width * 72 / 200f, Paint.Align.CENTER);
        NotificationUtils.drawRectText(cv, p, "Precipitation", width * 5 / 200f, width * 93 / 200f, width * 72 / 200f, Paint.Align.CENTER);
        p.setAlpha(255);

        // The unit choice is read from the shared preference "wind_speed" and defaults to 0 when
        // unset. WidgetPrefs turns the same number into the suffix drawn after the value.
        int unit = c.getSharedPreferences("SharedPreferences", 0).getInt("wind_speed", 0);
        name = WidgetPrefs.getSpeedUnit(unit);
        // Unit 0 multiplies the stored speed by 3.6 and unit 1 shows it unchanged. Any other value
        // multiplies by 2.2369363. These are the m/s to km/h and m/s to mph ratios, so a speed of
        // 5 shows as 18, 5 or 11 after rounding.
        date = unit == 0 ? "" + Math.round(w.getCurrent().getWindSpeed() * 3.6f) : unit == 1 ? "" + Math.round(w.getCurrent().getWindSpeed()) : "" + Math.round(w.getCurrent().getWindSpeed() * 2.2369363f);
        // The value is right-aligned and the unit left-aligned at almost the same x, so they meet
        // at one point whatever the width of the number.
        NotificationUtils.drawRectText(cv, p, date, width * 17 / 400f, width * 27 / 200f, width * 83 / 200f, Paint.Align.RIGHT);
        NotificationUtils.drawRectText(cv, p, name, width * 8 / 400f, width * 27.5f / 200f, width * 83 / 200f, Paint.Align.LEFT);

        NotificationUtils.drawRectText(cv, p, "" + w.getCurrent().getHumidity(), width * 17 / 400f, width * 59 / 200f, width * 83 / 200f, Paint.Align.RIGHT);
        NotificationUtils.drawRectText(cv, p, "%", width * 8.7f / 400f, width * 59.5f / 200f, width * 83 / 200f, Paint.Align.LEFT);

        // getPop is scaled by 100 and rounded, so a daily value of 0.35 shows as 35, followed by a
        // separately drawn %.
        NotificationUtils.drawRectText(cv, p, "" + Math.round(w.getDaily().get(0).getPop() * 100), width * 17 / 400f, width * 96 / 200f, width * 83 / 200f, Paint.Align.RIGHT);
        NotificationUtils.drawRectText(cv, p, "%", width * 8.7f / 400f, width * 96.5f / 200f, width * 83 / 200f, Paint.Align.LEFT);

        // Today's range from daily[0], formatted as min~max through getTemp.
        date = OtherUtils.getTemp(c, w.getDaily().get(0).getTemp().getMin()) + "~" + OtherUtils.getTemp(c, w.getDaily().get(0).getTemp().getMax());
        p.setAlpha(190);
        NotificationUtils.drawRectText(cv, p, date, width * 16 / 400f, width * 132 / 200f, width * 174 / 400f, Paint.Align.LEFT);

        p.setAlpha(255);
        NotificationUtils.drawRectText(cv, p, OtherUtils.getTemp(c, w.getCurrent().getTemp()), width * 59 / 400f, width * 132 / 200f, width * 153 / 400f, Paint.Align.LEFT);

        // The icon side is 49/200 of width (245 at 1000). It starts at x = 660, the same x as the
        // temperature texts, and 15 px from the top.
        float wi = width * 49 / 200f;
        let = width * 132 / 200f;
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(let, width * 3 / 200f, let + wi, width * 3 / 200f + wi), new Paint(Paint.FILTER_BITMAP_FLAG));

        return bm;
    }

    /**
     * The place name and current temperature sit at the top left and the icon at the top right.
     * Below them runs a strip of up to six hourly columns, which can include the sunrise and
     * sunset entries from makeArrHour.
     */
    public static Bitmap style4(Context c, ItemWeather w, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(c) * 4 / 5);
        int height = width * 47 / 100;
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, width, height), width / 16f, width / 16f, p);
            return bm;
        }

        drawBg(c, cv, p, width, height, w, item);

        p.setColor(item.getColorAt(0));

        p.setAlpha(190);
        String name = w.getName();
        if (name == null || name.isEmpty()) name = w.getTimezone();
        NotificationUtils.drawRectText(cv, p, name, width * 9 / 300f, width * 12 / 200f, width * 13 / 200f, Paint.Align.LEFT);

        p.setAlpha(255);
        NotificationUtils.drawRectText(cv, p, OtherUtils.getTemp(c, w.getCurrent().getTemp()), width * 43 / 300f, width * 10 / 200f, width * 40 / 200f, Paint.Align.LEFT);

        float wi = width * 35 / 200f;
        float let = width * 152 / 200f;
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(let, width * 5 / 200f, let + wi, width * 5 / 200f + wi), new Paint(Paint.FILTER_BITMAP_FLAG));

        // Works on a copy with sunrise and sunset entries spliced in, so the forecast's own hourly
        // list stays unchanged.
        ArrayList<Hourly> arrHour = makeArrHour(w);

        // Margin m is width/50, and six equal columns share the rest. At width 1000, m = 20 and w1
        // = 160, so the column centres w1*i + w1/2 + m fall at 100, 260, 420, 580, 740 and 900.
        float m = width / 50f;
        float w1 = (width - 2 * m) / 6f;
        Calendar c1 = Calendar.getInstance();
        TimeZone timeZone = new SimpleTimeZone(0, "UTC");
        timeZone.setRawOffset(w.getTimezoneOffset() * 1000);
        c1.setTimeZone(timeZone);
        Hourly hourly;
        // let is the label baseline. Icons end 50/500 of width lower and temperatures sit 77/500
        // lower, e.g. 275, 375 and 429 at width 1000.
        let = width * 55 / 200f;
        float iconBottom = width * 50 / 500f + let;
        float tempY = width * 77 / 500f + let;
        for (int i = 0; i < arrHour.size(); i++) {
            hourly = arrHour.get(i);
            // Hourly times are multiplied by 1000 to get milliseconds. The L suffix keeps the
            // multiplication in long arithmetic.
            c1.setTimeInMillis(hourly.getDt() * 1000L);
            String str = OtherUtils.setNum(c1.get(Calendar.HOUR_OF_DAY));
            // Entries added by makeArrHour carry 111119 in place of a temperature. Because they
            // hold an exact event time rather than an hourly slot, their label also gets the
            // minutes, e.g. 06 becomes 06:42.
            if (hourly.getTemp() == 111119)
                str += ":" + OtherUtils.setNum(c1.get(Calendar.MINUTE));
            p.setAlpha(200);
            NotificationUtils.drawRectText(cv, p, str, width * 6.5f / 200f, w1 * i + w1 / 2 + m, let, Paint.Align.CENTER);

            p.setAlpha(255);
            // The icon side is 45% of a column, 72 px when w1 = 160. It is centred on the column
            // with its bottom at iconBottom.
            wi = w1 * 45 / 100;
            cv.drawBitmap(getThemeIcon(c, item, hourly.getWeather().get(0)), null,
                    new RectF(w1 * i + w1 / 2 + m - wi / 2, iconBottom - wi, w1 * i + w1 / 2 + m + wi / 2, iconBottom), new Paint(Paint.FILTER_BITMAP_FLAG));

            // Marker entries show their weather main text instead of a temperature, so the 111119
            // value is never formatted.
            NotificationUtils.drawRectText(cv, p, hourly.getTemp() == 111119 ? hourly.getWeather().get(0).getMain() : OtherUtils.getTemp(c, hourly.getTemp()), width * 7.2f / 200f, w1 * i + w1 / 2 + m, tempY, Paint.Align.CENTER);

            // Stops after index 5, so at most six columns are drawn even when the spliced list is
            // longer. A shorter list simply ends the loop early.
            if (i == 5) break;
        }

        return bm;
    }

    /**
     * The background fills only a horizontal band through the middle, leaving transparent space
     * above and below it. The icon overlaps the band on the left, with the temperature, condition,
     * place and date to its right.
     */
    public static Bitmap style5(Context c, ItemWeather w, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(c) * 4 / 5);
        int height = width * 47 / 100;
        // The corner radius is item.getRound() percent of width, e.g. 5 gives 50 px at width 1000.
        float r = width * item.getRound() / 100f;
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, width, height), width / 16f, width / 16f, p);
            return bm;
        }

        Path path = new Path();
        // The band is 2/5 of the height, centred vertically. At width 1000 the height is 470, so
        // the band runs from y = 141 to 329.
        path.addRoundRect(new RectF(0, (height - height * 2 / 5f) / 2, width,
                        (height + height * 2 / 5f) / 2), r, r,
                Path.Direction.CW);
        // save and restore bracket the clip so only the background is cut to the band. The icon
        // and text drawn after restore may extend beyond it.
        cv.save();
        cv.clipPath(path);

        // Background selection repeats drawBg's logic but draws into the band clip instead of the
        // whole bitmap.
        Bitmap bg = null;
        if (item.getArrBgWeather() != null && item.getArrBgWeather().size() > 0) {
            // Night is detected by an n anywhere in the current icon code. A background entry
            // matches when its night flag equals this and its code maps to the same condition
            // string; the first match in list order wins.
            boolean isNight = w.getCurrent().getWeather().get(0).getIcon().contains("n");
            String str = OtherUtils.codeToStringWeather(c, w.getCurrent().getWeather().get(0).getId());
            for (ItemBgWeather itemBg : item.getArrBgWeather()) {
                if (isNight == itemBg.isNight() && str.equals(OtherUtils.codeToStringWeather(c, itemBg.getCode()))) {
                    // decodeFile returns null when the file is missing or unreadable, and bg then
                    // falls through to the gradient below.
                    bg = BitmapFactory.decodeFile(OtherUtils.makePathBgWeather(c) + "/" + itemBg.getName());
                    break;
                }
            }
        }

        if (bg == null) {
            // The gradient runs from y = width up to y = 0, using the condition's colours from
            // getColorBg and clamping beyond its ends. drawPaint fills the whole clip. The shader
            // is removed afterwards so later text is drawn in plain colour.
            p.setShader(new LinearGradient(0, width, 0, 0, OtherUtils.getColorBg(w.getCurrent().getWeather().get(0)),
                    null, Shader.TileMode.CLAMP));
            cv.drawPaint(p);

            p.setShader(null);
        } else {
            // Crops a centred strip of the image with the same aspect ratio as the target. A 1080
            // x 1920 image drawn into 1000 x 470 takes h1 = 507 rows, from 706 to 1213.
            int h1 = bg.getWidth() * height / width;
            cv.drawBitmap(bg, new Rect(0, (bg.getHeight() - h1) / 2, bg.getWidth(),
                            (bg.getHeight() + h1) / 2), new RectF(0, 0, width, height),
                    new Paint(Paint.FILTER_BITMAP_FLAG));

            // The decoded image is recycled right after drawing, since each call uses it only
            // once.
            bg.recycle();
        }

        cv.restore();

        p.setColor(item.getColorAt(0));

        // The icon's top is at width*2/200, above the band that starts at 141, so the icon sticks
        // out of the coloured area.
        float wi = width * 61 / 200f;
        float let = width * 20 / 200f;
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(let, width * 2 / 200f, let + wi, width * 2 / 200f + wi), new Paint(Paint.FILTER_BITMAP_FLAG));

        NotificationUtils.drawRectText(cv, p, OtherUtils.getTemp(c, w.getCurrent().getTemp()), width * 43 / 300f, width * 95 / 200f, width * 57.5f / 200f, Paint.Align.LEFT);

        NotificationUtils.drawRectText(cv, p, w.getCurrent().getWeather().get(0).getMain(), width * 13 / 400f, width * 150 / 200f, width * 46 / 200f, Paint.Align.LEFT);
        String name = w.getName();
        if (name == null || name.isEmpty()) name = w.getTimezone();
        p.setAlpha(190);
        NotificationUtils.drawRectText(cv, p, name, width * 9 / 400f, width * 150 / 200f, width * 52 / 200f, Paint.Align.LEFT);

        Calendar c1 = Calendar.getInstance();
        TimeZone timeZone = new SimpleTimeZone(0, "UTC");
        timeZone.setRawOffset(w.getTimezoneOffset() * 1000);
        c1.setTimeZone(timeZone);

        String date = TimeUtils.dayToString(c, c1.get(Calendar.DAY_OF_WEEK)) + " "
                + OtherUtils.setNum(c1.get(Calendar.DAY_OF_MONTH)) + ", "
                + OtherUtils.setNum(c1.get(Calendar.MONTH) + 1);
        NotificationUtils.drawRectText(cv, p, date, width * 9 / 400f, width * 150 / 200f, width * 58 / 200f, Paint.Align.LEFT);

        return bm;
    }

    /**
     * The place, current temperature, today's range and condition sit at the top, with a
     * six-column hourly strip below them. Under the strip come up to five daily rows, each with a
     * min-to-max bar over a colour scale fitted to the week's temperatures.
     */
    public static Bitmap style6(Context c, ItemWeather w, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(c) * 4 / 5);
        Bitmap bm = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, width, width), width / 16f, width / 16f, p);
            return bm;
        }

        drawBg(c, cv, p, width, width, w, item);

        String name = w.getName();
        if (name == null || name.isEmpty()) name = w.getTimezone();
        p.setColor(item.getColorAt(0));
        NotificationUtils.drawRectText(cv, p, name, width * 3 / 100f, width * 12 / 200f, width * 15 / 200f, Paint.Align.LEFT);

        NotificationUtils.drawRectText(cv, p, OtherUtils.getTemp(c, w.getCurrent().getTemp()), width * 31 / 200f, width * 11 / 200f, width * 45 / 200f, Paint.Align.LEFT);

        // name is reused for today's min~max string once the place name has been drawn.
        name = OtherUtils.getTemp(c, w.getDaily().get(0).getTemp().getMin()) + "~" + OtherUtils.getTemp(c, w.getDaily().get(0).getTemp().getMax());
        NotificationUtils.drawRectText(cv, p, name, width * 3.3f / 100f, width * 188 / 200f, width * 44 / 200f, Paint.Align.RIGHT);

        NotificationUtils.drawRectText(cv, p, w.getCurrent().getWeather().get(0).getMain(), width * 9 / 200f, width * 188 / 200f, width * 34 / 200f, Paint.Align.RIGHT);

        // A small icon with a side of 21.5/200 of width, right-aligned to x = 188/200, its bottom
        // at 25/200 of width.
        float wi = width * 21.5f / 200f;
        float let = width * 25 / 200f;
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(width * 188 / 200f - wi, let - wi, width * 188 / 200f, let), new Paint(Paint.FILTER_BITMAP_FLAG));

        ArrayList<Hourly> arrHour = makeArrHour(w);

        float m = width / 50f;
        float w1 = (width - 2 * m) / 6f;
        Calendar c1 = Calendar.getInstance();
        TimeZone timeZone = new SimpleTimeZone(0, "UTC");
        timeZone.setRawOffset(w.getTimezoneOffset() * 1000);
        c1.setTimeZone(timeZone);
        Hourly hourly;
        // The hourly strip matches style4 but sits 6/200 of width lower, with temperatures 75/500
        // below the label line.
        let = width * 61 / 200f;
        float iconBottom = let + width * 50 / 500f;
        float tempY = let + width * 75 / 500f;
        for (int i = 0; i < arrHour.size(); i++) {
            hourly = arrHour.get(i);
            c1.setTimeInMillis(hourly.getDt() * 1000L);
            String str = OtherUtils.setNum(c1.get(Calendar.HOUR_OF_DAY));
            if (hourly.getTemp() == 111119)
                str += ":" + OtherUtils.setNum(c1.get(Calendar.MINUTE));
            p.setAlpha(200);
            NotificationUtils.drawRectText(cv, p, str, width * 6.5f / 200f, w1 * i + w1 / 2 + m, let, Paint.Align.CENTER);

            p.setAlpha(255);
            wi = w1 * 45 / 100;
            cv.drawBitmap(getThemeIcon(c, item, hourly.getWeather().get(0)), null,
                    new RectF(w1 * i + w1 / 2 + m - wi / 2, iconBottom - wi, w1 * i + w1 / 2 + m + wi / 2, iconBottom), new Paint(Paint.FILTER_BITMAP_FLAG));

            NotificationUtils.drawRectText(cv, p, hourly.getTemp() == 111119 ? hourly.getWeather().get(0).getMain() : OtherUtils.getTemp(c, hourly.getTemp()), width * 7.2f / 200f, w1 * i + w1 / 2 + m, tempY, Paint.Align.CENTER);

            if (i == 5) break;
        }

        // Daily rows start 25/500 of width under the hourly temperatures and are 46/500 tall. At
        // width 1000, tempY = 455, so the first row spans 505 to 597.
        float rowTop = tempY + width * 25 / 500f;
        float rowHeight = width * 46 / 500f;
        float dayIcon = width * 33 / 500f;
        float iconRight = width * 108 / 400f;
        // Bar thickness is 4.1/300 of width (about 13.7 px at 1000) but never under 2 px.
        p.setStrokeWidth(Math.max(width * 4.1f / 300f, 2));

        ArrayList maxTemp = new ArrayList();
        ArrayList<ItemColorWeather> arrColor = OtherUtils.getArrColorTemp();

        // Both indices start at the scale's size, one past its last index.
        int mi = arrColor.size(), ma = arrColor.size();
        // The week's extremes start at 1000 and 0. Any real minimum replaces the first, while the
        // maximum stays 0 if every daily high is below zero.
        float allMinWeek = 1000, allMaxWeek = 0;
        float a, b = 0;
        int numDay = 0;
        // Only the first five days that have a temperature block count towards the range. Days
        // whose getTemp() is null are skipped without being counted.
        for (Daily d : w.getDaily()) {
            if (d.getTemp() == null) continue;
            numDay++;
            if (allMinWeek > d.getTemp().getMin()) allMinWeek = d.getTemp().getMin();
            if (allMaxWeek < d.getTemp().getMax()) allMaxWeek = d.getTemp().getMax();
            if (numDay == 5) break;
        }

        // Keep the part of the color scale that covers the week's temperature range
        int j = 0, i;
        // mi becomes the index of the first scale entry at or above the week's minimum.
        for (ItemColorWeather color : arrColor) {
            if (color.getTemp() >= allMinWeek) {
                mi = j;
                break;
            }
            j++;
        }
        // ma drops by one for each entry from the top whose temperature exceeds the week's
        // maximum. It stops at the first entry within range, or once ma reaches mi + 2. Because ma
        // starts at size, it ends one index above the last entry skipped. With ten entries and
        // only entries 9 and 8 above the maximum, ma goes 10, 9, 8 and the loop stops at entry 7.
        for (i = arrColor.size() - 1; i >= 0; i--) {
            if (arrColor.get(i).getTemp() <= allMaxWeek) break;
            ma--;
            if (ma == mi + 2) break;
        }

        // Keeps scale entries mi through ma inclusive, e.g. mi = 3 and ma = 8 keep six colours.
        // The ma == mi + 2 stop keeps the range from shrinking below mi..mi+2.
        for (i = 0; i < arrColor.size(); i++) {
            if (i >= mi && i <= ma) maxTemp.add(arrColor.get(i));
        }

        // Colour strings are parsed, in scale order, into the int array that LinearGradient needs.
        int[] arrColor1 = new int[maxTemp.size()];
        for (j = 0; j < maxTemp.size(); j++) {
            ItemColorWeather color = (ItemColorWeather) maxTemp.get(j);
            arrColor1[j] = Color.parseColor(color.getColor());
        }

        // Every day's bar is a segment of one shared track from 124/300 to 169/200 of width (413.3
        // to 845 at 1000), so bars from different days can be compared.
        float lineLeft = width * 124 / 300f;
        float lineRight = width * 169 / 200f;
        float width1 = lineRight - lineLeft;
        // Each row draws the weekday name, the icon, min and max, then the grey track and that
        // day's coloured segment.
        for (i = 0; i < w.getDaily().size(); i++) {
            Daily d = w.getDaily().get(i);
            float top = rowTop + i * rowHeight;
            float textY = top + width * 29.5f / 500f;
            // The colour is reset on each row because the track below changes it. This also
            // restores full alpha.
            p.setColor(item.getColorAt(0));
            c1.setTimeInMillis(d.getDt() * 1000L);
            // The weekday comes from the day's timestamp, read in the location zone set on c1
            // above.
            name = TimeUtils.getCurrentDayWeekCamel(c1.get(Calendar.DAY_OF_WEEK), c);
            NotificationUtils.drawRectText(cv, p, name, width * 7.2f / 200f, width * 12 / 200f, textY, Paint.Align.LEFT);

            // The icon's bottom sits (rowHeight - dayIcon)/2 above the row's end, centring a 66 px
            // icon in a 92 px row at width 1000.
            float iconBottom1 = rowTop + (i + 1) * rowHeight - (rowHeight - dayIcon) / 2;
            cv.drawBitmap(getThemeIcon(c, item, d.getWeather().get(0)), null,
                    new RectF(iconRight - dayIcon, iconBottom1 - dayIcon, iconRight, iconBottom1), new Paint(Paint.FILTER_BITMAP_FLAG));

            p.setAlpha(200);
            NotificationUtils.drawRectText(cv, p, OtherUtils.getTemp(c, d.getTemp().getMin()), width * 7.2f / 200f, width * 98 / 300f, textY, Paint.Align.LEFT);
            p.setAlpha(255);
            NotificationUtils.drawRectText(cv, p, OtherUtils.getTemp(c, d.getTemp().getMax()), width * 7.2f / 200f, width * 188 / 200f, textY, Paint.Align.RIGHT);

            // A faint dark track at #20 alpha spans the full range behind each bar.
            p.setColor(Color.parseColor("#20000000"));
            float lineY = top + rowHeight / 2;
            cv.drawLine(lineLeft, lineY, lineRight, lineY, p);

            // The gradient spans the whole track, not the bar, so a bar's colours show where its
            // temperatures sit within the week. With a shader set, only the paint's alpha still
            // applies, hence 235 for a slight see-through.
            p.setShader(new LinearGradient(lineLeft, 0, lineRight, 0, arrColor1, null, Shader.TileMode.CLAMP));
            p.setAlpha(235);

            a = (allMaxWeek - allMinWeek);
            // Min and max map linearly onto the track. For a week of 10 to 30, a = 20; a day from
            // 15 to 25 gives b = 413.3 + 431.7 * 5 / 20 = 521.3 and b1 = 737.1 at width 1000.
            b = lineLeft + width1 * (d.getTemp().getMin() - allMinWeek) / a;
            float b1 = lineLeft + width1 * (d.getTemp().getMax() - allMinWeek) / a;

            cv.drawLine(b, lineY, b1, lineY, p);

            // Shader and alpha are cleared so the next row's text is drawn in plain colour.
            p.setAlpha(255);
            p.setShader(null);

            // At most five rows, indices 0 to 4.
            if (i == 4) break;
        }

        return bm;
    }

    /**
     * Square style: temperature and range at the bottom left, place, date and time at the top
     * right, and a large icon in the bottom right corner.
     */
    public static Bitmap style7(Context c, ItemWeather w, ItemRemiWidget item) {
        // The side is half the screen width, with the same 1000 px floor.
        int size = Math.max(1000, OtherUtils.getWidthScreen(c) / 2);
        Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, size, size), size / 16f, size / 16f, p);
            return bm;
        }

        drawBg(c, cv, p, size, size, w, item);

        p.setColor(item.getColorAt(0));

        NotificationUtils.drawRectText(cv, p, OtherUtils.getTemp(c, w.getCurrent().getTemp()), size * 44 / 200f, size * 15 / 200f, size * 157 / 200f, Paint.Align.LEFT);

        String name = OtherUtils.getTemp(c, w.getDaily().get(0).getTemp().getMin()) + "~" + OtherUtils.getTemp(c, w.getDaily().get(0).getTemp().getMax());
        p.setAlpha(190);
        NotificationUtils.drawRectText(cv, p, name, size * 19 / 300f, size * 15 / 200f, size * 177 / 200f, Paint.Align.LEFT);

        name = w.getName();
        if (name == null || name.isEmpty()) name = w.getTimezone();
        NotificationUtils.drawRectText(cv, p, name, size * 12 / 300f, size * 188 / 200f, size * 83 / 200f, Paint.Align.RIGHT);

        Calendar c1 = Calendar.getInstance();
        TimeZone timeZone = new SimpleTimeZone(0, "UTC");
        timeZone.setRawOffset(w.getTimezoneOffset() * 1000);
        c1.setTimeZone(timeZone);
        name = TimeUtils.dayToString(c, c1.get(Calendar.DAY_OF_WEEK)) + " "
                + OtherUtils.setNum(c1.get(Calendar.DAY_OF_MONTH)) + ", "
                + OtherUtils.setNum(c1.get(Calendar.MONTH) + 1);
        NotificationUtils.drawRectText(cv, p, name, size * 15 / 300f, size * 188 / 200f, size * 71 / 200f, Paint.Align.RIGHT);

        // The clock uses the location's HOUR_OF_DAY, so it is always in 24-hour form here.
        name = OtherUtils.setNum(c1.get(Calendar.HOUR_OF_DAY)) + ":" + OtherUtils.setNum(c1.get(Calendar.MINUTE));
        p.setAlpha(255);
        NotificationUtils.drawRectText(cv, p, name, size * 53 / 300f, size * 188.5f / 200f, size * 56 / 200f, Paint.Align.RIGHT);

        // The icon side is 94/200 of size, with its bottom-right corner at (189/200, 189/200) of
        // size. The same value serves as both coordinates.
        float wi = size * 94 / 200f;
        float let = size * 189 / 200f;
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(let - wi, let - wi, let, let), new Paint(Paint.FILTER_BITMAP_FLAG));

        return bm;
    }

    /**
     * The style drawn for index 9 and any unmapped index. It shows the location time, place and
     * date on the left and the temperature, condition and icon on the right.
     */
    public static Bitmap style8(Context c, ItemWeather w, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(c) * 4 / 5);
        int height = width * 346 / 1000;
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, width, height), width / 16f, width / 16f, p);
            return bm;
        }

        drawBg(c, cv, p, width, height, w, item);

        p.setColor(item.getColorAt(0));

        Calendar c1 = Calendar.getInstance();
        TimeZone timeZone = new SimpleTimeZone(0, "UTC");
        timeZone.setRawOffset(w.getTimezoneOffset() * 1000);
        c1.setTimeZone(timeZone);
        // The time is the location's 24-hour hour and minute, read through the fixed-offset zone.
        String name = OtherUtils.setNum(c1.get(Calendar.HOUR_OF_DAY)) + ":" + OtherUtils.setNum(c1.get(Calendar.MINUTE));
        NotificationUtils.drawRectText(cv, p, name, width * 48 / 300f, width * 7 / 200f, width * 33 / 200f, Paint.Align.LEFT);

        name = w.getName();
        if (name == null || name.isEmpty()) name = w.getTimezone();
        NotificationUtils.drawRectText(cv, p, name, width * 13 / 300f, width * 8 / 200f, width * 51 / 200f, Paint.Align.LEFT);

        p.setAlpha(190);
        name = TimeUtils.dayToString(c, c1.get(Calendar.DAY_OF_WEEK)) + " "
                + OtherUtils.setNum(c1.get(Calendar.DAY_OF_MONTH)) + ", "
                + OtherUtils.setNum(c1.get(Calendar.MONTH) + 1);
        NotificationUtils.drawRectText(cv, p, name, width * 9 / 300f, width * 8 / 200f, width * 60 / 200f, Paint.Align.LEFT);

        p.setAlpha(255);

        name = OtherUtils.getTemp(c, w.getCurrent().getTemp());
        NotificationUtils.drawRectText(cv, p, name, width * 25 / 300f, width * 187 / 200f, width * 59 / 200f, Paint.Align.RIGHT);

        NotificationUtils.drawRectText(cv, p, w.getCurrent().getWeather().get(0).getMain(), width * 12 / 300f, width * 187 / 200f, width * 42 / 200f, Paint.Align.RIGHT);

        float wi = width * 29 / 200f;
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(width * 187 / 200f - wi, width * 33 / 200f - wi, width * 187 / 200f, width * 33 / 200f), new Paint(Paint.FILTER_BITMAP_FLAG));

        return bm;
    }

    /**
     * Square gauge style: icon, temperature, today's min and max, condition, clock, place and
     * date, all centred. A 270° arc around them has a coloured part showing where the current
     * temperature falls between today's min and max.
     */
    public static Bitmap style9(Context c, ItemWeather w, ItemRemiWidget item) {
        // 60% of the screen width, at least 1000.
        int width = Math.max(1000, OtherUtils.getWidthScreen(c) * 3 / 5);
        Bitmap bm = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, width, width), width / 16f, width / 16f, p);
            return bm;
        }

        drawBg(c, cv, p, width, width, w, item);

        p.setColor(item.getColorAt(0));

        float wi = width * 73 / 200f;
        float let = width * 6 / 200f;
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(width / 2f - wi / 2, let, width / 2f + wi / 2, let + wi), new Paint(Paint.FILTER_BITMAP_FLAG));

        String name = " " + OtherUtils.getTemp(c, w.getCurrent().getTemp());
        NotificationUtils.drawRectText(cv, p, name, width * 30 / 300f, width / 2f, width * 98 / 200f, Paint.Align.CENTER);

        // The minimum is drawn in a fixed blue and the maximum in a fixed red, on either side of
        // the centre. The item colour is restored afterwards for the remaining text.
        p.setColor(Color.parseColor("#3160DA"));
        name = " " + OtherUtils.getTemp(c, w.getDaily().get(0).getTemp().getMin());
        NotificationUtils.drawRectText(cv, p, name, width * 26 / 300f, width * 62 / 200f, width * 103 / 200f, Paint.Align.CENTER);

        p.setColor(Color.parseColor("#CD2424"));
        name = " " + OtherUtils.getTemp(c, w.getDaily().get(0).getTemp().getMax());
        NotificationUtils.drawRectText(cv, p, name, width * 26 / 300f, width * 137 / 200f, width * 103 / 200f, Paint.Align.CENTER);

        p.setColor(item.getColorAt(0));

        name = w.getCurrent().getWeather().get(0).getMain();
        NotificationUtils.drawRectText(cv, p, name, width * 12 / 300f, width / 2f, width * 114 / 200f, Paint.Align.CENTER);

        Calendar c1 = Calendar.getInstance();
        TimeZone timeZone = new SimpleTimeZone(0, "UTC");
        timeZone.setRawOffset(w.getTimezoneOffset() * 1000);
        c1.setTimeZone(timeZone);
        name = OtherUtils.setNum(c1.get(Calendar.HOUR_OF_DAY)) + ":" + OtherUtils.setNum(c1.get(Calendar.MINUTE));
        NotificationUtils.drawRectText(cv, p, name, width * 40 / 300f, width / 2f, width * 148 / 200f, Paint.Align.CENTER);

        name = w.getName();
        if (name == null || name.isEmpty()) name = w.getTimezone();
        NotificationUtils.drawRectText(cv, p, name, width * 11 / 300f, width / 2f, width * 163 / 200f, Paint.Align.CENTER);

        String date = TimeUtils.dayToString(c, c1.get(Calendar.DAY_OF_WEEK)) + " "
                + OtherUtils.setNum(c1.get(Calendar.DAY_OF_MONTH)) + ", "
                + OtherUtils.setNum(c1.get(Calendar.MONTH) + 1);
        p.setAlpha(190);
        NotificationUtils.drawRectText(cv, p, date, width * 10 / 300f, width / 2f, width * 174 / 200f, Paint.Align.CENTER);

        // The stroke width is width/50, never under 3 px. The paint switches to stroke so the arcs
        // are drawn as outlines.
        float str = Math.max(width / 50f, 3);
        p.setStrokeWidth(str);
        p.setStyle(Paint.Style.STROKE);

        Path path = new Path();
        wi = width * 44 / 200f;
        // The arc's oval is 148/200 of width across, centred horizontally, with its top at 44/200.
        // Canvas angles run clockwise from three o'clock, so starting at -45° and sweeping 270°
        // leaves a 90° gap at the top, between 225° and 315°.
        path.arcTo(new RectF((width - width * 148 / 200f) / 2, wi, (width + width * 148 / 200f) / 2, wi + width * 148 / 200f), -45, 270);

        // The full track is white at alpha 100. The colour then switches to amber for the progress
        // arc.
        p.setColor(Color.WHITE);
        p.setAlpha(100);
        cv.drawPath(path, p);

        p.setAlpha(255);
        p.setColor(Color.parseColor("#FFC328"));
        // reset clears the track arc so only the progress arc is drawn next.
        path.reset();

        // The sweep is proportional to the current temperature's position in today's range: min
        // 10, max 20 and current 15 give 135°.
        float a = w.getDaily().get(0).getTemp().getMin();
        float b = w.getDaily().get(0).getTemp().getMax();
        float angle = 270 * (w.getCurrent().getTemp() - a) / (b - a);

        // Clamped so a current temperature outside today's range draws an empty or a full arc
        // rather than running past the track.
        if (angle < 0) angle = 0;
        else if (angle > 270) angle = 270;

        path.arcTo(new RectF((width - width * 148 / 200f) / 2, wi, (width + width * 148 / 200f) / 2, wi + width * 148 / 200f), -45, angle);
        cv.drawPath(path, p);
        return bm;
    }

    /**
     * A split clock in two blurred boxes sits at the top, with a background card below them and
     * the icon in the middle. Condition, place, date, range and temperature run along the bottom.
     */
    public static Bitmap style10(Context c, ItemWeather w, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(c) * 4 / 5);
        // Height is 48.8% of width.
        int height = width * 488 / 1000;
        float r = width * item.getRound() / 100f;
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, width, height), width / 16f, width / 16f, p);
            return bm;
        }

        Path path = new Path();
        // The card starts 9.7% of width down. The top strip stays transparent except where the
        // clock boxes overlap it.
        path.addRoundRect(new RectF(0, width * 9.7f / 100f, width, height), r, r,
                Path.Direction.CW);
        cv.save();
        cv.clipPath(path);

        Bitmap bg = null;
        if (item.getArrBgWeather() != null && item.getArrBgWeather().size() > 0) {
            boolean isNight = w.getCurrent().getWeather().get(0).getIcon().contains("n");
            String str = OtherUtils.codeToStringWeather(c, w.getCurrent().getWeather().get(0).getId());
            for (ItemBgWeather itemBg : item.getArrBgWeather()) {
                if (isNight == itemBg.isNight() && str.equals(OtherUtils.codeToStringWeather(c, itemBg.getCode()))) {
                    bg = BitmapFactory.decodeFile(OtherUtils.makePathBgWeather(c) + "/" + itemBg.getName());
                    break;
                }
            }
        }

        if (bg == null) {
            p.setShader(new LinearGradient(0, width, 0, 0, OtherUtils.getColorBg(w.getCurrent().getWeather().get(0)),
                    null, Shader.TileMode.CLAMP));
            cv.drawPaint(p);

            p.setShader(null);
        } else {
            int h1 = bg.getWidth() * height / width;
            cv.drawBitmap(bg, new Rect(0, (bg.getHeight() - h1) / 2, bg.getWidth(),
                            (bg.getHeight() + h1) / 2), new RectF(0, 0, width, height),
                    new Paint(Paint.FILTER_BITMAP_FLAG));

            bg.recycle();
        }

        cv.restore();

        // Each clock box is 24.7% of width wide and 28.1% tall, set 2 px from the top on either
        // side of a 4% central gap. At width 1000 that gives 233 to 480 and 520 to 767.
        float r1 = width * 24.7f / 100f;
        r = width * 9 / 200f;
        // The INNER blur softens the inside of the boxes' edges. The mask filter is removed right
        // after so the text is not blurred.
        p.setMaskFilter(new BlurMaskFilter(width * 3 / 300f, BlurMaskFilter.Blur.INNER));
        cv.drawRoundRect(new RectF(width * 48 / 100f - r1, 2, width * 48 / 100f, 2 + width * 28.1f / 100f), r, r, p);
        cv.drawRoundRect(new RectF(width * 52 / 100f, 2, width * 52 / 100f + r1, 2 + width * 28.1f / 100f), r, r, p);
        p.setMaskFilter(null);

        p.setColor(Color.parseColor("#6C6C6C"));
        // The colon and the hour and minute digits use a fixed grey. The item colour returns for
        // the lower text.
        NotificationUtils.drawRectText(cv, p, ":", width * 37 / 300f, width / 2f, width * 37 / 200f, Paint.Align.CENTER);

        Calendar c1 = Calendar.getInstance();
        TimeZone timeZone = new SimpleTimeZone(0, "UTC");
        timeZone.setRawOffset(w.getTimezoneOffset() * 1000);
        c1.setTimeZone(timeZone);
        String name = OtherUtils.setNum(c1.get(Calendar.HOUR_OF_DAY));
        // The hour is centred in the left box (x = 48% - r1/2) and the minute in the right box,
        // both in the location's 24-hour time.
        NotificationUtils.drawRectText(cv, p, name, width * 48 / 300f, width * 48 / 100f - r1 / 2, width * 40.5f / 200f, Paint.Align.CENTER);

        name = OtherUtils.setNum(c1.get(Calendar.MINUTE));
        NotificationUtils.drawRectText(cv, p, name, width * 48 / 300f, width * 52 / 100f + r1 / 2, width * 40.5f / 200f, Paint.Align.CENTER);

        // The icon side is 14% of width, centred horizontally at 32% down.
        float wi = width * 14 / 100f;
        float let = width * 32 / 100f;

        p.setColor(item.getColorAt(0));
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF((width - wi) / 2f, let, (width + wi) / 2f, let + wi), new Paint(Paint.FILTER_BITMAP_FLAG));

        name = w.getCurrent().getWeather().get(0).getMain();
        NotificationUtils.drawRectText(cv, p, name, width * 9 / 300f, width * 12 / 200f, width * 44 / 100f, Paint.Align.LEFT);

        name = w.getName();
        if (name == null || name.isEmpty()) name = w.getTimezone();
        NotificationUtils.drawRectText(cv, p, name, width * 9 / 300f, width * 12 / 200f, width * 39 / 100f, Paint.Align.LEFT);

        String date = TimeUtils.dayToString(c, c1.get(Calendar.DAY_OF_WEEK)) + " "
                + OtherUtils.setNum(c1.get(Calendar.DAY_OF_MONTH)) + ", "
                + OtherUtils.setNum(c1.get(Calendar.MONTH) + 1);
        p.setAlpha(190);
        NotificationUtils.drawRectText(cv, p, date, width * 8 / 300f, width * 12 / 200f, width * 35 / 100f, Paint.Align.LEFT);

        name = OtherUtils.getTemp(c, w.getDaily().get(0).getTemp().getMin()) + "~" + OtherUtils.getTemp(c, w.getDaily().get(0).getTemp().getMax());
        NotificationUtils.drawRectText(cv, p, name, width * 9 / 300f, width * 187 / 200f, width * 44 / 100f, Paint.Align.RIGHT);

        p.setAlpha(255);
        NotificationUtils.drawRectText(cv, p, OtherUtils.getTemp(c, w.getCurrent().getTemp()), width * 19 / 300f, width * 187 / 200f, width * 38.5f / 100f, Paint.Align.RIGHT);

        return bm;
    }

    /**
     * Square style: a large centred icon with the current temperature and the condition below it,
     * each scaled by drawRectTextFit to its area.
     */
    public static Bitmap style11(Context c, ItemWeather w, ItemRemiWidget item) {
        int size = Math.max(1000, OtherUtils.getWidthScreen(c) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, size, size), size / 16f, size / 16f, p);
            return bm;
        }

        drawBg(c, cv, p, size, size, w, item);

        p.setColor(item.getColorAt(0));

        // The icon side is two thirds of size, 2/150 of size from the top.
        float wi = size * 100 / 150f;
        float let = size * 2 / 150f;
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF((size - wi) / 2f, let, (size + wi) / 2f, let + wi), new Paint(Paint.FILTER_BITMAP_FLAG));

        String temp = " " + OtherUtils.getTemp(c, w.getCurrent().getTemp());

        // The coordinates passed for the temperature span the full width and run from 103/150 to
        // 123/150 of size vertically. The condition gets 130/150 to 140/150.
        ContactUtils.drawRectTextFit(cv, p, temp, 0, size * 103 / 150f, size, size - size * 27f / 150f);

        ContactUtils.drawRectTextFit(cv, p, w.getCurrent().getWeather().get(0).getMain(), 0, size * 130 / 150f, size, size - size * 10f / 150f);

        return bm;
    }

    /**
     * Square style: current temperature, condition and place at the top left, the icon at the top
     * right, and three equal columns for the first three days along the bottom.
     */
    public static Bitmap style12(Context c, ItemWeather w, ItemRemiWidget item) {
        int size = Math.max(1000, OtherUtils.getWidthScreen(c) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, size, size), size / 16f, size / 16f, p);
            return bm;
        }

        drawBg(c, cv, p, size, size, w, item);

        p.setColor(item.getColorAt(0));

        // One bitmap-filtering paint is shared by all four icon draws.
        Paint p1 = new Paint(Paint.FILTER_BITMAP_FLAG);

        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(size * 70 / 150f, size * 13 / 150f, size * 140 / 150f, size * 83 / 150f), p1);

        String temp = OtherUtils.getTemp(c, w.getCurrent().getTemp());
        ContactUtils.drawRectTextFit(cv, p, temp, size * 3 / 105f, size * 20 / 150f, size - size * 81f / 150f, size - size * 109f / 150f);

        temp = w.getCurrent().getWeather().get(0).getMain();
        ContactUtils.drawRectTextFit(cv, p, temp, size * 3 / 105f, size * 49 / 150f, size - size * 81f / 150f, size - size * 92f / 150f);

        temp = w.getName();
        if (temp == null || temp.isEmpty()) temp = w.getTimezone();
        ContactUtils.drawRectTextFit(cv, p, temp, size * 3 / 105f, size * 61 / 150f, size - size * 81f / 150f, size - size * 82f / 150f);

        // No zone is set on this Calendar, so the weekday names follow the device's zone, unlike
        // the fixed-offset zone in other styles.
        Calendar c1 = Calendar.getInstance();

        float wi = size * 25 / 150f;

        // Each column is a third of size. Icons are centred at size/6 plus 0, 1 or 2 thirds
        // (166.7, 500 and 833.3 at 1000 px), with a side of 25/150 of size. Each block runs only
        // if that day exists, so a forecast of one or two days leaves the later columns empty.
        if (w.getDaily().size() > 0) {
            Daily daily = w.getDaily().get(0);
            c1.setTimeInMillis(daily.getDt() * 1000L);
            temp = TimeUtils.getCurrentDayWeekCamel(c1.get(Calendar.DAY_OF_WEEK), c);

            ContactUtils.drawRectTextFit(cv, p, temp, 0, size * 94 / 150f, size / 3f, size - size * 47f / 150f);
            cv.drawBitmap(getThemeIcon(c, item, daily.getWeather().get(0)), null,
                    new RectF(size / 3f / 2f - wi / 2f, size * 111 / 150f, size / 3f / 2f + wi / 2f, size - size * 14f / 150f), p1);
        }

        if (w.getDaily().size() > 1) {
            Daily daily = w.getDaily().get(1);
            c1.setTimeInMillis(daily.getDt() * 1000L);
            temp = TimeUtils.getCurrentDayWeekCamel(c1.get(Calendar.DAY_OF_WEEK), c);

            ContactUtils.drawRectTextFit(cv, p, temp, size / 3f, size * 94 / 150f, size * 2 / 3f, size - size * 47f / 150f);
            cv.drawBitmap(getThemeIcon(c, item, daily.getWeather().get(0)), null,
                    new RectF(size / 3f / 2f - wi / 2f + size / 3f, size * 111 / 150f, size / 3f / 2f + wi / 2f + size / 3f, size - size * 14f / 150f), p1);
        }

        if (w.getDaily().size() > 2) {
            Daily daily = w.getDaily().get(2);
            c1.setTimeInMillis(daily.getDt() * 1000L);
            temp = TimeUtils.getCurrentDayWeekCamel(c1.get(Calendar.DAY_OF_WEEK), c);

            ContactUtils.drawRectTextFit(cv, p, temp, size * 2 / 3f, size * 94 / 150f, size, size - size * 47f / 150f);
            cv.drawBitmap(getThemeIcon(c, item, daily.getWeather().get(0)), null,
                    new RectF(size / 3f / 2f - wi / 2f + size * 2 / 3f, size * 111 / 150f, size / 3f / 2f + wi / 2f + size * 2 / 3f, size - size * 14f / 150f), p1);
        }

        return bm;
    }

    /**
     * Wide style: the clock and temperature flank a central icon, with the place and condition
     * beneath them. Seven daily columns show the weekday, icon and daytime temperature.
     */
    public static Bitmap style13(Context c, ItemWeather w, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(c) * 4 / 5);
        // Height is 150/320 of width, 468 at 1000.
        int height = width * 150 / 320;
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, width, height), width / 16f, width / 16f, p);
            return bm;
        }

        drawBg(c, cv, p, width, height, w, item);

        p.setColor(item.getColorAt(0));

        Paint p1 = new Paint(Paint.FILTER_BITMAP_FLAG);

        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(width * 135 / 320f, height * 11 / 150f, width - width * 135 / 320f, height - height * 89f / 150f), p1);

        Calendar c1 = Calendar.getInstance();

        // The time comes from the device clock and zone. In 12-hour mode Calendar.HOUR gives 0 to
        // 11, and a 0 in the afternoon is shown as 12, so 12:30 PM reads 12:30 while midnight
        // stays 00.
        int hour = c1.get(Calendar.HOUR_OF_DAY);
        if (!WidgetPrefs.is24HourFormat(c)) {
            hour = c1.get(Calendar.HOUR);
            if (hour == 0 && c1.get(Calendar.AM_PM) == Calendar.PM) hour = 12;
        }
        String str1 = OtherUtils.setNum(hour) + ":" +
                OtherUtils.setNum(c1.get(Calendar.MINUTE));
        String str2 = " " + OtherUtils.getTemp(c, w.getCurrent().getTemp());

        // Each side text must fit within 104/320 of width. getMinTextString is given both strings
        // and one size is applied to both, so the clock and temperature match.
        int wi = width * 104 / 320;

        p.setTextSize(ContactUtils.getMinTextString(0, 0, wi, height * 15 / 150, p, new String[]{str1, str2}));
        p.setTextAlign(Paint.Align.CENTER);
        cv.drawText(str1, width * 56 / 320f, height * 40 / 150f, p);
        cv.drawText(str2, width - width * 56 / 320f, height * 40 / 150f, p);

        String name = w.getName();
        if (name == null || name.isEmpty()) name = w.getTimezone();
        str1 = w.getCurrent().getWeather().get(0).getMain();

        p.setTextSize(ContactUtils.getMinTextString(0, 0, wi, height * 9 / 150, p, new String[]{name, str1}));
        cv.drawText(name, width * 56 / 320f, height * 53 / 150f, p);
        cv.drawText(str1, width - width * 56 / 320f, height * 53 / 150f, p);

        // The text size for weekday names comes from CalendarUtils, for a cell of width/7 by 9/150
        // of height. The centre alignment set above still applies.
        p.setTextSize(CalendarUtils.getMinTextDays(width / 7f, height * 9 / 150f, p, c));

        float iconSize = width * 25 / 320f;
        float[] arrLet = new float[7];
        // Seven column centres at width/14 + i*width/7: 71.4, 214.3 and so on up to 928.6 at width
        // 1000. Columns past the end of the daily list stay empty.
        for (int i = 0; i < 7; i++) {
            arrLet[i] = width / 14f + width * i / 7f;

            if (i < w.getDaily().size()) {
                Daily daily = w.getDaily().get(i);
                c1.setTimeInMillis(daily.getDt() * 1000L);
                str1 = TimeUtils.getCurrentDayWeekCamel(c1.get(Calendar.DAY_OF_WEEK), c);
                cv.drawText(str1, arrLet[i], height * 87 / 150f, p);

                cv.drawText(" " + OtherUtils.getTemp(c, daily.getTemp().getDay()), arrLet[i], height * 138 / 150f, p);

                cv.drawBitmap(getThemeIcon(c, item, daily.getWeather().get(0)), null,
                        new RectF(arrLet[i] - iconSize / 2f, height * 95 / 150f, arrLet[i] + iconSize / 2f, height - height * 30f / 150f), p1);
            }
        }

        return bm;
    }

    /**
     * Square style: the icon at the top left, the high and low at the top right, and the
     * condition, temperature and place on three left-aligned lines below.
     */
    public static Bitmap style14(Context c, ItemWeather w, ItemRemiWidget item) {
        int size = Math.max(1000, OtherUtils.getWidthScreen(c) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, size, size), size / 16f, size / 16f, p);
            return bm;
        }

        drawBg(c, cv, p, size, size, w, item);

        p.setColor(item.getColorAt(0));

        // sp is the outer margin (66.7 at 1000). The icon square runs from sp to size - wi, 333.3
        // px across.
        float sp = size * 16 / 240f;
        float wi = size * 144 / 240f;
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(sp, sp, size - wi, size - wi), new Paint(Paint.FILTER_BITMAP_FLAG));

        String temp = OtherUtils.getTemp(c, w.getCurrent().getTemp());
        ContactUtils.drawRectTextFit(cv, p, Paint.Align.LEFT, temp, sp, size * 153 / 240f, size - sp, size - size * 50f / 240f);

        temp = w.getCurrent().getWeather().get(0).getMain();
        ContactUtils.drawRectTextFit(cv, p, Paint.Align.LEFT, temp, sp, size * 103 / 240f, size - sp, size - size * 116f / 240f);

        temp = w.getName();
        if (temp == null || temp.isEmpty()) temp = w.getTimezone();
        ContactUtils.drawRectTextFit(cv, p, Paint.Align.LEFT, temp, sp, size * 202 / 240f, size - sp, size - size * 20f / 240f);

        temp = "H: " + OtherUtils.getTemp(c, w.getDaily().get(0).getTemp().getMax());
        String temp1 = "L: " + OtherUtils.getTemp(c, w.getDaily().get(0).getTemp().getMin());
        // One size is taken for both the H and L lines so they match. Both are then right-aligned
        // to the margin at size - sp.
        p.setTextSize(ContactUtils.getMinTextString(0, 0, size * 9 / 10, size * 13 / 240, p, new String[]{temp, temp1}));
        p.setTextAlign(Paint.Align.RIGHT);

        cv.drawText(temp, size - sp, size - size * 191f / 240f, p);
        cv.drawText(temp1, size - sp, size - size * 167f / 240f, p);

        return bm;
    }

    /**
     * Square style with left-aligned lines: place, a large temperature, a small icon, the
     * condition, and today's high and low on one line.
     */
    public static Bitmap style15(Context c, ItemWeather w, ItemRemiWidget item) {
        int size = Math.max(1000, OtherUtils.getWidthScreen(c) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, size, size), size / 16f, size / 16f, p);
            return bm;
        }

        drawBg(c, cv, p, size, size, w, item);

        p.setColor(item.getColorAt(0));

        String temp = w.getName();
        if (temp == null || temp.isEmpty()) temp = w.getTimezone();
        ContactUtils.drawRectTextFit(cv, p, Paint.Align.LEFT, temp, size * 24 / 240f, size * 22 / 240f, size - size * 24f / 240f, size - size * 198f / 240f);

        temp = OtherUtils.getTemp(c, w.getCurrent().getTemp());
        ContactUtils.drawRectTextFit(cv, p, Paint.Align.LEFT, temp, size * 24 / 240f, size * 55 / 240f, size - size * 24f / 240f, size - size * 138f / 240f);

        float wi = size * 48 / 240f;

        // The icon box runs from 24/240 to 48/240 of size horizontally and from 146/240 to 170/240
        // vertically, a 100 px square at 1000.
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(size * 24 / 240f, size * 146 / 240f, wi, size - size * 70f / 240f), new Paint(Paint.FILTER_BITMAP_FLAG));

        temp = w.getCurrent().getWeather().get(0).getMain();
        ContactUtils.drawRectTextFit(cv, p, Paint.Align.LEFT, temp, size * 24 / 240f, size * 178 / 240f, size - size * 24f / 240f, size - wi);

        temp = "H: " + OtherUtils.getTemp(c, w.getDaily().get(0).getTemp().getMax()) + "  L: " +
                OtherUtils.getTemp(c, w.getDaily().get(0).getTemp().getMin());

        ContactUtils.drawRectTextFit(cv, p, Paint.Align.LEFT, temp, size * 24 / 240f, size * 203 / 240f, size - size * 24f / 240f, size - size * 23f / 240f);
        return bm;
    }

    /**
     * Wide style: the temperature large at the top left, place and condition on one line, and the
     * icon at the top right. Below come an hourly strip with ticks and a bar along the bottom
     * whose filled length shows the current temperature within the week's range.
     */
    public static Bitmap style16(Context c, ItemWeather w, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(c) * 4 / 5);
        // Height is 240/512 of width, 468 at 1000.
        int height = width * 240 / 512;
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, width, height), width / 16f, width / 16f, p);
            return bm;
        }

        drawBg(c, cv, p, width, height, w, item);

        p.setColor(item.getColorAt(0));

        String temp = OtherUtils.getTemp(c, w.getCurrent().getTemp());
        ContactUtils.drawRectTextFit(cv, p, Paint.Align.LEFT, temp, width * 27 / 512f, height * 36 / 240f, width - width * 27f / 512f, height - height * 165f / 240f);

        String temp1 = w.getName();
        if (temp1 == null || temp1.isEmpty()) temp1 = w.getTimezone();
        String temp2 = w.getCurrent().getWeather().get(0).getMain();
        // Place and condition share one size fitted to both. The place starts at the left margin
        // and the condition is right-aligned to the right margin, on the same baseline.
        p.setTextSize(ContactUtils.getMinTextString(0, 0, width, height * 17 / 240, p, new String[]{temp1, temp2}));
        cv.drawText(temp1, width * 27 / 512f, height * 103 / 240f, p);
        p.setTextAlign(Paint.Align.RIGHT);
        cv.drawText(temp2, width - width * 27 / 512f, height * 103 / 240f, p);

        Paint p1 = new Paint(Paint.FILTER_BITMAP_FLAG);
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(width * 421 / 512f, height * 16 / 240f, width - width * 27 / 512f, height - height * 160f / 240f), p1);

        p.setTextAlign(Paint.Align.CENTER);

        // Labels for 0 to 24, formatted by setNum with an h suffix, are measured together. Every
        // hour label in the strip then gets the same size, whichever hours appear.
        ArrayList<String> arr = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            arr.add(OtherUtils.setNum(i) + "h");
        }

        p.setTextSize(ContactUtils.getMinTextString(0, 0, width, height * 12 / 240, p, arr));

        ArrayList<Hourly> arrHour = makeArrHour(w);

        // Round joins and caps apply to the tick lines and the bar below.
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width is 2/512 of width. str is reused for the bar's baseline so the lines
        // and bar meet.
        float str = width * 2 / 512f;
        p.setStrokeWidth(str);
        Calendar c1 = Calendar.getInstance();
        Hourly hourly;
        float wi = width * 26 / 512f;
        for (int i = 0; i < arrHour.size(); i++) {
            hourly = arrHour.get(i);
            // Hours use the device zone here, since no offset is set on c1.
            c1.setTimeInMillis(hourly.getDt() * 1000L);
            temp2 = OtherUtils.setNum(c1.get(Calendar.HOUR_OF_DAY));
            // Marker entries show hour:minute, while ordinary hours get an h suffix.
            if (hourly.getTemp() == 111119)
                temp2 += ":" + OtherUtils.setNum(c1.get(Calendar.MINUTE));
            else temp2 += "h";
            // Column centres follow width/14 + i*width/7, one seventh of the width apart.
            float a = width / 14f + width * i / 7f;
            cv.drawText(temp2, a, height * 141 / 240f, p);
            cv.drawText(hourly.getTemp() == 111119 ? hourly.getWeather().get(0).getMain() : OtherUtils.getTemp(c, hourly.getTemp()), a, height * 220 / 240f, p);
            cv.drawBitmap(getThemeIcon(c, item, hourly.getWeather().get(0)), null,
                    new RectF(a - wi / 2f, height * 169 / 240f, a + wi / 2f, height * 169 / 240f + wi), p1);

            // Each tick is a white vertical line from 150/240 of height down to the bar's
            // baseline. Style and colour are restored afterwards for the next column's text.
            p.setStyle(Paint.Style.STROKE);
            p.setColor(Color.WHITE);
            cv.drawLine(a, height * 150 / 240f, a, height - height * 83 / 240f - str / 2, p);
            p.setColor(item.getColorAt(0));
            p.setStyle(Paint.Style.FILL);

            // Stops after index 7, so at most eight entries are drawn.
            if (i == 7) break;
        }

        int[] arrColor;
        ArrayList maxTemp = new ArrayList();

        ArrayList<ItemColorWeather> arrColor1 = OtherUtils.getArrColorTemp();

        // The same scale trimming as in style6. ma is assigned after the range scan but starts at
        // the scale size in the same way.
        int mi = arrColor1.size(), ma;
        float allMinWeek = 1000, allMaxWeek = 0;

        int numDay = 0;
        for (Daily d : w.getDaily()) {
            if (d.getTemp() == null) continue;
            numDay++;
            if (allMinWeek > d.getTemp().getMin()) allMinWeek = d.getTemp().getMin();
            if (allMaxWeek < d.getTemp().getMax()) allMaxWeek = d.getTemp().getMax();
            if (numDay == 5) break;
        }
        ma = arrColor1.size();

        // Keep the part of the color scale that covers the week's temperature range
        int j = 0, i;
        for (ItemColorWeather color : arrColor1) {
            if (color.getTemp() >= allMinWeek) {
                mi = j;
                break;
            }
            j++;
        }

        for (i = arrColor1.size() - 1; i >= 0; i--) {
            if (arrColor1.get(i).getTemp() <= allMaxWeek) break;
            ma--;
            if (ma == mi + 2) break;
        }

        for (i = 0; i < arrColor1.size(); i++) {
            if (i >= mi && i <= ma) maxTemp.add(arrColor1.get(i));
        }

        arrColor = new int[maxTemp.size()];
        for (j = 0; j < maxTemp.size(); j++) {
            ItemColorWeather color = (ItemColorWeather) maxTemp.get(j);
            arrColor[j] = Color.parseColor(color.getColor());
        }

        p.setStyle(Paint.Style.STROKE);

        p.setColor(Color.BLACK);
        // A black baseline runs across the widget, inset wi1 = 20/512 of width on each side. Its y
        // sits half a stroke above 157/240 of height.
        float y1 = height - height * 83 / 240f - str / 2;
        float wi1 = width * 20 / 512f;
        cv.drawLine(wi1, y1, width - wi1, y1, p);

        // The coloured bar is drawn 10% thicker over the black line, with its y recomputed for the
        // new stroke so both lines end at the same bottom edge.
        str = str * 1.1f;
        p.setStrokeWidth(str);
        p.setShader(new LinearGradient(wi1, 0, width - wi1, 0, arrColor, null, Shader.TileMode.CLAMP));
        float a = (allMaxWeek - allMinWeek);
        // The bar ends at the current temperature's place in the week's range. At width 1024, wi1
        // = 40 and the span is 944, so min 10, max 30 and current 20 put c2 at 512.
        float c2 = wi1 + (width - width * 40 / 512f) * (w.getCurrent().getTemp() - allMinWeek) / a;
        y1 = height - height * 83 / 240f - str / 2;

        cv.drawLine(wi1, y1, c2, y1, p);

        // A small shadowed dot marks the end of the bar. The shader is still set, so the dot takes
        // the gradient colour at its position.
        p.setShadowLayer(width / 512f, 0, 0, Color.parseColor("#90000000"));
        p.setStyle(Paint.Style.FILL);

        cv.drawCircle(c2, y1, width * 5 / 512f, p);

        return bm;
    }

    /**
     * Wide style: a background image or translucent card runs off the left edge and carries the
     * weekday, date, place, icon, temperature and condition. UV, humidity and wind readings sit at
     * the top right, with four daily columns below them.
     */
    public static Bitmap style17(Context c, ItemWeather w, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(c) * 4 / 5);
        int height = width * 240 / 512;
        float r = width * item.getRound() / 100f;
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, width, height), width / 16f, width / 16f, p);
            return bm;
        }

        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), r, r,
                Path.Direction.CW);
        // The clip is not saved and stays for the whole method, so every later draw keeps the
        // rounded corners.
        cv.clipPath(path);

        // The condition gradient always fills the widget first. A matching user image, when found,
        // is drawn only as the left card on top of it.
        p.setShader(new LinearGradient(0, width, 0, 0, OtherUtils.getColorBg(w.getCurrent().getWeather().get(0)),
                null, Shader.TileMode.CLAMP));
        cv.drawPaint(p);

        p.setShader(null);

        Bitmap bg = null;
        if (item.getArrBgWeather() != null && item.getArrBgWeather().size() > 0) {
            boolean isNight = w.getCurrent().getWeather().get(0).getIcon().contains("n");
            String str = OtherUtils.codeToStringWeather(c, w.getCurrent().getWeather().get(0).getId());
            for (ItemBgWeather itemBg : item.getArrBgWeather()) {
                if (isNight == itemBg.isNight() && str.equals(OtherUtils.codeToStringWeather(c, itemBg.getCode()))) {
                    bg = BitmapFactory.decodeFile(OtherUtils.makePathBgWeather(c) + "/" + itemBg.getName());
                    break;
                }
            }
        }

        float let, wi;

        // The matching image is copied into a new bitmap of the same size with corners rounded at
        // 15/240 of its height, then scaled into the card.
        if (bg != null) {
            Bitmap output = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            float radius = bg.getHeight() * 15 / 240f;
            path = new Path();
            path.addRoundRect(new RectF(0, 0, bg.getWidth(), bg.getHeight()), radius, radius,
                    Path.Direction.CW);
            Canvas canvas = new Canvas(output);
            canvas.clipPath(path);

            canvas.drawBitmap(bg, 0, 0, paint);
            bg.recycle();

            // The card spans x = -40/240 to 200/240 of height, so its left rounded edge lies
            // outside the widget and only the right corners show. At height 468 that is -78 to
            // 390.
            let = -height * 40 / 240f;
            wi = height * 200 / 240f;
            cv.drawBitmap(output, null, new RectF(let, 0, wi, height), paint);
        } else {
            // Without an image, the card is the paint's current colour at alpha 50, with the same
            // bounds.
            p.setAlpha(50);
            r = height * 15 / 240f;
            wi = height * 200 / 240f;
            let = -height * 40 / 240f;
            cv.drawRoundRect(let, 0, wi, height, r, r, p);
            p.setAlpha(255);
        }

        p.setColor(item.getColorAt(0));
        Calendar c1 = Calendar.getInstance();
        // The weekday and date come from the device clock and zone, not from the forecast's
        // offset.
        String w1 = TimeUtils.dayToString(c, c1.get(Calendar.DAY_OF_WEEK));
        ContactUtils.drawRectTextFit(cv, p, Paint.Align.LEFT, w1, width * 17 / 512f, height * 17 / 240f,
                width - width * 325 / 512f, height - height * 202 / 240f);

        w1 = c1.get(Calendar.DAY_OF_MONTH) + ", " + TimeUtils.monthToString(c, c1.get(Calendar.MONTH));
        ContactUtils.drawRectTextFit(cv, p, Paint.Align.LEFT, w1, width * 17 / 512f, height * 44 / 240f,
                width - width * 325 / 512f, height - height * 180f / 240f);

        w1 = w.getName();
        if (w1 == null || w1.isEmpty()) w1 = w.getTimezone();
        // Place and condition use plain drawText at the paint's current size and alignment.
        cv.drawText(w1, width * 17 / 512f, height * 81 / 240f, p);

        cv.drawText(w.getCurrent().getWeather().get(0).getMain(), width * 17 / 512f, height * 224 / 240f, p);

        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(width * 16 / 512f, height * 117 / 240f, width - width * 460 / 512f, height - height * 87f / 240f), new Paint(Paint.FILTER_BITMAP_FLAG));

        String temp = OtherUtils.getTemp(c, w.getCurrent().getTemp());

        ContactUtils.drawRectTextFit(cv, p, Paint.Align.LEFT, temp, width * 17 / 512f, height * 162 / 240f,
                width - width * 325 / 512f, height - height * 42f / 240f);

        // Label texts come from string resources, upper-cased, and are sized together to fit
        // height/24.
        String[] arrString = new String[]{
                c.getString(R.string.uv_index).toUpperCase(),
                c.getString(R.string.humidity).toUpperCase(),
                c.getString(R.string.wind).toUpperCase()};

        p.setTextSize(ContactUtils.getMinTextString(0, 0, width, height / 24,
                p, arrString));
        float line1 = height * 37 / 240f;
        float line2 = height * 56 / 240f;
        float line3 = height * 75 / 240f;
        cv.drawText(arrString[0], width * 222 / 512f, line1, p);
        cv.drawText(arrString[1], width * 222 / 512f, line2, p);
        cv.drawText(arrString[2], width * 222 / 512f, line3, p);
        // Values are drawn at 95% of the label size, right-aligned 18/512 of width from the right
        // edge. The size is divided back afterwards for the daily columns.
        p.setTextSize(p.getTextSize() * 0.95f);
        p.setTextAlign(Paint.Align.RIGHT);
        // The UV index is read from the first hourly entry, not from the current block.
        temp = "" + Math.round(w.getHourly().get(0).getUvi());
        cv.drawText(temp, width - width * 18f / 512f, line1, p);
        cv.drawText(w.getCurrent().getHumidity() + "%", width - width * 18f / 512f, line2, p);

        int unit = c.getSharedPreferences("SharedPreferences", 0).getInt("wind_speed", 0);
        temp = WidgetPrefs.getSpeedUnit(unit);
        // The same unit rule and factors as style3, with the unit suffix appended after a space.
        String temp1 = unit == 0 ? Math.round(w.getCurrent().getWindSpeed() * 3.6f) + " " + temp :
                unit == 1 ? Math.round(w.getCurrent().getWindSpeed()) + " " + temp :
                        Math.round(w.getCurrent().getWindSpeed() * 2.2369363f) + " " + temp;
        cv.drawText(temp1, width - width * 18f / 512f, line3, p);
        p.setTextSize(p.getTextSize() / 0.95f);
        p.setAlpha(50);
        p.setTextAlign(Paint.Align.CENTER);

        // Alpha 50 draws a faint box from 221/512 to 273/512 of width and from 101/240 to 217/240
        // of height. Alpha is restored before the columns.
        r = height * 8 / 240f;
        cv.drawRoundRect(width * 221 / 512f, height * 101 / 240f, width - width * 239 / 512f, height - height * 23f / 240f, r, r, p);
        p.setAlpha(255);

        wi = width * 78 / 512f;
        float wi1 = width * 30 / 512f;

        // Columns sit 78/512 of width apart, starting at 247/512. The weekday is at 125/240 of
        // height, the icon is 30/512 of width across starting 144/240 down, and the daily
        // temperature is at 202/240.
        int let1 = 247;
        let = height * 125 / 240f;
        int let2 = 125;
        for (int i = 0; i < w.getDaily().size(); i++) {
            float a = width * let1 / 512f + wi * i;
            Daily daily = w.getDaily().get(i);
            c1.setTimeInMillis(daily.getDt() * 1000L);
            temp = TimeUtils.getCurrentDayWeekCamel(c1.get(Calendar.DAY_OF_WEEK), c);

            cv.drawText(temp, a, let, p);

            cv.drawText(" " + OtherUtils.getTemp(c, daily.getTemp().getDay()),
                    a, height * 202 / 240f, p);

            cv.drawBitmap(getThemeIcon(c, item, daily.getWeather().get(0)), null,
                    new RectF(a - wi1 / 2f, height * let2 / 240f + height * 19 / 240f,
                            a + wi1 / 2f, (height * let2 / 240f + height * 19 / 240f) + wi1), new Paint(Paint.FILTER_BITMAP_FLAG));

            // At most four columns, indices 0 to 3.
            if (i == 3) break;
        }

        return bm;
    }

    /**
     * Wide style: a humidity ring and a temperature ring surround the icon on the left. On the
     * right sit the temperature, the place, weekday columns with highs and lows, and a filled line
     * graph of daytime temperatures.
     */
    public static Bitmap style18(Context c, ItemWeather w, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(c) * 4 / 5);
        int height = width * 240 / 512;
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        Paint p = NotificationUtils.makePaint(c, item.getFontAt(0));

        if (w == null || w.getCurrent() == null || w.getCurrent().getWeather() == null
                || w.getCurrent().getWeather().size() == 0 || w.getDaily() == null
                || w.getDaily().size() == 0 || w.getHourly() == null
                || w.getHourly().size() == 0) {
            p.setColor(Color.parseColor("#efefef"));
            cv.drawRoundRect(new RectF(0, 0, width, height), width / 16f, width / 16f, p);
            return bm;
        }

        drawBg(c, cv, p, width, height, w, item);

        p.setColor(item.getColorAt(0));

        String temp = OtherUtils.getTemp(c, w.getCurrent().getTemp());
        ContactUtils.drawRectTextFit(cv, p, Paint.Align.LEFT, temp, width * 205 / 512f, height * 33 / 240f,
                width, height - height * 172f / 240f);

        temp = w.getName();
        if (temp == null || temp.isEmpty()) temp = w.getTimezone();
        ContactUtils.drawRectTextFit(cv, p, Paint.Align.RIGHT, temp, 0, height * 31 / 240f,
                width - width * 32 / 512f, height - height * 194f / 240f);

        p.setTextAlign(Paint.Align.CENTER);
        cv.drawText(w.getCurrent().getWeather().get(0).getMain(), width * 98 / 512f, height * 219 / 240f, p);

        // min and max cover the lows and highs of the first five days and scale both the graph and
        // the temperature ring. r = 59/240 of height is the graph's vertical range.
        float min = 1000, max = 0, r = height * 59 / 240f;
        for (int i = 0; i < w.getDaily().size(); i++) {
            Daily daily = w.getDaily().get(i);
            if (max < daily.getTemp().getMax()) max = daily.getTemp().getMax();
            if (min > daily.getTemp().getMin()) min = daily.getTemp().getMin();
            if (i == 4) break;
        }

        Path actualPath = new Path();
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
        // One size, fitted to the sample Mon at height/24, serves every weekday and temperature
        // label.
        p.setTextSize(ContactUtils.getMinTextString(0, 0, width, height / 24,
                p, new String[]{"Mon"}));
        // The graph stroke is width/512, at least 1 px.
        float str = width / 512f;
        str = str < 1 ? 1 : str;
        p.setStrokeWidth(str);
        Calendar c1 = Calendar.getInstance();

        float y1 = 0, width1 = width * 64 / 512f;
        float x1 = 0;
        float firstX = 0;
        // The loop ends either past the last daily entry, where x1 is reset to the last drawn
        // column, or after index 4. The graph therefore has at most five points, 64/512 of width
        // apart, starting at 216/512.
        for (int i = 0; ; i++) {
            if (i >= w.getDaily().size()) {
                x1 = width * 216 / 512f + (i - 1) * width1;
                break;
            }
            x1 = width * 216 / 512f + i * width1;
            Daily daily = w.getDaily().get(i);
            c1.setTimeInMillis(daily.getDt() * 1000L);
            String s = TimeUtils.getCurrentDayWeekCamel(c1.get(Calendar.DAY_OF_WEEK), c);
            cv.drawText(s, x1, height * 117 / 240f, p);
            p.setAlpha(100);
            cv.drawText(" " + OtherUtils.getTemp(c, daily.getTemp().getMax()), x1, height * 145 / 240f, p);

            cv.drawText(" " + OtherUtils.getTemp(c, daily.getTemp().getMin()), x1, height * 231 / 240f, p);
            p.setAlpha(255);
            // The daytime temperature maps into the r band above the baseline at 213/240 of
            // height. At height 468 the baseline is 415.35 and r = 115.05, so with min 10, max 30
            // and day 20 the point sits at 357.8.
            y1 = height * 213 / 240f - ((daily.getTemp().getDay() - min) * r / (max - min));

            // The first point starts the path and is remembered so the fill can close back to it.
            if (i == 0) {
                actualPath.moveTo(x1, y1);
                firstX = x1;
            } else
                actualPath.lineTo(x1, y1);

            if (i == 4) {
                actualPath.lineTo(x1, y1);
                break;
            }
        }

        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.WHITE);
        // CornerPathEffect rounds the joints with a radius of 40/512 of width, so the white line
        // reads as a curve.
        p.setPathEffect(new CornerPathEffect(width * 40 / 512f));
        cv.drawPath(actualPath, p);

        // Extending the same path down to the baseline and back to the first x turns the line into
        // a closed area for the fill.
        actualPath.lineTo(x1, height * 213 / 240f);
        actualPath.lineTo(x1, height * 213 / 240f);
        actualPath.lineTo(firstX, height * 213 / 240f);
        p.setStyle(Paint.Style.FILL);
        // The fill fades from translucent white at 154/240 of height to transparent at the
        // baseline. The corner effect is still set, so the area matches the curved line.
        p.setShader(new LinearGradient(0, height * 154 / 240f, 0, height * 213 / 240f,
                new int[]{Color.parseColor("#8affffff"), 0}, null, Shader.TileMode.MIRROR));

        cv.drawPath(actualPath, p);

        // The icon uses its own paint, so the shader and path effect still set on p do not affect
        // it.
        cv.drawBitmap(getThemeIcon(c, item, w.getCurrent().getWeather().get(0)), null,
                new RectF(width * 58 / 512f, height * 75 / 240f, width * 138 / 512f, height * 155 / 240f), new Paint(Paint.FILTER_BITMAP_FLAG));

        // Shader, path effect and caps are reset before the rings, which use butt caps and a 6/512
        // stroke.
        p.setShader(null);
        p.setPathEffect(null);
        p.setStrokeWidth(width * 6f / 512f);
        p.setStrokeCap(Paint.Cap.BUTT);
        p.setStrokeJoin(Paint.Join.BEVEL);
        p.setStyle(Paint.Style.STROKE);

        // The humidity ring has segments only for i = 1 to 17. Each is 16° long and starts at 100
        // + 18i degrees, so they run from 118° round to 422° with 2° gaps.
        RectF rectF = new RectF(width * 33 / 512f, height * 50 / 240f, width * 163 / 512f,
                height * 180 / 240f);
        for (int i = 0; i < 20; i++) {
            if (i == 0 || i >= 18) continue;
            float percent = 100 * i / 17f;
            // A segment is blue while 100*i/17 does not exceed the humidity. At 50%, segments 1 to
            // 8 (up to 47.1) are coloured and 9 onwards (52.9) stay black.
            if (percent <= w.getCurrent().getHumidity()) p.setColor(Color.parseColor("#37D0FF"));
            else p.setColor(Color.BLACK);
            cv.drawArc(rectF, 100 + i * 18, 16, false, p);
        }

        // The temperature ring is a larger oval around the same area, with a 2/512 stroke.
        rectF.set(width * 21 / 512f, height * 38 / 240f, width - width * 335 / 512f,
                height - height * 46f / 240f);
        p.setStrokeWidth(width * 2 / 512f);

        float first = 0.0f;

        // Eleven 26° segments start 30° apart, from -75° to 225° for the last. A segment is orange
        // when the current temperature's percentage within min..max reaches 100i/11, so 20 in
        // 10..30 (50%) lights segments 0 to 5.
        for (int i = 0; i < 11; i++) {
            first = 100 * (w.getCurrent().getTemp() - min) / (max - min);
            if (first >= 100 * i / 11f) p.setColor(Color.parseColor("#FFA841"));
            else p.setColor(Color.BLACK);
            float start = -75 + i * 360 / 12f;
            cv.drawArc(rectF, start, 26, false, p);
        }

        // The path is reused: it is reset, then six path-data strings are parsed and merged into
        // one shape. drawIconWithPath fills it in blue beside the humidity value.
        actualPath.reset();
        actualPath.addPath(
                PathParser.createPathFromPathData(
                        "M7.52 14.52c2.66 0 4.81-2.16 4.81-4.81 0-0.82-0.37-1.61-0.76-2.35l-0.2-0.38c-0.64-1.21-1.24-2.36-1.5-3.7C9.7 2.32 9.65 1.5 9.72 0.76c0-0.12-0.08-0.23-0.2-0.24-0.1 0-0.18 0.04-0.22 0.12C9.21 0.72 8.9 0.9 8.75 0.97l-0.17 0.1C7.9 1.54 7.27 2.02 6.68 2.5c-1.19 1-3.97 3.7-3.97 7.2 0 2.66 2.16 4.82 4.81 4.82ZM6.97 2.84c0.57-0.48 1.2-0.95 1.86-1.4l0.14-0.09 0.28-0.15C9.23 1.85 9.3 2.56 9.45 3.36c0.26 1.4 0.88 2.58 1.53 3.82l0.2 0.39c0.37 0.68 0.72 1.42 0.72 2.14 0 2.41-1.970 4.37-4.38 4.37s-4.37-1.96-4.37-4.37c0-3.32 2.67-5.91 3.82-6.87Z"));
        actualPath.addPath(
                PathParser.createPathFromPathData(
                        "M12.12 5.99c0.6 0 1.1-0.5 1.1-1.1 0-0.2-0.08-0.39-0.16-0.54l-0.04-0.08c-0.12-0.22-0.23-0.43-0.28-0.66-0.03-0.17-0.04-0.32-0.03-0.44 0.01-0.13-0.08-0.23-0.2-0.24-0.07 0-0.13 0.02-0.18 0.07l-0.06 0.04-0.05 0.03c-0.14 0.09-0.26 0.18-0.38 0.28-0.25 0.21-0.83 0.78-0.83 1.53C11 5.5 11.5 6 12.1 6Z"));
        actualPath.addPath(
                PathParser.createPathFromPathData(
                        "M7.52 13.65c2.17 0 3.94-1.77 3.94-3.94 0-0.6-0.31-1.26-0.6-1.83-0.03-0.06-0.08-0.1-0.14-0.11-0.06-0.02-0.13 0-0.18 0.02-0.17 0.11-0.33 0.24-0.49 0.38-0.18 0.17-0.46 0.21-0.69 0.1C8.84 8 8.6 7.45 8.6 7.44 8.57 7.36 8.49 7.3 8.4 7.3c-0.73 0-1.06 0.43-1.3 0.74C6.92 8.27 6.82 8.4 6.65 8.4c-0.53 0-0.91-0.56-0.92-0.56C5.7 7.77 5.6 7.73 5.52 7.74 5.04 7.82 4.45 8.11 3.75 8.61 3.7 8.65 3.67 8.7 3.66 8.75 3.61 9.07 3.58 9.4 3.58 9.71c0 2.17 1.77 3.94 3.94 3.94Z"));
        actualPath.addPath(
                PathParser.createPathFromPathData(
                        "M6.5 6.58c0.03 0.04 0.1 0.07 0.15 0.07 0.05 0 0.1-0.03 0.15-0.07l1.64-1.64c0.09-0.08 0.09-0.22 0-0.3-0.08-0.1-0.22-0.1-0.3 0L6.48 6.26c-0.08 0.09-0.08 0.23 0 0.31Z"));
        actualPath.addPath(
                PathParser.createPathFromPathData(
                        "M6.76 5.33c0.3 0 0.54-0.24 0.54-0.54 0-0.3-0.24-0.55-0.54-0.55-0.3 0-0.55 0.25-0.55 0.55 0 0.3 0.24 0.54 0.55 0.54Zm0-0.65c0.06 0 0.1 0.05 0.1 0.1 0 0.07-0.04 0.12-0.1 0.12-0.06 0-0.11-0.05-0.11-0.11s0.05-0.11 0.1-0.11Z"));
        actualPath.addPath(
                PathParser.createPathFromPathData(
                        "M7.74 6.32c0 0.3 0.25 0.55 0.55 0.55 0.3 0 0.54-0.25 0.54-0.55 0-0.3-0.24-0.55-0.54-0.55-0.3 0-0.55 0.25-0.55 0.55Zm0.66 0c0 0.06-0.05 0.1-0.11 0.1s-0.11-0.04-0.11-0.1c0-0.06 0.05-0.11 0.1-0.11 0.07 0 0.12 0.05 0.12 0.1Z"));

        p.setColor(Color.parseColor("#37D0FF"));
        p.setStyle(Paint.Style.FILL);

        int percent = w.getCurrent().getHumidity();
        BitmapUtils.drawIconWithPath(cv, actualPath, p, width * 14 / 512f, width * 73 / 512f, height * 166 / 240f);

        String humidity = percent + "%";

        p.setColor(item.getColorAt(0));
        // The humidity text box's bottom is height - r, reusing the graph range r.
        ContactUtils.drawRectTextFit(cv, p, Paint.Align.LEFT, humidity, width * 95 / 512f, height * 169 / 240f,
                width, height - r);

        // The hour label uses the device's current time and zone.
        c1.setTimeInMillis(System.currentTimeMillis());
        String h1 = OtherUtils.setNum(c1.get(Calendar.HOUR_OF_DAY)) + "h";

        p.setTextAlign(Paint.Align.CENTER);
        cv.drawText(h1, width * 98 / 512f, height * 40 / 240f, p);

        return bm;
    }

    /**
     * Shared background for fifteen of the styles. It clips the canvas to a rounded rect of the
     * full size, then fills it with a matching user image or the condition gradient. The clip is
     * not restored, so it stays in force for the caller's later drawing. It needs a current block
     * with at least one weather entry.
     */
    private static void drawBg(Context c, Canvas cv, Paint p, int width, int height, ItemWeather w, ItemRemiWidget item) {
        // The radius defaults to width/16 when no item is given; otherwise it is item.getRound()
        // percent of width.
        float r = width / 16f;
        Bitmap bg = null;
        if (item != null) {
            r = width * item.getRound() / 100f;

            if (item.getArrBgWeather() != null && item.getArrBgWeather().size() > 0) {
                // The first background whose night flag and condition string match the current
                // weather is decoded. A failed decode leaves bg null, and the gradient is used.
                boolean isNight = w.getCurrent().getWeather().get(0).getIcon().contains("n");
                String str = OtherUtils.codeToStringWeather(c, w.getCurrent().getWeather().get(0).getId());
                for (ItemBgWeather itemBg : item.getArrBgWeather()) {
                    if (isNight == itemBg.isNight() && str.equals(OtherUtils.codeToStringWeather(c, itemBg.getCode()))) {
                        bg = BitmapFactory.decodeFile(OtherUtils.makePathBgWeather(c) + "/" + itemBg.getName());
                        break;
                    }
                }
            }
        }
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), r, r,
                Path.Direction.CW);
        cv.clipPath(path);

        if (bg == null) {
            p.setShader(new LinearGradient(0, width, 0, 0, OtherUtils.getColorBg(w.getCurrent().getWeather().get(0)),
                    null, Shader.TileMode.CLAMP));
            cv.drawPaint(p);

            p.setShader(null);
        } else {
            // Centre crop to the target's aspect ratio. A 1080 x 1920 image drawn into 1000 x 346
            // takes h1 = 373 rows, from 773 to 1146.
            int h1 = bg.getWidth() * height / width;
            cv.drawBitmap(bg, new Rect(0, (bg.getHeight() - h1) / 2, bg.getWidth(),
                            (bg.getHeight() + h1) / 2), new RectF(0, 0, width, height),
                    new Paint(Paint.FILTER_BITMAP_FLAG));

            bg.recycle();
        }
    }

    /**
     * Returns the icon for a weather entry. It first tries the style folder named by
     * item.getStrValue(), when that is set and the file decodes; otherwise it loads from the
     * built-in weather_big asset set. Callers draw the result scaled into a RectF, so its pixel
     * size does not matter.
     */
    public static Bitmap getThemeIcon(Context c, ItemRemiWidget item, Weather weather) {
        Bitmap bm = null;
        if (item != null && item.getStrValue() != null
                && !item.getStrValue().isEmpty()) {
            bm = BitmapFactory.decodeFile(OtherUtils.makePathStyleWeather(c) + "/" +
                    OtherUtils.getPathIconWeather(item.getStrValue(), weather));
        }
        if (bm != null) return bm;

        bm = OtherUtils.getBitmapFromAsset(c, OtherUtils.getPathIconWeather(
                "weather_big", weather));

        return bm;
    }

    /**
     * Maps a style index to its drawing method. The index order does not follow the method numbers
     * (0 draws style6, 3 draws style1), and 9 has no case, so 9 and any other unlisted value draw
     * style8.
     */
    public static Bitmap getWidgetWeather(Context c, ItemWeather weather, int style, ItemRemiWidget item) {
        Bitmap bm;
        switch (style) {
            case 0:
                bm = style6(c, weather, item);
                break;
            case 1:
                bm = style7(c, weather, item);
                break;
            case 2:
                bm = style3(c, weather, item);
                break;
            case 3:
                bm = style1(c, weather, item);
                break;
            case 4:
                bm = style9(c, weather, item);
                break;
            case 5:
                bm = style4(c, weather, item);
                break;
            case 6:
                bm = style5(c, weather, item);
                break;
            case 7:
                bm = style2(c, weather, item);
                break;
            case 8:
                bm = style10(c, weather, item);
                break;
            case 10:
                bm = style11(c, weather, item);
                break;
            case 11:
                bm = style12(c, weather, item);
                break;
            case 12:
                bm = style13(c, weather, item);
                break;
            case 13:
                bm = style14(c, weather, item);
                break;
            case 14:
                bm = style15(c, weather, item);
                break;
            case 15:
                bm = style16(c, weather, item);
                break;
            case 16:
                bm = style17(c, weather, item);
                break;
            case 17:
                bm = style18(c, weather, item);
                break;
            default:
                bm = style8(c, weather, item);
                break;
        }
        return bm;
    }

    /**
     * A new array is built on each call, so a caller may change it freely. Its values lie within
     * the 0 to 17 range that getWidgetWeather switches on.
     */
    public static int[] styleIsPremium() {
        return new int[]{0, 2, 4, 5, 6, 8, 9, 15, 16, 17};
    }

    // Inserts sunrise/sunset entries after the matching hour; they are marked with the temperature 111119
    private static ArrayList<Hourly> makeArrHour(ItemWeather w) {
        // A copy of the hourly list, so inserting markers leaves the forecast untouched.
        ArrayList<Hourly> arrHour = new ArrayList<>(w.getHourly());
        long sr, ss, sr_tomorrow, ss_tomorrow;

        // Reads daily entries 0 and 1, so the forecast needs at least two days. Today's and
        // tomorrow's sunrise and sunset give up to four markers.
        sr = w.getDaily().get(0).getSunrise();
        sr_tomorrow = w.getDaily().get(1).getSunrise();
        ss = w.getDaily().get(0).getSunset();
        ss_tomorrow = w.getDaily().get(1).getSunset();

        // Matching uses the device's default zone, both for the event and for each hour.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(sr * 1000L);
        int dayOfYearSunRise = c.get(Calendar.DAY_OF_YEAR);
        int hourOfDaySunRise = c.get(Calendar.HOUR_OF_DAY);

        for (Hourly h : arrHour) {
            c.setTimeInMillis(h.getDt() * 1000L);
            int dayOfYearHour = c.get(Calendar.DAY_OF_YEAR);
            int hourOfDayHour = c.get(Calendar.HOUR_OF_DAY);

            if (dayOfYearSunRise == dayOfYearHour && hourOfDaySunRise == hourOfDayHour) {
                // The loop breaks right after inserting, because the for-each iterator over
                // arrHour would throw ConcurrentModificationException if it continued after the
                // list changed. When no hour matches, no marker is added.
                arrHour.add(arrHour.indexOf(h) + 1,
                        new Hourly(sr, new Weather("ic_sunrise", "Sunrise"), 111119));
                break;
            }
        }

        c.setTimeInMillis(sr_tomorrow * 1000L);
        dayOfYearSunRise = c.get(Calendar.DAY_OF_YEAR);
        hourOfDaySunRise = c.get(Calendar.HOUR_OF_DAY);
        for (Hourly h : arrHour) {
            // Markers already inserted are skipped, so each later event is matched only against
            // real hourly entries.
            if (h.getTemp() == 111119) continue;
            c.setTimeInMillis(h.getDt() * 1000L);
            int dayOfYearHour = c.get(Calendar.DAY_OF_YEAR);
            int hourOfDayHour = c.get(Calendar.HOUR_OF_DAY);

            if (dayOfYearSunRise == dayOfYearHour && hourOfDaySunRise == hourOfDayHour) {
                arrHour.add(arrHour.indexOf(h) + 1,
                        new Hourly(sr_tomorrow, new Weather("ic_sunrise", "Sunrise"), 111119));
                break;
            }
        }

        c.setTimeInMillis(ss * 1000L);
        dayOfYearSunRise = c.get(Calendar.DAY_OF_YEAR);
        hourOfDaySunRise = c.get(Calendar.HOUR_OF_DAY);
        for (Hourly h : arrHour) {
            if (h.getTemp() == 111119) continue;
            c.setTimeInMillis(h.getDt() * 1000L);
            int dayOfYearHour = c.get(Calendar.DAY_OF_YEAR);
            int hourOfDayHour = c.get(Calendar.HOUR_OF_DAY);

            if (dayOfYearSunRise == dayOfYearHour && hourOfDaySunRise == hourOfDayHour) {
                arrHour.add(arrHour.indexOf(h) + 1,
                        new Hourly(ss, new Weather("ic_sunset", "Sunset"), 111119));
                break;
            }
        }

        c.setTimeInMillis(ss_tomorrow * 1000L);
        dayOfYearSunRise = c.get(Calendar.DAY_OF_YEAR);
        hourOfDaySunRise = c.get(Calendar.HOUR_OF_DAY);
        for (Hourly h : arrHour) {
            if (h.getTemp() == 111119) continue;
            c.setTimeInMillis(h.getDt() * 1000L);
            int dayOfYearHour = c.get(Calendar.DAY_OF_YEAR);
            int hourOfDayHour = c.get(Calendar.HOUR_OF_DAY);

            if (dayOfYearSunRise == dayOfYearHour && hourOfDaySunRise == hourOfDayHour) {
                arrHour.add(arrHour.indexOf(h) + 1,
                        new Hourly(ss_tomorrow, new Weather("ic_sunset", "Sunset"), 111119));
                break;
            }
        }

        // Markers sit in time order next to their hours, so the strips can walk the list by index.
        return arrHour;
    }
}
