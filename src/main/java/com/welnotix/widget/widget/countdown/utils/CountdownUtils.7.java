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

/**
 * Builds the countdown widget bitmaps. Every size is a fraction of a 240-unit design, so at a
 * height of 1000 px one unit is about 4.17 px.
 */
public class CountdownUtils {


    /**
     * Square layout with two rows. Year, month and day are drawn on one scratch bitmap and hours
     * and minutes on another. Each row is trimmed, scaled and placed in its own half of the
     * widget.
     */
    private static Bitmap makeStyle22(Context context, ItemRemiWidget item) {
        // Width is 70% of the screen width but never below 1000 px. A 1080 px screen gives 756, so
        // 1000 is used; a 1600 px screen gives 1120.
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height;
        height = width;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, width, height, canvas, item);
        Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setTextAlign(Paint.Align.CENTER);

        ClockUtils.setFont(context, paintText, item.getFont(0));
        paintText.setColor(item.getColor(0));
        // At a height of 1000 px, textHPadding is about 66.7 px and rowHeight is about 145.8 px.
        float textHPadding = height * 16 / 240f;
        float rowHeight = height * 35 / 240f;

        // The result is read as year, month, day, hour and minute at indexes 0 to 4, so it needs
        // at least five entries.
        int[] times = getTimeYear(item.getTime());
        String year = OtherUtils.setNum(times[0]);
        String month = OtherUtils.setNum(times[1]);
        String day = OtherUtils.setNum(times[2]);
        String hour = OtherUtils.setNum(times[3]);
        String minute = OtherUtils.setNum(times[4]);

        // The size is fitted to the fixed sample "20", not to the real values. All five numbers
        // therefore share one size whatever their digit count.
        String textSample = "20";
        paintText.setTextSize(ContactUtils.getTextSize(width, rowHeight, paintText, textSample));
        Rect bounds = new Rect();
        // Box widths come from each number's measured glyph bounds, so a wider number gets a wider
        // box.
        paintText.getTextBounds(year, 0, year.length(), bounds);
        Rect month_bounds = new Rect();
        paintText.getTextBounds(month, 0, month.length(), month_bounds);
        Rect day_bounds = new Rect();
        paintText.getTextBounds(day, 0, day.length(), day_bounds);
        Rect hour_bounds = new Rect();
        paintText.getTextBounds(hour, 0, hour.length(), hour_bounds);
        Rect minute_bounds = new Rect();
        paintText.getTextBounds(minute, 0, minute.length(), minute_bounds);

        float rect_height = width * 64 / 240f;
        // Boxes are chained left to right, each starting at the previous right edge. Reordering
        // these breaks that chain.
        RectF year_rect = new RectF(
                0,
                0,
                bounds.width() + textHPadding * 2,
                rect_height);
        RectF month_rect = new RectF(
                year_rect.right,
                0,
                year_rect.right + month_bounds.width() + textHPadding * 2,
                rect_height);
        RectF day_rect = new RectF(
                month_rect.right,
                0,
                month_rect.right + day_bounds.width() + textHPadding * 2,
                rect_height);

        // The bottom row starts again at x 0 because it is drawn on its own bitmap.
        RectF hour_rect = new RectF(
                0,
                0,
                bounds.width() + textHPadding * 2,
                rect_height);
        RectF minute_rect = new RectF(
                hour_rect.right,
                0,
                hour_rect.right + minute_bounds.width() + textHPadding * 2,
                rect_height);

        // year/month/day go on the top row, hours/minutes on the bottom row
        int vtop_width = width * 2;
        // Scratch bitmaps are twice the widget width, so a long row still fits before trimming. At
        // a width of 1000 each is 2000 × 1000 ARGB_8888, which is 8,000,000 bytes.
        int vtop_height = width;
        Bitmap vtop_bitmap = Bitmap.createBitmap(vtop_width, vtop_height, Bitmap.Config.ARGB_8888);
        Canvas vtop_canvas = new Canvas(vtop_bitmap);
        Bitmap vbot_bitmap = Bitmap.createBitmap(vtop_width, vtop_height, Bitmap.Config.ARGB_8888);
        Canvas vbot_canvas = new Canvas(vbot_bitmap);

