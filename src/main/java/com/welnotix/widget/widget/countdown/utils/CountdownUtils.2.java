package com.welnotix.widget.widget.countdown.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.TextRect;
import com.welnotix.widget.utils.TimeUtils;
import com.welnotix.widget.widget.clock.utils.ClockUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.note.utils.NoteUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;

import java.util.ArrayList;

public class CountdownUtils {

    private static Bitmap makeStyle9(Context context, ItemRemiWidget item) {
        // Bitmap width is 70% of the screen width but never below 1000 px; a 1080 px screen gives
        // 756, so 1000 is used. All later sizes scale from w, so layout proportions stay the same.
        int w = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        // Square widget: every coordinate below is a fraction of a 240-unit grid times w. For
        // example, 63 * w / 240 is 262.5 when w is 1000.
        int h = w;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, w, h, canvas, item);
        Paint pContent = new Paint(Paint.ANTI_ALIAS_FLAG);
        pContent.setTextAlign(Paint.Align.CENTER);

        ClockUtils.setFont(context, pContent, item.getFont(0));
        // Shadow blur radius is w / 50, which is 20 px at w = 1000. OUTER draws only the halo
        // outside each box shape.
        BlurMaskFilter blurFilter = new BlurMaskFilter((float) w / 50, BlurMaskFilter.Blur.OUTER);

        float sx = 7 * (float) w / 240;
        float sy = 6 * (float) w / 240;
        float space = 63 * (float) w / 240;
        int[] time = CountdownUtils.getTimeDay(item.getTime());
        String h2 = OtherUtils.setNum(time[0]), m2 = OtherUtils.setNum(time[1]), s2 = OtherUtils.setNum(time[2]);
        // The text size and the box edges are measured on this whole padded string, so each box
        // lines up with where its number sits in a centred line.
        String clockString = h2 + "  :  " + m2 + "  :  " + s2;
        pContent.setTextSize(ContactUtils.getTextSize(200 * (float) w / 240, 30 * (float) w / 240, pContent, clockString));
        Rect t = new Rect();
        pContent.getTextBounds(clockString, 0, clockString.length(), t);
        Rect ta = new Rect();
        // Measures only the first h2.length() characters, giving the width of the first number
        // inside the full string.
        pContent.getTextBounds(clockString, 0, h2.length(), ta);
        float x1, y1, x2, y2;
        // The left edge of the centred string minus sy. sy is used as horizontal padding here.
        x1 = (w - t.width()) / 2f - sy;
        x2 = x1 + ta.width() + sy * 2;
        // Everything is raised by space. At w = 1000 the boxes run from about 362 to 579 px down.
        y1 = 150 * (float) w / 240 - space;
        y2 = h - 38 * (float) w / 240 - space;

        RectF bound1 = new RectF(x1, y1, x2, y2);
        // Each box is drawn twice. The blurred translucent black shape goes first as a shadow.
        // Then the mask filter is cleared and the same rect is filled with the widget colour on
        // top. Without clearing the filter, the fill would also be only a halo.
        pContent.setMaskFilter(blurFilter);
        pContent.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(bound1, sx, sx, pContent);
        pContent.setColor(item.getColor(0));
        pContent.setMaskFilter(null);
        canvas.drawRoundRect(bound1, sx, sx, pContent);

        Rect tb = new Rect();
        pContent.getTextBounds(s2, 0, s2.length(), tb);
        x1 = (t.width() + w) / 2f - sy - tb.width();
        x2 = (t.width() + w) / 2f + sy;
        RectF bound3 = new RectF(x1, y1, x2, y2);
        pContent.setMaskFilter(blurFilter);
        pContent.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(bound3, sx, sx, pContent);
        pContent.setColor(item.getColor(0));
        pContent.setMaskFilter(null);
        canvas.drawRoundRect(bound3, sx, sx, pContent);

