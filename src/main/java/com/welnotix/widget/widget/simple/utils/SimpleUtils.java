package com.welnotix.widget.widget.simple.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.core.graphics.PathParser;

import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.item.ItemTimeShow;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.TimeUtils;
import com.welnotix.widget.utils.icon.item.ItemPaths;
import com.welnotix.widget.widget.clock.utils.ClockUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;
import com.welnotix.widget.widget.quotes.utils.QuotesUtils;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;
import com.welnotix.widget.widget.weather.utils.WidgetWeatherUtils;

import java.util.ArrayList;
import java.util.Calendar;

import app.widget.GradientColor;
import app.widget.support.WidgetPrefs;

/**
 * Builds the simple widget images. What a style shows follows what its editor offers it: the
 * weather styles the current temperature, icon and place; the styles without a font a dial; 14 to
 * 23 (date and note buttons) the days left to the widget's time under its note; 8 and 35 the note
 * at the chosen text size; the rest the time, in the city picked with the world button if any,
 * over the date or city in the second font. Text takes the picked colour or gradient (else colour
 * 0) and font 0; the weather icon or a picked icon goes left of the text on the wide styles and
 * above it on the square ones.
 */
public class SimpleUtils {

    public static Bitmap getBitmapSimple(Context context, ItemRemiWidget item) {
        int style = item.getStyle();
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, style);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ClockUtils.drawBg(context, width, height, canvas, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        GradientColor key = item.getGradient();
        int color = key == null ? item.getColorAt(0) : key.startColor;
        paint.setColor(color);
        if (key != null && !key.isSingle) {
            paint.setShader(new LinearGradient(0, 0, width, height, key.toIntArray(), null, Shader.TileMode.CLAMP));
        }
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        String font2 = item.getFontAt(1) == null || item.getFontAt(1).isEmpty() ? item.getFontAt(0) : item.getFontAt(1);

        // The picture (weather icon or picked icon) sits left of the text on the wide styles and
        // above it on the square ones; the text rows are placed in fractions of what is left.
        boolean wide = height < width;
        RectF picture = wide ? new RectF(height * 0.15f, height * 0.2f, height * 0.75f, height * 0.8f)
                : new RectF(width * 0.3f, height * 0.06f, width * 0.7f, height * 0.46f);
        ArrayList<ItemPaths> icon = item.getArrIcon();
        boolean hasPicture = isWeather(style) || icon != null && !icon.isEmpty();
        float left = hasPicture && wide ? height * 0.9f : width * 0.06f;
        float right = width * 0.94f;
        float top = hasPicture && !wide ? height * 0.48f : 0;
        float band = height - top;
        if (isDial(style)) {
            ClockUtils.drawDial(canvas, width / 2f, height / 2f, Math.min(width, height) * 0.4f, ClockUtils.getTime(ClockUtils.getCity(item)), paint, color);
        } else if (isWeather(style)) {
            ItemWeather weather = WidgetPrefs.loadWeather(context);
            if (weather != null && weather.getCurrent() != null) {
                if (weather.getCurrent().getWeather() != null && !weather.getCurrent().getWeather().isEmpty()) {
                    Bitmap bmIcon = WidgetWeatherUtils.getThemeIcon(context, item, weather.getCurrent().getWeather().get(0));
                    if (bmIcon != null) {
                        canvas.drawBitmap(bmIcon, null, picture, new Paint(Paint.FILTER_BITMAP_FLAG));
                        bmIcon.recycle();
                    }
                }
                ContactUtils.drawRectTextFit(canvas, paint, OtherUtils.getTemp(context, weather.getCurrent().getTemp()), left, top + band * 0.04f, right, top + band * 0.54f);
                if (weather.getName() != null && !weather.getName().isEmpty()) {
                    ContactUtils.drawRectTextFit(canvas, paint, weather.getName(), left, top + band * 0.62f, right, top + band * 0.81f);
                }
            }
        } else {
            if (hasPicture) {
                drawIcon(canvas, icon, picture, paint);
            }
            boolean textSize = style == 8 || style == 17 || style == 18 || style == 35;
            if (style >= 14 && style <= 23) {
                long day = 24L * 60 * 60 * 1000;
                long rest = item.getTime() - System.currentTimeMillis();
                // Whole days left, counting a started day; 0 once the time has passed.
                int days = rest <= 0 ? 0 : (int) ((rest + day - 1) / day);
                if (item.getNote() != null && !item.getNote().isEmpty()) {
                    drawNote(context, canvas, paint, item, textSize, color, item.getNote(), left, top + band * 0.08f, right, top + band * 0.34f);
                }
                ClockUtils.setFont(context, paint, font2);
                ContactUtils.drawRectTextFit(canvas, paint, String.valueOf(days), left, top + band * 0.36f, right, top + band * 0.72f);
                ClockUtils.setFont(context, paint, item.getFontAt(0));
                ContactUtils.drawRectTextFit(canvas, paint, TimeUtils.getDayLeft(context, days), left, top + band * 0.76f, right, top + band * 0.9f);
            } else if (style == 8 || style == 35) {
                if (item.getNote() != null && !item.getNote().isEmpty()) {
                    drawNote(context, canvas, paint, item, textSize, color, item.getNote(), left, top + band * 0.1f, right, top + band * 0.9f);
                }
            } else {
                ItemTimeShow city = ClockUtils.getCity(item);
                Calendar time = ClockUtils.getTime(city);
                boolean is24 = WidgetPrefs.is24HourFormat(context);
                String line2 = city != null ? city.shortname : ClockUtils.getDate(context, time);
                if (!is24) {
                    line2 = (time.get(Calendar.AM_PM) == Calendar.AM ? "AM · " : "PM · ") + line2;
                }
                ContactUtils.drawRectTextFit(canvas, paint, ClockUtils.getTimeText(time, is24), left, top + band * 0.1f, right, top + band * 0.64f);
                ClockUtils.setFont(context, paint, font2);
                ContactUtils.drawRectTextFit(canvas, paint, line2, left, top + band * 0.7f, right, top + band * 0.88f);
            }
        }
        PhotoUtils.drawBorder(context, width, height, canvas, item);
        return bitmap;
    }