        // The baseline is the box centre plus half of rowHeight, which puts a glyph about
        // rowHeight tall roughly in the middle of the box.
        vtop_canvas.drawText(
                year,
                year_rect.left + (float) year_rect.width() / 2,
                year_rect.top + (float) year_rect.height() / 2 + rowHeight / 2,
                paintText);
        vtop_canvas.drawText(
                month,
                month_rect.left + (float) month_rect.width() / 2,
                month_rect.top + (float) month_rect.height() / 2 + rowHeight / 2,
                paintText);
        vtop_canvas.drawText(
                day,
                day_rect.left + (float) day_rect.width() / 2,
                day_rect.top + (float) day_rect.height() / 2 + rowHeight / 2,
                paintText);
        vbot_canvas.drawText(
                hour,
                hour_rect.left + (float) hour_rect.width() / 2,
                hour_rect.top + (float) hour_rect.height() / 2 + rowHeight / 2,
                paintText);
        vbot_canvas.drawText(
                minute,
                minute_rect.left + (float) minute_rect.width() / 2,
                minute_rect.top + (float) minute_rect.height() / 2 + rowHeight / 2,
                paintText);

        float big_textSize = height * 10 / 240f;
        String year_str = TimeUtils.getYear(context, times[0]);
        String month_str = TimeUtils.getMonth(context, times[1]);
        String day_str = TimeUtils.getDay(context, times[2]);
        // Hour and minute labels are fixed strings, while year, month and day labels are built
        // with their counts.
        String hour_str = context.getString(R.string.hours);
        String minute_str = context.getString(R.string.minutes);
        // The paint is shared, so the font change for labels must come after all numbers are
        // drawn.
        ClockUtils.setFont(context, paintText, item.getFont(1));
        // Label size is fitted to the day label only, and the other labels reuse it.
        paintText.setTextSize(ContactUtils.getTextSize(width, big_textSize, paintText, day_str));
        // Labels sit under their boxes, with the baseline big_textSize below the box bottom.
        vtop_canvas.drawText(year_str, (float) year_rect.left + (float) year_rect.width() / 2, (float) year_rect.bottom + big_textSize, paintText);
        vtop_canvas.drawText(month_str, (float) month_rect.left + (float) month_rect.width() / 2, (float) month_rect.bottom + big_textSize, paintText);
        vtop_canvas.drawText(day_str, (float) day_rect.left + (float) day_rect.width() / 2, (float) day_rect.bottom + big_textSize, paintText);
        vbot_canvas.drawText(hour_str, (float) hour_rect.left + (float) hour_rect.width() / 2, (float) hour_rect.bottom + big_textSize, paintText);
        vbot_canvas.drawText(minute_str, (float) minute_rect.left + (float) minute_rect.width() / 2, (float) minute_rect.bottom + big_textSize, paintText);

        // Separators are stroked at the right edge of every box except the last in each row. The
        // stroke width is width / 240, about 4.2 px at 1000.
        paintText.setStyle(Paint.Style.STROKE);
        paintText.setStrokeWidth(width / 240f);
        float end_y = height * 82 / 240f;
        vtop_canvas.drawLine(
                year_rect.right,
                0,
                year_rect.right,
                end_y,
                paintText);
        vtop_canvas.drawLine(
                month_rect.right,
                0,
                month_rect.right,
                end_y,
                paintText);
        vbot_canvas.drawLine(
                hour_rect.right,
                0,
                hour_rect.right,
                end_y,
                paintText);

        // The style must go back to FILL here, because the shared paint is reused for the bitmap
        // draws.
        paintText.setStyle(Paint.Style.FILL);
        float y_padding = height * 8 / 240f;
        Bitmap vtop_trimmed = BitmapUtils.trim(vtop_bitmap);