        Rect tc = new Rect();
        pContent.getTextBounds(m2, 0, m2.length(), tc);
        // The midpoint between the right end of the first number and the left start of the last
        // one. The middle box is centred on it with width tc + 2 * sy.
        x1 = (t.width() - ta.width() - tb.width()) / 2f + (w - t.width()) / 2f + ta.width();
        x2 = x1 + tc.width();
        RectF bound2 = new RectF(x1 - (float) tc.width() / 2 - sy, y1, x2 + sy - (float) tc.width() / 2, y2);
        pContent.setMaskFilter(blurFilter);
        pContent.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(bound2, sx, sx, pContent);
        pContent.setColor(item.getColor(0));
        pContent.setMaskFilter(null);
        canvas.drawRoundRect(bound2, sx, sx, pContent);
        // Vertically centres the digit glyphs in the box using the first number's bounds. All
        // three numbers share this baseline.
        float y = bound1.top + (bound1.height() + ta.height()) / 2;
        pContent.setColor(Color.WHITE);
        canvas.drawText(h2, bound1.left + bound1.width() / 2, y, pContent);
        canvas.drawText(m2, bound2.left + bound2.width() / 2, y, pContent);
        canvas.drawText(s2, bound3.left + bound3.width() / 2, y, pContent);
        // The numbers are white. The colour is switched back so the colons match the boxes.
        pContent.setColor(item.getColor(0));

        canvas.drawText(":", bound1.right + (bound2.left - bound1.right) / 2, y, pContent);
        canvas.drawText(":", bound2.right + (bound3.left - bound2.right) / 2, y, pContent);

        pContent.setColor(item.getColor(1));
        ClockUtils.setFont(context, pContent, item.getFont(1));

        ArrayList<String> words = new ArrayList<>();
        words.add(TimeUtils.getDay(context, time[0]));
        words.add(context.getString(R.string.hours));
        words.add(context.getString(R.string.minutes));
        // One size is chosen across all three labels so they match. 13 * w / 240 uses integer
        // division, giving 54 at w = 1000.
        pContent.setTextSize(ContactUtils.getMinTextString(0, 0, w, 13 * w / 240, pContent, words));
        // Labels sit at 158/240 of w, below the box bottoms at 139/240.
        canvas.drawText(words.get(0), bound1.left + bound1.width() / 2, h - 19 * (float) w / 240 - space, pContent);
        canvas.drawText(words.get(1), bound2.left + bound2.width() / 2, h - 19 * (float) w / 240 - space, pContent);
        canvas.drawText(words.get(2), bound3.left + bound3.width() / 2, h - 19 * (float) w / 240 - space, pContent);

