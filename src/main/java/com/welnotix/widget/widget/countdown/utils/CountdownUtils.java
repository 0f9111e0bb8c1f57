/*
 * Draws countdown widgets into bitmaps: getBitmapNote picks one of 26 private layout methods by
 * the widget's style number and falls back to style 0 for any other number. Each layout sizes its
 * bitmap to the larger of 1000 px and 70% of the screen width, either square or, for the styles
 * listed in getHeightWidget, 15/32 as tall. Each layout calls ContactUtils.drawBg first and
 * PhotoUtils.drawBorder last, so its own drawing sits between the two. Remaining time comes from
 * getTimeDay as whole days, hours and minutes, or from getTimeYear as years, months, days, hours
 * and minutes; both measure against the current clock and return zeros once the target has passed.
 * Many layouts draw their boxes onto a scratch bitmap twice the widget width, pass it through
 * BitmapUtils.trim, scale the result into place and then recycle both the scratch and the trimmed
 * bitmaps.
 */
package com.welnotix.widget.widget.countdown.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BitmapUtils;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.TimeUtils;
import com.welnotix.widget.widget.clock.utils.ClockUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.note.utils.NoteUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;

import app.widget.support.TextPagination;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Builds countdown widget bitmaps in several layouts. Every position is a fraction of the bitmap
 * size on a 240-unit design grid (512 units for x in styles 1 and 2), so the layout scales with w
 * and h.
 *
 * Renders countdown widget styles into bitmaps sized from the screen width.
 *
 * Builds the countdown widget bitmaps. Every size is a fraction of a 240-unit design, so at a
 * height of 1000 px one unit is about 4.17 px.
 */
