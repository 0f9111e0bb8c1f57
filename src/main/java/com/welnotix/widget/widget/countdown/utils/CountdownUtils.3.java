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

import java.util.ArrayList;

public class CountdownUtils {

    private static Bitmap makeStyle10(Context context, ItemRemiWidget item) {
        // The canvas side is 70% of the screen width but never below 1000 px. A 1080 px screen
        // gives 756, which is raised to 1000. A 1600 px screen gives 1120.
        int length = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        Bitmap bitmap = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, length, length, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, item.getFont(0));
        // Sizes come from a 240-unit design grid scaled by length. At length 1000, textSize is
        // about 833 and minSize is 125.
        float textSize = length * 200f / 240;
        float minSize = length * 30f / 240;
        float padding = length * 7f / 240;
        float paddingString = length * 6f / 240;
        float paddingBottom = length * 63f / 240;
        // This works out to 87/240 of length, which is 362.5 at length 1000. It is the shared top
        // edge of all three boxes.
        float padding3 = length * 150f / 240 - paddingBottom;
        // This is (240 - 38 - 63)/240 of length, which is about 579 at length 1000. It is the
        // shared bottom edge of all three boxes.
        float bottom = length - (length * 38f / 240) - paddingBottom;
        int[] times = getTimeDay(item.getTime());
        String hour = OtherUtils.setNum(times[0]);
        String minute = OtherUtils.setNum(times[1]);
        String second = OtherUtils.setNum(times[2]);
        // The two spaces around each colon set the gaps between the boxes, because each box is
        // sized from the bounds of its digit group only.
        String time = hour + "  :  " + minute + "  :  " + second;
        paint.setTextSize(ContactUtils.getTextSize(textSize, minSize, paint, time));
        Rect hourBounds = new Rect();
        paint.getTextBounds(time, 0, time.length(), hourBounds);
        Rect secondBounds = new Rect();
        // This measures only the first group (characters 0 to hour.length()) of the full string,
        // so the left box ends where that group ends.
        paint.getTextBounds(time, 0, hour.length(), secondBounds);
        paint.setColor(Color.WHITE);

