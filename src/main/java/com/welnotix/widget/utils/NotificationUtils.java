/*
 * Draws the current weather into a rounded card bitmap, in six layouts picked by calling makeStyle
 * or one of makeStyle1 to makeStyle5. Each one sizes the bitmap from the screen width and clips it
 * to a rounded rectangle. It fills the background from the current condition, then draws the icon,
 * temperature, condition, city and date. One white paint from makePaint does all the text and
 * lines, and drawRectText sets its size and alignment. Alpha, stroke and shader changes stay on
 * that paint, so the order of the later draws decides how they look.
 */
package com.welnotix.widget.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.welnotix.widget.item.ItemColorWeather;
import com.welnotix.widget.widget.weather.item_weather.Daily;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class NotificationUtils {
    /**
     * Layout: icon centred in the left third, a short divider at one third, the temperature
     * centred in the middle, and condition, city and date stacked left-aligned from two thirds
     * across.
     */
    public static Bitmap makeStyle(Context context, ItemWeather weather) {
        // The card is 90% of the screen width, with height 13/60 of that, using integer division:
        // a 1080 px wide screen gives wi = 972 and he = 210.
        int wi = context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
        int he = wi * 13 / 60;
        Bitmap bmOverlay = Bitmap.createBitmap(wi, he, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Paint paintText = makePaint(context, null);
        Canvas canvas = new Canvas(bmOverlay);
        Path path = new Path();
        RectF rect = new RectF(0, 0, wi, he);
        // rounded corners
        path.addRoundRect(rect, he / 8f, he / 8f, Path.Direction.CW);
        // The clip must come before drawBg so the background and everything drawn later stay
        // inside the rounded corners; the pixels outside stay transparent.
        canvas.clipPath(path);
        drawBg(canvas, weather);
        // vertical line
        paintText.setStrokeWidth(he / 80f > 1 ? he / 80f : 1);
        // wi / 3 is integer division before it widens to float; with he = 210 the divider runs
        // from y = 84 to y = 126, the middle fifth of the height.
        float left = wi / 3;
        float top = (he - he / 5) / 2f;
        float right = wi / 3;
        float bot = (he + he / 5) / 2f;
        canvas.drawLine(left, top, right, bot, paintText);
        // icon
        int sizeIcon = he * 9 / 10;
        // Centres a square of side he * 9 / 10 in the left third: with wi = 972 and he = 210 the
        // icon is 189 px, spanning x 67.5 to 256.5 and y 10.5 to 199.5.
        float leftIcon = (wi / 3 - sizeIcon) / 2f;
        float topIcon = he / 20f;
        float rightIcon = (wi / 3 + sizeIcon) / 2f;
        float botIcon = he * 19 / 20f;
        // Only the first entry of the current weather list picks the icon, so that list must not
        // be empty.
        canvas.drawBitmap(OtherUtils.getBitmapFromAsset(context, OtherUtils.getPathIconWeather("weather_big", weather.getCurrent().getWeather().get(0))), null, new RectF(leftIcon, topIcon, rightIcon, botIcon), paint);
        // text temperature
        String temp = OtherUtils.getTemp(context, weather.getCurrent().getTemp());
        // The temperature is centred 55% of the way across the middle third (x = 502.2 for wi =
        // 972), with its baseline at 75% of the height.
        drawRectText(canvas, paintText, temp, he * 70 / 100f, wi / 3 + wi / 3 * 55f / 100, he * 75 / 100f, Paint.Align.CENTER);
        // text state weather
        drawRectText(canvas, paintText, weather.getCurrent().getWeather().get(0).getMain(), he * 17 / 100f, wi / 3 * 2, he * 41 / 100f, Paint.Align.LEFT);
        // text city
        String city = weather.getName();
        // Falls back to the time-zone name when the location has no name, so the city line still
        // shows something.
        if (city == null || city.isEmpty()) city = weather.getTimezone();
        drawRectText(canvas, paintText, city, he * 14 / 100f, wi / 3 * 2, he * 60 / 100f, Paint.Align.LEFT);
        // text date
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        // The offset is multiplied by 1000 because setRawOffset takes milliseconds, so it is read
        // here as seconds; the calendar then gives the current moment in the location's local
        // time.
        timeZone.setRawOffset(weather.getTimezoneOffset() * 1000);
        calendar.setTimeZone(timeZone);
        // Gives the weekday name, the day of month, then the month number; Calendar.MONTH counts
        // from 0, hence the + 1.
        String currentDate = TimeUtils.dayToString(context, calendar.get(Calendar.DAY_OF_WEEK)) + " " + OtherUtils.setNum(calendar.get(Calendar.DAY_OF_MONTH)) + ", " + OtherUtils.setNum(calendar.get(Calendar.MONTH) + 1);
        drawRectText(canvas, paintText, currentDate, he * 14 / 100f, wi / 3 * 2, he * 78 / 100f, Paint.Align.LEFT);
        return bmOverlay;
    }

    /**
     * Mirrors makeStyle: the temperature sits in the left third, the icon in the right third, and
     * the divider stays at one third between them.
     */
    public static Bitmap makeStyle1(Context context, ItemWeather weather) {
        int wi = context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
        int he = wi * 13 / 60;
        Bitmap bmOverlay = Bitmap.createBitmap(wi, he, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Paint paintText = makePaint(context, null);
        Canvas canvas = new Canvas(bmOverlay);
        Path path = new Path();
        RectF rect = new RectF(0, 0, wi, he);
        // rounded corners
        path.addRoundRect(rect, he / 8f, he / 8f, Path.Direction.CW);
        canvas.clipPath(path);
        drawBg(canvas, weather);
        // vertical line
        paintText.setStrokeWidth(he / 80f > 1 ? he / 80f : 1);
        float left = wi / 3;
        float top = (he - he / 5) / 2f;
        float right = wi / 3;
        float bot = (he + he / 5) / 2f;
        canvas.drawLine(left, top, right, bot, paintText);
        // icon
        int sizeIcon = he * 9 / 10;
        // Adding wi / 3 * 2 moves the centred icon into the right third: with wi = 972 it spans x
        // 715.5 to 904.5.
        float leftIcon = (wi / 3 - sizeIcon) / 2f + wi / 3 * 2;
        float topIcon = he / 20f;
        float rightIcon = (wi / 3 + sizeIcon) / 2f + wi / 3 * 2;
        float botIcon = he * 19 / 20f;
        canvas.drawBitmap(OtherUtils.getBitmapFromAsset(context, OtherUtils.getPathIconWeather("weather_big", weather.getCurrent().getWeather().get(0))), null, new RectF(leftIcon, topIcon, rightIcon, botIcon), paint);
        // text temperature
        String temp = OtherUtils.getTemp(context, weather.getCurrent().getTemp());
        // Centred at 55% of the left third (x = 178.2 for wi = 972), so it sits left of the
        // divider.
        drawRectText(canvas, paintText, temp, he * 70 / 100f, wi / 3 * 55f / 100, he * 75 / 100f, Paint.Align.CENTER);
        // text state weather
        String state = weather.getCurrent().getWeather().get(0).getMain() + "  |  " + OtherUtils.getTempNotEnd(context, weather.getDaily().get(0).getTemp().getMin()) + "~" + OtherUtils.getTemp(context, weather.getDaily().get(0).getTemp().getMax());
        // Text starts a sixth of a third right of the divider, at wi / 3 + wi / 18, which is x =
        // 378 for wi = 972; the condition is joined to today's low and high, read from the first
        // daily entry.
        drawRectText(canvas, paintText, state, he * 16.5f / 100f, wi / 3 + wi / 3 / 6f, he * 41 / 100f, Paint.Align.LEFT);
        // text city
        String city = weather.getName();
        if (city == null || city.isEmpty()) city = weather.getTimezone();
        drawRectText(canvas, paintText, city, he * 14 / 100f, wi / 3 + wi / 3 / 6f, he * 60 / 100f, Paint.Align.LEFT);
        // text date
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        timeZone.setRawOffset(weather.getTimezoneOffset() * 1000);
        calendar.setTimeZone(timeZone);
        String currentDate = TimeUtils.dayToString(context, calendar.get(Calendar.DAY_OF_WEEK)) + " " + OtherUtils.setNum(calendar.get(Calendar.DAY_OF_MONTH)) + ", " + OtherUtils.setNum(calendar.get(Calendar.MONTH) + 1);
        drawRectText(canvas, paintText, currentDate, he * 14 / 100f, wi / 3 + wi / 3 / 6f, he * 78 / 100f, Paint.Align.LEFT);
        return bmOverlay;
    }

    /**
     * Layout: the city on top, today's low to high in large text, and the date on the left; the
     * icon with the condition below it near the middle; and the current temperature right-aligned
     * on the right.
     */
    public static Bitmap makeStyle2(Context context, ItemWeather weather) {
        int wi = context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
        int he = wi * 13 / 60;
        Bitmap bmOverlay = Bitmap.createBitmap(wi, he, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Paint paintText = makePaint(context, null);
        Canvas canvas = new Canvas(bmOverlay);
        Path path = new Path();
        RectF rect = new RectF(0, 0, wi, he);
        // rounded corners
        path.addRoundRect(rect, he / 8f, he / 8f, Path.Direction.CW);
        canvas.clipPath(path);
        drawBg(canvas, weather);
        paintText.setStrokeWidth(he / 80f > 1 ? he / 80f : 1);
        // text temperature
        String temp = OtherUtils.getTemp(context, weather.getCurrent().getTemp());
        // Right-aligned at 96% of the width, so the temperature grows leftward toward the icon.
        drawRectText(canvas, paintText, temp, he * 70 / 100f, wi * 48 / 50f, he * 75 / 100f, Paint.Align.RIGHT);
        // icon
        int sizeIcon = he * 9 / 20;
        // The icon is he * 9 / 20 wide (94 for he = 210) and starts at 47% of the width.
        float leftIcon = wi * 47 / 100f;
        float topIcon = (he - sizeIcon) / 2f;
        float rightIcon = leftIcon + sizeIcon;
        float botIcon = topIcon + sizeIcon * 4 / 5f;
        // The destination rect is topIcon - sizeIcon / 5 to topIcon + 4/5 sizeIcon, still one icon
        // size tall, so the square is shifted up by a fifth: y 39.2 to 133.2 for he = 210.
        canvas.drawBitmap(OtherUtils.getBitmapFromAsset(context, OtherUtils.getPathIconWeather("weather_big", weather.getCurrent().getWeather().get(0))), null, new RectF(leftIcon, topIcon - sizeIcon / 5f, rightIcon, botIcon), paint);
        // text state weather
        drawRectText(canvas, paintText, weather.getCurrent().getWeather().get(0).getMain(), he * 16 / 100f, leftIcon + sizeIcon / 2f, he * 82 / 100f, Paint.Align.CENTER);
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        timeZone.setRawOffset(weather.getTimezoneOffset() * 1000);
        calendar.setTimeZone(timeZone);
        // text temperature min - max
        String state = OtherUtils.getTemp(context, weather.getDaily().get(0).getTemp().getMin()) + " - " + OtherUtils.getTemp(context, weather.getDaily().get(0).getTemp().getMax());
        // The low and high temperatures come from the first daily entry and are drawn at a third
        // of the card height, left-aligned at 6% of the width.
        drawRectText(canvas, paintText, state, he * 33 / 100f, wi * 6 / 100f, he * 59 / 100f, Paint.Align.LEFT);
        // text date
        String currentDate = TimeUtils.dayToString(context, calendar.get(Calendar.DAY_OF_WEEK)) + " " + OtherUtils.setNum(calendar.get(Calendar.DAY_OF_MONTH)) + ", " + OtherUtils.setNum(calendar.get(Calendar.MONTH) + 1);
        // The alpha stays set on the shared paint, so both the date and the city below are drawn
        // at alpha 200.
        paintText.setAlpha(200);
        drawRectText(canvas, paintText, currentDate, he * 15 / 100f, wi * 6 / 100f, he * 79 / 100f, Paint.Align.LEFT);
        // text city
        String city = weather.getName();
        if (city == null || city.isEmpty()) city = weather.getTimezone();
        drawRectText(canvas, paintText, city, he * 13 / 100f, wi * 6 / 100f, he * 25 / 100f, Paint.Align.LEFT);
        return bmOverlay;
    }

    /**
     * Layout: a small icon top-left over a large temperature with the condition after it, and on
     * the right the date, today's low to high and the city, right-aligned at 96% of the width.
     */
    public static Bitmap makeStyle3(Context context, ItemWeather weather) {
        int wi = context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
        int he = wi * 13 / 60;
        Bitmap bmOverlay = Bitmap.createBitmap(wi, he, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Paint paintText = makePaint(context, null);
        Canvas canvas = new Canvas(bmOverlay);
        Path path = new Path();
        RectF rect = new RectF(0, 0, wi, he);
        // rounded corners
        path.addRoundRect(rect, he / 8f, he / 8f, Path.Direction.CW);
        canvas.clipPath(path);
        drawBg(canvas, weather);
        paintText.setStrokeWidth(he / 80f > 1 ? he / 80f : 1);
        // icon
        float sizeIcon = he * 5 / 19f;
        // The icon side is he * 5 / 19 (about 55.3 px for he = 210), placed 3% in and 7% down.
        float leftIcon = wi * 3 / 100f;
        float topIcon = he * 7 / 100f;
        float rightIcon = leftIcon + sizeIcon;
        float botIcon = topIcon + sizeIcon;
        canvas.drawBitmap(OtherUtils.getBitmapFromAsset(context, OtherUtils.getPathIconWeather("weather_big", weather.getCurrent().getWeather().get(0))), null, new RectF(leftIcon, topIcon, rightIcon, botIcon), paint);
        // text temperature - state weather
        String temp = OtherUtils.getTemp(context, weather.getCurrent().getTemp());
        drawRectText(canvas, paintText, temp, he * 62 / 100f, leftIcon, he * 87 / 100f, Paint.Align.LEFT);
        Rect bounds = new Rect();
        // Measured after drawRectText has set the paint to the temperature's text size, so the
        // width matches the drawn temperature; swapping these two steps would measure at the
        // previous size.
        paintText.getTextBounds(temp, 0, temp.length(), bounds);
        // The condition's x comes from the measured temperature width minus 1% of the card width.
        drawRectText(canvas, paintText, weather.getCurrent().getWeather().get(0).getMain(), he * 16 / 100f, bounds.width() - wi / 100f, he * 86 / 100f, Paint.Align.LEFT);
        // text temperature min - max
        String state = OtherUtils.getTemp(context, weather.getDaily().get(0).getTemp().getMin()) + " - " + OtherUtils.getTemp(context, weather.getDaily().get(0).getTemp().getMax());
        // The three right-column lines share x at 96% of the width with right alignment, so they
        // line up on their right edges.
        drawRectText(canvas, paintText, state, he * 26 / 100f, wi * 96 / 100f, he * 63 / 100f, Paint.Align.RIGHT);
        // text city
        String city = weather.getName();
        if (city == null || city.isEmpty()) city = weather.getTimezone();
        drawRectText(canvas, paintText, city, he * 16 / 100f, wi * 96 / 100f, he * 86 / 100f, Paint.Align.RIGHT);
        // text date
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        timeZone.setRawOffset(weather.getTimezoneOffset() * 1000);
        calendar.setTimeZone(timeZone);
        String currentDate = TimeUtils.dayToString(context, calendar.get(Calendar.DAY_OF_WEEK)) + " " + OtherUtils.setNum(calendar.get(Calendar.DAY_OF_MONTH)) + ", " + OtherUtils.setNum(calendar.get(Calendar.MONTH) + 1);
        drawRectText(canvas, paintText, currentDate, he * 16 / 100f, wi * 96 / 100f, he * 29 / 100f, Paint.Align.RIGHT);
        return bmOverlay;
    }

    /**
     * Layout: a very large temperature at the left with the condition after it and the icon to its
     * right; date, city and today's low to high are right-aligned on the right.
     */
    public static Bitmap makeStyle4(Context context, ItemWeather weather) {
        int wi = context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
        int he = wi * 13 / 60;
        Bitmap bmOverlay = Bitmap.createBitmap(wi, he, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Paint paintText = makePaint(context, null);
        Canvas canvas = new Canvas(bmOverlay);
        Path path = new Path();
        RectF rect = new RectF(0, 0, wi, he);
        // rounded corners
        path.addRoundRect(rect, he / 8f, he / 8f, Path.Direction.CW);
        canvas.clipPath(path);
        drawBg(canvas, weather);
        paintText.setStrokeWidth(he / 80f > 1 ? he / 80f : 1);
        // text temperature - state weather
        String temp = OtherUtils.getTemp(context, weather.getCurrent().getTemp());
        drawRectText(canvas, paintText, temp, he * 92 / 100f, wi * 3 / 100f, he * 83 / 100f, Paint.Align.LEFT);
        Rect bounds = new Rect();
        // Must follow the drawRectText call above, which set the 92% text size that this
        // measurement relies on.
        paintText.getTextBounds(temp, 0, temp.length(), bounds);
        drawRectText(canvas, paintText, weather.getCurrent().getWeather().get(0).getMain(), he * 21 / 100f, bounds.width() - wi * 3 / 100f, he * 83 / 100f, Paint.Align.LEFT);
        // icon
        float sizeIcon = he * 7 / 19f;
        // Puts the icon just past the measured temperature text, so it moves with how wide the
        // temperature string is.
        float leftIcon = wi * 7 / 100f + bounds.width();
        float topIcon = he * 16 / 100f;
        float rightIcon = leftIcon + sizeIcon;
        float botIcon = topIcon + sizeIcon;
        canvas.drawBitmap(OtherUtils.getBitmapFromAsset(context, OtherUtils.getPathIconWeather("weather_big", weather.getCurrent().getWeather().get(0))), null, new RectF(leftIcon, topIcon, rightIcon, botIcon), paint);
        // text city
        String city = weather.getName();
        if (city == null || city.isEmpty()) city = weather.getTimezone();
        // The three right-hand lines use topIcon (16% of he) as their text size.
        drawRectText(canvas, paintText, city, topIcon, wi * 96 / 100f, he * 56 / 100f, Paint.Align.RIGHT);
        // text temperature min - max
        String state = OtherUtils.getTemp(context, weather.getDaily().get(0).getTemp().getMin()) + " - " + OtherUtils.getTemp(context, weather.getDaily().get(0).getTemp().getMax());
        drawRectText(canvas, paintText, state, topIcon, wi * 96 / 100f, he * 83 / 100f, Paint.Align.RIGHT);
        // text date
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        timeZone.setRawOffset(weather.getTimezoneOffset() * 1000);
        calendar.setTimeZone(timeZone);
        String currentDate = TimeUtils.dayToString(context, calendar.get(Calendar.DAY_OF_WEEK)) + " " + OtherUtils.setNum(calendar.get(Calendar.DAY_OF_MONTH)) + ", " + OtherUtils.setNum(calendar.get(Calendar.MONTH) + 1);
        drawRectText(canvas, paintText, currentDate, topIcon, wi * 96 / 100f, he * 28 / 100f, Paint.Align.RIGHT);
        return bmOverlay;
    }

    /**
     * Layout: a large temperature on the left, the condition and icon at top right, and a coloured
     * bar with a dot marking the current temperature between the daily low and high.
     */
    public static Bitmap makeStyle5(Context context, ItemWeather weather) {
        int wi = context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
        int he = wi * 13 / 60;
        Bitmap bmOverlay = Bitmap.createBitmap(wi, he, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Paint paintText = makePaint(context, null);
        Canvas canvas = new Canvas(bmOverlay);
        Path path = new Path();
        RectF rect = new RectF(0, 0, wi, he);
        // rounded corners
        path.addRoundRect(rect, he / 8f, he / 8f, Path.Direction.CW);
        canvas.clipPath(path);
        drawBg(canvas, weather);
        // This stroke (10.5 px for he = 210) is both the bar's thickness and the marker dot's
        // radius, with a floor of 1 px.
        float stroke = he / 20f;
        if (stroke < 1) stroke = 1;
        paintText.setStrokeWidth(stroke);
        // text temperature
        String temp = OtherUtils.getTemp(context, weather.getCurrent().getTemp());
        drawRectText(canvas, paintText, temp, he * 92 / 100f, wi * 3 / 100f, he * 83 / 100f, Paint.Align.LEFT);
        // text state weather
        drawRectText(canvas, paintText, weather.getCurrent().getWeather().get(0).getMain(), he * 21 / 100f, wi * 86 / 100f, he * 32 / 100f, Paint.Align.RIGHT);
        // icon
        float sizeIcon = he * 7 / 19f;
        float leftIcon = wi * 89 / 100f;
        float topIcon = he * 6 / 100f;
        float rightIcon = leftIcon + sizeIcon;
        float botIcon = topIcon + sizeIcon;
        canvas.drawBitmap(OtherUtils.getBitmapFromAsset(context, OtherUtils.getPathIconWeather("weather_big", weather.getCurrent().getWeather().get(0))), null, new RectF(leftIcon, topIcon, rightIcon, botIcon), paint);
        // color temperature
        float min = 1000;
        float max = 0;
        for (Daily item : weather.getDaily()) {
            if (item.getTemp() != null) {
                if (min > item.getTemp().getMin()) {
                    min = item.getTemp().getMin();
                }
                if (max < item.getTemp().getMax()) {
                    max = item.getTemp().getMax();
                }
            }
        }
        ArrayList<ItemColorWeather> arrColor = new ArrayList<>();
        ArrayList<ItemColorWeather> arrColorTemp = OtherUtils.getArrColorTemp();
        // idStart becomes the index of the first colour whose temp is at least min, capped so that
        // at least two colours remain.
        int idStart = 0;
        // idEnd starts one past the last index and is used as an inclusive bound below, so when
        // the hottest colour is at or under max, every colour from idStart to the end is kept.
        int idEnd = arrColorTemp.size();
        for (ItemColorWeather item : arrColorTemp) {
            if (item.getTemp() >= min) {
                break;
            }
            idStart++;
        }
        idStart = Math.min(idStart, arrColorTemp.size() - 2);
        // walk back from the hottest color until one fits the max temperature
        for (int i = arrColorTemp.size() - 1; i >= 0; i--) {
            // Example with palette temps -10, 0, 10, 20, 30, 40, min 5 and max 25: idStart is 2,
            // then idEnd drops from 6 to 5 to 4, where it equals idStart + 2 and stops, keeping
            // 10, 20 and 30.
            if (arrColorTemp.get(i).getTemp() <= max) {
                break;
            }
            idEnd--;
            // The walk also stops once idEnd has come down to idStart + 2, which limits how far
            // the range can shrink.
            if (idEnd == idStart + 2) break;
        }
        for (int i = 0; i < arrColorTemp.size(); i++) {
            // Copies palette indices idStart to idEnd inclusive, in order from cold to hot.
            if (i >= idStart && i <= idEnd) arrColor.add(arrColorTemp.get(i));
        }
        int[] color = new int[arrColor.size()];
        for (int i = 0; i < arrColor.size(); i++) {
            // Palette colours are strings in a form Color.parseColor accepts.
            color[i] = Color.parseColor(arrColor.get(i).getColor());
        }
        float left = wi * 40 / 100f;
        float right = wi * 96.3f / 100f;
        // With null positions the colours are spread evenly along the bar from 40% to 96.3% of the
        // width, and CLAMP holds the end colours beyond it.
        Shader s = new LinearGradient(left, 0, right, 0, color, null, Shader.TileMode.CLAMP);
        paintText.setShader(s);
        // The bar is drawn at alpha 235 with the gradient; alpha and shader are then reset so the
        // dot and the labels after it are drawn in solid white.
        paintText.setAlpha(235);
        canvas.drawLine(left, he * 80 / 100f, right, he * 80 / 100f, paintText);
        paintText.setAlpha(255);
        paintText.setShader(null);
        // The dot's x is bar length (56.3% of wi) minus stroke minus 4, scaled by (current - min)
        // / (max - min), plus stroke / 2 and left. With wi = 972, stroke 10.5, min 5, max 25 and
        // current 15 that is 532.7 * 0.5 + 5.25 + 388.8, which is about 660.4.
        canvas.drawCircle((56.3f * wi / 100f - stroke - 4) * Math.abs(weather.getCurrent().getTemp() - min) / (max - min) + stroke / 2 + left, he * 80 / 100f, stroke, paintText);
        // text temperature min - max
        String state = OtherUtils.getTemp(context, weather.getDaily().get(0).getTemp().getMin());
        // Today's low is right-aligned at 45.5% of the width and the high at 97%, both just above
        // the bar.
        drawRectText(canvas, paintText, state, he * 17 / 100f, wi * 45.5f / 100f, he * 71 / 100f, Paint.Align.RIGHT);
        state = OtherUtils.getTemp(context, weather.getDaily().get(0).getTemp().getMax());
        drawRectText(canvas, paintText, state, he * 17 / 100f, wi * 97 / 100f, he * 71 / 100f, Paint.Align.RIGHT);
        return bmOverlay;
    }

    /**
     * Gives a white anti-aliased paint with round caps and joins; a non-empty font name loads a
     * typeface from the assets' fonts folder, and every caller here passes null, so the default
     * typeface is used.
     */
    public static Paint makePaint(Context context, String font) {
        Paint temp = new Paint(Paint.ANTI_ALIAS_FLAG);
        temp.setStrokeCap(Paint.Cap.ROUND);
        temp.setStrokeJoin(Paint.Join.ROUND);
        temp.setColor(Color.WHITE);
        if (font != null && !font.isEmpty()) {
            Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
            temp.setTypeface(face);
        }
        return temp;
    }

    private static void drawBg(Canvas canvas, ItemWeather weather) {
        // Fills the whole clipped canvas with element 1 of the colour array chosen from the first
        // current-weather entry.
        canvas.drawColor(OtherUtils.getColorBg(weather.getCurrent().getWeather().get(0))[1]);
    }

    /**
     * Null or empty text draws nothing; otherwise the paint's text size and alignment are
     * overwritten and stay that way, so every caller passes both each time.
     */
    public static void drawRectText(Canvas canvas, Paint paint, String text, float textSize, float x, float y, Paint.Align align) {
        if (text != null && !text.isEmpty()) {
            paint.setTextSize(textSize);
            paint.setTextAlign(align);
            canvas.drawText(text, x, y, paint);
        }
    }
}