public class CountdownUtils {
    /**
     * Square layout: the days:hours:minutes string is fitted into a band across the lower middle,
     * with a faint offset copy behind it, and a gradient-coloured label is centred under each of
     * the three number groups.
     */
    private static Bitmap makeStyle0(Context context, ItemRemiWidget widget){
        // The side is the larger of 1000 px and 70% of the screen width. Multiplying before
        // dividing keeps integer precision: a 1440 px screen gives 1008 px, while a 1080 px screen
        // gives 756 px and is raised to 1000. Because w equals h here, values computed from either
        // one are interchangeable.
        int w = Math.max(1000,
                (OtherUtils.getWidthScreen(context) * 7 / 10));
        int h = w;

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // The background goes on first, so every later draw lands on top of it.
        ContactUtils.drawBg(context, w, h, canvas, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(widget.getColorAt(0));
        ClockUtils.setFont(context, paint, widget.getFontAt(0));

        String s;
        // arr holds whole days, hours and minutes left, in that order, as computed by getTimeDay;
        // leftover seconds are dropped.
        int[] arr = getTimeDay(widget.getTime());
        // The first and last colon in this string are searched for later to split it into its
        // three groups, so this format and the measuring code below must change together.
        s = OtherUtils.setNum(arr[0]) + ":" + OtherUtils.setNum(arr[1]) + ":" + OtherUtils.setNum(arr[2]);

        // faint shifted copy of the time as a shadow
        canvas.save();
        // The copy is shifted 3 units right and 2 units down; at w = 1000 that is 12.5 px and 8.3
        // px.
        canvas.translate(w * 3/240f, h * 2/240f);
        // Alpha 30 of 255 keeps the copy faint. setAlpha replaces only the alpha of the colour set
        // above, and the later setAlpha(255) makes the main text fully opaque whatever alpha
        // colour 0 carried.
        paint.setAlpha(30);

        // wh is a side margin of h/25, which is 9.6 of the 240 units, so the text band runs from
        // wh to w - wh and is symmetric about the centre.
        float wh = h/25f;
        // Because w equals h, maxTop lies 166 units down and minBottom 131 units down, so the band
        // handed to drawRectTextFit is 35 units tall; at w = 1000 that is 545.8 px to 691.7 px.
        float maxTop = w - 74f*w/240;
        float minBottom = 131f*h/240;
        float l = wh;
        float r = w - wh;

        // The shadow copy uses the same bounds as the main draw, so the two copies differ only by
        // the canvas translation and the alpha.
        ContactUtils.drawRectTextFit(canvas, paint, s,l,minBottom,r, maxTop);

        paint.setAlpha(255);

        // Restoring removes the translation, so the main copy lands at the unshifted position.
        canvas.restore();

        ContactUtils.drawRectTextFit(canvas, paint, s,l,minBottom,r, maxTop);

        Rect re = new Rect();

        // re is measured with whatever text size the paint holds after the fitted draw, so this
        // measurement must stay after that call.
        paint.getTextBounds(s,0,s.length(),re);
        // tim vi tri dau cham phan cach
        int indexComma1 = s.indexOf(":");
        // The first and last colon mark the two ends of the middle group, so the three groups are
        // measured separately from one string and at one size.
        int indexComma2 = s.lastIndexOf(":");

        Rect reNgay = new Rect();
        // reNgay spans the characters before the first colon, which are the day digits.
        paint.getTextBounds(s, 0, indexComma1, reNgay);

        Rect reGio = new Rect();
        // reGio spans from the first colon through the second, so the room measured for the hours
        // label includes both colons as well as the hour digits.
        paint.getTextBounds(s, indexComma1, indexComma2 +1, reGio);

        Rect rePhut = new Rect();

        // rePhut spans the characters after the second colon, which are the minute digits.
        paint.getTextBounds(s, indexComma2+1, s.length(), rePhut);
        // tọa độ
        float locationNgay = (w - re.width()) / 2f + reNgay.width() / 2f;
        // These positions assume the whole time string is centred in w, so its left edge is (w -
        // re.width())/2. locationNgay is the centre of the day digits, locationPhut the centre of
        // the minute digits, and locationGio the midpoint between the end of the day digits and
        // the start of the minute digits. With w = 1000, a 600 px string and 150 px for days and
        // for minutes: left edge 200, day end 350, minute start 650, so the labels land at x 275,
        // 500 and 725.
        float locationGio = (w + re.width()) / 2f - rePhut.width() - (reNgay.width() + (w - re.width()) / 2f);
        locationGio /= 2;
        locationGio += (w - re.width()) / 2f + reNgay.width();
        float locationPhut = (w + re.width()) / 2f - rePhut.width() / 2f;

        // Only the day label is chosen from the count; the hours and minutes labels are fixed
        // string resources.
        String ngay = TimeUtils.getDay(context, arr[0]);
        String gio = context.getString(R.string.hours);
        String phut = context.getString(R.string.minutes);

        // chỉnh text size

        float textSizeNgay = ContactUtils.getTextSize(reNgay.width(), 12*w/240f, paint, ngay);
        // Each label is sized against the width of the number group it sits under, with 12 units
        // of w as the second argument, so a label whose group is narrow gets a smaller size.
        float textSizeGio = ContactUtils.getTextSize(reGio.width(), 12*w/240f, paint, gio);
        float textSizePhut = ContactUtils.getTextSize(rePhut.width(),12*w/240f, paint, phut);

        // Taking the smallest of the three sizes gives every label one text size, so a long day
        // word also shrinks the hours and minutes labels.
        float textSize = Math.min(textSizeNgay, textSizeGio);
        textSize = Math.min(textSize, textSizePhut);
        paint.setTextSize(textSize);

        // With centre alignment, the x passed to drawText below is the middle of each label and y
        // is its baseline.
        paint.setTextAlign(Paint.Align.CENTER);
        // color2 brightens colour 1 by 60 per channel, capped at 255, and Color.rgb makes it fully
        // opaque: for example (200, 100, 30) becomes (255, 160, 90). Each label's gradient runs
        // from colour 1 to this lighter shade.
        int color2 = Color.rgb(Math.min(255, Color.red(widget.getColorAt(1)) + 60),
                Math.min(255, Color.green(widget.getColorAt(1)) + 60),
                Math.min(255, Color.blue(widget.getColorAt(1)) + 60));

        // The label baseline sits 52 units above the bottom edge; at h = 1000 that is y = 783.3.
        float maxTop2D = h - 52f*h/240;

        // reNgay is reused to measure the day word at the label size, replacing the digit bounds
        // that were only needed for the x positions above.
        paint.getTextBounds(ngay,0,ngay.length(),reNgay);
        // The gradient runs diagonally from one label width left of the centre at the label top to
        // one label width right of it at the baseline, so the colour change spans about twice the
        // label width; REPEAT restarts the ramp beyond those two points.
        Shader gradient = new LinearGradient(locationNgay - reNgay.width(),
                maxTop2D - reNgay.height(),
                locationNgay + reNgay.width(),
                maxTop2D,
                new int[]{widget.getColorAt(1), color2},
                null, Shader.TileMode.REPEAT);
        // A shader overrides the paint colour, so the label shows the gradient rather than colour
        // 0; each label below gets its own shader before it is drawn.
        paint.setShader(gradient);
        canvas.drawText(ngay, locationNgay, maxTop2D, paint);

        // The hours and minutes labels repeat the measure, gradient and draw sequence, and each
        // needs its own gradient because the gradient is anchored to that label's position.
        paint.getTextBounds(gio, 0, gio.length(), reGio);
        gradient = new LinearGradient(locationGio - reGio.width(),
                maxTop2D - reGio.height(),
                locationGio + reGio.width(),
                maxTop2D,
                new int[]{widget.getColorAt(1), color2},
                null, Shader.TileMode.REPEAT);

        paint.setShader(gradient);
        canvas.drawText(gio, locationGio, maxTop2D, paint);

        paint.getTextBounds(phut, 0, phut.length(), rePhut);
        gradient = new LinearGradient(locationPhut - rePhut.width(),
                maxTop2D - rePhut.height(),
                locationPhut + rePhut.width(),
                maxTop2D,
                new int[]{widget.getColorAt(1), color2},
                null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        canvas.drawText(phut, locationPhut, maxTop2D, paint);

        // The border is drawn last so that it sits above the time and the labels.
        PhotoUtils.drawBorder(context, w, h, canvas, widget);
        return bitmap;
    }

    /**
     * Wide counterpart of style 0: the same time string, shadow copy and gradient labels, but the
     * time band is narrowed, and its x offsets are given on a 512-unit grid while y offsets stay
     * on the 240-unit grid.
     */
    private static Bitmap makeStyle1(Context context, ItemRemiWidget widget){

        int w = Math.max(1000,
                (OtherUtils.getWidthScreen(context) * 7 / 10));
        // getHeightWidget returns w * 15 / 32 for this style. That ratio equals 240/512, so one x
        // unit of 512 and one y unit of 240 are the same number of pixels; at w = 1000 the height
        // is 468.
        int h = getHeightWidget(w, widget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, w, h, canvas, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(widget.getColorAt(0));
        ClockUtils.setFont(context, paint, widget.getFontAt(0));

        String s;
        int[] arr = getTimeDay(widget.getTime());
        s = OtherUtils.setNum(arr[0]) + ":" + OtherUtils.setNum(arr[1]) + ":" + OtherUtils.setNum(arr[2]);

        // faint shifted copy of the time as a shadow
        canvas.save();
        // The shadow offset is 3 x-units of 512 and 2 y-units of 240, about 5.9 px and 3.9 px at w
        // = 1000.
        canvas.translate(w * 3/512f, h * 2/240f);
        paint.setAlpha(30);

        // The time band runs from 136 to 379 of 512 across and from 132 to 167 of 240 down, so it
        // is 35 units tall, as in style 0.
        float hh = h - 73f*h/240;
        float l = 136*w/512f;
        float t = 132f*h/240;
        // Because r is an int, w - 133*w/512 is computed in integer arithmetic and truncated; at w
        // = 1000 that is 1000 - 259 = 741.
        int r = w - 133*w/512;

        ContactUtils.drawRectTextFit(canvas, paint, s,l,t,r, hh);

        paint.setAlpha(255);

        canvas.restore();

        ContactUtils.drawRectTextFit(canvas, paint, s,l,t,r, hh);

        Rect re = new Rect();

        // The label positions below are worked out exactly as in style 0, taking the string as
        // centred in the full bitmap width w.
        paint.getTextBounds(s,0,s.length(),re);
        // tim vi tri dau cham phan cach
        int indexComma1 = s.indexOf(":");
        int indexComma2 = s.lastIndexOf(":");

        Rect reNgay = new Rect();
        paint.getTextBounds(s, 0, indexComma1, reNgay);

        Rect reGio = new Rect();
        paint.getTextBounds(s, indexComma1, indexComma2 +1, reGio);

        Rect rePhut = new Rect();

        paint.getTextBounds(s, indexComma2+1, s.length(), rePhut);
        // tọa độ
        float locationNgay = (w - re.width()) / 2f + reNgay.width() / 2f;
        float locationGio = (w + re.width()) / 2f - rePhut.width() - (reNgay.width() + (w - re.width()) / 2f);
        locationGio /= 2;
        locationGio += (w - re.width()) / 2f + reNgay.width();
        float locationPhut = (w + re.width()) / 2f - rePhut.width() / 2f;

        String ngay = TimeUtils.getDay(context, arr[0]);
        String gio = context.getString(R.string.hours);
        String phut = context.getString(R.string.minutes);

        // chỉnh text size

        float textSizeNgay = ContactUtils.getTextSize(reNgay.width(), 12*w/240f, paint, ngay);
        float textSizeGio = ContactUtils.getTextSize(reGio.width(), 12*w/240f, paint, gio);
        float textSizePhut = ContactUtils.getTextSize(rePhut.width(),12*w/240f, paint, phut);

        float textSize = Math.min(textSizeNgay, textSizeGio);
        textSize = Math.min(textSize, textSizePhut);
        paint.setTextSize(textSize);

        paint.setTextAlign(Paint.Align.CENTER);
        int color2 = Color.rgb(Math.min(255, Color.red(widget.getColorAt(1)) + 60),
                Math.min(255, Color.green(widget.getColorAt(1)) + 60),
                Math.min(255, Color.blue(widget.getColorAt(1)) + 60));

        // The labels still sit 52 units above the bottom, now of the shorter bitmap; at h = 468
        // that is y = 366.6.
        float maxTop2D = h - 52f*h/240;

        paint.getTextBounds(ngay,0,ngay.length(),reNgay);
        Shader gradient = new LinearGradient(locationNgay - reNgay.width(),
                maxTop2D - reNgay.height(),
                locationNgay + reNgay.width(),
                maxTop2D,
                new int[]{widget.getColorAt(1), color2},
                null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        canvas.drawText(ngay, locationNgay, maxTop2D, paint);

        paint.getTextBounds(gio, 0, gio.length(), reGio);
        gradient = new LinearGradient(locationGio - reGio.width(),
                maxTop2D - reGio.height(),
                locationGio + reGio.width(),
                maxTop2D,
                new int[]{widget.getColorAt(1), color2},
                null, Shader.TileMode.REPEAT);

        paint.setShader(gradient);
        canvas.drawText(gio, locationGio, maxTop2D, paint);

        paint.getTextBounds(phut, 0, phut.length(), rePhut);
        gradient = new LinearGradient(locationPhut - rePhut.width(),
                maxTop2D - rePhut.height(),
                locationPhut + rePhut.width(),
                maxTop2D,
                new int[]{widget.getColorAt(1), color2},
                null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        canvas.drawText(phut, locationPhut, maxTop2D, paint);

        PhotoUtils.drawBorder(context, w, h, canvas, widget);
        return bitmap;
    }


    /**
     * Wide layout with three separate rounded boxes for days, hours and minutes. Each box has an
     * outer blur shadow, a vertical gradient fill, a centre split line with end ticks, its digits
     * on top and a label below, and colons sit in the gaps between the boxes.
     */
    private static Bitmap makeStyle2(Context context, ItemRemiWidget widget){
        int w = Math.max(1000,
                (OtherUtils.getWidthScreen(context) * 7 / 10));
        int h = getHeightWidget(w, widget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, w, h, canvas, widget);

        int[] arr = getTimeDay(widget.getTime());
        String s;

        // color2D is colour 0 lightened by 40 per channel, capped at 255, for the top of the box
        // gradient. color2d, in the next statement, is colour 0 darkened by 30 per channel,
        // floored at 0, for the split lines. Both are opaque.
        int color2D = Color.rgb(
                Math.min(255, Color.red(widget.getColorAt(0)) + 40),
                Math.min(255, Color.green(widget.getColorAt(0)) + 40),
                Math.min(255, Color.blue(widget.getColorAt(0)) + 40));
        int color2d = Color.rgb(
                Math.max(0, Color.red(widget.getColorAt(0)) - 30),
                Math.max(0, Color.green(widget.getColorAt(0)) - 30),
                Math.max(0, Color.blue(widget.getColorAt(0)) - 30));


        // All three boxes share this vertical span, 121.01 to 199.24 units down. The gradient runs
        // vertically over exactly this span, light at the box tops and colour 0 at the bottoms.
        float topBg = 121.01f*h/240;
        float topLn = h - 40.76f*h/240;

        Shader gradient = new LinearGradient(0, topBg, 0, topLn,
                new int[]{color2D, widget.getColorAt(0)},
                null, Shader.TileMode.REPEAT);
        float top;
        float bottom;
        // The corner radius uses the 512 x grid and the stroke width uses the 240 y grid; in this
        // wide layout the two units are the same size.
        float radius = 7*w/512f;
        float strokeWidth = 1.8f*h/240f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Round caps extend each line half a stroke width beyond its endpoints, which is why the
        // lines below are inset by strokeWidth / 2 to keep them inside the boxes.
        paint.setStrokeJoin(Paint.Join.ROUND);

        paint.setColor(widget.getColorAt(0));
        ClockUtils.setFont(context, paint, widget.getFontAt(0));

        // The digit size must let both the hours string and the minutes string fit within 54 by 34
        // units, and taking the minimum keeps the two at one size. The day digits take no part in
        // this fit; their box grows to match them instead.
        float wst = w*54/512f;
        float hst = h*34/240f;
        s = OtherUtils.setNum(arr[1]);
        float tsA = ContactUtils.getTextSize(wst,hst, paint, s);
        s = OtherUtils.setNum(arr[2]);
        tsA = Math.min(tsA, ContactUtils.getTextSize(wst,hst, paint, s));

        paint.setTextSize(tsA);
        paint.setTextAlign(Paint.Align.CENTER);

        // An OUTER blur paints only the halo outside a shape. Drawing each box once with the
        // filter and again without it therefore gives a crisp box with a soft shadow. The blur
        // radius is w/50, which is 20 px at w = 1000.
        BlurMaskFilter shadow = new BlurMaskFilter(w/50f, BlurMaskFilter.Blur.OUTER);
        // hours box
        float left = 221*w/512f;
        top = topBg;
        // The hours box spans 221 to 291 of 512, is 70 units wide and is centred on 256, which is
        // why its digits are drawn at w / 2.
        float right = 291*w/512f;
        bottom = topLn;
        RectF rectShadow = new RectF(left,top, right, bottom);
        // rect refers to the same RectF as rectShadow and is used below to place the split line
        // and ticks.
        RectF rect = rectShadow;

        paint.setMaskFilter(shadow);
        // The shadow pass uses colour 0, set earlier, and no shader. The fill pass then lets the
        // gradient shader supply the colour, and the shader must be cleared again before the
        // digits are drawn in colour 1.
        canvas.drawRoundRect(rectShadow, radius, radius, paint);

        paint.setMaskFilter(null);
        paint.setShader(gradient);
        canvas.drawRoundRect(rectShadow, radius, radius, paint);
        paint.setShader(null);

        paint.setColor(widget.getColorAt(1));
        s = OtherUtils.setNum(arr[1]);

        // The digit baseline sits 63.76 units above the bottom, which is 176.24 units down.
        float btText = 63.76f*h/240;
        canvas.drawText(s, w/2f, h - btText, paint);

        paint.setColor(color2d);
        // left2 is the centre of the hours box, not its left edge; it later places the hours
        // label.
        float left2 = rect.left + rect.width() / 2;
        // center and the 15-unit tick span from top2 to bottom2 are computed from the hours box
        // and reused for the other two boxes. This holds only while all three boxes share topBg
        // and topLn.
        float center = rect.top + rect.height() / 2;
        float top2 = center - 7.5f*h/240;
        float bottom2 = center + 7.5f*h/240;
        paint.setStyle(Paint.Style.STROKE);
        // ve net ngang
        canvas.drawLine(rect.left + strokeWidth/2, center,
                rect.right - strokeWidth/2, center, paint);
        // ve net doc
        canvas.drawLine(rect.left + strokeWidth/2, top2,
                rect.left + strokeWidth/2, bottom2, paint);
        // The vertical ticks are inset by half the stroke width so that the whole stroke stays
        // inside the box edge.
        canvas.drawLine(rect.right - strokeWidth/2, top2,
                rect.right - strokeWidth/2, bottom2, paint);

        paint.setStyle(Paint.Style.FILL);



        // minutes box
        paint.setColor(widget.getColorAt(0));
        // The minutes box spans 314.85 to 384.85 of 512, also 70 units wide, so its digits are
        // drawn at its centre, 349.85.
        left = 314.85f*w/512;
        top = topBg;
        right = 384.85f*w/512;
        bottom = topLn;
        rectShadow = new RectF(left, top, right, bottom);
        rect = rectShadow;
        // left3 is the centre of the minutes box and is used later for the minutes label.
        float left3 = rect.left + rect.width() / 2;

        paint.setMaskFilter(shadow);
        canvas.drawRoundRect(rectShadow, radius, radius, paint);
        paint.setMaskFilter(null);
        paint.setShader(gradient);
        canvas.drawRoundRect(rectShadow, radius, radius, paint);
        paint.setShader(null);
        paint.setColor(widget.getColorAt(1));

        s = OtherUtils.setNum(arr[2]);
        canvas.drawText(s, 349.85f*w/512f, h - btText, paint);

        paint.setColor(color2d);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(rect.left + strokeWidth/2, center,
                rect.right - strokeWidth/2, center, paint);
        // ve net doc
        canvas.drawLine(rect.left + strokeWidth/2, top2,
                rect.left + strokeWidth/2, bottom2, paint);
        canvas.drawLine(rect.right - strokeWidth/2, top2,
                rect.right - strokeWidth/2, bottom2, paint);
        paint.setStyle(Paint.Style.FILL);

        // The day digits are measured at the size fitted to hours and minutes, and the days box is
        // built around that width.
        s = OtherUtils.setNum(arr[0]);
        Rect bounds = new Rect();
        paint.getTextBounds(s,0,s.length(),bounds );
        // space pads the day digits on each side by 10 units of 512, about 19.5 px at w = 1000.
        float space = 10f*w/512;
        paint.setColor(widget.getColorAt(0));
        // The mask filter is set before the box is built, so the first round-rect draw below is
        // the shadow pass.
        paint.setMaskFilter(shadow);
        // days box, sized to the day count
        right = 197*w/512f;
        // The days box is anchored at its right edge, 197 of 512, and grows leftward with the
        // digit width. At w = 1000, right is 384.8, and a 150 px day string gives left = 384.8 -
        // 39.1 - 150 = 195.7.
        left = right - space*2 - bounds.width();
        top = topBg;
        bottom = topLn;
        rectShadow = new RectF(left , top, right, bottom);
        rect = rectShadow;

        canvas.drawRoundRect(rectShadow, radius, radius, paint);

        paint.setMaskFilter(null);
        paint.setShader(gradient);
        canvas.drawRoundRect(rectShadow, radius, radius, paint);
        paint.setShader(null);
        paint.setColor(widget.getColorAt(1));

        // rect now refers to the days box, so the day digits are centred in it at the same
        // baseline as the other digits.
        canvas.drawText(s, rect.left + rect.width()/2, h - btText, paint);

        paint.setColor(color2d);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawLine(rect.left + strokeWidth/2, center,
                rect.right - strokeWidth/2, center, paint);
        // ve net doc
        canvas.drawLine(rect.left + strokeWidth/2, top2,
                rect.left + strokeWidth/2, bottom2, paint);
        canvas.drawLine(rect.right - strokeWidth/2, top2,
                rect.right - strokeWidth/2, bottom2, paint);
        paint.setStyle(Paint.Style.FILL);

        // ve ":"
        paint.setColor(widget.getColorAt(1));
        // The colons sit 2 units higher than the digit baseline, at 209 and 303 of 512. 209 is
        // midway between the days box edge at 197 and the hours box at 221, and 303 is about
        // midway between 291 and 314.85.
        float bt = h - h*65.76f/240;
        canvas.drawText(":", 209*w/512f, bt, paint);
        canvas.drawText(":", 303*w/512f, bt, paint);

        // The labels switch to font 1 and keep colour 1, which was set before the colons.
        ClockUtils.setFont(context, paint, widget.getFontAt(1));

        ArrayList<String> listText = new ArrayList<>();
        listText.add(TimeUtils.getDay(context, arr[0]));
        listText.add(context.getString(R.string.hours));
        listText.add(context.getString(R.string.minutes));

        int h_hd = 240;
        // The label size comes from getMinTextString over all three words with a 13-unit limit,
        // computed in integer arithmetic, so every label shares one size. At h = 468 the limit is
        // 13*468/240 = 25 px.
        paint.setTextSize(ContactUtils.getMinTextString(0,0, w, 13 * h / h_hd, paint, listText));
        s = listText.get(0);
        // rect still refers to the days box, the last box built, so the first label is centred
        // under it; left2 and left3 place the other two labels.
        float x = rect.left + rect.width()/2;
        // The labels sit 21 units above the bottom edge, below the boxes, whose lower edge is at
        // 199.24 units.
        bt = h - 21*h/240f;
        canvas.drawText(s, x, bt,paint);

        canvas.drawText(listText.get(1), left2, bt, paint);
        canvas.drawText(listText.get(2), left3, bt, paint);

        PhotoUtils.drawBorder(context, w, h, canvas, widget);
        return bitmap;
    }


    /**
     * Square layout in which one days : hours : minutes string is laid over three gradient boxes.
     * Each box is sized from the width of its own digit group, the labels go below, and each box
     * gets a split line and ticks across its middle.
     */
    private static Bitmap makeStyle3(Context context, ItemRemiWidget widget){
        int w = Math.max(1000,
                (OtherUtils.getWidthScreen(context) * 7 / 10));
        int h = w;

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, w, h, canvas, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setColor(widget.getColorAt(0));
        ClockUtils.setFont(context, paint, widget.getFontAt(0));

        // The box gradient runs from colour 0 lightened by 50 at the box tops to colour 0 at the
        // bottoms. color2d, colour 0 darkened by 30, is used for the split lines.
        int color2D = Color.rgb(
                Math.min(255, Color.red(widget.getColorAt(0)) + 50),
                Math.min(255, Color.green(widget.getColorAt(0)) + 50),
                Math.min(255, Color.blue(widget.getColorAt(0)) + 50));
        int color2d = Color.rgb(
                Math.max(0, Color.red(widget.getColorAt(0)) - 30),
                Math.max(0, Color.green(widget.getColorAt(0)) - 30),
                Math.max(0, Color.blue(widget.getColorAt(0)) - 30));

        // Every box spans 150 to 202 units down, 52 units tall.
        float topBg = 150f*h/240;
        float topLn = h - 38f*h/240;

        Shader gradient = new LinearGradient(0, topBg, 0, topLn,
                new int[]{color2D, widget.getColorAt(0)},
                null, Shader.TileMode.REPEAT);
        float left;
        float top;
        float right;
        float bottom;
        // The corner radius is 7 units and the shadow blur is h/50 (4.8 units). basis is the
        // 6-unit padding added on each side of every digit group.
        float radius = 7f*h/240;
        float shadowRadius = h/50f;
        float strokeWidth;
        BlurMaskFilter shadow = new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.OUTER);

        float basis = 6f*w/240;

        // lay chuoi dinh dang
        int[] arr = getTimeDay(widget.getTime());

        String ngay = OtherUtils.setNum(arr[0]);
        String gio = OtherUtils.setNum(arr[1]);
        String phut = OtherUtils.setNum(arr[2]);
        // The two spaces on each side of each colon leave room between the boxes for the colons,
        // and the boxes are placed by measuring parts of this exact string.
        String sDraw = ngay + "  :  " + gio + "  :  " + phut;

        // One size is used for the whole string, fitted to 180 by 25 units.
        paint.setTextSize(ContactUtils.getTextSize(180f*w/240, 25f*w/240, paint, sDraw));
        Rect re = new Rect();
        // re measures the whole string. The box positions assume it is drawn centred on w / 2, as
        // it is at the end, so its left edge is at (w - re.width()) / 2 and its right edge at (w +
        // re.width()) / 2.
        paint.getTextBounds(sDraw,0,sDraw.length(),re);

        // days box
        Rect reNgay = new Rect();
        // The first ngay.length() characters of sDraw are the day digits, so this measures them at
        // the string's own size and spacing.
        paint.getTextBounds(sDraw,0,ngay.length(),reNgay);
        // The days box runs from the string's left edge minus basis to the end of the day digits
        // plus basis. At w = 1000 with a 700 px string and 120 px of day digits: left = 150 - 25 =
        // 125 and right = 150 + 120 + 25 = 295.
        left = (w - re.width())/2f - basis;
        top = topBg;
        right = (w - re.width())/2f + reNgay.width() + basis;
        bottom = topLn;
        RectF rectShadow = new RectF(left, top ,right ,bottom);
        RectF rect = rectShadow;

        // The shadow pass needs no shader and the blur filter; the fill pass swaps them. Clearing
        // the shader matters before the second and third boxes, because the previous fill leaves
        // the gradient set.
        paint.setShader(null);
        paint.setMaskFilter(shadow);
        canvas.drawRoundRect(rectShadow, radius, radius, paint);
        paint.setShader(gradient);
        paint.setMaskFilter(null);
        canvas.drawRoundRect(rectShadow, radius, radius, paint);

        // minutes box
        Rect reDay = new Rect();
        // reDay holds the bounds of the minute digits, and rectDay below is the minutes box,
        // aligned to the right end of the string.
        paint.getTextBounds(phut,0,phut.length(),reDay);

        // The minutes box runs from the string's right edge minus the minute width minus basis to
        // the right edge plus basis.
        left = (re.width() + w)/2f - basis - reDay.width();
        top = topBg;
        right = (re.width() + w)/2f + basis;
        bottom = topLn;
        RectF rectDay = new RectF(left, top ,right ,bottom);

        paint.setShader(null);
        paint.setMaskFilter(shadow);
        canvas.drawRoundRect(rectDay, radius, radius, paint);
        paint.setShader(gradient);
        paint.setMaskFilter(null);
        canvas.drawRoundRect(rectDay, radius, radius, paint);

        // hours box, centered between the other two
        Rect remv = new Rect();
        paint.getTextBounds(gio,0,gio.length(),remv);
        // The hours box is centred on the midpoint of the span between the end of the day digits
        // and the start of the minute digits, and is as wide as the hour digits plus basis on each
        // side. With the example above and 120 px minute digits: day end 270, minute start 730, so
        // the centre is 500.
        left = (re.width() - reNgay.width() - reDay.width())/2f + (w - re.width())/2f + reNgay.width() - remv.width()/2f - basis;
        top = topBg;
        right = (re.width() - reNgay.width() - reDay.width())/2f + (w - re.width())/2f + reNgay.width() + remv.width()/2f + basis;
        bottom = topLn;
        RectF rectGio = new RectF(left, top ,right ,bottom);

        paint.setShader(null);
        paint.setMaskFilter(shadow);
        canvas.drawRoundRect(rectGio, radius, radius, paint);
        paint.setShader(gradient);
        paint.setMaskFilter(null);
        canvas.drawRoundRect(rectGio, radius, radius, paint);

        paint.setShader(null);
        paint.setMaskFilter(null);
        paint.setColor(widget.getColorAt(1));
        // The string is drawn once, centred on w / 2 and 54.5 units above the bottom, on top of
        // all three boxes. Its digits fall inside the boxes because the boxes were measured from
        // this same string at this same size.
        canvas.drawText(sDraw, w/2f, h - 54.5f*h/240, paint);

        ClockUtils.setFont(context, paint, widget.getFontAt(1));

        ArrayList<String> listText = new ArrayList<>();
        listText.add(TimeUtils.getDay(context, arr[0]));
        listText.add(context.getString(R.string.hours));
        listText.add(context.getString(R.string.minutes));

        int h_hd = 240;
        // The labels share one size under a 10-unit limit, computed in integer arithmetic.
        paint.setTextSize(ContactUtils.getMinTextString(0,0, w, 10 * h / h_hd, paint, listText));
        String s = listText.get(0);
        // rect still refers to the days box, so the first label goes under it; rectGio and rectDay
        // take the hours and minutes labels.
        float x = rect.left + rect.width()/2;
        // The labels sit 23 units above the bottom, 217 units down, below the boxes' lower edge at
        // 202.
        float bt = h - h * 23 / 240f;
        canvas.drawText(s, x, bt,paint);

        canvas.drawText(listText.get(1), rectGio.left + rectGio.width()/2, bt, paint);
        canvas.drawText(listText.get(2), rectDay.left + rectDay.width()/2, bt, paint);

        // Every box shares the same top and bottom, so the days box centre gives the split-line
        // height for all three boxes.
        float bt2D = rect.top + rect.height()/2;
        // The ticks reach 6.5 units above and below the split line.
        float dis = 6.5f*h/240;
        strokeWidth = 1.4f*h/240;

        paint.setColor(color2d);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // For each box: one horizontal line inset half a stroke from each side, then a tick at
        // each side, all drawn with round caps in the darker colour.
        canvas.drawLine(rectDay.left + strokeWidth/2, bt2D, rectDay.right - strokeWidth/2, bt2D, paint);
        canvas.drawLine(rectDay.left + strokeWidth/2, bt2D - dis, rectDay.left + strokeWidth/2, bt2D + dis, paint);
        canvas.drawLine(rectDay.right - strokeWidth/2, bt2D - dis, rectDay.right - strokeWidth/2, bt2D + dis, paint);

        canvas.drawLine(rect.left + strokeWidth/2, bt2D, rect.right - strokeWidth/2, bt2D, paint);
        canvas.drawLine(rect.left + strokeWidth/2, bt2D - dis, rect.left + strokeWidth/2, bt2D + dis, paint);
        canvas.drawLine(rect.right - strokeWidth/2, bt2D - dis, rect.right - strokeWidth/2, bt2D + dis, paint);

        canvas.drawLine(rectGio.left + strokeWidth/2, bt2D, rectGio.right - strokeWidth/2, bt2D, paint);
        canvas.drawLine(rectGio.left + strokeWidth/2, bt2D - dis, rectGio.left + strokeWidth/2, bt2D + dis, paint);
        canvas.drawLine(rectGio.right - strokeWidth/2, bt2D - dis, rectGio.right - strokeWidth/2, bt2D + dis, paint);

        PhotoUtils.drawBorder(context, w, h, canvas, widget);
        return bitmap;
    }

    /**
     * Square layout showing the plain day count large in the lower left and a left-aligned label
     * from TimeUtils.getDayLeft beside it. When the widget has a note, the note text is paginated
     * across the top.
     */
    private static Bitmap makeStyle4(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int h = w;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, w, h, canvas, item);

        Paint pContent = new Paint(Paint.ANTI_ALIAS_FLAG);
        pContent.setTextAlign(Paint.Align.CENTER);
        pContent.setColor(item.getColorAt(0));
        ClockUtils.setFont(context, pContent, item.getFontAt(0));
        int[] time = CountdownUtils.getTimeDay(item.getTime());
        // time[0] + "" is the raw day number without setNum. It is fitted, with Align.RIGHT, into
        // the box from 19 to 155 units across and 170 to 230 units down, on the side that faces
        // the label.
        ContactUtils.drawRectTextFit(canvas, pContent, Paint.Align.RIGHT, time[0] + "", 19 * (float) w / 240, 170 * (float) h / 240, w - 85 * (float) w / 240, h - 10 * (float) h / 240);
        ClockUtils.setFont(context, pContent, item.getFontAt(1));
        // Colour 1 is set here, but the gradient shader set next supplies the colour of the label
        // and the note; only colour 1's alpha still applies.
        pContent.setColor(item.getColorAt(1));
        // c is colour 0 lightened by 50 per channel, capped at 255.
        int c = Color.rgb(Math.min(255, Color.red(item.getColorAt(0)) + 50), Math.min(255, Color.green(item.getColorAt(0)) + 50), Math.min(255, Color.blue(item.getColorAt(0)) + 50));
        // The horizontal gradient runs from 160 units across to 1.5 times the width (360 units),
        // so the label, which ends at 235 units, shows only the first 37.5% of the fade from
        // colour 0 towards c.
        pContent.setShader(new LinearGradient(160 * (float) w / 240, 0, w * 3 / 2f, 0, new int[]{item.getColorAt(0), c}, null, Shader.TileMode.REPEAT));
        // The label area runs from 163 to 235 units across and from 214 to 230 units down,
        // left-aligned next to the number.
        ContactUtils.drawRectTextFit(canvas, pContent, Paint.Align.LEFT, TimeUtils.getDayLeft(context, time[0]), 163 * (float) w / 240, 214 * (float) h / 240, w - 5 * (float) w / 240, h - 10 * (float) h / 240);

        TextPagination textRect;
        // The note is drawn only when it is neither null nor empty; otherwise the upper part keeps
        // just the background.
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            // A new gradient covers the note area, from 16 units to the full width.
            pContent.setShader(new LinearGradient(16 * (float) w / 240, 0, w, 0, new int[]{item.getColorAt(0), c}, null, Shader.TileMode.REPEAT));
            pContent.setTextAlign(Paint.Align.LEFT);
            // The note size comes from NoteUtils.getSizeText with the widget's getSafeStepPhoto
            // value scaled by w / 240, so the same setting keeps the same proportion at any bitmap
            // size.
            pContent.setTextSize(NoteUtils.getSizeText(item.getSafeStepPhoto() * (float) w / 240, pContent));
            textRect = new TextPagination(pContent);
            // The paginate sizes, 206 and 108 units of w, are computed in int arithmetic;
            // drawLines then gets offsets of 17 and 12 units.
            textRect.paginate(w * 206 / 240, w * 108 / 240, item.getNote());
            textRect.drawLines(canvas, (int) (17 * (float) w / 240), (int) (12 * (float) w / 240));
        }
        PhotoUtils.drawBorder(context, w, h, canvas, item);
        return bitmap;
    }

    /**
     * Wide variant of style 4: the raw day count is right-aligned on the left with the getDayLeft
     * label to its right, and the note is fitted into a single box across the top instead of being
     * paginated.
     */
    private static Bitmap makeStyle5(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10), h;
        h = getHeightWidget(w, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, w, h, canvas, item);
        Paint pContent = new Paint(Paint.ANTI_ALIAS_FLAG);
        pContent.setTextAlign(Paint.Align.CENTER);
        pContent.setColor(item.getColorAt(0));
        ClockUtils.setFont(context, pContent, item.getFontAt(0));
        int[] time = CountdownUtils.getTimeDay(item.getTime());
        // The number box runs from 34 to 303 of 512 across and from 99 to 218 of 240 down.
        ContactUtils.drawRectTextFit(canvas, pContent, Paint.Align.RIGHT, time[0] + "", 34 * (float) w / 512, 99 * (float) h / 240, w - 209 * (float) w / 512, h - 22 * (float) h / 240);
        ClockUtils.setFont(context, pContent, item.getFontAt(1));
        pContent.setColor(item.getColorAt(1));
        int c = Color.rgb(Math.min(255, Color.red(item.getColorAt(0)) + 50), Math.min(255, Color.green(item.getColorAt(0)) + 50), Math.min(255, Color.blue(item.getColorAt(0)) + 50));
        // Three colour stops with no positions are spaced evenly at 0, 0.5 and 1, so the fade from
        // colour 0 to c finishes halfway, at 416 of 512 across, and c holds for the rest.
        pContent.setShader(new LinearGradient(320 * (float) w / 512, 0, w, 0, new int[]{item.getColorAt(0), c, c}, null, Shader.TileMode.REPEAT));
        // The label box runs from 322 to 507 of 512 across and from 198 to 218 of 240 down.
        ContactUtils.drawRectTextFit(canvas, pContent, Paint.Align.LEFT, TimeUtils.getDayLeft(context, time[0]), 322 * (float) w / 512, 198 * (float) h / 240, w - 5 * (float) w / 512, h - 22 * (float) h / 240);
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            // The note gradient runs from 30 of 512 to the full width and reaches c at 271 of 512.
            pContent.setShader(new LinearGradient(30 * (float) w / 512, 0, w, 0, new int[]{item.getColorAt(0), c, c}, null, Shader.TileMode.REPEAT));
            // The note is fitted into 32 to 480 of 512 across and 16 to 56 of 240 down, in font 1
            // and with the alignment left from the label.
            ContactUtils.drawRectTextFit(canvas, pContent, Paint.Align.LEFT, item.getNote(), 32 * (float) w / 512, 16 * (float) h / 240, w - 32 * (float) w / 512, h - 184 * (float) h / 240);
        }
        PhotoUtils.drawBorder(context, w, h, canvas, item);
        return bitmap;
    }