        RectF rect1 = new RectF((length - hourBounds.width()) / 2f - paddingString, padding3, (length - hourBounds.width()) / 2f + secondBounds.width() + paddingString, bottom);
        // Halo: the same rect is first drawn at alpha 113, scaled 1.2x about its own centre, then
        // drawn opaque on top. save/restore keeps the scale off every later draw.
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.2f, 1.2f, rect1.left + rect1.width() / 2, rect1.top + rect1.height() / 2);
        canvas.drawRoundRect(rect1, padding, padding, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(rect1, padding, padding, paint);
        Rect minuteBounds = new Rect();
        paint.getTextBounds(second, 0, second.length(), minuteBounds);
        // The right box ends at the right edge of the centred string and is as wide as the third
        // group plus paddingString on each side.
        RectF rect2 = new RectF((length + hourBounds.width()) / 2f - paddingString - minuteBounds.width(), padding3, (hourBounds.width() + length) / 2f + paddingString, bottom);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.2f, 1.2f, rect2.left + rect2.width() / 2, rect2.top + rect2.height() / 2);
        canvas.drawRoundRect(rect2, padding, padding, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(rect2, padding, padding, paint);
        Rect dotBounds = new Rect();
        paint.getTextBounds(minute, 0, minute.length(), dotBounds);
        // This is the midpoint between the end of the first group and the start of the third
        // group, so the middle box is centred on the middle group.
        float currentLeft = (length - hourBounds.width()) / 2f + secondBounds.width() + (hourBounds.width() - secondBounds.width() - minuteBounds.width()) / 2f;
        RectF rect3 = new RectF(currentLeft - dotBounds.width() / 2f - paddingString, padding3, currentLeft + dotBounds.width() / 2f + paddingString, bottom);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.2f, 1.2f, rect3.left + rect3.width() / 2, rect3.top + rect3.height() / 2);
        canvas.drawRoundRect(rect3, padding, padding, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(rect3, padding, padding, paint);
        // The text colour is set only after all boxes are drawn, so the boxes stay white.
        paint.setColor(item.getColor(0));
        // The baseline is at (240 - 54.5 - 63)/240 of length, which is about 510 at length 1000.
        canvas.drawText(time, length / 2f, length - (length * 54.5f / 240) - (length * 63f / 240), paint);

        paint.setColor(item.getColor(1));
        ClockUtils.setFont(context, paint, item.getFont(1));
        // Label order is index 0 under the left box, 1 under the middle box, 2 under the right
        // box.
        ArrayList<String> arrayText = new ArrayList<>();
        arrayText.add(TimeUtils.getDay(context, times[0]));
        arrayText.add(context.getString(R.string.hours));
        arrayText.add(context.getString(R.string.minutes));
        // One size is fitted across all three labels so they match. The cap uses integer division:
        // 1000 * 13 / 240 = 54.
        float textSizeItem = ContactUtils.getMinTextString(0, 0, length, length * 13 / 240, paint, arrayText);
        paint.setTextSize(textSizeItem);
        // The label baseline is at 162/240 of length, which is 675 at length 1000.
        canvas.drawText(arrayText.get(0), rect1.left + rect1.width() / 2, length - length * 15f / 240 - (length * 63f / 240), paint);
        canvas.drawText(arrayText.get(1), rect3.left + rect3.width() / 2, length - length * 15f / 240 - (length * 63f / 240), paint);
        canvas.drawText(arrayText.get(2), rect2.left + rect2.width() / 2, length - length * 15f / 240 - (length * 63f / 240), paint);
        PhotoUtils.drawBorder(context, length, length, canvas, item);
        return bitmap;
    }

    private static Bitmap makeStyle11(Context context, ItemRemiWidget item) {
        int length = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        // The bitmap is length wide and `width` tall, and `width` depends on the style.
        int width = getHeightWidget(length, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(length, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, length, width, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, item.getFont(0));
        int[] times = getTimeDay(item.getTime());
        String hour = OtherUtils.setNum(times[0]);
        String minute = OtherUtils.setNum(times[1]);
        String second = OtherUtils.setNum(times[2]);
        ArrayList<String> arrayText = new ArrayList<>();
        arrayText.add(hour);
        arrayText.add(minute);
        arrayText.add(second);
        // One size is shared by all three digit groups, capped at width * 41 / 240 using integer
        // division.
        float textSize = ContactUtils.getMinTextString(0, 0, length, width * 41 / 240, paint, arrayText);
        paint.setTextSize(textSize);
        // Horizontal spacing uses a 512-unit grid of length. Vertical spacing uses a 240-unit grid
        // of width.
        float padding = length * 10f / 512;
        float padding1 = width * 20f / 240;
        float padding2 = width * 10f / 240;
        float padding3 = length * 48f / 512;
        Rect bounds = new Rect();
        // The middle group's bounds set every box's top and bottom. Box widths follow each group's
        // own bounds.
        paint.getTextBounds(minute, 0, minute.length(), bounds);
        float rectLeft = (length - bounds.width()) / 2f - padding;
        float rectRight = (length + bounds.width()) / 2f + padding;
        // The box is centred on the text height, lifted by padding2, and extended by padding1
        // above and below.
        float rectTop = (width - bounds.height()) / 2f - padding2 - padding1;
        float rectBottom = (width + bounds.height()) / 2f - padding2 + padding1;
        // The baseline is lifted by the same padding2 as the box, so the text stays centred in it.
        float currentBottom = (width + bounds.height()) / 2f - padding2;
        RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
        paint.setColor(Color.WHITE);
        paint.setAlpha(113);
        canvas.save();
        // The halo here stretches 1.15x horizontally and 1.2x vertically.
        canvas.scale(1.15f, 1.2f, rect.left + rect.width() / 2, rect.top + rect.height() / 2);
        canvas.drawRoundRect(rect, padding, padding, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(rect, padding, padding, paint);
        paint.setColor(item.getColor(0));
        canvas.drawText(minute, length / 2f, currentBottom, paint);
        paint.getTextBounds(second, 0, second.length(), bounds);
        // The right box starts padding3 to the right of the middle box.
        RectF rect2 = new RectF(rectRight + padding3, rectTop, rectRight + padding3 + bounds.width() + padding * 2, rectBottom);
        paint.setColor(Color.WHITE);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.15f, 1.2f, rect2.left + rect2.width() / 2, rect2.top + rect2.height() / 2);
        canvas.drawRoundRect(rect2, padding, padding, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(rect2, padding, padding, paint);
        paint.setColor(item.getColor(0));
        canvas.drawText(second, rect2.left + rect2.width() / 2, currentBottom, paint);
        paint.getTextBounds(hour, 0, hour.length(), bounds);
        RectF rect3 = new RectF(rectLeft - padding3, rectTop, rectLeft - padding3 - bounds.width() - padding * 2, rectBottom);
        paint.setColor(Color.WHITE);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.15f, 1.2f, rect3.left + rect3.width() / 2, rect3.top + rect3.height() / 2);
        canvas.drawRoundRect(rect3, padding, padding, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(rect3, padding, padding, paint);
        paint.setColor(item.getColor(0));
        canvas.drawText(hour, rect3.left + rect3.width() / 2, currentBottom, paint);
        // Each colon is centred in the padding3 gap between two boxes.
        canvas.drawText(":", rectLeft - padding3 / 2, currentBottom, paint);
        canvas.drawText(":", rectRight + padding3 / 2, currentBottom, paint);

        // The list is reused for the labels. Index 0 goes under the first-group box, 1 under the
        // middle box, 2 under the right box.
        arrayText.clear();
        arrayText.add(TimeUtils.getDay(context, times[0]));
        arrayText.add(context.getString(R.string.hours));
        arrayText.add(context.getString(R.string.minutes));
        ClockUtils.setFont(context, paint, item.getFont(1));
        paint.setColor(item.getColor(1));
        paint.setTextSize(ContactUtils.getMinTextString(0, 0, length, width * 16 / 240, paint, arrayText));
        // The label baseline is at 180/240 of width.
        canvas.drawText(arrayText.get(0), rect3.left + rect3.width() / 2, width - width * 60f / 240, paint);
        canvas.drawText(arrayText.get(1), rect.left + rect.width() / 2, width - width * 60f / 240, paint);
        canvas.drawText(arrayText.get(2), rect2.left + rect2.width() / 2, width - width * 60f / 240, paint);

        PhotoUtils.drawBorder(context, length, width, canvas, item);
        return bitmap;
    }

    private static Bitmap makeStyle12(Context context, ItemRemiWidget item) {
        int length = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        Bitmap bitmap = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, length, length, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, item.getFont(0));
        float padding = length * 7f / 240;
        float round = length * 11f / 240;
        float paddingString = length * 10f / 240;
        float time = length * 36f / 240;

        int[] times = getTimeDay(item.getTime());
        String hour = OtherUtils.setNum(times[0]);
        String minute = OtherUtils.setNum(times[1]);

        // An offscreen canvas twice as wide as tall holds the two boxes. The result is trimmed and
        // scaled onto the widget afterwards.
        Bitmap divider = Bitmap.createBitmap(length * 2, length, Bitmap.Config.ARGB_8888);
        Canvas dividerCanvas = new Canvas(divider);
        // Size is fitted to the fixed sample "20", so it does not change with the current digits.
        paint.setTextSize(ContactUtils.getTextSize(length, time, paint, "20"));
        Rect rectHour = new Rect();
        paint.getTextBounds(hour, 0, hour.length(), rectHour);
        Rect rectMinute = new Rect();
        paint.getTextBounds(minute, 0, minute.length(), rectMinute);
        // The shadow is set before the boxes and cleared before the text, so only the boxes cast
        // it. Boxes start at the padding offset, which equals the blur radius.
        paint.setShadowLayer(padding, 0, 0, Color.parseColor("#42000000"));
        paint.setColor(Color.parseColor("#0835FF"));
        RectF rect1 = new RectF(padding, padding, padding + paddingString * 2 + rectHour.width(), padding + (length * 80f / 240));
        dividerCanvas.drawRoundRect(rect1, round, round, paint);
        paint.setColor(Color.parseColor("#FF1ECA"));
        // The second box starts 28/240 of length after the first one.
        RectF rect2 = new RectF(padding + paddingString * 2 + rectHour.width() + length * 28f / 240, padding, padding + paddingString * 2 + +rectHour.width() + length * 28f / 240 + paddingString * 2 + rectMinute.width(), padding + (length * 80f / 240));
        dividerCanvas.drawRoundRect(rect2, round, round, paint);
        paint.clearShadowLayer();
        paint.setColor(item.getColor(0));

        // The baseline is the box centre plus half of the 36/240 size cap.
        dividerCanvas.drawText(hour, rect1.left + rect1.width() / 2, rect1.top + rect1.height() / 2 + time / 2, paint);
        dividerCanvas.drawText(minute, rect2.left + rect2.width() / 2, rect2.top + rect2.height() / 2 + time / 2, paint);

        paint.setColor(item.getColor(1));
        String day = TimeUtils.getDay(context, times[0]);
        ClockUtils.setFont(context, paint, item.getFont(1));
        paint.setTextSize(ContactUtils.getTextSize(length, length * 13f / 240, paint, day));
        // Labels sit 22/240 of length below their boxes.
        dividerCanvas.drawText(day, rect1.left + rect1.width() / 2, rect1.top + rect1.height() + length * 22f / 240, paint);
        dividerCanvas.drawText(context.getString(R.string.hours), rect2.left + rect2.width() / 2, rect2.top + rect2.height() + length * 22f / 240, paint);

        // Two outlined circles form the colon. paintSpace (14/240) is half the 28/240 gap, which
        // centres them between the boxes.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(length / 240f);
        float paintSpace = length * 14f / 240;
        dividerCanvas.drawCircle(rect1.left + rect1.width() + paintSpace, rect1.top + rect1.height() / 2 - length * 9f / 240, length * 5f / 240, paint);
        dividerCanvas.drawCircle(rect1.left + rect1.width() + paintSpace, rect1.top + rect1.height() / 2 + length * 9f / 240, length * 5f / 240, paint);
        paint.setStyle(Paint.Style.FILL);

        Bitmap trimmed = BitmapUtils.trim(divider);
        // setFlags replaces all flags, so anti-aliasing is dropped and only bitmap filtering is
        // kept for the scaled draw.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        float width = length * 190f / 240;
        // The trimmed aspect ratio is kept. For a 1600x500 trim at length 1000, width is about
        // 791.7 and height about 247.4.
        float height = width * trimmed.getHeight() / trimmed.getWidth();
        canvas.drawBitmap(trimmed, null, new RectF((length - width) / 2, (length - height) / 2, (length + width) / 2, (length + height) / 2), paint);

        divider.recycle();
        trimmed.recycle();

        PhotoUtils.drawBorder(context, length, length, canvas, item);
        return bitmap;
    }

    private static Bitmap makeStyle13(Context context, ItemRemiWidget item) {
        int length = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int width = getHeightWidget(length, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(length, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, length, width, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, item.getFont(0));
        float padding = width * 7f / 240;
        float round = width * 11f / 240;
        float paddingString = width * 13f / 240;
        float time = width * 36f / 240;

        int[] times = getTimeDay(item.getTime());
        String hour = OtherUtils.setNum(times[0]);
        String minute = OtherUtils.setNum(times[1]);

        // Same layout as the square style, but measured against the widget height `width`.
        Bitmap divider = Bitmap.createBitmap(width * 2, width, Bitmap.Config.ARGB_8888);
        Canvas dividerCanvas = new Canvas(divider);
        paint.setTextSize(ContactUtils.getTextSize(length, time, paint, "20"));
        Rect rectHour = new Rect();
        paint.getTextBounds(hour, 0, hour.length(), rectHour);
        Rect rectMinute = new Rect();
        paint.getTextBounds(minute, 0, minute.length(), rectMinute);
        paint.setShadowLayer(padding, 0, 0, Color.parseColor("#42000000"));
        paint.setColor(Color.parseColor("#0835FF"));
        RectF rect1 = new RectF(padding, padding, padding + paddingString * 2 + rectHour.width(), padding + (width * 80f / 240));
        dividerCanvas.drawRoundRect(rect1, round, round, paint);
        paint.setColor(Color.parseColor("#FF1ECA"));
        RectF rect2 = new RectF(padding + paddingString * 2 + rectHour.width() + width * 28f / 240, padding, padding + paddingString * 2 + +rectHour.width() + width * 28f / 240 + paddingString * 2 + rectMinute.width(), padding + (width * 80f / 240));
        dividerCanvas.drawRoundRect(rect2, round, round, paint);
        paint.clearShadowLayer();
        paint.setColor(item.getColor(0));

        dividerCanvas.drawText(hour, rect1.left + rect1.width() / 2, rect1.top + rect1.height() / 2 + time / 2, paint);
        dividerCanvas.drawText(minute, rect2.left + rect2.width() / 2, rect2.top + rect2.height() / 2 + time / 2, paint);

        paint.setColor(item.getColor(1));
        String day = TimeUtils.getDay(context, times[0]);
        ClockUtils.setFont(context, paint, item.getFont(1));
        paint.setTextSize(ContactUtils.getTextSize(length, width * 15f / 240, paint, day));
        dividerCanvas.drawText(day, rect1.left + rect1.width() / 2, rect1.top + rect1.height() + width * 28f / 240, paint);
        dividerCanvas.drawText(context.getString(R.string.hours), rect2.left + rect2.width() / 2, rect2.top + rect2.height() + width * 28f / 240, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width / 240f);
        float paintSpace = width * 14f / 240;
        dividerCanvas.drawCircle(rect1.left + rect1.width() + paintSpace, rect1.top + rect1.height() / 2 - width * 9f / 240, width * 5f / 240, paint);
        dividerCanvas.drawCircle(rect1.left + rect1.width() + paintSpace, rect1.top + rect1.height() / 2 + width * 9f / 240, width * 5f / 240, paint);
        paint.setStyle(Paint.Style.FILL);

        Bitmap trimmed = BitmapUtils.trim(divider);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The trimmed bitmap is drawn at its own size, centred, without scaling.
        canvas.drawBitmap(trimmed, (length - trimmed.getWidth()) / 2f, (width - trimmed.getHeight()) / 2f, paint);

        divider.recycle();
        trimmed.recycle();

        PhotoUtils.drawBorder(context, length, width, canvas, item);
        return bitmap;
    }

}