        // The border is drawn last so it stays on top of the content.
        PhotoUtils.drawBorder(context, w, h, canvas, item);
        return bitmap;
    }

    private static Bitmap makeStyle8(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10), h;
        // Not square: the height comes from the style, and x/y coordinates use a 512 by 240 grid
        // of w and h.
        h = getHeightWidget(w, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, w, h, canvas, item);
        Paint pC1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        pC1.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, pC1, item.getFont(0));
        int[] time = CountdownUtils.getTimeDay(item.getTime());
        String h2 = OtherUtils.setNum(time[0]), m2 = OtherUtils.setNum(time[1]), s2 = OtherUtils.setNum(time[2]);
        ArrayList<String> words = new ArrayList<>();
        words.add(h2);
        words.add(m2);
        words.add(s2);
        // All three numbers get one shared size, chosen across them together.
        pC1.setTextSize(ContactUtils.getMinTextString(0, 0, w, 37 * h / 240, pC1, words));
        BlurMaskFilter blurFilter = new BlurMaskFilter((float) w / 50, BlurMaskFilter.Blur.OUTER);
        float sx = 10 * (float) w / 512, sy = 20 * (float) h / 240, space = 10 * (float) h / 240, curve = 28 * (float) w / 512;
        Rect t = new Rect();
        // t is reused for m2, then s2, then h2. Each box width follows the string measured just
        // before it.
        pC1.getTextBounds(m2, 0, m2.length(), t);
        // Box top and bottom sit sy above and below the centred text height, then everything
        // shifts up by space.
        float bs = (h - t.height()) / 2f - space - sy, bsb = (h + t.height()) / 2f - space + sy;
        // The middle box is centred horizontally. The side boxes are then placed outward from it,
        // curve apart.
        float x1 = (w - t.width()) / 2f - sx, x2 = (w + t.width()) / 2f + sx, y = (t.height() + h) / 2f - space;
        RectF bound1 = new RectF(x1, bs, x2, bsb);
        pC1.setColor(Color.parseColor("#50000000"));
        pC1.setMaskFilter(blurFilter);
        canvas.drawRoundRect(bound1, sx, sx, pC1);
        pC1.setColor(item.getColor(0));
        pC1.setMaskFilter(null);
        canvas.drawRoundRect(bound1, sx, sx, pC1);

        pC1.setColor(Color.WHITE);
        canvas.drawText(m2, (float) w / 2, y, pC1);

        pC1.getTextBounds(s2, 0, s2.length(), t);
        // The next box starts curve to the right of the middle box.
        x1 = x2 + curve;
        x2 = x1 + t.width() + 2 * sx;
        RectF bound2 = new RectF(x1, bs, x2, bsb);
        pC1.setMaskFilter(blurFilter);
        pC1.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(bound2, sx, sx, pC1);
        pC1.setColor(item.getColor(0));
        pC1.setMaskFilter(null);
        canvas.drawRoundRect(bound2, sx, sx, pC1);
        pC1.setColor(Color.WHITE);
        canvas.drawText(s2, bound2.left + bound2.width() / 2, y, pC1);

        pC1.getTextBounds(h2, 0, h2.length(), t);
        // Built leftward from the middle box, so this rect's left value is larger than its right.
        // left + width / 2 still lands on its centre.
        x1 = bound1.left - curve;
        x2 = x1 - t.width() - 2 * sx;
        RectF bound3 = new RectF(x1, bs, x2, bsb);
        pC1.setMaskFilter(blurFilter);
        pC1.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(bound3, sx, sx, pC1);
        pC1.setColor(item.getColor(0));
        pC1.setMaskFilter(null);
        canvas.drawRoundRect(bound3, sx, sx, pC1);
        pC1.setColor(Color.WHITE);
        canvas.drawText(h2, bound3.left + bound3.width() / 2, y, pC1);

        pC1.setColor(item.getColor(0));
        // This colon is centred in the curve-wide gap between the left box and the middle box.
        canvas.drawText(":", bound1.left - curve / 2, y, pC1);
        canvas.drawText(":", (bound1.right + bound2.left) / 2, y, pC1);
        // The list is reused for the labels. Their size is picked across all three so they match.
        words.clear();
        words.add(TimeUtils.getDay(context, time[0]));
        words.add(context.getString(R.string.hours));
        words.add(context.getString(R.string.minutes));
        ClockUtils.setFont(context, pC1, item.getFont(1));
        pC1.setColor(item.getColor(1));
        pC1.setTextSize(ContactUtils.getMinTextString(0, 0, w, 16 * h / 240, pC1, words));
        canvas.drawText(words.get(0), bound3.left + bound3.width() / 2, h - 67 * (float) h / 240, pC1);
        canvas.drawText(words.get(1), bound1.left + bound1.width() / 2, h - 67 * (float) h / 240, pC1);
        canvas.drawText(words.get(2), bound2.left + bound2.width() / 2, h - 67 * (float) h / 240, pC1);
        PhotoUtils.drawBorder(context, w, h, canvas, item);
        return bitmap;
    }

    private static Bitmap makeStyle7(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10), h;
        h = getHeightWidget(w, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, w, h, canvas, item);
        Paint pC1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        pC1.setTextAlign(Paint.Align.CENTER);
        pC1.setColor(item.getColor(0));
        ClockUtils.setFont(context, pC1, item.getFont(0));
        int[] time = CountdownUtils.getTimeDay(item.getTime());
        ContactUtils.drawRectTextFit(canvas, pC1, time[0] + "", 80 * (float) w / 512, 68 * (float) h / 240, w - 250 * (float) w / 512, h - 99 * (float) h / 240);
        ClockUtils.setFont(context, pC1, item.getFont(1));
        ContactUtils.drawRectTextFit(canvas, pC1, TimeUtils.getDayLeft(context, time[0]), 80 * (float) w / 512, 155 * (float) h / 240, w - 250 * (float) w / 512, h - 64 * (float) h / 240);
        // The note is drawn only when it is present and not empty.
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            pC1.setTextAlign(Paint.Align.LEFT);
            pC1.setTextSize(NoteUtils.getSizeText(item.getTextSize() * (float) w / 240, pC1));
            TextRect textRect = new TextRect(pC1);
            // Wraps the note into a box 174/512 of w wide and 123/240 of h tall, to the right of
            // the divider line.
            textRect.prepare(item.getNote(), 174 * w / 512, 123 * h / 240);
            textRect.draw(canvas, (int) (284 * (float) w / 512), 66 * h / 240);
        }

        // The divider is the first colour darkened by 50 per channel, floored at 0. For example,
        // (30, 120, 200) becomes (0, 70, 150).
        pC1.setColor(Color.rgb(Math.max(0, Color.red(item.getColor(0)) - 50), Math.max(0, Color.green(item.getColor(0)) - 50), Math.max(0, Color.blue(item.getColor(0)) - 50)));
        pC1.setStrokeCap(Paint.Cap.ROUND);
        pC1.setStrokeJoin(Paint.Join.ROUND);
        // Stroke style is set only after all text is drawn, because this Paint is shared and text
        // drawn with it afterwards would come out outlined.
        pC1.setStyle(Paint.Style.STROKE);
        pC1.setStrokeWidth(2 * (float) h / 240);
        // A vertical divider at 268/512 of w, between the number column (ending at 262/512) and
        // the note (starting at 284/512).
        canvas.drawLine(268 * (float) w / 512, 41 * (float) h / 240, 268 * (float) w / 512, h - 41 * (float) h / 240, pC1);
        PhotoUtils.drawBorder(context, w, h, canvas, item);
        return bitmap;
    }

    private static Bitmap makeStyle6(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int h = w;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, w, h, canvas, item);

        Paint pContent = new Paint(Paint.ANTI_ALIAS_FLAG);
        pContent.setTextAlign(Paint.Align.CENTER);
        pContent.setColor(item.getColor(0));
        ClockUtils.setFont(context, pContent, item.getFont(0));
        int[] time = CountdownUtils.getTimeDay(item.getTime());
        ContactUtils.drawRectTextFit(canvas, pContent, time[0] + "", 37 * (float) w / 240, 42 * (float) h / 240, w - 37 * (float) w / 240, h - 132 * (float) h / 240);

        ClockUtils.setFont(context, pContent, item.getFont(1));
        // The day-left text area ends at 134/240. The divider at 148/240 separates it from the
        // note, which starts at 159/240.
        ContactUtils.drawRectTextFit(canvas, pContent, TimeUtils.getDayLeft(context, time[0]), 0, 117 * (float) w / 240, w, h - 106 * (float) h / 240);
        if (item.getNote() != null && !item.getNote().isEmpty())
            ContactUtils.drawRectTextFit(canvas, pContent, item.getNote(), 35 * (float) w / 240, 159 * (float) h / 240, w - 35 * (float) w / 240, h - 52 * (float) h / 240);

        pContent.setColor(Color.rgb(Math.max(0, Color.red(item.getColor(0)) - 50), Math.max(0, Color.green(item.getColor(0)) - 50), Math.max(0, Color.blue(item.getColor(0)) - 50)));
        pContent.setStrokeCap(Paint.Cap.ROUND);
        pContent.setStrokeJoin(Paint.Join.ROUND);
        pContent.setStyle(Paint.Style.STROKE);
        pContent.setStrokeWidth(2 * (float) w / 240);
        float temp = 41 * (float) w / 240;
        canvas.drawLine(temp, 148 * (float) w / 240, w - temp, 148 * (float) w / 240, pContent);
        PhotoUtils.drawBorder(context, w, h, canvas, item);
        return bitmap;
    }

    private static Bitmap makeStyle5(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10), h;
        h = getHeightWidget(w, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, w, h, canvas, item);
        Paint pContent = new Paint(Paint.ANTI_ALIAS_FLAG);
        pContent.setTextAlign(Paint.Align.CENTER);
        pContent.setColor(item.getColor(0));
        ClockUtils.setFont(context, pContent, item.getFont(0));
        int[] time = CountdownUtils.getTimeDay(item.getTime());
        ContactUtils.drawRectTextFit(canvas, pContent, Paint.Align.RIGHT, time[0] + "", 34 * (float) w / 512, 99 * (float) h / 240, w - 209 * (float) w / 512, h - 22 * (float) h / 240);
        ClockUtils.setFont(context, pContent, item.getFont(1));
        pContent.setColor(item.getColor(1));
        // A lighter tint: each channel plus 50, capped at 255.
        int c = Color.rgb(Math.min(255, Color.red(item.getColor(0)) + 50), Math.min(255, Color.green(item.getColor(0)) + 50), Math.min(255, Color.blue(item.getColor(0)) + 50));
        // With no positions given, the three colours are spread evenly. At w = 1000 the gradient
        // ramps from 625 to 812.5 px and then stays solid c. The shader takes the place of the
        // colour set just above.
        pContent.setShader(new LinearGradient(320 * (float) w / 512, 0, w, 0, new int[]{item.getColor(0), c, c}, null, Shader.TileMode.REPEAT));
        ContactUtils.drawRectTextFit(canvas, pContent, Paint.Align.LEFT, TimeUtils.getDayLeft(context, time[0]), 322 * (float) w / 512, 198 * (float) h / 240, w - 5 * (float) w / 512, h - 22 * (float) h / 240);
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            pContent.setShader(new LinearGradient(30 * (float) w / 512, 0, w, 0, new int[]{item.getColor(0), c, c}, null, Shader.TileMode.REPEAT));
            ContactUtils.drawRectTextFit(canvas, pContent, Paint.Align.LEFT, item.getNote(), 32 * (float) w / 512, 16 * (float) h / 240, w - 32 * (float) w / 512, h - 184 * (float) h / 240);
        }
        PhotoUtils.drawBorder(context, w, h, canvas, item);
        return bitmap;
    }

    private static Bitmap makeStyle4(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int h = w;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, w, h, canvas, item);

        Paint pContent = new Paint(Paint.ANTI_ALIAS_FLAG);
        pContent.setTextAlign(Paint.Align.CENTER);
        pContent.setColor(item.getColor(0));
        ClockUtils.setFont(context, pContent, item.getFont(0));
        int[] time = CountdownUtils.getTimeDay(item.getTime());
        ContactUtils.drawRectTextFit(canvas, pContent, Paint.Align.RIGHT, time[0] + "", 19 * (float) w / 240, 170 * (float) h / 240, w - 85 * (float) w / 240, h - 10 * (float) h / 240);
        ClockUtils.setFont(context, pContent, item.getFont(1));
        pContent.setColor(item.getColor(1));
        int c = Color.rgb(Math.min(255, Color.red(item.getColor(0)) + 50), Math.min(255, Color.green(item.getColor(0)) + 50), Math.min(255, Color.blue(item.getColor(0)) + 50));
        // The gradient ends at 1.5 * w, past the bitmap edge, so only about the first 40% of the
        // ramp is visible.
        pContent.setShader(new LinearGradient(160 * (float) w / 240, 0, w * 3 / 2f, 0, new int[]{item.getColor(0), c}, null, Shader.TileMode.REPEAT));
        ContactUtils.drawRectTextFit(canvas, pContent, Paint.Align.LEFT, TimeUtils.getDayLeft(context, time[0]), 163 * (float) w / 240, 214 * (float) h / 240, w - 5 * (float) w / 240, h - 10 * (float) h / 240);

        TextRect textRect;
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            pContent.setShader(new LinearGradient(16 * (float) w / 240, 0, w, 0, new int[]{item.getColor(0), c}, null, Shader.TileMode.REPEAT));
            pContent.setTextAlign(Paint.Align.LEFT);
            pContent.setTextSize(NoteUtils.getSizeText(item.getTextSize() * (float) w / 240, pContent));
            textRect = new TextRect(pContent);
            // Integer sizes: at w = 1000 the note box is 858 by 450 px, drawn from (70, 50).
            textRect.prepare(item.getNote(), w * 206 / 240, w * 108 / 240);
            textRect.draw(canvas, (int) (17 * (float) w / 240), (int) (12 * (float) w / 240));
        }
        PhotoUtils.drawBorder(context, w, h, canvas, item);
        return bitmap;
    }
}