    /**
     * Square, centred layout: the raw day count large near the top, the getDayLeft label under it,
     * and the optional note below a darker divider line, all text in colour 0.
     */
    private static Bitmap makeStyle6(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int h = w;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, w, h, canvas, item);

        Paint pContent = new Paint(Paint.ANTI_ALIAS_FLAG);
        pContent.setTextAlign(Paint.Align.CENTER);
        pContent.setColor(item.getColorAt(0));
        ClockUtils.setFont(context, pContent, item.getFontAt(0));
        int[] time = CountdownUtils.getTimeDay(item.getTime());
        // The number is fitted into 37 to 203 units across and 42 to 108 units down; the paint
        // stays centre-aligned here.
        ContactUtils.drawRectTextFit(canvas, pContent, time[0] + "", 37 * (float) w / 240, 42 * (float) h / 240, w - 37 * (float) w / 240, h - 132 * (float) h / 240);

        ClockUtils.setFont(context, pContent, item.getFontAt(1));
        // The label spans the full width, from 117 to 134 units down; its top bound is computed
        // from w, which equals h in this layout.
        ContactUtils.drawRectTextFit(canvas, pContent, TimeUtils.getDayLeft(context, time[0]), 0, 117 * (float) w / 240, w, h - 106 * (float) h / 240);
        // The note, when present, goes in 35 to 205 units across and 159 to 188 units down, in
        // font 1 and colour 0 like the label.
        if (item.getNote() != null && !item.getNote().isEmpty())
            ContactUtils.drawRectTextFit(canvas, pContent, item.getNote(), 35 * (float) w / 240, 159 * (float) h / 240, w - 35 * (float) w / 240, h - 52 * (float) h / 240);