        // bitmap filtering for the scaled draws; this replaces all earlier flags
        paintText.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Rows wider than 220/240 of the height are scaled down to that width, and narrower rows
        // keep their trimmed size. The height scales by the same factor. A 1500 × 300 row at
        // height 1000 is capped to 916.7 wide and 183.3 tall.
        float max_width = height * 220 / 240f;
        float half_height = width / 2f;
        float draw_width = Math.min(vtop_trimmed.getWidth(), max_width);
        float scaleHeight = vtop_trimmed.getHeight() * draw_width / vtop_trimmed.getWidth();
        // top row centred in the upper half, moved down by y_padding
        RectF vtop_rect = new RectF(
                (width - draw_width) / 2,
                (half_height - scaleHeight) / 2 + y_padding,
                (draw_width + width) / 2,
                (scaleHeight + half_height) / 2 + y_padding);
        canvas.drawBitmap(vtop_trimmed, null, vtop_rect, paintText);
        // Bitmaps are recycled only after drawBitmap has used them; touching them after this point
        // fails.
        vtop_bitmap.recycle();
        vtop_trimmed.recycle();
        Bitmap vbot_trimmed = BitmapUtils.trim(vbot_bitmap);
        draw_width = Math.min(vbot_trimmed.getWidth(), max_width);
        scaleHeight = vbot_trimmed.getHeight() * draw_width / vbot_trimmed.getWidth();
        // bottom row centred in the lower half, moved up by y_padding
        RectF vbot_rect = new RectF(
                (width - draw_width) / 2,
                (half_height - scaleHeight) / 2 + half_height - y_padding,
                (width + draw_width) / 2,
                half_height + (scaleHeight + half_height) / 2 - y_padding);
        canvas.drawBitmap(vbot_trimmed, null, vbot_rect, paintText);
        vbot_bitmap.recycle();
        vbot_trimmed.recycle();