    // The styles whose preview in ActivitySimple.getPreviewItems is not square are 32:15.
    public static int getHeightWidget(int width, int style) {
        boolean wide = style == 0 || style >= 2 && style <= 4 || style >= 6 && style <= 8 || style == 10
                || style >= 14 && style <= 17 || style == 23 || style >= 27 && style <= 31 || style == 40 || style == 41 || style == 44;
        return wide ? width * 15 / 32 : width;
    }

    // The styles the editor offers no font.
    private static boolean isDial(int style) {
        return style == 12 || style >= 24 && style <= 34 || style == 42 || style == 43;
    }

    private static boolean isWeather(int style) {
        return style == 36 || style >= 38 && style <= 41 || style == 44;
    }

    /**
     * Styles with a text size section wrap the note at that size (as quotes do); the others fit it
     * to the box on one line.
     */
    private static void drawNote(Context context, Canvas canvas, Paint paint, ItemRemiWidget item, boolean textSize, int color,
                                 String note, float left, float top, float right, float bottom) {
        if (!textSize) {
            ContactUtils.drawRectTextFit(canvas, paint, note, left, top, right, bottom);
            return;
        }
        // Laid out on the whole height, so a size too big for the box shrinks the note into it
        // instead of dropping its lines.
        Bitmap bmNote = QuotesUtils.makeBmQuotes(context, canvas.getWidth(), (int) (right - left), canvas.getHeight(), item,
                color, item.getFontAt(0), Paint.Align.CENTER, note);
        float scale = Math.min(1f, Math.min((right - left) / bmNote.getWidth(), (bottom - top) / bmNote.getHeight()));
        float w = bmNote.getWidth() * scale / 2f;
        float h = bmNote.getHeight() * scale / 2f;
        float x = (left + right) / 2f;
        float y = (top + bottom) / 2f;
        canvas.drawBitmap(bmNote, null, new RectF(x - w, y - h, x + w, y + h), new Paint(Paint.FILTER_BITMAP_FLAG));
        bmNote.recycle();
    }

    // Fills the icon's paths, scaled to fit and centred in rect, with the paint.
    private static void drawIcon(Canvas canvas, ArrayList<ItemPaths> icon, RectF rect, Paint paint) {
        Path path = new Path();
        for (ItemPaths itemPaths : icon) {
            path.addPath(PathParser.createPathFromPathData(itemPaths.data));
        }
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        float scale = Math.min(rect.width() / bounds.width(), rect.height() / bounds.height());
        Matrix matrix = new Matrix();
        matrix.setTranslate(-bounds.centerX(), -bounds.centerY());
        matrix.postScale(scale, scale);
        matrix.postTranslate(rect.centerX(), rect.centerY());
        path.transform(matrix);
        canvas.drawPath(path, paint);
    }
}