        // The divider colour is colour 0 darkened by 50 per channel, floored at 0.
        pContent.setColor(Color.rgb(Math.max(0, Color.red(item.getColorAt(0)) - 50), Math.max(0, Color.green(item.getColorAt(0)) - 50), Math.max(0, Color.blue(item.getColorAt(0)) - 50)));
        pContent.setStrokeCap(Paint.Cap.ROUND);
        pContent.setStrokeJoin(Paint.Join.ROUND);
        pContent.setStyle(Paint.Style.STROKE);
        pContent.setStrokeWidth(2 * (float) w / 240);
        // The line runs from 41 units to w minus 41 units, 148 units down (between the label and
        // the note), 2 units thick.
        float temp = 41 * (float) w / 240;
        canvas.drawLine(temp, 148 * (float) w / 240, w - temp, 148 * (float) w / 240, pContent);
        PhotoUtils.drawBorder(context, w, h, canvas, item);
        return bitmap;
    }

    /**
     * Wide layout with the raw day count and the getDayLeft label stacked on the left, a vertical
     * divider at 268 of 512, and the optional note paginated on the right.
     */
    private static Bitmap makeStyle7(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10), h;
        h = getHeightWidget(w, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, w, h, canvas, item);
        Paint pC1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        pC1.setTextAlign(Paint.Align.CENTER);
        pC1.setColor(item.getColorAt(0));
        ClockUtils.setFont(context, pC1, item.getFontAt(0));
        int[] time = CountdownUtils.getTimeDay(item.getTime());
        // The number box runs from 80 to 262 of 512 across and 68 to 141 of 240 down; the label
        // below uses the same horizontal span, 155 to 176 down.
        ContactUtils.drawRectTextFit(canvas, pC1, time[0] + "", 80 * (float) w / 512, 68 * (float) h / 240, w - 250 * (float) w / 512, h - 99 * (float) h / 240);
        ClockUtils.setFont(context, pC1, item.getFontAt(1));
        ContactUtils.drawRectTextFit(canvas, pC1, TimeUtils.getDayLeft(context, time[0]), 80 * (float) w / 512, 155 * (float) h / 240, w - 250 * (float) w / 512, h - 64 * (float) h / 240);
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            pC1.setTextAlign(Paint.Align.LEFT);
            pC1.setTextSize(NoteUtils.getSizeText(item.getSafeStepPhoto() * (float) w / 240, pC1));
            TextPagination textRect = new TextPagination(pC1);
            // The note area is 174 of 512 wide and 123 of 240 tall, in integer arithmetic, and is
            // drawn starting 284 of 512 across and 66 of 240 down, to the right of the divider at
            // 268.
            textRect.paginate(174 * w / 512, 123 * h / 240, item.getNote());
            textRect.drawLines(canvas, (int) (284 * (float) w / 512), 66 * h / 240);
        }

        pC1.setColor(Color.rgb(Math.max(0, Color.red(item.getColorAt(0)) - 50), Math.max(0, Color.green(item.getColorAt(0)) - 50), Math.max(0, Color.blue(item.getColorAt(0)) - 50)));
        pC1.setStrokeCap(Paint.Cap.ROUND);
        pC1.setStrokeJoin(Paint.Join.ROUND);
        pC1.setStyle(Paint.Style.STROKE);
        pC1.setStrokeWidth(2 * (float) h / 240);
        // The vertical divider runs from 41 units below the top to 41 units above the bottom, 2
        // units thick, in the darker colour.
        canvas.drawLine(268 * (float) w / 512, 41 * (float) h / 240, 268 * (float) w / 512, h - 41 * (float) h / 240, pC1);
        PhotoUtils.drawBorder(context, w, h, canvas, item);
        return bitmap;
    }

    /**
     * Wide layout with three coloured rounded boxes: days on the left, hours in the centre and
     * minutes on the right. The digits are white, the colons in the gaps are colour 0, and the
     * labels below are colour 1.
     */
    private static Bitmap makeStyle8(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10), h;
        h = getHeightWidget(w, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, w, h, canvas, item);
        Paint pC1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        pC1.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, pC1, item.getFontAt(0));
        int[] time = CountdownUtils.getTimeDay(item.getTime());
        // Whatever their names, h2 holds the days, m2 the hours and s2 the minutes, in
        // getTimeDay's order.
        String h2 = OtherUtils.setNum(time[0]), m2 = OtherUtils.setNum(time[1]), s2 = OtherUtils.setNum(time[2]);
        ArrayList<String> words = new ArrayList<>();
        words.add(h2);
        words.add(m2);
        words.add(s2);
        // One digit size for all three groups comes from getMinTextString with a 37-unit limit.
        pC1.setTextSize(ContactUtils.getMinTextString(0, 0, w, 37 * h / 240, pC1, words));
        BlurMaskFilter blurFilter = new BlurMaskFilter((float) w / 50, BlurMaskFilter.Blur.OUTER);
        // sx pads each box sideways and is also its corner radius. sy adds 20 units above and
        // below the digits, space lifts the row 10 units above centre, and curve is the 28-unit
        // gap between boxes.
        float sx = 10 * (float) w / 512, sy = 20 * (float) h / 240, space = 10 * (float) h / 240, curve = 28 * (float) w / 512;
        Rect t = new Rect();
        pC1.getTextBounds(m2, 0, m2.length(), t);
        // The box top and bottom follow the hour digits' height. With h = 468 and 60 px digits,
        // space is 19.5 and sy is 39, so the boxes span y 145.5 to 283.5 and the digit baseline is
        // 244.5.
        float bs = (h - t.height()) / 2f - space - sy, bsb = (h + t.height()) / 2f - space + sy;
        // The centre box is centred on w / 2 and sized to the hour digits plus sx on each side; y
        // is the baseline shared by all three groups.
        float x1 = (w - t.width()) / 2f - sx, x2 = (w + t.width()) / 2f + sx, y = (t.height() + h) / 2f - space;
        RectF bound1 = new RectF(x1, bs, x2, bsb);
        // Shadow pass: the box is drawn in a fixed colour with the OUTER blur, then the same shape
        // is drawn in colour 0 without the filter on top.
        pC1.setColor(Color.parseColor("#50000000"));
        pC1.setMaskFilter(blurFilter);
        canvas.drawRoundRect(bound1, sx, sx, pC1);
        pC1.setColor(item.getColorAt(0));
        pC1.setMaskFilter(null);
        canvas.drawRoundRect(bound1, sx, sx, pC1);

        pC1.setColor(Color.WHITE);
        canvas.drawText(m2, (float) w / 2, y, pC1);

        // t is reused for each group's bounds. The minutes box starts one curve gap to the right
        // of the centre box and is sized to the minute digits.
        pC1.getTextBounds(s2, 0, s2.length(), t);
        x1 = x2 + curve;
        x2 = x1 + t.width() + 2 * sx;
        RectF bound2 = new RectF(x1, bs, x2, bsb);
        pC1.setMaskFilter(blurFilter);
        pC1.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(bound2, sx, sx, pC1);
        pC1.setColor(item.getColorAt(0));
        pC1.setMaskFilter(null);
        canvas.drawRoundRect(bound2, sx, sx, pC1);
        pC1.setColor(Color.WHITE);
        canvas.drawText(s2, bound2.left + bound2.width() / 2, y, pC1);

        pC1.getTextBounds(h2, 0, h2.length(), t);
        // The days box is built leftward: x1 is one gap left of the centre box and becomes the
        // RectF left, while x2 lies further left, so bound3 has left greater than right and a
        // negative width(). left + width()/2 still gives its centre for the digits and the label.
        x1 = bound1.left - curve;
        x2 = x1 - t.width() - 2 * sx;
        RectF bound3 = new RectF(x1, bs, x2, bsb);
        pC1.setMaskFilter(blurFilter);
        pC1.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(bound3, sx, sx, pC1);
        pC1.setColor(item.getColorAt(0));
        pC1.setMaskFilter(null);
        canvas.drawRoundRect(bound3, sx, sx, pC1);
        pC1.setColor(Color.WHITE);
        canvas.drawText(h2, bound3.left + bound3.width() / 2, y, pC1);

        pC1.setColor(item.getColorAt(0));
        // The first colon sits midway across the gap between the days and hours boxes and the
        // second midway between the hours and minutes boxes, both at the digit baseline and digit
        // size.
        canvas.drawText(":", bound1.left - curve / 2, y, pC1);
        canvas.drawText(":", (bound1.right + bound2.left) / 2, y, pC1);
        words.clear();
        words.add(TimeUtils.getDay(context, time[0]));
        words.add(context.getString(R.string.hours));
        words.add(context.getString(R.string.minutes));
        ClockUtils.setFont(context, pC1, item.getFontAt(1));
        pC1.setColor(item.getColorAt(1));
        // The labels share one size under a 16-unit limit and sit 67 units above the bottom, each
        // centred under its box.
        pC1.setTextSize(ContactUtils.getMinTextString(0, 0, w, 16 * h / 240, pC1, words));
        canvas.drawText(words.get(0), bound3.left + bound3.width() / 2, h - 67 * (float) h / 240, pC1);
        canvas.drawText(words.get(1), bound1.left + bound1.width() / 2, h - 67 * (float) h / 240, pC1);
        canvas.drawText(words.get(2), bound2.left + bound2.width() / 2, h - 67 * (float) h / 240, pC1);
        PhotoUtils.drawBorder(context, w, h, canvas, item);
        return bitmap;
    }

    /**
     * Square layout with three colour-0 boxes placed as in style 3, white digits drawn separately
     * in each box, colons in the gaps and colour-1 labels below. The whole group is raised by 63
     * units.
     */
    private static Bitmap makeStyle9(Context context, ItemRemiWidget item) {
        int w = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int h = w;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, w, h, canvas, item);
        Paint pContent = new Paint(Paint.ANTI_ALIAS_FLAG);
        pContent.setTextAlign(Paint.Align.CENTER);

        ClockUtils.setFont(context, pContent, item.getFontAt(0));
        BlurMaskFilter blurFilter = new BlurMaskFilter((float) w / 50, BlurMaskFilter.Blur.OUTER);

        float sx = 7 * (float) w / 240;
        float sy = 6 * (float) w / 240;
        // space lifts the boxes and labels by 63 units; vertical positions here are computed from
        // w, which equals h.
        float space = 63 * (float) w / 240;
        int[] time = CountdownUtils.getTimeDay(item.getTime());
        String h2 = OtherUtils.setNum(time[0]), m2 = OtherUtils.setNum(time[1]), s2 = OtherUtils.setNum(time[2]);
        String clockString = h2 + "  :  " + m2 + "  :  " + s2;
        // The size is fitted to the full string with two spaces around each colon, so the gaps
        // between boxes follow that spacing even though the string is never drawn whole.
        pContent.setTextSize(ContactUtils.getTextSize(200 * (float) w / 240, 30 * (float) w / 240, pContent, clockString));
        Rect t = new Rect();
        pContent.getTextBounds(clockString, 0, clockString.length(), t);
        Rect ta = new Rect();
        pContent.getTextBounds(clockString, 0, h2.length(), ta);
        float x1, y1, x2, y2;
        // The first box runs from the string's left edge minus sy to the end of the day digits
        // plus sy. The boxes span 87 to 139 units down, which are 150 - 63 and 202 - 63.
        x1 = (w - t.width()) / 2f - sy;
        x2 = x1 + ta.width() + sy * 2;
        y1 = 150 * (float) w / 240 - space;
        y2 = h - 38 * (float) w / 240 - space;

        RectF bound1 = new RectF(x1, y1, x2, y2);
        pContent.setMaskFilter(blurFilter);
        pContent.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(bound1, sx, sx, pContent);
        pContent.setColor(item.getColorAt(0));
        pContent.setMaskFilter(null);
        canvas.drawRoundRect(bound1, sx, sx, pContent);

        Rect tb = new Rect();
        pContent.getTextBounds(s2, 0, s2.length(), tb);
        // The third box is aligned to the right end of the string and sized to the minute digits
        // plus sy on each side.
        x1 = (t.width() + w) / 2f - sy - tb.width();
        x2 = (t.width() + w) / 2f + sy;
        RectF bound3 = new RectF(x1, y1, x2, y2);
        pContent.setMaskFilter(blurFilter);
        pContent.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(bound3, sx, sx, pContent);
        pContent.setColor(item.getColorAt(0));
        pContent.setMaskFilter(null);
        canvas.drawRoundRect(bound3, sx, sx, pContent);

        Rect tc = new Rect();
        pContent.getTextBounds(m2, 0, m2.length(), tc);
        // x1 is the midpoint between the end of the day digits and the start of the minute digits.
        // The hours box is then centred on x1, as wide as the hour digits plus sy on each side;
        // the tc.width() terms cancel against x2.
        x1 = (t.width() - ta.width() - tb.width()) / 2f + (w - t.width()) / 2f + ta.width();
        x2 = x1 + tc.width();
        RectF bound2 = new RectF(x1 - (float) tc.width() / 2 - sy, y1, x2 + sy - (float) tc.width() / 2, y2);
        pContent.setMaskFilter(blurFilter);
        pContent.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(bound2, sx, sx, pContent);
        pContent.setColor(item.getColorAt(0));
        pContent.setMaskFilter(null);
        canvas.drawRoundRect(bound2, sx, sx, pContent);
        // This baseline centres the day digits' height vertically in the box: top + (box height +
        // digit height) / 2. The same baseline serves all three groups.
        float y = bound1.top + (bound1.height() + ta.height()) / 2;
        pContent.setColor(Color.WHITE);
        canvas.drawText(h2, bound1.left + bound1.width() / 2, y, pContent);
        canvas.drawText(m2, bound2.left + bound2.width() / 2, y, pContent);
        canvas.drawText(s2, bound3.left + bound3.width() / 2, y, pContent);
        pContent.setColor(item.getColorAt(0));

        // The colons go at the midpoints of the two gaps, in colour 0 and at the digit size.
        canvas.drawText(":", bound1.right + (bound2.left - bound1.right) / 2, y, pContent);
        canvas.drawText(":", bound2.right + (bound3.left - bound2.right) / 2, y, pContent);

        pContent.setColor(item.getColorAt(1));
        ClockUtils.setFont(context, pContent, item.getFontAt(1));

        ArrayList<String> words = new ArrayList<>();
        words.add(TimeUtils.getDay(context, time[0]));
        words.add(context.getString(R.string.hours));
        words.add(context.getString(R.string.minutes));
        // The labels share one size under a 13-unit limit, with the baseline 158 units down (240 -
        // 19 - 63).
        pContent.setTextSize(ContactUtils.getMinTextString(0, 0, w, 13 * w / 240, pContent, words));
        canvas.drawText(words.get(0), bound1.left + bound1.width() / 2, h - 19 * (float) w / 240 - space, pContent);
        canvas.drawText(words.get(1), bound2.left + bound2.width() / 2, h - 19 * (float) w / 240 - space, pContent);
        canvas.drawText(words.get(2), bound3.left + bound3.width() / 2, h - 19 * (float) w / 240 - space, pContent);

        PhotoUtils.drawBorder(context, w, h, canvas, item);
        return bitmap;
    }

    /**
     * Square layout where one days : hours : minutes string in colour 0 is drawn over three white
     * boxes, each with a translucent 1.2-times copy behind it as a halo, and colour-1 labels
     * below. Positions match style 9's raised layout.
     */
    private static Bitmap makeStyle10(Context context, ItemRemiWidget item) {
        int length = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        Bitmap bitmap = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, length, length, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        float textSize = length * 200f / 240;
        float minSize = length * 30f / 240;
        float padding = length * 7f / 240;
        float paddingString = length * 6f / 240;
        // paddingBottom lifts everything by 63 units, so the boxes run from padding3 = 87 units to
        // bottom = 139 units down.
        float paddingBottom = length * 63f / 240;
        float padding3 = length * 150f / 240 - paddingBottom;
        float bottom = length - (length * 38f / 240) - paddingBottom;
        int[] times = getTimeDay(item.getTime());
        // Whatever their names, hour holds the days, minute the hours and second the minutes from
        // getTimeDay.
        String hour = OtherUtils.setNum(times[0]);
        String minute = OtherUtils.setNum(times[1]);
        String second = OtherUtils.setNum(times[2]);
        String time = hour + "  :  " + minute + "  :  " + second;
        paint.setTextSize(ContactUtils.getTextSize(textSize, minSize, paint, time));
        Rect hourBounds = new Rect();
        // hourBounds measures the whole string and secondBounds the first group (days);
        // minuteBounds below measures the last group and dotBounds the middle one.
        paint.getTextBounds(time, 0, time.length(), hourBounds);
        Rect secondBounds = new Rect();
        paint.getTextBounds(time, 0, hour.length(), secondBounds);
        paint.setColor(Color.WHITE);

        // rect1 spans the first group plus paddingString on each side.
        RectF rect1 = new RectF((length - hourBounds.width()) / 2f - paddingString, padding3, (length - hourBounds.width()) / 2f + secondBounds.width() + paddingString, bottom);
        // Alpha 113 applies to white. Scaling the canvas 1.2 times about the box centre makes this
        // copy 20% larger each way, so a 200 px box gets a 240 px halo extending 20 px beyond each
        // side. restore drops the scale before the opaque box is drawn.
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.2f, 1.2f, rect1.left + rect1.width() / 2, rect1.top + rect1.height() / 2);
        canvas.drawRoundRect(rect1, padding, padding, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(rect1, padding, padding, paint);
        Rect minuteBounds = new Rect();
        paint.getTextBounds(second, 0, second.length(), minuteBounds);
        // rect2 is aligned to the right end of the string and sized to the last group.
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
        // currentLeft is the midpoint between the end of the first group and the start of the
        // last. rect3 is centred there, as wide as the middle group plus paddingString on each
        // side.
        float currentLeft = (length - hourBounds.width()) / 2f + secondBounds.width() + (hourBounds.width() - secondBounds.width() - minuteBounds.width()) / 2f;
        RectF rect3 = new RectF(currentLeft - dotBounds.width() / 2f - paddingString, padding3, currentLeft + dotBounds.width() / 2f + paddingString, bottom);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.2f, 1.2f, rect3.left + rect3.width() / 2, rect3.top + rect3.height() / 2);
        canvas.drawRoundRect(rect3, padding, padding, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(rect3, padding, padding, paint);
        paint.setColor(item.getColorAt(0));
        // The full string goes on top of the boxes, centred, 117.5 units above the bottom (54.5 +
        // 63), which is 122.5 units down.
        canvas.drawText(time, length / 2f, length - (length * 54.5f / 240) - (length * 63f / 240), paint);

        paint.setColor(item.getColorAt(1));
        ClockUtils.setFont(context, paint, item.getFontAt(1));
        ArrayList<String> arrayText = new ArrayList<>();
        arrayText.add(TimeUtils.getDay(context, times[0]));
        arrayText.add(context.getString(R.string.hours));
        arrayText.add(context.getString(R.string.minutes));
        // The labels share one size under a 13-unit limit. The order days, hours, minutes matches
        // rect1, rect3 and rect2 from left to right.
        float textSizeItem = ContactUtils.getMinTextString(0, 0, length, length * 13 / 240, paint, arrayText);
        paint.setTextSize(textSizeItem);
        // The label baseline is 162 units down (240 - 15 - 63).
        canvas.drawText(arrayText.get(0), rect1.left + rect1.width() / 2, length - length * 15f / 240 - (length * 63f / 240), paint);
        canvas.drawText(arrayText.get(1), rect3.left + rect3.width() / 2, length - length * 15f / 240 - (length * 63f / 240), paint);
        canvas.drawText(arrayText.get(2), rect2.left + rect2.width() / 2, length - length * 15f / 240 - (length * 63f / 240), paint);
        PhotoUtils.drawBorder(context, length, length, canvas, item);
        return bitmap;
    }

    /**
     * Wide layout with three white boxes, each with a translucent enlarged copy behind it, digits
     * in colour 0, colons in the gaps and colour-1 labels below.
     */
    private static Bitmap makeStyle11(Context context, ItemRemiWidget item) {
        int length = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        // Here width holds the bitmap height and length holds the bitmap width.
        int width = getHeightWidget(length, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(length, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, length, width, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        int[] times = getTimeDay(item.getTime());
        String hour = OtherUtils.setNum(times[0]);
        String minute = OtherUtils.setNum(times[1]);
        String second = OtherUtils.setNum(times[2]);
        ArrayList<String> arrayText = new ArrayList<>();
        arrayText.add(hour);
        arrayText.add(minute);
        arrayText.add(second);
        // One digit size for all three groups comes under a 41-unit limit.
        float textSize = ContactUtils.getMinTextString(0, 0, length, width * 41 / 240, paint, arrayText);
        paint.setTextSize(textSize);
        // padding is the box side padding and corner radius (10 of 512), padding1 adds 20 units
        // above and below the digits, padding2 lifts the row 10 units, and padding3 is the
        // 48-of-512 gap between boxes.
        float padding = length * 10f / 512;
        float padding1 = width * 20f / 240;
        float padding2 = width * 10f / 240;
        float padding3 = length * 48f / 512;
        Rect bounds = new Rect();
        paint.getTextBounds(minute, 0, minute.length(), bounds);
        // The centre box is sized to the middle group (hours) and centred on the width.
        // currentBottom is the shared digit baseline: the digits' lower edge raised by padding2.
        float rectLeft = (length - bounds.width()) / 2f - padding;
        float rectRight = (length + bounds.width()) / 2f + padding;
        float rectTop = (width - bounds.height()) / 2f - padding2 - padding1;
        float rectBottom = (width + bounds.height()) / 2f - padding2 + padding1;
        float currentBottom = (width + bounds.height()) / 2f - padding2;
        RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
        paint.setColor(Color.WHITE);
        paint.setAlpha(113);
        canvas.save();
        // The halo copy is 15% wider and 20% taller than the box, scaled about the box centre.
        canvas.scale(1.15f, 1.2f, rect.left + rect.width() / 2, rect.top + rect.height() / 2);
        canvas.drawRoundRect(rect, padding, padding, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(rect, padding, padding, paint);
        paint.setColor(item.getColorAt(0));
        canvas.drawText(minute, length / 2f, currentBottom, paint);
        paint.getTextBounds(second, 0, second.length(), bounds);
        // The right box starts one padding3 gap past the centre box and is sized to the last group
        // (minutes).
        RectF rect2 = new RectF(rectRight + padding3, rectTop, rectRight + padding3 + bounds.width() + padding * 2, rectBottom);
        paint.setColor(Color.WHITE);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.15f, 1.2f, rect2.left + rect2.width() / 2, rect2.top + rect2.height() / 2);
        canvas.drawRoundRect(rect2, padding, padding, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(rect2, padding, padding, paint);
        paint.setColor(item.getColorAt(0));
        canvas.drawText(second, rect2.left + rect2.width() / 2, currentBottom, paint);
        paint.getTextBounds(hour, 0, hour.length(), bounds);
        // The left box is built leftward from one gap before the centre box, so its RectF left is
        // greater than its right. width() is then negative, and left + width()/2 is still its
        // centre.
        RectF rect3 = new RectF(rectLeft - padding3, rectTop, rectLeft - padding3 - bounds.width() - padding * 2, rectBottom);
        paint.setColor(Color.WHITE);
        paint.setAlpha(113);
        canvas.save();
        canvas.scale(1.15f, 1.2f, rect3.left + rect3.width() / 2, rect3.top + rect3.height() / 2);
        canvas.drawRoundRect(rect3, padding, padding, paint);
        canvas.restore();
        paint.setAlpha(255);
        canvas.drawRoundRect(rect3, padding, padding, paint);
        paint.setColor(item.getColorAt(0));
        canvas.drawText(hour, rect3.left + rect3.width() / 2, currentBottom, paint);
        // Each colon goes at the middle of its padding3 gap.
        canvas.drawText(":", rectLeft - padding3 / 2, currentBottom, paint);
        canvas.drawText(":", rectRight + padding3 / 2, currentBottom, paint);

        arrayText.clear();
        arrayText.add(TimeUtils.getDay(context, times[0]));
        arrayText.add(context.getString(R.string.hours));
        arrayText.add(context.getString(R.string.minutes));
        ClockUtils.setFont(context, paint, item.getFontAt(1));
        paint.setColor(item.getColorAt(1));
        // The labels share one size under a 16-unit limit, with the baseline 60 units above the
        // bottom.
        paint.setTextSize(ContactUtils.getMinTextString(0, 0, length, width * 16 / 240, paint, arrayText));
        canvas.drawText(arrayText.get(0), rect3.left + rect3.width() / 2, width - width * 60f / 240, paint);
        canvas.drawText(arrayText.get(1), rect.left + rect.width() / 2, width - width * 60f / 240, paint);
        canvas.drawText(arrayText.get(2), rect2.left + rect2.width() / 2, width - width * 60f / 240, paint);

        PhotoUtils.drawBorder(context, length, width, canvas, item);
        return bitmap;
    }

    /**
     * Square layout showing only days and hours: two fixed-colour boxes with a soft shadow, digits
     * and labels, and a two-circle colon between them. Everything is drawn on a scratch bitmap
     * that is trimmed, scaled to 190 units wide and centred.
     */
    private static Bitmap makeStyle12(Context context, ItemRemiWidget item) {
        int length = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        Bitmap bitmap = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, length, length, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        float padding = length * 7f / 240;
        float round = length * 11f / 240;
        float paddingString = length * 10f / 240;
        // time is a length, 36 units, used both as the size limit and as the baseline offset below
        // the box centre.
        float time = length * 36f / 240;

        int[] times = getTimeDay(item.getTime());
        String hour = OtherUtils.setNum(times[0]);
        // hour holds the days and minute holds the hours; the minutes value is not drawn in this
        // layout.
        String minute = OtherUtils.setNum(times[1]);

        // The scratch bitmap is twice the widget width, so the boxes, drawn from its left edge,
        // have room; it is recycled after use.
        Bitmap divider = Bitmap.createBitmap(length * 2, length, Bitmap.Config.ARGB_8888);
        Canvas dividerCanvas = new Canvas(divider);
        // The size is fitted to the sample "20" rather than the real digits, so it depends only on
        // the font and the bitmap size, not on the current values.
        paint.setTextSize(ContactUtils.getTextSize(length, time, paint, "20"));
        Rect rectHour = new Rect();
        paint.getTextBounds(hour, 0, hour.length(), rectHour);
        Rect rectMinute = new Rect();
        paint.getTextBounds(minute, 0, minute.length(), rectMinute);
        // The shadow layer applies to the two boxes only and is cleared before the text.
        paint.setShadowLayer(padding, 0, 0, Color.parseColor("#42000000"));
        paint.setColor(Color.parseColor("#0835FF"));
        // The first box starts at padding and is as wide as the day digits plus paddingString on
        // each side, and 80 units tall. The second starts 28 units further right and is sized to
        // the hour digits.
        RectF rect1 = new RectF(padding, padding, padding + paddingString * 2 + rectHour.width(), padding + (length * 80f / 240));
        dividerCanvas.drawRoundRect(rect1, round, round, paint);
        paint.setColor(Color.parseColor("#FF1ECA"));
        RectF rect2 = new RectF(padding + paddingString * 2 + rectHour.width() + length * 28f / 240, padding, padding + paddingString * 2 + +rectHour.width() + length * 28f / 240 + paddingString * 2 + rectMinute.width(), padding + (length * 80f / 240));
        dividerCanvas.drawRoundRect(rect2, round, round, paint);
        paint.clearShadowLayer();
        paint.setColor(item.getColorAt(0));

        // The baseline is the box centre plus half of time (18 units), centring the text on the
        // nominal size rather than on its measured height.
        dividerCanvas.drawText(hour, rect1.left + rect1.width() / 2, rect1.top + rect1.height() / 2 + time / 2, paint);
        dividerCanvas.drawText(minute, rect2.left + rect2.width() / 2, rect2.top + rect2.height() / 2 + time / 2, paint);

        paint.setColor(item.getColorAt(1));
        String day = TimeUtils.getDay(context, times[0]);
        ClockUtils.setFont(context, paint, item.getFontAt(1));
        // Both labels use the size fitted to the day word under a 13-unit limit and sit 22 units
        // below the boxes.
        paint.setTextSize(ContactUtils.getTextSize(length, length * 13f / 240, paint, day));
        dividerCanvas.drawText(day, rect1.left + rect1.width() / 2, rect1.top + rect1.height() + length * 22f / 240, paint);
        dividerCanvas.drawText(context.getString(R.string.hours), rect2.left + rect2.width() / 2, rect2.top + rect2.height() + length * 22f / 240, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(length / 240f);
        float paintSpace = length * 14f / 240;
        // The colon is two stroked circles of radius 5 units, 9 units above and below the box
        // centre, 14 units past the first box. That is half of the 28-unit gap, so the colon is
        // centred between the boxes.
        dividerCanvas.drawCircle(rect1.left + rect1.width() + paintSpace, rect1.top + rect1.height() / 2 - length * 9f / 240, length * 5f / 240, paint);
        dividerCanvas.drawCircle(rect1.left + rect1.width() + paintSpace, rect1.top + rect1.height() / 2 + length * 9f / 240, length * 5f / 240, paint);
        paint.setStyle(Paint.Style.FILL);

        // trim's result sets the aspect ratio used for the scaled draw below.
        Bitmap trimmed = BitmapUtils.trim(divider);
        // setFlags replaces every flag, including anti-aliasing, with bitmap filtering for the
        // scaled draw.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The bitmap is drawn 190 units wide with its height taken from trim's aspect ratio,
        // centred both ways; at length 1000 an 800 by 300 trimmed bitmap is drawn 791.7 by 296.9.
        float width = length * 190f / 240;
        float height = width * trimmed.getHeight() / trimmed.getWidth();
        canvas.drawBitmap(trimmed, null, new RectF((length - width) / 2, (length - height) / 2, (length + width) / 2, (length + height) / 2), paint);

        // Both the scratch and the trimmed bitmaps are recycled; only the returned bitmap stays in
        // use.
        divider.recycle();
        trimmed.recycle();

        PhotoUtils.drawBorder(context, length, length, canvas, item);
        return bitmap;
    }

    /**
     * Wide variant of style 12 with the same two boxes, colon and labels, all sized in units of
     * the bitmap height. The trimmed result is drawn at its own size, centred, without scaling.
     */
    private static Bitmap makeStyle13(Context context, ItemRemiWidget item) {
        int length = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        // Here width holds the bitmap height, and every unit below is computed from it.
        int width = getHeightWidget(length, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(length, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, length, width, canvas, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, item.getFontAt(0));
        float padding = width * 7f / 240;
        float round = width * 11f / 240;
        float paddingString = width * 13f / 240;
        float time = width * 36f / 240;

        int[] times = getTimeDay(item.getTime());
        String hour = OtherUtils.setNum(times[0]);
        String minute = OtherUtils.setNum(times[1]);

        // This scratch bitmap is twice the height wide, 936 px for a 1000 px wide widget.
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
        paint.setColor(item.getColorAt(0));

        dividerCanvas.drawText(hour, rect1.left + rect1.width() / 2, rect1.top + rect1.height() / 2 + time / 2, paint);
        dividerCanvas.drawText(minute, rect2.left + rect2.width() / 2, rect2.top + rect2.height() / 2 + time / 2, paint);

        paint.setColor(item.getColorAt(1));
        String day = TimeUtils.getDay(context, times[0]);
        ClockUtils.setFont(context, paint, item.getFontAt(1));
        // The labels use a 15-unit limit and sit 28 units below the boxes.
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
        // The trimmed bitmap is drawn unscaled and centred in the widget.
        canvas.drawBitmap(trimmed, (length - trimmed.getWidth()) / 2f, (width - trimmed.getHeight()) / 2f, paint);

        divider.recycle();
        trimmed.recycle();

        PhotoUtils.drawBorder(context, length, width, canvas, item);
        return bitmap;
    }

    /**
     * Wide layout with three glowing frames for days, hours and minutes, each around a translucent
     * colour-0 panel. It adds colour-0 digits, labels below and a small dot-and-line mark across
     * each frame, all built on a scratch bitmap and scaled into the lower part.
     */
    private static Bitmap makeStyle14(Context context, ItemRemiWidget widget) {
        int screenWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int screenHeight = getHeightWidget(screenWidth, widget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, screenWidth, screenHeight, canvas, widget);

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, mPaint, widget.getFontAt(0));

        //read style
        float dbl = 7 * screenHeight / 240f;
        // dbl is the 7-unit gap between a frame and its inner panel: the panel sits 2 dbl from the
        // scratch edge and the frame 1 dbl.
        float radius = 11 * screenHeight / 240f;
        float padding = 8 * screenHeight / 240f;
        float textSize = 42 * screenHeight / 240f;

        int[] timeSplit = getTimeDay(widget.getTime());

        String day = OtherUtils.setNum(timeSplit[0]);
        String hour = OtherUtils.setNum(timeSplit[1]);
        String minute = OtherUtils.setNum(timeSplit[2]);

        Bitmap alone = Bitmap.createBitmap(screenWidth * 2, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas square = new Canvas(alone);

        //read size
        mPaint.setTextSize(ContactUtils.getTextSize(screenWidth, textSize, mPaint, "20"));
        // The digits are measured at the size fitted to the sample "20" under a 42-unit limit.
        Rect rect1 = new Rect();
        mPaint.getTextBounds(day, 0, day.length(), rect1);
        Rect rect2 = new Rect();
        mPaint.getTextBounds(hour, 0, hour.length(), rect2);
        Rect rect3 = new Rect();
        mPaint.getTextBounds(minute, 0, minute.length(), rect3);

        float dbl2 = dbl + dbl;
        float padding2 = padding * 2;

        // endX3 is the right edge of the first panel: 2 dbl plus the day digits plus padding on
        // both sides.
        float endX3 = dbl2 + padding2 + rect1.width();
        mPaint.setStrokeWidth(1.2f * screenHeight / 240f);

        // translucent box inset by dbl inside each glowing frame
        mPaint.setColor(widget.getColorAt(0));
        // setAlpha after setColor gives the panel colour 0 at alpha 48, whatever alpha colour 0
        // had.
        mPaint.setAlpha(48);
        // Panels are 90 units tall starting 2 dbl down, and frames run from dbl to 3 dbl + 90,
        // leaving dbl all round between panel and frame.
        float boxHeight = 90 * screenHeight / 240f;
        float boxBottom = dbl2 + boxHeight;
        RectF rectF1 = new RectF(dbl2, dbl2, endX3, boxBottom);
        square.drawRoundRect(rectF1, radius, radius, mPaint);

        float startX2 = endX3 + dbl;
        float frameBottom = dbl + dbl * 2 + boxHeight;
        // rectF1 is reset to the frame, which keeps the panel's centre, so digits and labels later
        // centred on rectF1 are also centred on the panel.
        rectF1.set(dbl, dbl, startX2, frameBottom);
        //draw
        float shadowRadius = 7 * dbl / 10f;

        // The glow is a shadow layer in the stroke's own colour with radius 0.7 dbl. Drawing the
        // same stroke four times stacks the glow so it is denser, and a final white stroke without
        // a shadow then gives a sharp line on top.
        mPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#4481FF"));
        mPaint.setColor(Color.parseColor("#4481FF"));
        mPaint.setStyle(Paint.Style.STROKE);

        square.drawRoundRect(rectF1, radius, radius, mPaint);
        square.drawRoundRect(rectF1, radius, radius, mPaint);
        square.drawRoundRect(rectF1, radius, radius, mPaint);
        square.drawRoundRect(rectF1, radius, radius, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.clearShadowLayer();
        square.drawRoundRect(rectF1, radius, radius, mPaint);

        // Frames are 34 units apart, and each later panel starts dbl inside its frame.
        float gap = 34 * screenHeight / 240f;
        float startFrame2 = startX2 + gap;
        float startBox2 = startFrame2 + dbl;
        RectF rectF2 = new RectF(startBox2, dbl2, startBox2 + padding2 + rect2.width(), boxBottom);
        mPaint.setColor(widget.getColorAt(0));
        mPaint.setAlpha(48);
        mPaint.setStyle(Paint.Style.FILL);
        square.drawRoundRect(rectF2, radius, radius, mPaint);

        // framePadding is 2 dbl + 2 padding, so a frame is its digits plus the panel padding plus
        // dbl on each side.
        float framePadding = dbl * 2 + padding2;
        float endFrame2 = framePadding + rect2.width() + startFrame2;
        rectF2.set(startFrame2, dbl, endFrame2, frameBottom);

        mPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#FF225D"));
        mPaint.setColor(Color.parseColor("#FF225D"));
        mPaint.setStyle(Paint.Style.STROKE);

        square.drawRoundRect(rectF2, radius, radius, mPaint);
        square.drawRoundRect(rectF2, radius, radius, mPaint);
        square.drawRoundRect(rectF2, radius, radius, mPaint);
        square.drawRoundRect(rectF2, radius, radius, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.clearShadowLayer();
        square.drawRoundRect(rectF2, radius, radius, mPaint);

        float startFrame3 = endFrame2 + gap;
        float startBox3 = startFrame3 + dbl;
        RectF rectF3 = new RectF(startBox3, dbl2, padding2 + startBox3 + rect3.width(), boxBottom);
        mPaint.setColor(widget.getColorAt(0));
        mPaint.setAlpha(48);
        mPaint.setStyle(Paint.Style.FILL);
        square.drawRoundRect(rectF3, radius, radius, mPaint);

        rectF3.set(startFrame3, dbl, startFrame3 + (framePadding + rect3.width()), frameBottom);

        mPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#EF7F11"));
        mPaint.setColor(Color.parseColor("#EF7F11"));
        mPaint.setStyle(Paint.Style.STROKE);

        square.drawRoundRect(rectF3, radius, radius, mPaint);
        square.drawRoundRect(rectF3, radius, radius, mPaint);
        square.drawRoundRect(rectF3, radius, radius, mPaint);
        square.drawRoundRect(rectF3, radius, radius, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.clearShadowLayer();
        square.drawRoundRect(rectF3, radius, radius, mPaint);

        //draw
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.clearShadowLayer();
        mPaint.setColor(widget.getColorAt(0));
        // The digit baseline is the frame centre plus half the 42-unit nominal size.
        square.drawText(day, rectF1.left + rectF1.width() / 2, rectF1.top + rectF1.height() / 2 + textSize / 2, mPaint);
        square.drawText(hour, rectF2.left + rectF2.width() / 2, rectF2.top + rectF2.height() / 2 + textSize / 2, mPaint);
        square.drawText(minute, rectF3.left + rectF3.width() / 2, rectF3.top + rectF3.height() / 2 + textSize / 2, mPaint);

        String str = TimeUtils.getDay(context, timeSplit[0]);
        //draw text
        ClockUtils.setFont(context, mPaint, widget.getFontAt(1));
        // The labels share the size fitted to the day word under an 18-unit limit and sit 28 units
        // below each frame.
        mPaint.setTextSize(ContactUtils.getTextSize(screenWidth, 18 * screenHeight / 240f, mPaint, str));
        float labelOffset = 28 * screenHeight / 240f;
        square.drawText(str, rectF1.left + rectF1.width() / 2, rectF1.top + rectF1.height() + labelOffset, mPaint);
        square.drawText(context.getString(R.string.hours), rectF2.left + rectF2.width() / 2, rectF2.top + rectF2.height() + labelOffset, mPaint);
        square.drawText(context.getString(R.string.minutes), rectF3.left + rectF3.width() / 2, rectF3.top + rectF3.height() + labelOffset, mPaint);

        //draw color text
        float dblMini = 8 * screenWidth / 512f;
        // The marks use 512-based units: dots of radius 3.5 placed 8 units in from each frame side
        // on its centre line, joined by a line at the 1.2-unit stroke width set earlier.
        float radiusMini = 3.5f * screenWidth / 512f;

        mPaint.setColor(Color.parseColor("#7B9EFF"));
        mPaint.setStyle(Paint.Style.FILL);
        square.drawCircle(rectF1.left + dblMini, rectF1.top + rectF1.height() / 2, radiusMini, mPaint);
        square.drawCircle(rectF1.left + rectF1.width() - dblMini, rectF1.top + rectF1.height() / 2, radiusMini, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        square.drawLine(rectF1.left + dblMini, rectF1.top + rectF1.height() / 2, rectF1.left + rectF1.width() - dblMini, rectF1.top + rectF1.height() / 2, mPaint);

        mPaint.setColor(Color.parseColor("#FF4F94"));
        mPaint.setStyle(Paint.Style.FILL);
        square.drawCircle(rectF2.left + dblMini, rectF2.top + rectF2.height() / 2, radiusMini, mPaint);
        square.drawCircle(rectF2.left + rectF2.width() - dblMini, rectF2.top + rectF2.height() / 2, radiusMini, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        square.drawLine(rectF2.left + dblMini, rectF2.top + rectF2.height() / 2, rectF2.left + rectF2.width() - dblMini, rectF2.top + rectF2.height() / 2, mPaint);

        mPaint.setColor(Color.parseColor("#FF9F6F"));
        mPaint.setStyle(Paint.Style.FILL);
        square.drawCircle(rectF3.left + dblMini, rectF3.top + rectF3.height() / 2, radiusMini, mPaint);
        square.drawCircle(rectF3.left + rectF3.width() - dblMini, rectF3.top + rectF3.height() / 2, radiusMini, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        square.drawLine(rectF3.left + dblMini, rectF3.top + rectF3.height() / 2, rectF3.left + rectF3.width() - dblMini, rectF3.top + rectF3.height() / 2, mPaint);

        Bitmap trimmed = BitmapUtils.trim(alone);

        mPaint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // The group is drawn at most w - 40*w/512 wide (integer arithmetic, 922 px at w = 1000)
        // and never wider than the trimmed bitmap. The aspect ratio is kept, the group is centred
        // across, and its bottom sits 24 units above the widget bottom.
        float widthRed = Math.min(trimmed.getWidth(), screenWidth - 40 * screenWidth / 512);
        float heightRed = trimmed.getHeight() * widthRed / trimmed.getWidth();
        float bottom = screenHeight - 24 * screenHeight / 240f;
        canvas.drawBitmap(trimmed, null, new RectF((screenWidth - widthRed) / 2f, bottom - heightRed, (widthRed + screenWidth) / 2f, bottom), mPaint);
        alone.recycle();
        trimmed.recycle();

        PhotoUtils.drawBorder(context, screenWidth, screenHeight, canvas, widget);

        return bitmap;
    }

    /**
     * Square version of style 14 with the same glowing frames, panels, digits and marks, sized on
     * 240 units of the width. The trimmed group is stretched to the width minus a 9-unit margin on
     * each side.
     */
    private static Bitmap makeStyle15(Context context, ItemRemiWidget widget) {
        int screenWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int screenHeight = screenWidth;

        Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, screenWidth, screenHeight, canvas, widget);

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, mPaint, widget.getFontAt(0));

        //read style
        float dbl = 7 * screenHeight / 240f;
        float radius = 11 * screenHeight / 240f;
        float padding = 8 * screenHeight / 240f;
        float textSize = 42 * screenWidth / 240f;

        int[] timeSplit = getTimeDay(widget.getTime());

        String day = OtherUtils.setNum(timeSplit[0]);
        String hour = OtherUtils.setNum(timeSplit[1]);
        String minute = OtherUtils.setNum(timeSplit[2]);

        // The scratch bitmap is twice the width wide and as tall as the square widget.
        Bitmap alone = Bitmap.createBitmap(screenWidth * 2, screenWidth, Bitmap.Config.ARGB_8888);
        Canvas square = new Canvas(alone);

        //read size
        mPaint.setTextSize(ContactUtils.getTextSize(screenWidth, textSize, mPaint, "20"));
        Rect rect1 = new Rect();
        mPaint.getTextBounds(day, 0, day.length(), rect1);
        Rect rect2 = new Rect();
        mPaint.getTextBounds(hour, 0, hour.length(), rect2);
        Rect rect3 = new Rect();
        mPaint.getTextBounds(minute, 0, minute.length(), rect3);

        float dbl2 = dbl + dbl;
        float padding2 = padding * 2;

        float endX3 = dbl2 + padding2 + rect1.width();
        mPaint.setStrokeWidth(1.2f * screenWidth / 240f);

        // translucent box inset by dbl inside each glowing frame
        mPaint.setColor(widget.getColorAt(0));
        mPaint.setAlpha(48);
        float boxHeight = 90 * screenWidth / 240f;
        float boxBottom = dbl2 + boxHeight;
        RectF rectF1 = new RectF(dbl2, dbl2, endX3, boxBottom);
        square.drawRoundRect(rectF1, radius, radius, mPaint);

        float startX2 = endX3 + dbl;
        float frameBottom = dbl + dbl * 2 + boxHeight;
        rectF1.set(dbl, dbl, startX2, frameBottom);
        //draw
        float shadowRadius = 7 * dbl / 10f;

        mPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#4481FF"));
        mPaint.setColor(Color.parseColor("#4481FF"));
        mPaint.setStyle(Paint.Style.STROKE);

        square.drawRoundRect(rectF1, radius, radius, mPaint);
        square.drawRoundRect(rectF1, radius, radius, mPaint);
        square.drawRoundRect(rectF1, radius, radius, mPaint);
        square.drawRoundRect(rectF1, radius, radius, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.clearShadowLayer();
        square.drawRoundRect(rectF1, radius, radius, mPaint);

        float gap = 34 * screenWidth / 240f;
        float startFrame2 = startX2 + gap;
        float startBox2 = startFrame2 + dbl;
        RectF rectF2 = new RectF(startBox2, dbl2, startBox2 + padding2 + rect2.width(), boxBottom);
        mPaint.setColor(widget.getColorAt(0));
        mPaint.setAlpha(48);
        mPaint.setStyle(Paint.Style.FILL);
        square.drawRoundRect(rectF2, radius, radius, mPaint);

        float framePadding = dbl * 2 + padding2;
        float endFrame2 = framePadding + rect2.width() + startFrame2;
        rectF2.set(startFrame2, dbl, endFrame2, frameBottom);

        mPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#FF225D"));
        mPaint.setColor(Color.parseColor("#FF225D"));
        mPaint.setStyle(Paint.Style.STROKE);

        square.drawRoundRect(rectF2, radius, radius, mPaint);
        square.drawRoundRect(rectF2, radius, radius, mPaint);
        square.drawRoundRect(rectF2, radius, radius, mPaint);
        square.drawRoundRect(rectF2, radius, radius, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.clearShadowLayer();
        square.drawRoundRect(rectF2, radius, radius, mPaint);

        float startFrame3 = endFrame2 + gap;
        float startBox3 = startFrame3 + dbl;
        RectF rectF3 = new RectF(startBox3, dbl2, padding2 + startBox3 + rect3.width(), boxBottom);
        mPaint.setColor(widget.getColorAt(0));
        mPaint.setAlpha(48);
        mPaint.setStyle(Paint.Style.FILL);
        square.drawRoundRect(rectF3, radius, radius, mPaint);

        rectF3.set(startFrame3, dbl, startFrame3 + (framePadding + rect3.width()), frameBottom);

        mPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#EF7F11"));
        mPaint.setColor(Color.parseColor("#EF7F11"));
        mPaint.setStyle(Paint.Style.STROKE);

        square.drawRoundRect(rectF3, radius, radius, mPaint);
        square.drawRoundRect(rectF3, radius, radius, mPaint);
        square.drawRoundRect(rectF3, radius, radius, mPaint);
        square.drawRoundRect(rectF3, radius, radius, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.clearShadowLayer();
        square.drawRoundRect(rectF3, radius, radius, mPaint);

        //draw
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.clearShadowLayer();
        mPaint.setColor(widget.getColorAt(0));
        square.drawText(day, rectF1.left + rectF1.width() / 2, rectF1.top + rectF1.height() / 2 + textSize / 2, mPaint);
        square.drawText(hour, rectF2.left + rectF2.width() / 2, rectF2.top + rectF2.height() / 2 + textSize / 2, mPaint);
        square.drawText(minute, rectF3.left + rectF3.width() / 2, rectF3.top + rectF3.height() / 2 + textSize / 2, mPaint);

        String str = TimeUtils.getDay(context, timeSplit[0]);
        //draw text
        ClockUtils.setFont(context, mPaint, widget.getFontAt(1));
        mPaint.setTextSize(ContactUtils.getTextSize(screenWidth, 18 * screenWidth / 240f, mPaint, str));
        float labelOffset = 28 * screenWidth / 240f;
        square.drawText(str, rectF1.left + rectF1.width() / 2, rectF1.top + rectF1.height() + labelOffset, mPaint);
        square.drawText(context.getString(R.string.hours), rectF2.left + rectF2.width() / 2, rectF2.top + rectF2.height() + labelOffset, mPaint);
        square.drawText(context.getString(R.string.minutes), rectF3.left + rectF3.width() / 2, rectF3.top + rectF3.height() + labelOffset, mPaint);

        //draw color text
        float dblMini = 8 * screenWidth / 240f;
        // The marks here use 240-based units, so the dots and their insets are larger than in
        // style 14.
        float radiusMini = 3.5f * screenWidth / 240f;

        mPaint.setColor(Color.parseColor("#7B9EFF"));
        mPaint.setStyle(Paint.Style.FILL);
        square.drawCircle(rectF1.left + dblMini, rectF1.top + rectF1.height() / 2, radiusMini, mPaint);
        square.drawCircle(rectF1.left + rectF1.width() - dblMini, rectF1.top + rectF1.height() / 2, radiusMini, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        square.drawLine(rectF1.left + dblMini, rectF1.top + rectF1.height() / 2, rectF1.left + rectF1.width() - dblMini, rectF1.top + rectF1.height() / 2, mPaint);

        mPaint.setColor(Color.parseColor("#FF4F94"));
        mPaint.setStyle(Paint.Style.FILL);
        square.drawCircle(rectF2.left + dblMini, rectF2.top + rectF2.height() / 2, radiusMini, mPaint);
        square.drawCircle(rectF2.left + rectF2.width() - dblMini, rectF2.top + rectF2.height() / 2, radiusMini, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        square.drawLine(rectF2.left + dblMini, rectF2.top + rectF2.height() / 2, rectF2.left + rectF2.width() - dblMini, rectF2.top + rectF2.height() / 2, mPaint);

        mPaint.setColor(Color.parseColor("#FF9F6F"));
        mPaint.setStyle(Paint.Style.FILL);
        square.drawCircle(rectF3.left + dblMini, rectF3.top + rectF3.height() / 2, radiusMini, mPaint);
        square.drawCircle(rectF3.left + rectF3.width() - dblMini, rectF3.top + rectF3.height() / 2, radiusMini, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        square.drawLine(rectF3.left + dblMini, rectF3.top + rectF3.height() / 2, rectF3.left + rectF3.width() - dblMini, rectF3.top + rectF3.height() / 2, mPaint);

        Bitmap trimmed = BitmapUtils.trim(alone);

        mPaint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // The group is drawn 222 units wide, the full width minus the 9-unit margins, with its
        // height from trim's aspect ratio and its bottom 40 units above the widget bottom. Unlike
        // style 14, the width is not capped at the trimmed size.
        float heightRed = 222 * screenWidth / 240f * trimmed.getHeight() / trimmed.getWidth();
        float marginX = 9 * screenWidth / 240f;
        float bottom = screenHeight - 40f * screenHeight / 240f;
        canvas.drawBitmap(trimmed, null, new RectF(marginX, bottom - heightRed, screenWidth - marginX, bottom), mPaint);
        alone.recycle();
        trimmed.recycle();

        PhotoUtils.drawBorder(context, screenWidth, screenHeight, canvas, widget);

        return bitmap;
    }

    /**
     * Square layout with two colour-1 boxes for days and hours, colour-0 digits, labels below,
     * side tabs and a darker split line in each box, and a darker frame with a gradient outline
     * behind both. It is built on a scratch bitmap and scaled to fit.
     */
    private static Bitmap makeStyle16(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        int height = width;

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        ContactUtils.drawBg(context, width, height, c, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, item.getFontAt(0));

        // pd is the box padding, and f18 is the 57-unit digit size limit, also used for the
        // baseline offset.
        float pd = (9f * (float) width / 240f);
        float radius = (5f * (float) width / 240f);
        float f18 = (57f * (float) width / 240f);
        int arr[] = getTimeDay(item.getTime());

        String day = OtherUtils.setNum(arr[0]);
        String hour = OtherUtils.setNum(arr[1]);

        // A separate scratch bitmap and canvas; b and c are the returned widget bitmap and its
        // canvas.
        Bitmap bitmap = Bitmap.createBitmap(2 * width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        paint.setTextSize(ContactUtils.getTextSize(width, f18, paint, "20"));

        Rect rectDay = new Rect();
        paint.getTextBounds(day, 0, day.length(), rectDay);

        Rect rectHour = new Rect();
        paint.getTextBounds(hour, 0, hour.length(), rectHour);

        float left = pd;
        // Each box is its digits plus pd on each side and 77 units tall from pd; the second box
        // starts 24 units after the first.
        float right = left + 2 * pd + rectDay.width();
        float bottom = pd + (77f * (float) width / 240f);

        paint.setColor(item.getColorAt(1));

        RectF day1 = new RectF(left, pd, right, bottom);
        canvas.drawRoundRect(day1, radius, radius, paint);

        left = right + (24f * (float) width / 240f);
        right = left + 2 * pd + rectHour.width();

        RectF day2 = new RectF(left, pd, right, bottom);
        canvas.drawRoundRect(day2, radius, radius, paint);

        paint.clearShadowLayer();
        paint.setColor(item.getColorAt(0));

        float xDay = day1.left + (day1.width() / 2);
        float y = day1.top + (day1.height() / 2);
        canvas.drawText(day, xDay, y + (f18 / 2), paint);

        float xHour = day2.left + (day2.width() / 2);
        canvas.drawText(hour, xHour, day2.top + (day2.height() / 2) + (f18 / 2), paint);

        String daySubtext = TimeUtils.getDay(context, arr[0]);
        paint.setColor(item.getColorAt(1));
        ClockUtils.setFont(context, paint, item.getFontAt(1));
        paint.setTextSize(ContactUtils.getTextSize(width, 18f * (float) width / 240f, paint, daySubtext));
        // Both labels use the size fitted to the day word and sit 34 units below their box.
        canvas.drawText(daySubtext, xDay, day1.top + day1.height() + (34f * (float) width / 240f), paint);
        canvas.drawText(context.getString(R.string.hours), xHour, day2.top + day2.height() + (34f * (float) width / 240f), paint);

        // shadow is colour 0 darkened by 40 per channel, floored at 0, and is used for the split
        // lines and the frame.
        int shadow = Color.rgb(Math.max(0, Color.red(item.getColorAt(0)) - 40), Math.max(0, Color.green(item.getColorAt(0)) - 40), Math.max(0, Color.blue(item.getColorAt(0)) - 40));
        float pdLine = (3f * (float) width / 240f);
        float yLine = day1.top + (day1.height() / 2);

        paint.setStrokeWidth(1.6f * (float) width / 240f);
        paint.setColor(item.getColorAt(0));
        paint.setStyle(Paint.Style.FILL);

        // The tabs are 3-unit-wide, 15-unit-tall rectangles in colour 0 at each box edge, centred
        // on the split line.
        canvas.drawRect(day1.left, yLine - (15f * (float) width / 240f) / 2, day1.left + pdLine, yLine + (15f * (float) width / 240f) / 2, paint);
        canvas.drawRect(day1.right, yLine - (15f * (float) width / 240f) / 2, day1.right - pdLine, yLine + (15f * (float) width / 240f) / 2, paint);

        paint.setColor(shadow);
        paint.setStyle(Paint.Style.STROKE);
        // The darker split line crosses the whole box at the 1.6-unit stroke width.
        canvas.drawLine(day1.left, yLine, day1.right, yLine, paint);

        paint.setColor(item.getColorAt(0));
        paint.setStyle(Paint.Style.FILL);

        canvas.drawRect(day2.left, yLine - (15f * (float) width / 240f) / 2, day2.left + pdLine, yLine + (15f * (float) width / 240f) / 2, paint);
        canvas.drawRect(day2.right, yLine - (15f * (float) width / 240f) / 2, day2.right - pdLine, yLine + (15f * (float) width / 240f) / 2, paint);

        paint.setColor(shadow);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(day2.left, yLine, day2.right, yLine, paint);

        int shadow2 = Color.rgb(Math.min(255, Color.red(item.getColorAt(0)) + 40), Math.min(255, Color.green(item.getColorAt(0)) + 40), Math.min(255, Color.blue(item.getColorAt(0)) + 40));
        float pdRect = (6.5f * (float) width / 240f);
        float rad = (10f * (float) width / 240f);
        // fill the frame behind the boxes already drawn
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        paint.setColor(shadow);
        paint.setStyle(Paint.Style.FILL);
        // The frame spans both boxes with a 6.5-unit margin. With DST_OVER it shows only where the
        // scratch is still transparent, around and between the boxes. The Xfermode is cleared
        // right after, so later draws paint normally.
        canvas.drawRoundRect(day1.left - pdRect, day1.top - pdRect, day2.right + pdRect, day1.bottom + pdRect, rad, rad, paint);
        paint.setXfermode(null);

        // The outline gradient runs diagonally from the bottom-left to the top-right of the
        // widget-sized area, from colour 0 to colour 0 lightened by 40.
        Shader s = new LinearGradient(0, height, width, 0,
                new int[]{item.getColorAt(0), shadow2}, null, Shader.TileMode.REPEAT); //create a shader
        paint.setShader(s);
        paint.setStyle(Paint.Style.STROKE);
        // The outline sits half a unit outside the frame and is stroked at 1.6 units.
        canvas.drawRoundRect(day1.left - pdRect - (0.5f * (float) width / 240f), day1.top - pdRect - (0.5f * (float) width / 240f), day2.right + pdRect + (0.5f * (float) width / 240f), day1.bottom + pdRect + (0.5f * (float) width / 240f), rad, rad, paint);

        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);

        Bitmap temp = BitmapUtils.trim(bitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The group is drawn at most 20 units narrower than the widget (integer arithmetic) and no
        // wider than the trimmed bitmap, with its aspect ratio kept, centred both ways.
        float wPhoto = Math.min(temp.getWidth(), width - (20 * width / 240));
        float hPhoto = wPhoto * (float) temp.getHeight() / (float) temp.getWidth();
        c.drawBitmap(temp, null, new RectF((width - wPhoto) / 2, (height - hPhoto) / 2, (width + wPhoto) / 2, (height + hPhoto) / 2), paint);

        bitmap.recycle();
        temp.recycle();

        PhotoUtils.drawBorder(context, width, height, c, item);

        return b;
    }

    /**
     * Wide version of style 16 with a third box for minutes, and every size in units of the
     * height.
     */
    private static Bitmap makeStyle17(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        int height = getHeightWidget(width, item.getStyle());

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        ContactUtils.drawBg(context, width, height, c, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, item.getFontAt(0));

        float pd = (9f * (float) height / 240f);
        float radius = (5f * (float) height / 240f);
        float f18 = (57f * (float) height / 240f);
        int arr[] = getTimeDay(item.getTime());

        String day = OtherUtils.setNum(arr[0]);
        String hour = OtherUtils.setNum(arr[1]);
        String minute = OtherUtils.setNum(arr[2]);

        Bitmap bitmap = Bitmap.createBitmap(2 * width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        paint.setTextSize(ContactUtils.getTextSize(width, f18, paint, "20"));

        Rect rectDay = new Rect();
        paint.getTextBounds(day, 0, day.length(), rectDay);

        Rect rectHour = new Rect();
        paint.getTextBounds(hour, 0, hour.length(), rectHour);

        Rect rectMinute = new Rect();
        paint.getTextBounds(minute, 0, minute.length(), rectMinute);

        float left = pd;
        float right = left + 2 * pd + rectDay.width();
        float bottom = pd + (77f * (float) height / 240f);

        paint.setColor(item.getColorAt(1));

        RectF day1 = new RectF(left, pd, right, bottom);
        canvas.drawRoundRect(day1, radius, radius, paint);

        left = right + (24f * (float) height / 240f);
        right = left + 2 * pd + rectHour.width();

        RectF day2 = new RectF(left, pd, right, bottom);
        canvas.drawRoundRect(day2, radius, radius, paint);

        // The third box, for minutes, starts 24 units after the second.
        left = right + (24f * (float) height / 240f);
        right = left + 2 * pd + rectMinute.width();

        RectF day3 = new RectF(left, pd, right, bottom);
        canvas.drawRoundRect(day3, radius, radius, paint);

        paint.clearShadowLayer();
        paint.setColor(item.getColorAt(0));

        float xDay = day1.left + (day1.width() / 2);
        float y = day1.top + (day1.height() / 2);
        canvas.drawText(day, xDay, y + (f18 / 2), paint);

        float xHour = day2.left + (day2.width() / 2);
        canvas.drawText(hour, xHour, day2.top + (day2.height() / 2) + (f18 / 2), paint);

        float xMinute = day3.left + (day3.width() / 2);
        canvas.drawText(minute, xMinute, day3.top + (day3.height() / 2) + (f18 / 2), paint);

        String daySubtext = TimeUtils.getDay(context, arr[0]);
        paint.setColor(item.getColorAt(1));
        ClockUtils.setFont(context, paint, item.getFontAt(1));
        paint.setTextSize(ContactUtils.getTextSize(width, 18f * (float) height / 240f, paint, daySubtext));
        canvas.drawText(daySubtext, xDay, day1.top + day1.height() + (34f * (float) height / 240f), paint);
        canvas.drawText(context.getString(R.string.hours), xHour, day2.top + day2.height() + (34f * (float) height / 240f), paint);
        canvas.drawText(context.getString(R.string.minutes), xMinute, day3.top + day3.height() + (34f * (float) height / 240f), paint);

        int shadow = Color.rgb(Math.max(0, Color.red(item.getColorAt(0)) - 40), Math.max(0, Color.green(item.getColorAt(0)) - 40), Math.max(0, Color.blue(item.getColorAt(0)) - 40));
        float pdLine = (3f * (float) height / 240f);
        float yLine = day1.top + (day1.height() / 2);

        paint.setStrokeWidth(1.6f * (float) height / 240f);
        paint.setColor(item.getColorAt(0));
        paint.setStyle(Paint.Style.FILL);

        canvas.drawRect(day1.left, yLine - (15f * (float) height / 240f) / 2, day1.left + pdLine, yLine + (15f * (float) height / 240f) / 2, paint);
        canvas.drawRect(day1.right, yLine - (15f * (float) height / 240f) / 2, day1.right - pdLine, yLine + (15f * (float) height / 240f) / 2, paint);

        paint.setColor(shadow);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(day1.left, yLine, day1.right, yLine, paint);

        paint.setColor(item.getColorAt(0));
        paint.setStyle(Paint.Style.FILL);

        canvas.drawRect(day2.left, yLine - (15f * (float) height / 240f) / 2, day2.left + pdLine, yLine + (15f * (float) height / 240f) / 2, paint);
        canvas.drawRect(day2.right, yLine - (15f * (float) height / 240f) / 2, day2.right - pdLine, yLine + (15f * (float) height / 240f) / 2, paint);

        paint.setColor(shadow);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(day2.left, yLine, day2.right, yLine, paint);

        paint.setColor(item.getColorAt(0));
        paint.setStyle(Paint.Style.FILL);

        canvas.drawRect(day3.left, yLine - (15f * (float) height / 240f) / 2, day3.left + pdLine, yLine + (15f * (float) height / 240f) / 2, paint);
        canvas.drawRect(day3.right, yLine - (15f * (float) height / 240f) / 2, day3.right - pdLine, yLine + (15f * (float) height / 240f) / 2, paint);

        paint.setColor(shadow);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(day3.left, yLine, day3.right, yLine, paint);

        int shadow2 = Color.rgb(Math.min(255, Color.red(item.getColorAt(0)) + 40), Math.min(255, Color.green(item.getColorAt(0)) + 40), Math.min(255, Color.blue(item.getColorAt(0)) + 40));
        float pdRect = (6.5f * (float) height / 240f);
        float rad = (10f * (float) height / 240f);
        // fill the frame behind the boxes already drawn
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        paint.setColor(shadow);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(day1.left - pdRect, day1.top - pdRect, day3.right + pdRect, day1.bottom + pdRect, rad, rad, paint);
        paint.setXfermode(null);

        Shader s = new LinearGradient(0, height, width, 0,
                new int[]{item.getColorAt(0), shadow2}, null, Shader.TileMode.REPEAT);
        paint.setShader(s);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(day1.left - pdRect - (0.5f * (float) height / 240f), day1.top - pdRect - (0.5f * (float) height / 240f), day3.right + pdRect + (0.5f * (float) height / 240f), day1.bottom + pdRect + (0.5f * (float) height / 240f), rad, rad, paint);

        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);

        Bitmap temp = BitmapUtils.trim(bitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The group is capped at w - 40*w/512 wide (integer arithmetic), or at the trimmed width
        // if that is smaller, and centred.
        float wPhoto = Math.min(temp.getWidth(), width - (40 * width / 512));
        float hPhoto = wPhoto * (float) temp.getHeight() / (float) temp.getWidth();
        c.drawBitmap(temp, null, new RectF((width - wPhoto) / 2, (height - hPhoto) / 2, (width + wPhoto) / 2, (height + hPhoto) / 2), paint);

        bitmap.recycle();
        temp.recycle();


        PhotoUtils.drawBorder(context, width, height, c, item);

        return b;
    }

    /**
     * Wide layout with three dashed-outline boxes for days, hours and minutes, two drawable icons
     * on opposite corners of each box, colour-0 digits and labels below. It is built on a scratch
     * bitmap and placed right of centre.
     */
    private static Bitmap makeStyle18(Context context, ItemRemiWidget item) {

        int width = Math.max(1000, 7 * OtherUtils.getWidthScreen(context) / 10);
        int height = getHeightWidget(width, item.getStyle());

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        ContactUtils.drawBg(context, width, height, c, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paint, item.getFontAt(0));

        // pd is both the left and the top margin, 40 units. f18 is the 8-unit side padding inside
        // a box, and f27 is the 27-unit digit size limit.
        float pd = 40f * (float) height / 240f;
        float radius = 5f * (float) height / 240f;
        float f18 = 8f * (float) height / 240f;
        float f27 = (27f * (float) height / 240f);

        int arr[] = getTimeDay(item.getTime());

        String day = OtherUtils.setNum(arr[0]);
        String hour = OtherUtils.setNum(arr[1]);
        String minute = OtherUtils.setNum(arr[2]);

        int shadow = Color.rgb(Math.max(0, Color.red(item.getColorAt(0)) - 30), Math.max(0, Color.green(item.getColorAt(0)) - 30), Math.max(0, Color.blue(item.getColorAt(0)) - 30));

        Bitmap bitmap = Bitmap.createBitmap(2 * width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        paint.setTextSize(ContactUtils.getTextSize(width, f27, paint, "20"));

        Rect rectDay = new Rect();
        paint.getTextBounds(day, 0, day.length(), rectDay);

        Rect rectHour = new Rect();
        paint.getTextBounds(hour, 0, hour.length(), rectHour);

        Rect rectMinute = new Rect();
        paint.getTextBounds(minute, 0, minute.length(), rectMinute);

        float left = pd;
        float top = pd;
        // right is computed from top, which equals pd, so the first box is the day digits plus f18
        // on each side; the boxes are 72 units tall, from 40 to 112.
        float right = top + 2 * f18 + rectDay.width();
        float bottom = pd + (72f * (float) height / 240f);

        RectF day1 = new RectF(left, top, right, bottom);

        // dashed outline for the boxes
        paint.setColor(shadow);
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(1.3f * (float) height / 240f);
        // The outlines have 8-unit dashes with 4-unit gaps and are drawn in colour 0 darkened by
        // 30.
        paint.setPathEffect(new DashPathEffect(new float[]{8f * (float) height / 240f, 4f * (float) height / 240f}, 0));

        Drawable image = context.getDrawable(R.drawable.im_icon_coundown_style_18);
        Drawable image_1 = context.getDrawable(R.drawable.im_icon_coundown_style_18_1);

        int wImage = (int) (36.96f * (float) height / 240f);
        int wImage_1 = (int) (29.43f * (float) height / 240f);
        int hImage = (int) (47.63f * (float) height / 240f);
        int hImage_1 = (int) (48.31f * (float) height / 240f);
        // pdImage and pdImage2 are computed as ints before the float cast; for example, 12 * 468 /
        // 240 = 23.
        float pdImage = (float) (12 * height / 240);
        float pdImage2 = (float) (24 * height / 240);

        canvas.drawRoundRect(day1, radius, radius, paint);

        // The first icon goes 12 units left of and 24 units above the box's top-left corner, 29.43
        // by 48.31 units. The second sits 23 units in from the right edge and 29 units up from the
        // bottom, 36.96 by 47.63 units. Each Drawable is reused, so its bounds must be set before
        // every draw.
        image.setBounds((int) (day1.left - pdImage), (int) (day1.top - pdImage2), (int) (day1.left - pdImage + wImage_1), (int) (day1.top - pdImage2 + hImage_1));
        image.draw(canvas);

        image_1.setBounds((int) (day1.right - (23 * height / 240)), (int) (day1.bottom - (29 * height / 240)), (int) (day1.right - (23 * height / 240) + wImage), (int) (day1.bottom - (29 * height / 240) + hImage));
        image_1.draw(canvas);

        // Each following box starts 43 units after the previous one.
        left = right + (43f * (float) height / 240f);
        right = left + 2 * f18 + rectHour.width();
        float bottom2 = pd + (72f * (float) height / 240f);

        RectF day2 = new RectF(left, top, right, bottom);

        canvas.drawRoundRect(day2, radius, radius, paint);

        image.setBounds((int) (day2.left - pdImage), (int) (day2.top - pdImage2), (int) (day2.left - pdImage + wImage_1), (int) (day2.top - pdImage2 + hImage_1));
        image.draw(canvas);

        image_1.setBounds((int) (day2.right - (23 * height / 240)), (int) (day2.bottom - (29 * height / 240)), (int) (day2.right - (23 * height / 240) + wImage), (int) (day2.bottom - (29 * height / 240) + hImage));
        image_1.draw(canvas);

        left = right + (43f * (float) height / 240f);
        right = left + 2 * f18 + rectMinute.width();

        RectF day3 = new RectF(left, top, right, bottom2);

        canvas.drawRoundRect(day3, radius, radius, paint);

        image.setBounds((int) (day3.left - pdImage), (int) (day3.top - pdImage2), (int) (day3.left - pdImage + wImage_1), (int) (day3.top - pdImage2 + hImage_1));
        image.draw(canvas);

        image_1.setBounds((int) (day3.right - (23 * height / 240)), (int) (day3.bottom - (29 * height / 240)), (int) (day3.right - (23 * height / 240) + wImage), (int) (day3.bottom - (29 * height / 240) + hImage));
        image_1.draw(canvas);

        // Fill style and no path effect are restored for the digits; both were set for the
        // outlines.
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setColor(item.getColorAt(0));

        float xDay = day1.left + (day1.width() / 2);
        float y = day1.top + (day1.height() / 2);
        canvas.drawText(day, xDay, y + (f27 / 2), paint);

        float xHour = day2.left + (day2.width() / 2);
        canvas.drawText(hour, xHour, day2.top + (day2.height() / 2) + (f27 / 2), paint);

        float xMinute = day3.left + (day3.width() / 2);
        canvas.drawText(minute, xMinute, day3.top + (day3.height() / 2) + (f27 / 2), paint);

        String daySubtext = TimeUtils.getDay(context, arr[0]);
        ClockUtils.setFont(context, paint, item.getFontAt(1));
        // The labels use font 1 and stay in colour 0, all at the size fitted to the day word under
        // a 13-unit limit, 31 units below the boxes.
        paint.setTextSize(ContactUtils.getTextSize(width, 13f * (float) height / 240f, paint, daySubtext));
        canvas.drawText(daySubtext, xDay, day1.top + day1.height() + (31f * (float) height / 240f), paint);
        canvas.drawText(context.getString(R.string.hours), xHour, day2.top + day2.height() + (31f * (float) height / 240f), paint);
        canvas.drawText(context.getString(R.string.minutes), xMinute, day3.top + day3.height() + (31f * (float) height / 240f), paint);

        Bitmap temp = BitmapUtils.trim(bitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The group is drawn at most 295 units wide, centred 346 units across and 74 units down.
        // Because height units equal 512-based width units in this layout, the centre is 346 of
        // 512 across.
        float wPhoto = Math.min(temp.getWidth(), (295 * height / 240));
        float hPhoto = wPhoto * (float) temp.getHeight() / (float) temp.getWidth();
        c.drawBitmap(temp, null, new RectF((346 * (float) height / 240f) - (wPhoto / 2), (74 * (float) height / 240f) - (hPhoto / 2), (346 * (float) height / 240f) + (wPhoto / 2), (74 * (float) height / 240f) + (hPhoto / 2)), paint);

        bitmap.recycle();
        temp.recycle();


        PhotoUtils.drawBorder(context, width, height, c, item);


        return b;
    }

    /**
     * Square version of style 18 with only the days and hours boxes, scaled to near full width and
     * placed at the top.
     */
    private static Bitmap makeStyle19(Context context, ItemRemiWidget itemRemiWidget) {
        int max = Math.max((OtherUtils.getWidthScreen(context) * 7) / 10, 1000);
        int side = max;
        Bitmap bitmap = Bitmap.createBitmap(max, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, max, max, canvas, itemRemiWidget);

        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

        // scale, max, side, width and innerHeight all hold the same bitmap side, so every unit
        // below is side / 240.
        float scale = side;

        float padding = (scale * 40.0f) / 240.0f;
        float radius = (scale * 5.0f) / 240.0f;
        float boxInset = (scale * 8.0f) / 240.0f;
        float numberSize = ((max * 27) / 240.0f);
        int[] timeDay = getTimeDay(itemRemiWidget.getTime());
        String daysText = OtherUtils.setNum(timeDay[0]);
        String hoursText = OtherUtils.setNum(timeDay[1]);
        // Darker shade of the main colour for the dashed frames
        int darkerColor = Color.rgb(Math.max(0, Color.red(itemRemiWidget.getColorAt(0)) - 30), Math.max(0, Color.green(itemRemiWidget.getColorAt(0)) - 30), Math.max(0, Color.blue(itemRemiWidget.getColorAt(0)) - 30));

        int doubleWidth = max * 2;
        int innerHeight = side;
        Bitmap contentBitmap = Bitmap.createBitmap(doubleWidth, innerHeight, Bitmap.Config.ARGB_8888);
        Canvas contentCanvas = new Canvas(contentBitmap);

        paint.setTextSize(ContactUtils.getTextSize(scale, numberSize, paint, "20"));

        Rect daysBounds = new Rect();
        paint.getTextBounds(daysText, 0, daysText.length(), daysBounds);
        Rect hoursBounds = new Rect();
        paint.getTextBounds(hoursText, 0, hoursText.length(), hoursBounds);

        float daysRight = padding + (boxInset * 2.0f) + daysBounds.width();

        paint.setColor(darkerColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((max * 1.3f) / 240.0f);
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{(innerHeight * 8) / 240.0f, (innerHeight * 4) / 240.0f}, 0.0f);
        paint.setPathEffect(dashPathEffect);

        RectF daysBox = new RectF(padding, padding, daysRight, padding + ((innerHeight * 72) / 240.0f));
        contentCanvas.drawRoundRect(daysBox, radius, radius, paint);

        Drawable topDrawable = context.getDrawable(R.drawable.im_icon_coundown_style_18);
        Drawable bottomDrawable = context.getDrawable(R.drawable.im_icon_coundown_style_18_1);

        int bottomIconWidth = (int) ((max * 36.96f) / 240.0f);

        int width = max;
        int bottomIconHeight = (int) ((width * 47.63f) / 240.0f);
        // The icon bounds follow style 18: 12 units left of and 24 units above the top-left
        // corner, and 23 units in and 29 units up from the bottom-right.
        topDrawable.setBounds((int) ((daysBox.left - ((width * 12) / 240)) - 0), (int) ((daysBox.top - ((innerHeight * 24) / 240)) - 0), (int) ((daysBox.left - ((width * 12) / 240)) + ((int) ((width * 29.43f) / 240.0f))), (int) ((daysBox.top - ((innerHeight * 24) / 240)) + ((int) ((innerHeight * 48.31f) / 240.0f))));

        topDrawable.draw(contentCanvas);

        bottomDrawable.setBounds((int) (daysBox.right - ((max * 23) / 240)), (int) (daysBox.bottom - ((innerHeight * 29) / 240)), (int) ((daysBox.right - ((max * 23) / 240)) + bottomIconWidth), (int) ((daysBox.bottom - ((innerHeight * 29) / 240)) + bottomIconHeight));
        bottomDrawable.draw(contentCanvas);

        float hoursLeft = daysRight + ((max * 43) / 240.0f);
        RectF hoursBox = new RectF(hoursLeft, padding, hoursLeft + (boxInset * 2.0f) + hoursBounds.width(), padding + ((innerHeight * 72) / 240.0f));
        contentCanvas.drawRoundRect(hoursBox, radius, radius, paint);

        topDrawable.setBounds((int) ((hoursBox.left - ((max * 12) / 240)) - 0), (int) ((hoursBox.top - ((innerHeight * 24) / 240)) - 0), (int) ((hoursBox.left - ((max * 12) / 240)) + ((int) ((max * 29.43f) / 240.0f))), (int) ((hoursBox.top - ((innerHeight * 24) / 240)) + ((int) ((innerHeight * 48.31f) / 240.0f))));

        topDrawable.draw(contentCanvas);

        bottomDrawable.setBounds((int) (hoursBox.right - ((max * 23) / 240)), (int) (hoursBox.bottom - ((innerHeight * 29) / 240)), (int) ((hoursBox.right - ((max * 23) / 240)) + bottomIconWidth), (int) ((hoursBox.bottom - ((innerHeight * 29) / 240)) + bottomIconHeight));
        bottomDrawable.draw(contentCanvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setColor(itemRemiWidget.getColorAt(0));

        contentCanvas.drawText(daysText, daysBox.left + (daysBox.width() / 2.0f), (daysBox.top + (daysBox.height() / 2.0f)) + (numberSize / 2.0f), paint);
        contentCanvas.drawText(hoursText, hoursBox.left + (hoursBox.width() / 2.0f), (hoursBox.top + (hoursBox.height() / 2.0f)) + (numberSize / 2.0f), paint);

        String day = TimeUtils.getDay(context, timeDay[0]);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));

        float textSize = ContactUtils.getTextSize(scale, (max * 13) / 240.0f, paint, day);
        paint.setTextSize(textSize);
        contentCanvas.drawText(day, (float) (daysBox.left + (daysBox.width() / 2.0f)), (float) (daysBox.top + daysBox.height() + ((max * 31) / 240.0f)), paint);
        contentCanvas.drawText(context.getString(R.string.hours), (float) (hoursBox.left + (hoursBox.width() / 2.0f)), (float) (hoursBox.top + hoursBox.height() + ((max * 31) / 240.0f)), paint);

        Bitmap trimmed = BitmapUtils.trim(contentBitmap);
        paint.setFlags(2);

        // The group is drawn at most 20 units narrower than the widget and no wider than the
        // trimmed bitmap, centred across, with its top 10 units down.
        float drawWidth = Math.min(trimmed.getWidth(), width - ((max * 20) / 240));
        float drawHeight = (drawWidth * trimmed.getHeight()) / trimmed.getWidth();
        canvas.drawBitmap(trimmed, (Rect) null, new RectF((width - drawWidth) / 2.0f, (float) ((max * 10) / 240.0f), (width + drawWidth) / 2.0f, drawHeight + ((max * 10) / 240.0f)), paint);
        contentBitmap.recycle();
        trimmed.recycle();

        PhotoUtils.drawBorder(context, max, max, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * Wide layout with three colour-0 boxes, colour-1 digits and labels, a colour-1 band behind
     * each box's middle that shows at its sides, and a half-transparent split line. It is built on
     * a scratch bitmap and placed in the lower part.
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

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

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
        // The boxes are 45 units apart and 91 units tall, starting 4 units down.
        float gap = (heightWidget * 45) / 240.0f;

        paint.setColor(itemRemiWidget.getColorAt(0));

        int unit = heightWidget;
        float spacing = gap;
        RectF daysBox = new RectF(padding, padding, daysRight, padding + ((unit * 91) / 240.0f));
        contentCanvas.drawRoundRect(daysBox, radius, radius, paint);

        float hoursLeft = daysRight + spacing;
        RectF hoursBox = new RectF(hoursLeft, padding, hoursLeft + (boxInset * 2.0f) + hoursBounds.width(), padding + ((unit * 91) / 240.0f));
        contentCanvas.drawRoundRect(hoursBox, radius, radius, paint);

        // minutesLeft is hoursLeft plus the hours box width plus the gap, which is the hours box's
        // right edge plus the gap.
        float minutesLeft = hoursLeft + (gap + (boxInset * 2.0f) + hoursBounds.width());
        RectF minutesBox = new RectF(minutesLeft, padding, minutesLeft + (boxInset * 2.0f) + minutesBounds.width(), padding + ((unit * 91) / 240.0f));
        contentCanvas.drawRoundRect(minutesBox, radius, radius, paint);

        paint.setColor(itemRemiWidget.getColorAt(1));

        // The bands overhang each box by 1.5 units on each side and span 9 units above and below
        // the box middle, 18 units in all.
        float bandInset = (scale * 1.5f) / 240.0f;
        float bandHalfHeight = (unit * 9) / 240.0f;
        float middleY = daysBox.top + (daysBox.height() / 2.0f);

        contentCanvas.drawText(daysText, daysBox.left + (daysBox.width() / 2.0f), (daysBox.top + (daysBox.height() / 2.0f)) + (numberSize / 2.0f), paint);
        contentCanvas.drawText(hoursText, hoursBox.left + (hoursBox.width() / 2.0f), (hoursBox.top + (hoursBox.height() / 2.0f)) + (numberSize / 2.0f), paint);
        contentCanvas.drawText(minutesText, minutesBox.left + (minutesBox.width() / 2.0f), (minutesBox.top + (minutesBox.height() / 2.0f)) + (numberSize / 2.0f), paint);

        String day = TimeUtils.getDay(context, timeDay[0]);
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));
        paint.setTextSize(ContactUtils.getTextSize(max, (unit * 14) / 240.0f, paint, day));

        contentCanvas.drawText(day, (float) (daysBox.left + (daysBox.width() / 2.0f)), (float) (daysBox.top + daysBox.height() + ((heightWidget * 24) / 240.0f)), paint);
        contentCanvas.drawText(context.getString(R.string.hours), (float) (hoursBox.left + (hoursBox.width() / 2.0f)), (float) (hoursBox.top + hoursBox.height() + ((heightWidget * 24) / 240.0f)), paint);
        contentCanvas.drawText(context.getString(R.string.minutes), (float) (minutesBox.left + (minutesBox.width() / 2.0f)), (float) (minutesBox.top + minutesBox.height() + ((heightWidget * 24) / 240.0f)), paint);

        // Band drawn behind the boxes around their middle split line
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        // With DST_OVER, each band is painted only behind existing pixels, so it shows in the
        // 1.5-unit overhang beside each box; the paint colour is still colour 1.
        contentCanvas.drawRoundRect(daysBox.left - bandInset, middleY - bandHalfHeight, daysBox.right + bandInset, bandHalfHeight + middleY, bandInset, bandInset, paint);

        contentCanvas.drawRoundRect(hoursBox.left - bandInset, middleY - bandHalfHeight, hoursBox.right + bandInset, bandHalfHeight + middleY, bandInset, bandInset, paint);
        contentCanvas.drawRoundRect(minutesBox.left - bandInset, middleY - bandHalfHeight, minutesBox.right + bandInset, bandHalfHeight + middleY, bandInset, bandInset, paint);

        paint.setXfermode(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((scale * 1.6f) / 240.0f);
        // Alpha 130 applies to the split lines and is restored to 255 before the scaled draw.
        paint.setAlpha(130);
        contentCanvas.drawLine(daysBox.left, middleY, daysBox.right, middleY, paint);
        contentCanvas.drawLine(hoursBox.left, middleY, hoursBox.right, middleY, paint);
        contentCanvas.drawLine(minutesBox.left, middleY, minutesBox.right, middleY, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        Bitmap trimmed = BitmapUtils.trim(contentBitmap);
        paint.setFlags(2);

        // The group is drawn at most 452 units wide, centred across and centred vertically on 167
        // units down.
        float drawWidth = Math.min(trimmed.getWidth(), (heightWidget * 452) / 240.0f);
        float drawHeight = (drawWidth * trimmed.getHeight()) / trimmed.getWidth();
        canvas.drawBitmap(trimmed, (Rect) null, new RectF((max - drawWidth) / 2.0f, ((heightWidget * 167) / 240.0f) - (drawHeight / 2.0f), (max + drawWidth) / 2.0f, ((heightWidget * 167) / 240.0f) + (drawHeight / 2.0f)), paint);
        contentBitmap.recycle();
        trimmed.recycle();

        PhotoUtils.drawBorder(context, max, heightWidget, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * Square version of style 20 with a 20-unit gap and 16-unit labels; the group is centred and
     * then moved down by the gap.
     */
    private static Bitmap makeStyle21(Context context, ItemRemiWidget itemRemiWidget) {
        int max = Math.max((OtherUtils.getWidthScreen(context) * 7) / 10, 1000);
        int side = max;
        Bitmap bitmap = Bitmap.createBitmap(max, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, max, max, canvas, itemRemiWidget);

        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);

        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(0));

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

        paint.setColor(itemRemiWidget.getColorAt(0));

        int unit = max;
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

        paint.setColor(itemRemiWidget.getColorAt(1));

        float bandInset = (scale * 1.5f) / 240.0f;
        float bandHalfHeight = (unit * 9) / 240.0f;
        float middleY = daysBox.top + (daysBox.height() / 2.0f);
        contentCanvas.drawText(daysText, daysBox.left + (daysBox.width() / 2.0f), (daysBox.top + (daysBox.height() / 2.0f)) + (numberSize / 2.0f), paint);
        contentCanvas.drawText(hoursText, hoursBox.left + (hoursBox.width() / 2.0f), (hoursBox.top + (hoursBox.height() / 2.0f)) + (numberSize / 2.0f), paint);
        contentCanvas.drawText(minutesText, minutesBox.left + (minutesBox.width() / 2.0f), (minutesBox.top + (minutesBox.height() / 2.0f)) + (numberSize / 2.0f), paint);

        String day = TimeUtils.getDay(context, timeDay[0]);
        ClockUtils.setFont(context, paint, itemRemiWidget.getFontAt(1));
        paint.setTextSize(ContactUtils.getTextSize(scale, (max * 16) / 240.0f, paint, day));

        contentCanvas.drawText(day, (float) (daysBox.left + (daysBox.width() / 2.0f)), (float) (daysBox.top + daysBox.height() + ((unit * 24) / 240.0f)), paint);
        contentCanvas.drawText(context.getString(R.string.hours), (float) (hoursBox.left + (hoursBox.width() / 2.0f)), (float) (hoursBox.top + hoursBox.height() + ((unit * 24) / 240.0f)), paint);
        contentCanvas.drawText(context.getString(R.string.minutes), (float) (minutesBox.left + (minutesBox.width() / 2.0f)), (float) (minutesBox.top + minutesBox.height() + ((unit * 24) / 240.0f)), paint);

        // Band drawn behind the boxes around their middle split line
        paint.setStyle(Paint.Style.FILL);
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

        // The group is drawn at most 220 units wide (unit - gap), centred, then shifted down by
        // the gap of 20 units.
        float drawWidth = Math.min(trimmed.getWidth(), unit - gap);
        float drawHeight = (drawWidth * trimmed.getHeight()) / trimmed.getWidth();
        int frame = unit;
        canvas.drawBitmap(trimmed, (Rect) null, new RectF((frame - drawWidth) / 2.0f, ((frame - drawHeight) / 2.0f) + gap, (frame + drawWidth) / 2.0f, ((frame + drawHeight) / 2.0f) + gap), paint);
        contentBitmap.recycle();
        trimmed.recycle();

        PhotoUtils.drawBorder(context, max, max, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * Square layout using getTimeYear: years, months and days sit in adjoining cells on the top
     * row, and hours and minutes on the bottom row. Each cell has a label below and thin separator
     * lines between cells, and each row is drawn, trimmed and scaled separately.
     */
    private static Bitmap makeStyle22(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height;
        height = width;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, width, height, canvas, item);
        Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setTextAlign(Paint.Align.CENTER);

        ClockUtils.setFont(context, paintText, item.getFontAt(0));
        paintText.setColor(item.getColorAt(0));
        // textHPadding pads each cell's digits on both sides. rowHeight is the 35-unit size limit
        // and, halved, the baseline offset from the cell centre.
        float textHPadding = height * 16 / 240f;
        float rowHeight = height * 35 / 240f;

        // times holds years, months, days, hours and minutes, in that order.
        int[] times = getTimeYear(item.getTime());
        String year = OtherUtils.setNum(times[0]);
        String month = OtherUtils.setNum(times[1]);
        String day = OtherUtils.setNum(times[2]);
        String hour = OtherUtils.setNum(times[3]);
        String minute = OtherUtils.setNum(times[4]);

        String textSample = "20";
        paintText.setTextSize(ContactUtils.getTextSize(width, rowHeight, paintText, textSample));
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

        // The cells are 64 units tall and abut each other: each starts at the previous cell's
        // right edge.
        float rect_height = width * 64 / 240f;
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

        RectF hour_rect = new RectF(
                0,
                0,
                hour_bounds.width() + textHPadding * 2,
                rect_height);
        RectF minute_rect = new RectF(
                hour_rect.right,
                0,
                hour_rect.right + minute_bounds.width() + textHPadding * 2,
                rect_height);

        // year/month/day go on the top row, hours/minutes on the bottom row
        int vtop_width = width * 2;
        // Each row gets its own scratch bitmap twice the width wide, and hour_rect starts again at
        // x = 0 for the bottom row.
        int vtop_height = width;
        Bitmap vtop_bitmap = Bitmap.createBitmap(vtop_width, vtop_height, Bitmap.Config.ARGB_8888);
        Canvas vtop_canvas = new Canvas(vtop_bitmap);
        Bitmap vbot_bitmap = Bitmap.createBitmap(vtop_width, vtop_height, Bitmap.Config.ARGB_8888);
        Canvas vbot_canvas = new Canvas(vbot_bitmap);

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

        // big_textSize, 10 units, is both the label size limit and each label's baseline offset
        // below its cell.
        float big_textSize = height * 10 / 240f;
        String year_str = TimeUtils.getYear(context, times[0]);
        String month_str = TimeUtils.getMonth(context, times[1]);
        String day_str = TimeUtils.getDay(context, times[2]);
        String hour_str = context.getString(R.string.hours);
        String minute_str = context.getString(R.string.minutes);
        ClockUtils.setFont(context, paintText, item.getFontAt(1));
        // All the labels use the size fitted to the day label.
        paintText.setTextSize(ContactUtils.getTextSize(width, big_textSize, paintText, day_str));
        vtop_canvas.drawText(year_str, (float) year_rect.left + (float) year_rect.width() / 2, (float) year_rect.bottom + big_textSize, paintText);
        vtop_canvas.drawText(month_str, (float) month_rect.left + (float) month_rect.width() / 2, (float) month_rect.bottom + big_textSize, paintText);
        vtop_canvas.drawText(day_str, (float) day_rect.left + (float) day_rect.width() / 2, (float) day_rect.bottom + big_textSize, paintText);
        vbot_canvas.drawText(hour_str, (float) hour_rect.left + (float) hour_rect.width() / 2, (float) hour_rect.bottom + big_textSize, paintText);
        vbot_canvas.drawText(minute_str, (float) minute_rect.left + (float) minute_rect.width() / 2, (float) minute_rect.bottom + big_textSize, paintText);

        paintText.setStyle(Paint.Style.STROKE);
        paintText.setStrokeWidth(width / 240f);
        // The separator lines run from the top to 82 units down, past the labels, at the cell
        // boundaries: after year and month on the top row and after hours on the bottom row.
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

        paintText.setStyle(Paint.Style.FILL);
        // y_padding pulls the two rows 8 units toward each other from the centres of their halves.
        float y_padding = height * 8 / 240f;
        Bitmap vtop_trimmed = BitmapUtils.trim(vtop_bitmap);

        // bitmap filtering for the scaled draws; this replaces all earlier flags
        paintText.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The rows are at most 220 units wide; half_height is half of the square side.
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
        // With w = 1000 and a row drawn 300 px tall, the top row spans y 133.3 to 433.3.
        canvas.drawBitmap(vtop_trimmed, null, vtop_rect, paintText);
        vtop_bitmap.recycle();
        vtop_trimmed.recycle();
        Bitmap vbot_trimmed = BitmapUtils.trim(vbot_bitmap);
        draw_width = Math.min(vbot_trimmed.getWidth(), max_width);
        // The bottom row uses the same width cap and its own aspect ratio.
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
     * Wide layout with all five getTimeYear cells in one row, labels below and separators between
     * the cells, trimmed and scaled into the centre.
     */
    private static Bitmap makeStyle23(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, width, height, canvas, item);
        Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paintText, item.getFontAt(0));
        paintText.setColor(item.getColorAt(0));
        float text_h_padding = height * 16 / 240f;
        float row_height = height * 35 / 240f;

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

        // hour_rect continues from day_rect, so all five cells share one row.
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
        ClockUtils.setFont(context, paintText, item.getFontAt(1));
        paintText.setTextSize(ContactUtils.getTextSize(width, big_textSize, paintText, day_str));
        vbot_canvas.drawText(year_str, (float) year_rect.left + (float) year_rect.width() / 2, (float) year_rect.bottom + big_textSize, paintText);
        vbot_canvas.drawText(month_str, (float) month_rect.left + (float) month_rect.width() / 2, (float) month_rect.bottom + big_textSize, paintText);
        vbot_canvas.drawText(day_str, (float) day_rect.left + (float) day_rect.width() / 2, (float) day_rect.bottom + big_textSize, paintText);
        vbot_canvas.drawText(hour_str, (float) hour_rect.left + (float) hour_rect.width() / 2, (float) hour_rect.bottom + big_textSize, paintText);
        vbot_canvas.drawText(minute_str, (float) minute_rect.left + (float) minute_rect.width() / 2, (float) minute_rect.bottom + big_textSize, paintText);

        paintText.setStyle(Paint.Style.STROKE);
        paintText.setStrokeWidth(height / 240f);
        float end_y = height * 82 / 240f;
        vbot_canvas.drawLine(year_rect.right, 0, year_rect.right, end_y, paintText);
        vbot_canvas.drawLine(month_rect.right, 0, month_rect.right, end_y, paintText);
        // Four separators are drawn, one after each cell except the last.
        vbot_canvas.drawLine(day_rect.right, 0, day_rect.right, end_y, paintText);
        vbot_canvas.drawLine(hour_rect.right, 0, hour_rect.right, end_y, paintText);

        paintText.setStyle(Paint.Style.FILL);
        Bitmap vbot_trimmed = BitmapUtils.trim(vbot_bitmap);
        // bitmap filtering for the scaled draw; this replaces all earlier flags
        paintText.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The row is drawn at most 452 units wide and centred both ways.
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
     * Wide layout with five glowing colour-1 boxes for years, months, days, hours and minutes,
     * colour-0 digits, labels above each box, and a colour-0 band and half-transparent split line
     * across each box's middle.
     */
    private static Bitmap makeStyle24(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightWidget(width, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, width, height, canvas, item);
        Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, paintText, item.getFontAt(0));

        paintText.setColor(item.getColorAt(1));
        // top_padding leaves 40 units above the boxes on the scratch bitmap, which is room for the
        // labels drawn 14 units above them.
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
        // The glow is a shadow layer in a fixed colour with radius 3 times text_v_padding, 21
        // units. It applies to all five boxes and is cleared before the digits.
        paintText.setShadowLayer(text_v_padding * 3, 0, 0, Color.parseColor("#50ffffff"));
        // The boxes are 66 units tall, each the digits plus 8 units on each side, with 20 units
        // between them.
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

        paintText.setColor(item.getColorAt(0));
        // The digit baseline is the box centre plus half the 27-unit size limit.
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
        ClockUtils.setFont(context, paintText, item.getFontAt(1));
        paintText.setTextSize(ContactUtils.getTextSize(width, big_textSize, paintText, day_str));
        // The labels go above the boxes; the year label uses day_rect.top, which equals every
        // box's top.
        vbot_canvas.drawText(year_str, year_rect.left + year_rect.width() / 2, day_rect.top - year_day_padding, paintText);
        vbot_canvas.drawText(month_str, month_rect.left + month_rect.width() / 2, month_rect.top - year_day_padding, paintText);
        vbot_canvas.drawText(day_str, day_rect.left + day_rect.width() / 2, day_rect.top - year_day_padding, paintText);
        vbot_canvas.drawText(hour_str, hour_rect.left + hour_rect.width() / 2, hour_rect.top - year_day_padding, paintText);
        vbot_canvas.drawText(minute_str, minute_rect.left + minute_rect.width() / 2, minute_rect.top - year_day_padding, paintText);

        // a band across the middle of each box, drawn behind the existing content
        float op_svg_height = 1.5f * height / 240f;
        // The bands span 6 units above and below the box middle and overhang each side by 1.5
        // units.
        float op_rect_height = height * 6 / 240f;
        float op_y = day_rect.top + day_rect.height() / 2;
        paintText.setStyle(Paint.Style.FILL);
        // DST_OVER puts the bands behind the boxes, so they show only in the overhang; their
        // colour is colour 0, left from the digits.
        paintText.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        vbot_canvas.drawRoundRect(year_rect.left - op_svg_height, op_y - op_rect_height, year_rect.right + op_svg_height, op_y + op_rect_height, op_svg_height, op_svg_height, paintText);
        vbot_canvas.drawRoundRect(month_rect.left - op_svg_height, op_y - op_rect_height, month_rect.right + op_svg_height, op_y + op_rect_height, op_svg_height, op_svg_height, paintText);
        vbot_canvas.drawRoundRect(day_rect.left - op_svg_height, op_y - op_rect_height, day_rect.right + op_svg_height, op_y + op_rect_height, op_svg_height, op_svg_height, paintText);
        vbot_canvas.drawRoundRect(hour_rect.left - op_svg_height, op_y - op_rect_height, hour_rect.right + op_svg_height, op_y + op_rect_height, op_svg_height, op_svg_height, paintText);
        vbot_canvas.drawRoundRect(minute_rect.left - op_svg_height, op_y - op_rect_height, minute_rect.right + op_svg_height, op_y + op_rect_height, op_svg_height, op_svg_height, paintText);
        paintText.setXfermode(null);

        paintText.setStyle(Paint.Style.STROKE);
        paintText.setStrokeWidth(height * 1.6f / 240f);
        // Alpha 60 applies to the split lines and is restored to 255 afterwards.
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
        // The row is drawn at most 452 units wide and centred both ways.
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
     * Square version of style 24 with three boxes for days, hours and minutes and their labels
     * above them, scaled to nearly full width and centred.
     */
    private static Bitmap makeStyle25(Context context, ItemRemiWidget itemRemiWidget) {
        int w = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int h = w;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        ContactUtils.drawBg(context, w, h, c, itemRemiWidget);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        ClockUtils.setFont(context, textPaint, itemRemiWidget.getFontAt(0));
        textPaint.setColor(itemRemiWidget.getColorAt(1));
        // padding and box are reused later with new values, 1.5 and 6 units, for the middle bands.
        float padding = 40f * w / 240, radius = 7f * w / 240, box = 66f * w / 240, gap = 20f * w / 240, pl = 8f * w / 240, tSize = 27f * w / 240;
        int[] timeDay = getTimeDay(itemRemiWidget.getTime());
        String num1 = OtherUtils.setNum(timeDay[0]), num2 = OtherUtils.setNum(timeDay[1]), num3 = OtherUtils.setNum(timeDay[2]);
        Bitmap bitmapTemp = Bitmap.createBitmap(w * 2, h, Bitmap.Config.ARGB_8888);
        Canvas canvasTemp = new Canvas(bitmapTemp);
        textPaint.setTextSize(ContactUtils.getTextSize(w, tSize, textPaint, "20"));
        Rect rect1 = new Rect(), rect2 = new Rect(), rect3 = new Rect();
        textPaint.getTextBounds(num1, 0, num1.length(), rect1);
        textPaint.getTextBounds(num2, 0, num2.length(), rect2);
        textPaint.getTextBounds(num3, 0, num3.length(), rect3);

        // The glow is a shadow layer in a fixed colour with radius 3 times radius, 21 units.
        textPaint.setShadowLayer(radius * 3, 0f, 0f, Color.parseColor("#50ffffff"));
        RectF rDay = new RectF(padding, padding, padding + pl * 2 + rect1.width(), padding + box);
        canvasTemp.drawRoundRect(rDay, radius, radius, textPaint);
        RectF rHour = new RectF(rDay.right + gap, padding, rDay.right + gap + pl * 2 + rect2.width(), padding + box);
        canvasTemp.drawRoundRect(rHour, radius, radius, textPaint);
        RectF rMinute = new RectF(rHour.right + gap, padding, rHour.right + gap + pl * 2 + rect3.width(), padding + box);
        canvasTemp.drawRoundRect(rMinute, radius, radius, textPaint);
        textPaint.clearShadowLayer();

        textPaint.setColor(itemRemiWidget.getColorAt(0));
        canvasTemp.drawText(num1, rDay.left + rDay.width() / 2, rDay.top + rDay.height() / 2 + tSize / 2, textPaint);
        canvasTemp.drawText(num2, rHour.left + rHour.width() / 2, rHour.top + rHour.height() / 2 + tSize / 2, textPaint);
        canvasTemp.drawText(num3, rMinute.left + rMinute.width() / 2, rMinute.top + rMinute.height() / 2 + tSize / 2, textPaint);

        float p = 14f * w / 240;
        String day = TimeUtils.getDay(context, timeDay[0]), hours = context.getString(R.string.hours), minutes = context.getString(R.string.minutes);
        ClockUtils.setFont(context, textPaint, itemRemiWidget.getFontAt(1));
        tSize = 12f * w / 240;
        textPaint.setTextSize(ContactUtils.getTextSize(w, tSize, textPaint, day));
        canvasTemp.drawText(day, rDay.left + rDay.width() / 2, rDay.top - p, textPaint);
        canvasTemp.drawText(hours, rHour.left + rHour.width() / 2, rHour.top - p, textPaint);
        canvasTemp.drawText(minutes, rMinute.left + rMinute.width() / 2, rMinute.top - p, textPaint);

        // From here on, padding is the band overhang and box is the band's half height.
        padding = 1.5f * w / 240;
        box = 6f * w / 240;
        float y = rDay.top + rDay.height() / 2;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        canvasTemp.drawRoundRect(rDay.left - padding, y - box, rDay.right + padding, y + box, padding, padding, textPaint);
        canvasTemp.drawRoundRect(rHour.left - padding, y - box, rHour.right + padding, y + box, padding, padding, textPaint);
        canvasTemp.drawRoundRect(rMinute.left - padding, y - box, rMinute.right + padding, y + box, padding, padding, textPaint);
        textPaint.setXfermode(null);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(1.6f * w / 240);
        textPaint.setAlpha(60);
        canvasTemp.drawLine(rDay.left, y, rDay.right, y, textPaint);
        canvasTemp.drawLine(rHour.left, y, rHour.right, y, textPaint);
        canvasTemp.drawLine(rMinute.left, y, rMinute.right, y, textPaint);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAlpha(255);

        Bitmap bitmapTemp1 = BitmapUtils.trim(bitmapTemp);
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The group is drawn at most w - gap wide (220 units) and centred both ways.
        float newWidth = Math.min(bitmapTemp1.getWidth(), w - gap);
        float newHeight = bitmapTemp1.getHeight() * newWidth / bitmapTemp1.getWidth();
        c.drawBitmap(bitmapTemp1, null, new RectF((w - newWidth) / 2, (h - newHeight) / 2, (w + newWidth) / 2, (h + newHeight) / 2), textPaint);
        bitmapTemp.recycle();
        bitmapTemp1.recycle();
        PhotoUtils.drawBorder(context, w, h, c, itemRemiWidget);
        return bitmap;
    }

    /**
     * Picks the layout by style number; any number outside 0 to 25 falls back to style 0, which
     * makes a square bitmap.
     */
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
            default:
                return makeStyle0(context, itemRemiWidget);
        }
    }

    /**
     * The listed styles get a height of widthWidget * 15 / 32, which equals 240/512, so those
     * layouts can use a 512-unit x grid and a 240-unit y grid of the same pixel size; for example,
     * 1000 gives 468 after integer division. Every other style is square.
     */
    public static int getHeightWidget(int widthWidget, int style) {
        if (style == 1 || style == 2 || style == 5 || style == 7 || style == 8 || style == 11
                || style == 13 || style == 14 || style == 17 || style == 18 || style == 20 || style == 23
                || style == 24 || style == 27)
            return widthWidget * 15 / 32;
        return widthWidget;
    }

    /**
     * Returns {years, months, days, hours, minutes}, or all zeros when the time is not in
     * the future. The remaining seconds are added to 1 January of the current year.
     */
    public static int[] getTimeYear(long time) {
        // time now holds the remaining milliseconds.
        time = time - System.currentTimeMillis();
        if (time <= 0) return new int[]{0, 0, 0, 0, 0};
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Starting from midnight on 1 January of the current year, the month index and day of
        // month after adding the remaining seconds give the months and days that have passed. For
        // example, 40 days, 3 hours and 5 minutes ahead lands on 10 February at 03:05, giving {0,
        // 1, 9, 3, 5}. Month lengths are those of the calendar counted from January.
        calendar.set(year, 0, 1, 0, 0, 0);
        // The seconds are added as an int, and any remainder below one second is dropped.
        calendar.add(Calendar.SECOND, (int) (time / 1000));
        return new int[]{calendar.get(Calendar.YEAR) - year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) - 1,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
    }

    /**
     * Splits the remaining time into {years, months, days, hours, minutes}; all values are zero
     * when less than one minute remains or the target has passed.
     */
    public static int[] getTimeDiff(long time) {
        int[] res = new int[]{0, 0, 0, 0, 0};
        time = time - System.currentTimeMillis();
        time = time / 60000;
        if (time <= 0) return res;

        // minutes left within the current day
        int minuteOfDay = (int) (time % (360 * 1440)) % (30 * 1440) % 1440;
        // minuteOfDay equals time % 1440, because both larger moduli are multiples of 1440; for
        // example, 1500 minutes give 60, so res[3] = 1 and res[4] = 0.
        res[3] = minuteOfDay / 60;
        res[4] = minuteOfDay % 60;
        int date = (int) (time / 1440);
        Calendar cal = Calendar.getInstance();
        // The calendar moves to the first day of the current year and keeps the current time of
        // day, so mon is January and day is 1; adding the whole days then gives the month and day
        // counts from that start.
        cal.set(Calendar.DAY_OF_YEAR, 1);

        int year = cal.get(Calendar.YEAR);
        int mon = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        cal.add(Calendar.DAY_OF_YEAR, date);

        res[0] = cal.get(Calendar.YEAR) - year;
        if (res[0] > 99) res[0] = 99;
        res[1] = cal.get(Calendar.MONTH) - mon;
        // res[2] is the day of month minus 1. For example, 400 days from 1 January of a 365-day
        // year reach 5 February of the next year, giving month 1 and day 4.
        res[2] = cal.get(Calendar.DATE) - day;

        // The year count ends up as whole 365-day blocks of days: 400 days give 1 and 364 give 0.
        if (date < 365)
            res[0] = 0;
        else
            res[0] = date / 365;
        return res;
    }

    /**
     * Returns {days, hours, minutes} left until time, dropping seconds, or all zeros when time is
     * already past.
     */
    public static int[] getTimeDay(long time) {
        int[] res = new int[3];
        if (time < System.currentTimeMillis())
            return new int[]{0, 0, 0};
        // For example, with 90,061 s left: 1 day takes 86,400 s, the remaining 3,661 s give 1
        // hour, and the remaining 61 s give 1 minute, so the result is {1, 1, 1}.
        time = (time - System.currentTimeMillis()) / 1000;
        // The day count is not capped, so it can have any number of digits; the layouts whose
        // boxes grow with their digits absorb this.
        res[0] = (int) (time / (24 * 60 * 60));
        time = time % (24 * 60 * 60);
        res[1] = (int) (time / (60 * 60));
        time = time % (60 * 60);
        res[2] = (int) (time / 60);
        return res;
    }

    /**
     * A new array is returned on each call, so a caller may change it without affecting later
     * calls.
     */
    public static int[] styleIsPremium() {
        return new int[]{1, 3, 5, 6, 8, 11, 14, 15, 17, 18, 25};
    }

}
