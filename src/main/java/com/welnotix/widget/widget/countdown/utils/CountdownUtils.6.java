package com.welnotix.widget.widget.countdown.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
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
     * Renders the style-19 widget: two dashed frames for days and hours, each with corner icons
     * and a label, on a square bitmap. Lengths come from a 240-unit design grid scaled to the
     * bitmap side; with side 1000, padding is 40 * 1000 / 240 ≈ 166.7 px.
     */
    private static Bitmap makeStyle19(Context context, ItemRemiWidget itemRemiWidget) {
        // The side is 70% of the screen width but never below 1000 px, so a 1080 px screen still
        // gives 1000.
        int max = Math.max((OtherUtils.getWidthScreen(context) * 7) / 10, 1000);
        int side = max;
        // The width and height both equal max, so the output is always square.
        Bitmap bitmap = Bitmap.createBitmap(max, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, max, max, canvas, itemRemiWidget);

        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFont(0));

        float scale = side;

        float padding = (scale * 40.0f) / 240.0f;
        float radius = (scale * 5.0f) / 240.0f;
        float boxInset = (scale * 8.0f) / 240.0f;
        float numberSize = ((max * 27) / 240.0f);
        int[] timeDay = getTimeDay(itemRemiWidget.getTime());
        String daysText = OtherUtils.setNum(timeDay[0]);
        String hoursText = OtherUtils.setNum(timeDay[1]);
        // Darker shade of the main colour for the dashed frames
        int darkerColor = Color.rgb(Math.max(0, Color.red(itemRemiWidget.getColor(0)) - 30), Math.max(0, Color.green(itemRemiWidget.getColor(0)) - 30), Math.max(0, Color.blue(itemRemiWidget.getColor(0)) - 30));

        int doubleWidth = max * 2;
        int innerHeight = side;
        // The boxes are first drawn on a scratch bitmap twice as wide as the output, so long
        // numbers are not clipped. It is then trimmed and scaled to fit.
        Bitmap contentBitmap = Bitmap.createBitmap(doubleWidth, innerHeight, Bitmap.Config.ARGB_8888);
        Canvas contentCanvas = new Canvas(contentBitmap);

        // The size is fitted to the sample "20", so every number uses the same size whatever its
        // digits. The font must already be set here, because the bounds measured below depend on
        // the typeface.
        paint.setTextSize(ContactUtils.getTextSize(scale, numberSize, paint, "20"));

        Rect daysBounds = new Rect();
        paint.getTextBounds(daysText, 0, daysText.length(), daysBounds);
        Rect hoursBounds = new Rect();
        paint.getTextBounds(hoursText, 0, hoursText.length(), hoursBounds);

        // Each box is as wide as its own number plus boxInset on both sides, so boxes with
        // different digits can differ in width.
        float daysRight = padding + (boxInset * 2.0f) + daysBounds.width();

        paint.setColor(darkerColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((max * 1.3f) / 240.0f);
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{(innerHeight * 8) / 240.0f, (innerHeight * 4) / 240.0f}, 0.0f);
        paint.setPathEffect(dashPathEffect);

        // Both boxes span 72 grid units in height from the same top, so their centres line up.
        RectF daysBox = new RectF(padding, padding, daysRight, padding + ((innerHeight * 72) / 240.0f));
        contentCanvas.drawRoundRect(daysBox, radius, radius, paint);

        Drawable topDrawable = context.getDrawable(R.drawable.im_icon_coundown_style_18);
        Drawable bottomDrawable = context.getDrawable(R.drawable.im_icon_coundown_style_18_1);

        int bottomIconWidth = (int) ((max * 36.96f) / 240.0f);

        int width = max;
        int bottomIconHeight = (int) ((width * 47.63f) / 240.0f);
        // The top icon hangs 12 units left of and 24 units above the box's top-left corner. These
        // offsets use integer division, so with width 1000 the 12 units become 50 px rather than
        // 50.0.
        topDrawable.setBounds((int) ((daysBox.left - ((width * 12) / 240)) - 0), (int) ((daysBox.top - ((innerHeight * 24) / 240)) - 0), (int) ((daysBox.left - ((width * 12) / 240)) + ((int) ((width * 29.43f) / 240.0f))), (int) ((daysBox.top - ((innerHeight * 24) / 240)) + ((int) ((innerHeight * 48.31f) / 240.0f))));

        topDrawable.draw(contentCanvas);

        // The bottom icon overlaps the box's bottom-right corner, starting 23 units in from the
        // right and 29 units up from the bottom.
        bottomDrawable.setBounds((int) (daysBox.right - ((max * 23) / 240)), (int) (daysBox.bottom - ((innerHeight * 29) / 240)), (int) ((daysBox.right - ((max * 23) / 240)) + bottomIconWidth), (int) ((daysBox.bottom - ((innerHeight * 29) / 240)) + bottomIconHeight));
        bottomDrawable.draw(contentCanvas);

        // The 43-unit gap between boxes leaves room for the icons that stick out past each box.
        float hoursLeft = daysRight + ((max * 43) / 240.0f);
        RectF hoursBox = new RectF(hoursLeft, padding, hoursLeft + (boxInset * 2.0f) + hoursBounds.width(), padding + ((innerHeight * 72) / 240.0f));
        contentCanvas.drawRoundRect(hoursBox, radius, radius, paint);

        // The same Drawable is re-bounded around the hours box. Each draw must follow its own
        // setBounds, or both icons land in one place.
        topDrawable.setBounds((int) ((hoursBox.left - ((max * 12) / 240)) - 0), (int) ((hoursBox.top - ((innerHeight * 24) / 240)) - 0), (int) ((hoursBox.left - ((max * 12) / 240)) + ((int) ((max * 29.43f) / 240.0f))), (int) ((hoursBox.top - ((innerHeight * 24) / 240)) + ((int) ((innerHeight * 48.31f) / 240.0f))));

        topDrawable.draw(contentCanvas);

        bottomDrawable.setBounds((int) (hoursBox.right - ((max * 23) / 240)), (int) (hoursBox.bottom - ((innerHeight * 29) / 240)), (int) ((hoursBox.right - ((max * 23) / 240)) + bottomIconWidth), (int) ((hoursBox.bottom - ((innerHeight * 29) / 240)) + bottomIconHeight));
        bottomDrawable.draw(contentCanvas);

        // The fill settings come after the dashed frames so the numbers are not drawn dashed or
        // stroked.
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setColor(itemRemiWidget.getColor(0));

        // Adding half the number size to the box centre puts the baseline low enough for the
        // digits to sit roughly centred.
        contentCanvas.drawText(daysText, daysBox.left + (daysBox.width() / 2.0f), (daysBox.top + (daysBox.height() / 2.0f)) + (numberSize / 2.0f), paint);
        contentCanvas.drawText(hoursText, hoursBox.left + (hoursBox.width() / 2.0f), (hoursBox.top + (hoursBox.height() / 2.0f)) + (numberSize / 2.0f), paint);

        String day = TimeUtils.getDay(context, timeDay[0]);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFont(1));

        // Labels use the second font slot, and each label's size is fitted to that label's own
        // text.
        float textSize = ContactUtils.getTextSize(scale, (max * 13) / 240.0f, paint, day);
        paint.setTextSize(textSize);
        contentCanvas.drawText(day, (float) (daysBox.left + (daysBox.width() / 2.0f)), (float) (daysBox.top + daysBox.height() + ((max * 31) / 240.0f)), paint);
        contentCanvas.drawText(context.getString(R.string.hours), (float) (hoursBox.left + (hoursBox.width() / 2.0f)), (float) (hoursBox.top + hoursBox.height() + ((max * 31) / 240.0f)), paint);

        Bitmap trimmed = BitmapUtils.trim(contentBitmap);
        // setFlags replaces all flags, so only bitmap filtering is left for the scaled draw below;
        // anti-aliasing is dropped from here on.
        paint.setFlags(2);

        // Shrink only, never enlarge. With max 1000, a 1400 px wide trim is drawn 1000 - 83 = 917
        // px wide.
        float drawWidth = Math.min(trimmed.getWidth(), width - ((max * 20) / 240));
        // The height keeps the trimmed aspect ratio: 1400×400 drawn at 917 wide gives ≈ 262 high.
        float drawHeight = (drawWidth * trimmed.getHeight()) / trimmed.getWidth();
        canvas.drawBitmap(trimmed, (Rect) null, new RectF((width - drawWidth) / 2.0f, (float) ((max * 10) / 240.0f), (width + drawWidth) / 2.0f, drawHeight + ((max * 10) / 240.0f)), paint);
        // Both scratch bitmaps are recycled only after the final drawBitmap has used them.
        contentBitmap.recycle();
        trimmed.recycle();

        PhotoUtils.drawBorder(context, max, max, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * Renders the style-20 widget: three solid boxes for days, hours and minutes, on a bitmap
     * whose height comes from getHeightWidget. Grid lengths scale with that height, not the width.
     */
    private static Bitmap makeStyle20(Context context, ItemRemiWidget itemRemiWidget) {
        int max = Math.max((OtherUtils.getWidthScreen(context) * 7) / 10, 1000);

        int width = max;
        int heightWidget = getHeightWidget(width, itemRemiWidget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, heightWidget, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, max, heightWidget, canvas, itemRemiWidget);

        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFont(0));

        float scale = heightWidget;
        float padding = (4.0f * scale) / 240.0f;
        float radius = (9.0f * scale) / 240.0f;
        float boxInset = (scale * 12.5f) / 240.0f;
        float numberSize = (heightWidget * 36) / 240.0f;
        int[] timeDay = getTimeDay(itemRemiWidget.getTime());
        String daysText = OtherUtils.setNum(timeDay[0]);
        String hoursText = OtherUtils.setNum(timeDay[1]);
        String minutesText = OtherUtils.setNum(timeDay[2]);

        int doubleWidth = max * 2;
        int innerHeight = heightWidget;
        Bitmap contentBitmap = Bitmap.createBitmap(doubleWidth, innerHeight, Bitmap.Config.ARGB_8888);
        Canvas contentCanvas = new Canvas(contentBitmap);

        paint.setTextSize(ContactUtils.getTextSize(max, numberSize, paint, "20"));

        Rect daysBounds = new Rect();
        paint.getTextBounds(daysText, 0, daysText.length(), daysBounds);
        Rect hoursBounds = new Rect();
        paint.getTextBounds(hoursText, 0, hoursText.length(), hoursBounds);
        Rect minutesBounds = new Rect();
        paint.getTextBounds(minutesText, 0, minutesText.length(), minutesBounds);

        float daysRight = padding + (boxInset * 2.0f) + daysBounds.width();
        float gap = (heightWidget * 45) / 240.0f;

        paint.setColor(itemRemiWidget.getColor(0));

        int unit = heightWidget;
        float spacing = gap;
        RectF daysBox = new RectF(padding, padding, daysRight, padding + ((unit * 91) / 240.0f));
        contentCanvas.drawRoundRect(daysBox, radius, radius, paint);

        float hoursLeft = daysRight + spacing;
        RectF hoursBox = new RectF(hoursLeft, padding, hoursLeft + (boxInset * 2.0f) + hoursBounds.width(), padding + ((unit * 91) / 240.0f));
        contentCanvas.drawRoundRect(hoursBox, radius, radius, paint);

        // This is hoursBox.right plus the gap, so all three boxes are spaced evenly.
        float minutesLeft = hoursLeft + (gap + (boxInset * 2.0f) + hoursBounds.width());
        RectF minutesBox = new RectF(minutesLeft, padding, minutesLeft + (boxInset * 2.0f) + minutesBounds.width(), padding + ((unit * 91) / 240.0f));
        contentCanvas.drawRoundRect(minutesBox, radius, radius, paint);

        paint.setColor(itemRemiWidget.getColor(1));

        float bandInset = (scale * 1.5f) / 240.0f;
        float bandHalfHeight = (unit * 9) / 240.0f;
        // All boxes share the same top and bottom, so one middle line serves all three.
        float middleY = daysBox.top + (daysBox.height() / 2.0f);

        contentCanvas.drawText(daysText, daysBox.left + (daysBox.width() / 2.0f), (daysBox.top + (daysBox.height() / 2.0f)) + (numberSize / 2.0f), paint);
        contentCanvas.drawText(hoursText, hoursBox.left + (hoursBox.width() / 2.0f), (hoursBox.top + (hoursBox.height() / 2.0f)) + (numberSize / 2.0f), paint);
        contentCanvas.drawText(minutesText, minutesBox.left + (minutesBox.width() / 2.0f), (minutesBox.top + (minutesBox.height() / 2.0f)) + (numberSize / 2.0f), paint);

        String day = TimeUtils.getDay(context, timeDay[0]);
        ClockUtils.setFont(context, paint, itemRemiWidget.getFont(1));
        paint.setTextSize(ContactUtils.getTextSize(max, (unit * 14) / 240.0f, paint, day));

        contentCanvas.drawText(day, (float) (daysBox.left + (daysBox.width() / 2.0f)), (float) (daysBox.top + daysBox.height() + ((heightWidget * 24) / 240.0f)), paint);
        contentCanvas.drawText(context.getString(R.string.hours), (float) (hoursBox.left + (hoursBox.width() / 2.0f)), (float) (hoursBox.top + hoursBox.height() + ((heightWidget * 24) / 240.0f)), paint);
        contentCanvas.drawText(context.getString(R.string.minutes), (float) (minutesBox.left + (minutesBox.width() / 2.0f)), (float) (minutesBox.top + minutesBox.height() + ((heightWidget * 24) / 240.0f)), paint);

        // Band drawn behind the boxes around their middle split line
        paint.setStyle(Paint.Style.FILL);
        // DST_OVER paints beneath what is already drawn. The band therefore shows only where it
        // sticks out bandInset past each box's sides, and the boxes and numbers stay on top.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        contentCanvas.drawRoundRect(daysBox.left - bandInset, middleY - bandHalfHeight, daysBox.right + bandInset, bandHalfHeight + middleY, bandInset, bandInset, paint);

        contentCanvas.drawRoundRect(hoursBox.left - bandInset, middleY - bandHalfHeight, hoursBox.right + bandInset, bandHalfHeight + middleY, bandInset, bandInset, paint);
        contentCanvas.drawRoundRect(minutesBox.left - bandInset, middleY - bandHalfHeight, minutesBox.right + bandInset, bandHalfHeight + middleY, bandInset, bandInset, paint);

        // The Xfermode must be cleared before the split lines, or they would also be drawn behind
        // the boxes.
        paint.setXfermode(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((scale * 1.6f) / 240.0f);
        // setAlpha comes after the colour is set and only dims the split line. It is reset to 255
        // below so the final bitmap is not drawn semi-transparent.
        paint.setAlpha(130);
        contentCanvas.drawLine(daysBox.left, middleY, daysBox.right, middleY, paint);
        contentCanvas.drawLine(hoursBox.left, middleY, hoursBox.right, middleY, paint);
        contentCanvas.drawLine(minutesBox.left, middleY, minutesBox.right, middleY, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        Bitmap trimmed = BitmapUtils.trim(contentBitmap);
        paint.setFlags(2);

        // The cap is 452 grid units of the height, so the trimmed row is only ever shrunk to fit.
        float drawWidth = Math.min(trimmed.getWidth(), (heightWidget * 452) / 240.0f);
        float drawHeight = (drawWidth * trimmed.getHeight()) / trimmed.getWidth();
        // The content is centred horizontally and vertically around 167/240 of the widget height.
        canvas.drawBitmap(trimmed, (Rect) null, new RectF((max - drawWidth) / 2.0f, ((heightWidget * 167) / 240.0f) - (drawHeight / 2.0f), (max + drawWidth) / 2.0f, ((heightWidget * 167) / 240.0f) + (drawHeight / 2.0f)), paint);
        contentBitmap.recycle();
        trimmed.recycle();

        PhotoUtils.drawBorder(context, max, heightWidget, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * Renders the style-21 widget: the three-box layout of style 20 on a square bitmap, with grid
     * lengths scaled by the side.
     */
    private static Bitmap makeStyle21(Context context, ItemRemiWidget itemRemiWidget) {
        int max = Math.max((OtherUtils.getWidthScreen(context) * 7) / 10, 1000);
        int side = max;
        Bitmap bitmap = Bitmap.createBitmap(max, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, max, max, canvas, itemRemiWidget);

        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFont(0));

        float scale = side;
        float padding = (4.0f * scale) / 240.0f;
        float radius = (9.0f * scale) / 240.0f;
        float boxInset = (scale * 12.5f) / 240.0f;
        float numberSize = (max * 36) / 240.0f;
        int[] timeDay = getTimeDay(itemRemiWidget.getTime());
        String daysText = OtherUtils.setNum(timeDay[0]);
        String hoursText = OtherUtils.setNum(timeDay[1]);
        String minutesText = OtherUtils.setNum(timeDay[2]);

        int doubleWidth = max * 2;
        int innerHeight = side;
        Bitmap contentBitmap = Bitmap.createBitmap(doubleWidth, innerHeight, Bitmap.Config.ARGB_8888);
        Canvas contentCanvas = new Canvas(contentBitmap);

        paint.setTextSize(ContactUtils.getTextSize(scale, numberSize, paint, "20"));

        Rect daysBounds = new Rect();
        paint.getTextBounds(daysText, 0, daysText.length(), daysBounds);
        Rect hoursBounds = new Rect();
        paint.getTextBounds(hoursText, 0, hoursText.length(), hoursBounds);
        Rect minutesBounds = new Rect();
        paint.getTextBounds(minutesText, 0, minutesText.length(), minutesBounds);

        float daysRight = padding + (boxInset * 2.0f) + daysBounds.width();
        float gap = (max * 20) / 240.0f;

        paint.setColor(itemRemiWidget.getColor(0));

        int unit = max;
        // One bottom edge is shared by all boxes, so they line up and one middleY fits them all.
        float boxBottom = ((innerHeight * 91) / 240.0f) + padding;
        float spacing = gap;
        RectF daysBox = new RectF(padding, padding, daysRight, boxBottom);
        contentCanvas.drawRoundRect(daysBox, radius, radius, paint);

        float hoursLeft = daysRight + spacing;
        RectF hoursBox = new RectF(hoursLeft, padding, hoursLeft + (boxInset * 2.0f) + hoursBounds.width(), boxBottom);
        contentCanvas.drawRoundRect(hoursBox, radius, radius, paint);

        float minutesLeft = hoursLeft + (spacing + (boxInset * 2.0f) + hoursBounds.width());
        RectF minutesBox = new RectF(minutesLeft, padding, minutesLeft + (boxInset * 2.0f) + minutesBounds.width(), boxBottom);
        contentCanvas.drawRoundRect(minutesBox, radius, radius, paint);

        paint.setColor(itemRemiWidget.getColor(1));

        float bandInset = (scale * 1.5f) / 240.0f;
        float bandHalfHeight = (unit * 9) / 240.0f;
        float middleY = daysBox.top + (daysBox.height() / 2.0f);
        contentCanvas.drawText(daysText, daysBox.left + (daysBox.width() / 2.0f), (daysBox.top + (daysBox.height() / 2.0f)) + (numberSize / 2.0f), paint);
        contentCanvas.drawText(hoursText, hoursBox.left + (hoursBox.width() / 2.0f), (hoursBox.top + (hoursBox.height() / 2.0f)) + (numberSize / 2.0f), paint);
        contentCanvas.drawText(minutesText, minutesBox.left + (minutesBox.width() / 2.0f), (minutesBox.top + (minutesBox.height() / 2.0f)) + (numberSize / 2.0f), paint);

        String day = TimeUtils.getDay(context, timeDay[0]);
        ClockUtils.setFont(context, paint, itemRemiWidget.getFont(1));
        paint.setTextSize(ContactUtils.getTextSize(scale, (max * 16) / 240.0f, paint, day));

        contentCanvas.drawText(day, (float) (daysBox.left + (daysBox.width() / 2.0f)), (float) (daysBox.top + daysBox.height() + ((unit * 24) / 240.0f)), paint);
        contentCanvas.drawText(context.getString(R.string.hours), (float) (hoursBox.left + (hoursBox.width() / 2.0f)), (float) (hoursBox.top + hoursBox.height() + ((unit * 24) / 240.0f)), paint);
        contentCanvas.drawText(context.getString(R.string.minutes), (float) (minutesBox.left + (minutesBox.width() / 2.0f)), (float) (minutesBox.top + minutesBox.height() + ((unit * 24) / 240.0f)), paint);

        // Band drawn behind the boxes around their middle split line
        paint.setStyle(Paint.Style.FILL);
        // DST_OVER keeps the band behind the boxes, so only the parts past their sides show.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        contentCanvas.drawRoundRect(daysBox.left - bandInset, middleY - bandHalfHeight, daysBox.right + bandInset, bandHalfHeight + middleY, bandInset, bandInset, paint);

        contentCanvas.drawRoundRect(hoursBox.left - bandInset, middleY - bandHalfHeight, hoursBox.right + bandInset, bandHalfHeight + middleY, bandInset, bandInset, paint);
        contentCanvas.drawRoundRect(minutesBox.left - bandInset, middleY - bandHalfHeight, minutesBox.right + bandInset, bandHalfHeight + middleY, bandInset, bandInset, paint);

        paint.setXfermode(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((scale * 1.6f) / 240.0f);
        paint.setAlpha(130);
        contentCanvas.drawLine(daysBox.left, middleY, daysBox.right, middleY, paint);
        contentCanvas.drawLine(hoursBox.left, middleY, hoursBox.right, middleY, paint);
        contentCanvas.drawLine(minutesBox.left, middleY, minutesBox.right, middleY, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        Bitmap trimmed = BitmapUtils.trim(contentBitmap);
        paint.setFlags(2);

        // The width is capped at the side minus one gap. The image is centred, then pushed down by
        // that gap so the centre sits gap px below the middle.
        float drawWidth = Math.min(trimmed.getWidth(), unit - gap);
        float drawHeight = (drawWidth * trimmed.getHeight()) / trimmed.getWidth();
        int frame = unit;
        canvas.drawBitmap(trimmed, (Rect) null, new RectF((frame - drawWidth) / 2.0f, ((frame - drawHeight) / 2.0f) + gap, (frame + drawWidth) / 2.0f, ((frame + drawHeight) / 2.0f) + gap), paint);
        contentBitmap.recycle();
        trimmed.recycle();

        PhotoUtils.drawBorder(context, max, max, canvas, itemRemiWidget);
        return bitmap;
    }
}