        PhotoUtils.drawBorder(context, width, height, canvas, item);
        return bitmap;
    }

    /**
     * One row of five boxes, with the widget height taken from the style.
     */
    private static Bitmap makeStyle23(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, width, height, canvas, item);
        Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paintText, item.getFont(0));
        paintText.setColor(item.getColor(0));
        float text_h_padding = height * 16 / 240f;
        float row_height = height * 35 / 240f;

        int[] times = getTimeYear(item.getTime());
        String year = OtherUtils.setNum(times[0]);
        String month = OtherUtils.setNum(times[1]);
        String day = OtherUtils.setNum(times[2]);
        String hour = OtherUtils.setNum(times[3]);
        String minute = OtherUtils.setNum(times[4]);
        // The scratch bitmap is twice the widget width so all five boxes fit before trimming.
        int vtop_width = width * 2;
        int vtop_height = height;
        Bitmap vbot_bitmap = Bitmap.createBitmap(vtop_width, vtop_height, Bitmap.Config.ARGB_8888);
        Canvas vbot_canvas = new Canvas(vbot_bitmap);
        String textSample = "20";
        paintText.setTextSize(ContactUtils.getTextSize(width, row_height, paintText, textSample));
        Rect bounds = new Rect();
        paintText.getTextBounds(year, 0, year.length(), bounds);
        Rect month_bounds = new Rect();
        paintText.getTextBounds(month, 0, month.length(), month_bounds);
        Rect day_bounds = new Rect();
        paintText.getTextBounds(day, 0, day.length(), day_bounds);
        Rect hour_bounds = new Rect();
        paintText.getTextBounds(hour, 0, hour.length(), hour_bounds);
        Rect minute_bounds = new Rect();
        paintText.getTextBounds(minute, 0, minute.length(), minute_bounds);

        float rect_height = height * 64 / 240f;
        RectF year_rect = new RectF(0, 0, bounds.width() + text_h_padding * 2, rect_height);
        RectF month_rect = new RectF(year_rect.right, 0, year_rect.right + month_bounds.width() + text_h_padding * 2, rect_height);
        RectF day_rect = new RectF(month_rect.right, 0, month_rect.right + day_bounds.width() + text_h_padding * 2, rect_height);

        // Hours and minutes continue after the day box on the same row, so all five boxes form one
        // chain.
        RectF hour_rect = new RectF(day_rect.right, 0, day_rect.right + hour_bounds.width() + text_h_padding * 2, rect_height);
        RectF minute_rect = new RectF(hour_rect.right, 0, hour_rect.right + minute_bounds.width() + text_h_padding * 2, rect_height);

        vbot_canvas.drawText(year, (float) year_rect.left + (float) year_rect.width() / 2, (float) year_rect.top + (float) year_rect.height() / 2 + row_height / 2, paintText);
        vbot_canvas.drawText(month, (float) month_rect.left + (float) month_rect.width() / 2, (float) month_rect.top + (float) month_rect.height() / 2 + row_height / 2, paintText);
        vbot_canvas.drawText(day, (float) day_rect.left + (float) day_rect.width() / 2, (float) day_rect.top + (float) day_rect.height() / 2 + row_height / 2, paintText);
        vbot_canvas.drawText(hour, (float) hour_rect.left + (float) hour_rect.width() / 2, (float) hour_rect.top + (float) hour_rect.height() / 2 + row_height / 2, paintText);
        vbot_canvas.drawText(minute, (float) minute_rect.left + (float) minute_rect.width() / 2, (float) minute_rect.top + (float) minute_rect.height() / 2 + row_height / 2, paintText);

        String year_str = TimeUtils.getYear(context, times[0]);
        String month_str = TimeUtils.getMonth(context, times[1]);
        String day_str = TimeUtils.getDay(context, times[2]);
        String hour_str = context.getString(R.string.hours);
        String minute_str = context.getString(R.string.minutes);
        float big_textSize = height * 10 / 240f;
        ClockUtils.setFont(context, paintText, item.getFont(1));
        paintText.setTextSize(ContactUtils.getTextSize(width, big_textSize, paintText, day_str));
        vbot_canvas.drawText(year_str, (float) year_rect.left + (float) year_rect.width() / 2, (float) year_rect.bottom + big_textSize, paintText);
        vbot_canvas.drawText(month_str, (float) month_rect.left + (float) month_rect.width() / 2, (float) month_rect.bottom + big_textSize, paintText);
        vbot_canvas.drawText(day_str, (float) day_rect.left + (float) day_rect.width() / 2, (float) day_rect.bottom + big_textSize, paintText);
        vbot_canvas.drawText(hour_str, (float) hour_rect.left + (float) hour_rect.width() / 2, (float) hour_rect.bottom + big_textSize, paintText);
        vbot_canvas.drawText(minute_str, (float) minute_rect.left + (float) minute_rect.width() / 2, (float) minute_rect.bottom + big_textSize, paintText);

        paintText.setStyle(Paint.Style.STROKE);
        // This style bases the stroke width on the height rather than the width.
        paintText.setStrokeWidth(height / 240f);
        float end_y = height * 82 / 240f;
        vbot_canvas.drawLine(year_rect.right, 0, year_rect.right, end_y, paintText);
        vbot_canvas.drawLine(month_rect.right, 0, month_rect.right, end_y, paintText);
        // Four separators divide the five boxes; none is drawn after the minute box.
        vbot_canvas.drawLine(day_rect.right, 0, day_rect.right, end_y, paintText);
        vbot_canvas.drawLine(hour_rect.right, 0, hour_rect.right, end_y, paintText);

        paintText.setStyle(Paint.Style.FILL);
        Bitmap vbot_trimmed = BitmapUtils.trim(vbot_bitmap);
        // bitmap filtering for the scaled draw; this replaces all earlier flags
        paintText.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The row is capped at 452/240 of the height, so at a height of 500 it is at most about
        // 941.7 px wide.
        float max_width = height * 452 / 240f;
        float draw_width = Math.min(vbot_trimmed.getWidth(), max_width);
        float scaleHeight = vbot_trimmed.getHeight() * draw_width / vbot_trimmed.getWidth();
        // centre the trimmed row in the widget
        RectF vbot_rect = new RectF((width - draw_width) / 2, (height - scaleHeight) / 2, (draw_width + width) / 2, (height + scaleHeight) / 2);
        canvas.drawBitmap(vbot_trimmed, null, vbot_rect, paintText);
        vbot_bitmap.recycle();
        vbot_trimmed.recycle();

        PhotoUtils.drawBorder(context, width, height, canvas, item);
        return bitmap;
    }

    /**
     * Five rounded boxes with a soft glow, numbers inside and labels above, all on one row.
     */
    private static Bitmap makeStyle24(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, width, height, canvas, item);
        Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paintText, item.getFont(0));

        // Boxes are filled with the second colour. The numbers switch to the first colour later.
        paintText.setColor(item.getColor(1));
        // Boxes start top_padding in from the left and top edges. This leaves room on the scratch
        // bitmap for the labels above and for the glow.
        float top_padding = height * 40 / 240f;
        float text_v_padding = height * 7 / 240f;
        float text_h_padding = height * 8 / 240f;
        float text_size = height * 27 / 240f;
        float rect_height = height * 66 / 240f;
        float gap_padding = height * 20 / 240f;

        int[] times = getTimeYear(item.getTime());
        String year = OtherUtils.setNum(times[0]);
        String month = OtherUtils.setNum(times[1]);
        String day = OtherUtils.setNum(times[2]);
        String hour = OtherUtils.setNum(times[3]);
        String minute = OtherUtils.setNum(times[4]);
        int vtop_width = width * 2;
        int vtop_height = height;
        Bitmap vbot_bitmap = Bitmap.createBitmap(vtop_width, vtop_height, Bitmap.Config.ARGB_8888);
        Canvas vbot_canvas = new Canvas(vbot_bitmap);
        String textSample = "20";
        paintText.setTextSize(ContactUtils.getTextSize(width, text_size, paintText, textSample));
        Rect bounds = new Rect();
        paintText.getTextBounds(year, 0, year.length(), bounds);
        Rect month_bounds = new Rect();
        paintText.getTextBounds(month, 0, month.length(), month_bounds);
        Rect day_bounds = new Rect();
        paintText.getTextBounds(day, 0, day.length(), day_bounds);
        Rect hour_bounds = new Rect();
        paintText.getTextBounds(hour, 0, hour.length(), hour_bounds);
        Rect minute_bounds = new Rect();
        paintText.getTextBounds(minute, 0, minute.length(), minute_bounds);

        RectF year_rect, month_rect, day_rect, hour_rect, minute_rect;
        // The shadow is on only while the boxes are filled and is cleared before any text, so the
        // numbers and labels get no glow. The shadow colour has alpha 0x50.
        paintText.setShadowLayer(text_v_padding * 3, 0, 0, Color.parseColor("#50ffffff"));
        // Every box shares the same top, top_padding, and boxes are separated by gap_padding.
        year_rect = new RectF(top_padding, top_padding, top_padding + bounds.width() + text_h_padding * 2, top_padding + rect_height);
        vbot_canvas.drawRoundRect(year_rect, text_v_padding, text_v_padding, paintText);
        month_rect = new RectF(year_rect.right + gap_padding, top_padding, year_rect.right + gap_padding + month_bounds.width() + text_h_padding * 2, top_padding + rect_height);
        vbot_canvas.drawRoundRect(month_rect, text_v_padding, text_v_padding, paintText);
        day_rect = new RectF(month_rect.right + gap_padding, top_padding, month_rect.right + gap_padding + day_bounds.width() + text_h_padding * 2, top_padding + rect_height);
        vbot_canvas.drawRoundRect(day_rect, text_v_padding, text_v_padding, paintText);
        hour_rect = new RectF(day_rect.right + gap_padding, top_padding, day_rect.right + gap_padding + hour_bounds.width() + text_h_padding * 2, top_padding + rect_height);
        vbot_canvas.drawRoundRect(hour_rect, text_v_padding, text_v_padding, paintText);
        minute_rect = new RectF(hour_rect.right + gap_padding, top_padding, hour_rect.right + gap_padding + minute_bounds.width() + text_h_padding * 2, top_padding + rect_height);
        vbot_canvas.drawRoundRect(minute_rect, text_v_padding, text_v_padding, paintText);
        paintText.clearShadowLayer();

        paintText.setColor(item.getColor(0));
        // The baseline is the box centre plus half of text_size, which roughly centres the digits
        // vertically.
        vbot_canvas.drawText(year, year_rect.left + year_rect.width() / 2, year_rect.top + year_rect.height() / 2 + text_size / 2, paintText);
        vbot_canvas.drawText(month, month_rect.left + month_rect.width() / 2, month_rect.top + month_rect.height() / 2 + text_size / 2, paintText);
        vbot_canvas.drawText(day, day_rect.left + day_rect.width() / 2, day_rect.top + day_rect.height() / 2 + text_size / 2, paintText);
        vbot_canvas.drawText(hour, hour_rect.left + hour_rect.width() / 2, hour_rect.top + hour_rect.height() / 2 + text_size / 2, paintText);
        vbot_canvas.drawText(minute, minute_rect.left + minute_rect.width() / 2, minute_rect.top + minute_rect.height() / 2 + text_size / 2, paintText);

        float year_day_padding = height * 14 / 240f;
        String year_str = TimeUtils.getYear(context, times[0]);
        String month_str = TimeUtils.getMonth(context, times[1]);
        String day_str = TimeUtils.getDay(context, times[2]);
        String hour_str = context.getString(R.string.hours);
        String minute_str = context.getString(R.string.minutes);
        float big_textSize = height * 12 / 240f;
        ClockUtils.setFont(context, paintText, item.getFont(1));
        paintText.setTextSize(ContactUtils.getTextSize(width, big_textSize, paintText, day_str));
        // Labels sit year_day_padding above the box tops. Since all boxes share one top, using
        // day_rect.top gives the same y as the others.
        vbot_canvas.drawText(year_str, year_rect.left + year_rect.width() / 2, day_rect.top - year_day_padding, paintText);
        vbot_canvas.drawText(month_str, month_rect.left + month_rect.width() / 2, month_rect.top - year_day_padding, paintText);
        vbot_canvas.drawText(day_str, day_rect.left + day_rect.width() / 2, day_rect.top - year_day_padding, paintText);
        vbot_canvas.drawText(hour_str, hour_rect.left + hour_rect.width() / 2, hour_rect.top - year_day_padding, paintText);
        vbot_canvas.drawText(minute_str, minute_rect.left + minute_rect.width() / 2, minute_rect.top - year_day_padding, paintText);

        // a band across the middle of each box, drawn behind the existing content
        float op_svg_height = 1.5f * height / 240f;
        // Each band covers op_y ± op_rect_height and extends op_svg_height past both box sides. At
        // height 240 that is 12 px tall and 1.5 px wider on each side.
        float op_rect_height = height * 6 / 240f;
        float op_y = day_rect.top + day_rect.height() / 2;
        paintText.setStyle(Paint.Style.FILL);
        // DST_OVER places the band behind pixels already drawn, so it shows only outside the boxes
        // and the text. It uses the current first colour.
        paintText.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        vbot_canvas.drawRoundRect(year_rect.left - op_svg_height, op_y - op_rect_height, year_rect.right + op_svg_height, op_y + op_rect_height, op_svg_height, op_svg_height, paintText);
        vbot_canvas.drawRoundRect(month_rect.left - op_svg_height, op_y - op_rect_height, month_rect.right + op_svg_height, op_y + op_rect_height, op_svg_height, op_svg_height, paintText);
        vbot_canvas.drawRoundRect(day_rect.left - op_svg_height, op_y - op_rect_height, day_rect.right + op_svg_height, op_y + op_rect_height, op_svg_height, op_svg_height, paintText);
        vbot_canvas.drawRoundRect(hour_rect.left - op_svg_height, op_y - op_rect_height, hour_rect.right + op_svg_height, op_y + op_rect_height, op_svg_height, op_svg_height, paintText);
        vbot_canvas.drawRoundRect(minute_rect.left - op_svg_height, op_y - op_rect_height, minute_rect.right + op_svg_height, op_y + op_rect_height, op_svg_height, op_svg_height, paintText);
        // The transfer mode is reset so the divider lines below draw on top as usual.
        paintText.setXfermode(null);

        paintText.setStyle(Paint.Style.STROKE);
        paintText.setStrokeWidth(height * 1.6f / 240f);
        // Alpha 60 of 255 (about 24%) keeps the colour channels. It is restored to 255 once the
        // lines are done.
        paintText.setAlpha(60);
        vbot_canvas.drawLine(year_rect.left, op_y, year_rect.right, op_y, paintText);
        vbot_canvas.drawLine(month_rect.left, op_y, month_rect.right, op_y, paintText);
        vbot_canvas.drawLine(day_rect.left, op_y, day_rect.right, op_y, paintText);
        vbot_canvas.drawLine(hour_rect.left, op_y, hour_rect.right, op_y, paintText);
        vbot_canvas.drawLine(minute_rect.left, op_y, minute_rect.right, op_y, paintText);
        paintText.setStyle(Paint.Style.FILL);
        paintText.setAlpha(255);

        Bitmap vbot_trimmed = BitmapUtils.trim(vbot_bitmap);
        // bitmap filtering for the scaled draw; this replaces all earlier flags
        paintText.setFlags(Paint.FILTER_BITMAP_FLAG);
        // This uses the same 452/240 width cap and aspect-preserving scale as the single-row
        // style.
        float max_width = height * 452 / 240f;
        float draw_width = Math.min(vbot_trimmed.getWidth(), max_width);
        float scaleHeight = vbot_trimmed.getHeight() * draw_width / vbot_trimmed.getWidth();
        // centre the trimmed row in the widget
        RectF vbot_rect = new RectF((width - draw_width) / 2, (height - scaleHeight) / 2, (draw_width + width) / 2, (height + scaleHeight) / 2);
        canvas.drawBitmap(vbot_trimmed, null, vbot_rect, paintText);
        vbot_bitmap.recycle();
        vbot_trimmed.recycle();

        PhotoUtils.drawBorder(context, width, height, canvas, item);
        return bitmap;
    }
}
