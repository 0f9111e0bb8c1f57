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
import com.welnotix.widget.utils.TimeUtils;
import com.welnotix.widget.widget.clock.utils.ClockUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;

import java.util.ArrayList;

/**
 * Builds countdown widget bitmaps in several layouts. Every position is a fraction of the bitmap
 * size on a 240-unit design grid (512 units for x in styles 1 and 2), so the layout scales with w
 * and h.
 */
public class CountdownUtils {
    private static Bitmap makeStyle0(Context context, ItemRemiWidget widget){
        // Width is 70% of the screen but never under 1000 px. A 1080 px screen gives 756, so w =
        // 1000; a 1600 px screen gives 1120.
        int w = Math.max(1000,
                (OtherUtils.getWidthScreen(context) * 7 / 10));
        // Square bitmap. maxTop below uses w for a vertical bound, which matches h only while h ==
        // w.
        int h = w;

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, w, h, canvas, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(widget.getColor(0));
        ClockUtils.setFont(context, paint, widget.getFont(0));

        String s;
        int[] arr = getTimeDay(widget.getTime());
        s = OtherUtils.setNum(arr[0]) + ":" + OtherUtils.setNum(arr[1]) + ":" + OtherUtils.setNum(arr[2]);

        // faint shifted copy of the time as a shadow
        canvas.save();
        // At w = h = 1000 the shadow is offset 12.5 px right and about 8.3 px down.
        canvas.translate(w * 3/240f, h * 2/240f);
        paint.setAlpha(30);

        // At w = h = 1000 the text area is left 40, right 960, with 545.8 and 691.7 passed as the
        // vertical bounds in that order.
        float wh = h/25f;
        float maxTop = w - 74f*w/240;
        float minBottom = 131f*h/240;
        float l = wh;
        float r = w - wh;

        ContactUtils.drawRectTextFit(canvas, paint, s,l,minBottom,r, maxTop);

        paint.setAlpha(255);

        // Alpha is Paint state that canvas.restore() does not touch, so it is reset by hand. The
        // restore must come before the second draw so the main text is not shifted.
        canvas.restore();

        ContactUtils.drawRectTextFit(canvas, paint, s,l,minBottom,r, maxTop);

        Rect re = new Rect();

        // These bounds use whatever text size the paint holds after the fitting draw, so the
        // segment widths follow the drawn digits.
        paint.getTextBounds(s,0,s.length(),re);
        // tim vi tri dau cham phan cach
        int indexComma1 = s.indexOf(":");
        // s holds exactly the two ':' added above, as long as setNum output contains none. The
        // first and last index then split the day, hour and minute digits.
        int indexComma2 = s.lastIndexOf(":");

        Rect reNgay = new Rect();
        paint.getTextBounds(s, 0, indexComma1, reNgay);

        Rect reGio = new Rect();
        // The hour segment runs from the first ':' through the second, so both separators count in
        // its width.
        paint.getTextBounds(s, indexComma1, indexComma2 +1, reGio);

        Rect rePhut = new Rect();

        paint.getTextBounds(s, indexComma2+1, s.length(), rePhut);
        // tọa độ
        float locationNgay = (w - re.width()) / 2f + reNgay.width() / 2f;
        // These positions assume the time string is centered in w. The hour label sits midway
        // between the end of the day digits and the start of the minute digits. With w = 1000,
        // text 600 wide and day and minute segments 150 each: day 275, hour 500, minute 725.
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

        // The smallest of the three sizes is used so all labels match. Each candidate is limited
        // by its digit segment and by 12/240 of w (50 px at w = 1000).
        float textSize = Math.min(textSizeNgay, textSizeGio);
        textSize = Math.min(textSize, textSizePhut);
        paint.setTextSize(textSize);

        paint.setTextAlign(Paint.Align.CENTER);
        // Lighter gradient stop: each channel of color 1 plus 60, capped at 255. For example (200,
        // 100, 0) gives (255, 160, 60); Color.rgb makes it opaque.
        int color2 = Color.rgb(Math.min(255, Color.red(widget.getColor(1)) + 60),
                Math.min(255, Color.green(widget.getColor(1)) + 60),
                Math.min(255, Color.blue(widget.getColor(1)) + 60));

        float maxTop2D = h - 52f*h/240;

        // Reusing reNgay for the label bounds works only because the locations were already
        // computed from the digit bounds.
        paint.getTextBounds(ngay,0,ngay.length(),reNgay);
        // LinearGradient coordinates are in canvas space, so each label gets its own gradient over
        // its own area. One shared shader would tint each label differently by position.
        Shader gradient = new LinearGradient(locationNgay - reNgay.width(),
                maxTop2D - reNgay.height(),
                locationNgay + reNgay.width(),
                maxTop2D,
                new int[]{widget.getColor(1), color2},
                null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        canvas.drawText(ngay, locationNgay, maxTop2D, paint);

        paint.getTextBounds(gio, 0, gio.length(), reGio);
        gradient = new LinearGradient(locationGio - reGio.width(),
                maxTop2D - reGio.height(),
                locationGio + reGio.width(),
                maxTop2D,
                new int[]{widget.getColor(1), color2},
                null, Shader.TileMode.REPEAT);

        paint.setShader(gradient);
        canvas.drawText(gio, locationGio, maxTop2D, paint);

        paint.getTextBounds(phut, 0, phut.length(), rePhut);
        gradient = new LinearGradient(locationPhut - rePhut.width(),
                maxTop2D - rePhut.height(),
                locationPhut + rePhut.width(),
                maxTop2D,
                new int[]{widget.getColor(1), color2},
                null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        canvas.drawText(phut, locationPhut, maxTop2D, paint);

        PhotoUtils.drawBorder(context, w, h, canvas, widget);
        return bitmap;
    }

    private static Bitmap makeStyle1(Context context, ItemRemiWidget widget){

        int w = Math.max(1000,
                (OtherUtils.getWidthScreen(context) * 7 / 10));
        // Height comes from getHeightWidget. Horizontal positions here use a 512-unit grid,
        // vertical ones a 240-unit grid.
        int h = getHeightWidget(w, widget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, w, h, canvas, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(widget.getColor(0));
        ClockUtils.setFont(context, paint, widget.getFont(0));

        String s;
        int[] arr = getTimeDay(widget.getTime());
        s = OtherUtils.setNum(arr[0]) + ":" + OtherUtils.setNum(arr[1]) + ":" + OtherUtils.setNum(arr[2]);

        // faint shifted copy of the time as a shadow
        canvas.save();
        canvas.translate(w * 3/512f, h * 2/240f);
        paint.setAlpha(30);

        float hh = h - 73f*h/240;
        float l = 136*w/512f;
        float t = 132f*h/240;
        // r is an int, so 133*w/512 truncates: at w = 1000 it is 259 and r = 741, while l is about
        // 265.6.
        int r = w - 133*w/512;

        ContactUtils.drawRectTextFit(canvas, paint, s,l,t,r, hh);

        paint.setAlpha(255);

        canvas.restore();

        ContactUtils.drawRectTextFit(canvas, paint, s,l,t,r, hh);

        Rect re = new Rect();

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
        // Same midpoint layout as makeStyle0, based on the digit segments of s.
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
        int color2 = Color.rgb(Math.min(255, Color.red(widget.getColor(1)) + 60),
                Math.min(255, Color.green(widget.getColor(1)) + 60),
                Math.min(255, Color.blue(widget.getColor(1)) + 60));

        float maxTop2D = h - 52f*h/240;

        paint.getTextBounds(ngay,0,ngay.length(),reNgay);
        Shader gradient = new LinearGradient(locationNgay - reNgay.width(),
                maxTop2D - reNgay.height(),
                locationNgay + reNgay.width(),
                maxTop2D,
                new int[]{widget.getColor(1), color2},
                null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        canvas.drawText(ngay, locationNgay, maxTop2D, paint);

        paint.getTextBounds(gio, 0, gio.length(), reGio);
        gradient = new LinearGradient(locationGio - reGio.width(),
                maxTop2D - reGio.height(),
                locationGio + reGio.width(),
                maxTop2D,
                new int[]{widget.getColor(1), color2},
                null, Shader.TileMode.REPEAT);

        paint.setShader(gradient);
        canvas.drawText(gio, locationGio, maxTop2D, paint);

        paint.getTextBounds(phut, 0, phut.length(), rePhut);
        gradient = new LinearGradient(locationPhut - rePhut.width(),
                maxTop2D - rePhut.height(),
                locationPhut + rePhut.width(),
                maxTop2D,
                new int[]{widget.getColor(1), color2},
                null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        canvas.drawText(phut, locationPhut, maxTop2D, paint);

        PhotoUtils.drawBorder(context, w, h, canvas, widget);
        return bitmap;
    }


    private static Bitmap makeStyle2(Context context, ItemRemiWidget widget){
        int w = Math.max(1000,
                (OtherUtils.getWidthScreen(context) * 7 / 10));
        int h = getHeightWidget(w, widget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, w, h, canvas, widget);

        int[] arr = getTimeDay(widget.getTime());
        String s;

        // Lighter gradient stop is +40 per channel capped at 255; the darker line color is -30
        // floored at 0. Both are opaque.
        int color2D = Color.rgb(
                Math.min(255, Color.red(widget.getColor(0)) + 40),
                Math.min(255, Color.green(widget.getColor(0)) + 40),
                Math.min(255, Color.blue(widget.getColor(0)) + 40));
        int color2d = Color.rgb(
                Math.max(0, Color.red(widget.getColor(0)) - 30),
                Math.max(0, Color.green(widget.getColor(0)) - 30),
                Math.max(0, Color.blue(widget.getColor(0)) - 30));


        float topBg = 121.01f*h/240;
        float topLn = h - 40.76f*h/240;

        // A vertical gradient over the shared box top and bottom, so this one shader serves all
        // three boxes.
        Shader gradient = new LinearGradient(0, topBg, 0, topLn,
                new int[]{color2D, widget.getColor(0)},
                null, Shader.TileMode.REPEAT);
        float top;
        float bottom;
        float radius = 7*w/512f;
        float strokeWidth = 1.8f*h/240f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        paint.setColor(widget.getColor(0));
        ClockUtils.setFont(context, paint, widget.getFont(0));

        float wst = w*54/512f;
        float hst = h*34/240f;
        s = OtherUtils.setNum(arr[1]);
        float tsA = ContactUtils.getTextSize(wst,hst, paint, s);
        s = OtherUtils.setNum(arr[2]);
        // Hours and minutes use the smaller of their two fitted sizes so both pairs match; the day
        // digits reuse the same size.
        tsA = Math.min(tsA, ContactUtils.getTextSize(wst,hst, paint, s));

        paint.setTextSize(tsA);
        paint.setTextAlign(Paint.Align.CENTER);

        // OUTER blur paints only the halo outside the shape, so the box body is filled separately
        // afterwards.
        BlurMaskFilter shadow = new BlurMaskFilter(w/50f, BlurMaskFilter.Blur.OUTER);
        // hours box
        float left = 221*w/512f;
        top = topBg;
        float right = 291*w/512f;
        bottom = topLn;
        RectF rectShadow = new RectF(left,top, right, bottom);
        // rect refers to the same object as rectShadow.
        RectF rect = rectShadow;

        paint.setMaskFilter(shadow);
        canvas.drawRoundRect(rectShadow, radius, radius, paint);

        // The mask filter must be cleared before the gradient fill, or the OUTER blur would leave
        // the box body empty.
        paint.setMaskFilter(null);
        paint.setShader(gradient);
        canvas.drawRoundRect(rectShadow, radius, radius, paint);
        paint.setShader(null);

        paint.setColor(widget.getColor(1));
        s = OtherUtils.setNum(arr[1]);

        float btText = 63.76f*h/240;
        canvas.drawText(s, w/2f, h - btText, paint);

        paint.setColor(color2d);
        // Kept because rect is reassigned for the next boxes; the hours label is drawn at this x
        // later.
        float left2 = rect.left + rect.width() / 2;
        // center, top2 and bottom2 are reused for the other two boxes, which holds only while all
        // boxes share topBg and topLn.
        float center = rect.top + rect.height() / 2;
        float top2 = center - 7.5f*h/240;
        float bottom2 = center + 7.5f*h/240;
        // Lines are inset by half the stroke width so the round caps stay inside the box edges.
        paint.setStyle(Paint.Style.STROKE);
        // ve net ngang
        canvas.drawLine(rect.left + strokeWidth/2, center,
                rect.right - strokeWidth/2, center, paint);
        // ve net doc
        canvas.drawLine(rect.left + strokeWidth/2, top2,
                rect.left + strokeWidth/2, bottom2, paint);
        canvas.drawLine(rect.right - strokeWidth/2, top2,
                rect.right - strokeWidth/2, bottom2, paint);

        // Back to FILL before the next round rect, or that box would only be outlined.
        paint.setStyle(Paint.Style.FILL);



        // minutes box
        paint.setColor(widget.getColor(0));
        left = 314.85f*w/512;
        top = topBg;
        right = 384.85f*w/512;
        bottom = topLn;
        rectShadow = new RectF(left, top, right, bottom);
        rect = rectShadow;
        float left3 = rect.left + rect.width() / 2;

        paint.setMaskFilter(shadow);
        canvas.drawRoundRect(rectShadow, radius, radius, paint);
        paint.setMaskFilter(null);
        paint.setShader(gradient);
        canvas.drawRoundRect(rectShadow, radius, radius, paint);
        paint.setShader(null);
        paint.setColor(widget.getColor(1));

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

        s = OtherUtils.setNum(arr[0]);
        Rect bounds = new Rect();
        paint.getTextBounds(s,0,s.length(),bounds );
        float space = 10f*w/512;
        paint.setColor(widget.getColor(0));
        paint.setMaskFilter(shadow);
        // days box, sized to the day count
        right = 197*w/512f;
        // The days box keeps its right edge at 197/512 of w and grows leftward with the day count.
        // At w = 1000 the right edge is about 384.8 with 19.5 px padding each side, so 100 px of
        // digits gives a left edge of about 245.8.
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
        paint.setColor(widget.getColor(1));

        // rect is the days box from here on.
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
        paint.setColor(widget.getColor(1));
        float bt = h - h*65.76f/240;
        canvas.drawText(":", 209*w/512f, bt, paint);
        canvas.drawText(":", 303*w/512f, bt, paint);

        // Labels switch to the second font. One size serves all three strings, bounded by w and
        // 13/240 of h.
        ClockUtils.setFont(context, paint, widget.getFont(1));

        ArrayList<String> listText = new ArrayList<>();
        listText.add(TimeUtils.getDay(context, arr[0]));
        listText.add(context.getString(R.string.hours));
        listText.add(context.getString(R.string.minutes));

        int h_hd = 240;
        paint.setTextSize(ContactUtils.getMinTextString(0,0, w, 13 * h / h_hd, paint, listText));
        s = listText.get(0);
        // rect still refers to the days box, so the day label centers under it.
        float x = rect.left + rect.width()/2;
        bt = h - 21*h/240f;
        canvas.drawText(s, x, bt,paint);

        canvas.drawText(listText.get(1), left2, bt, paint);
        canvas.drawText(listText.get(2), left3, bt, paint);

        PhotoUtils.drawBorder(context, w, h, canvas, widget);
        return bitmap;
    }


    private static Bitmap makeStyle3(Context context, ItemRemiWidget widget){
        int w = Math.max(1000,
                (OtherUtils.getWidthScreen(context) * 7 / 10));
        int h = w;

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        ContactUtils.drawBg(context, w, h, canvas, widget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setColor(widget.getColor(0));
        ClockUtils.setFont(context, paint, widget.getFont(0));

        int color2D = Color.rgb(
                Math.min(255, Color.red(widget.getColor(0)) + 50),
                Math.min(255, Color.green(widget.getColor(0)) + 50),
                Math.min(255, Color.blue(widget.getColor(0)) + 50));
        int color2d = Color.rgb(
                Math.max(0, Color.red(widget.getColor(0)) - 30),
                Math.max(0, Color.green(widget.getColor(0)) - 30),
                Math.max(0, Color.blue(widget.getColor(0)) - 30));

        float topBg = 150f*h/240;
        float topLn = h - 38f*h/240;

        Shader gradient = new LinearGradient(0, topBg, 0, topLn,
                new int[]{color2D, widget.getColor(0)},
                null, Shader.TileMode.REPEAT);
        float left;
        float top;
        float right;
        float bottom;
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
        // The two spaces around each colon widen the gaps between the padded boxes.
        String sDraw = ngay + "  :  " + gio + "  :  " + phut;

        // Fits the whole row within 180/240 by 25/240 of w (750 by about 104 px at w = 1000).
        paint.setTextSize(ContactUtils.getTextSize(180f*w/240, 25f*w/240, paint, sDraw));
        Rect re = new Rect();
        paint.getTextBounds(sDraw,0,sDraw.length(),re);

        // days box
        Rect reNgay = new Rect();
        paint.getTextBounds(sDraw,0,ngay.length(),reNgay);
        // Text is drawn centered at w/2, so (w - re.width())/2 is its left edge. basis (25 px at w
        // = 1000) pads each box.
        left = (w - re.width())/2f - basis;
        top = topBg;
        right = (w - re.width())/2f + reNgay.width() + basis;
        bottom = topLn;
        RectF rectShadow = new RectF(left, top ,right ,bottom);
        RectF rect = rectShadow;

        // Shader cleared so the halo uses the flat color 0; the gradient then fills the body.
        paint.setShader(null);
        paint.setMaskFilter(shadow);
        canvas.drawRoundRect(rectShadow, radius, radius, paint);
        paint.setShader(gradient);
        paint.setMaskFilter(null);
        canvas.drawRoundRect(rectShadow, radius, radius, paint);

        // minutes box
        Rect reDay = new Rect();
        paint.getTextBounds(phut,0,phut.length(),reDay);

        // The minutes box is anchored to the right edge of the text row.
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
        // The hours box centers midway between the end of the day digits and the start of the
        // minute digits. With w = 1000, text 700 wide and day and minute digits 100 each, the
        // center is 250 + 150 + 100 = 500.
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

        // Both are cleared so the digit row is drawn in plain color 1.
        paint.setShader(null);
        paint.setMaskFilter(null);
        paint.setColor(widget.getColor(1));
        canvas.drawText(sDraw, w/2f, h - 54.5f*h/240, paint);

        ClockUtils.setFont(context, paint, widget.getFont(1));

        ArrayList<String> listText = new ArrayList<>();
        listText.add(TimeUtils.getDay(context, arr[0]));
        listText.add(context.getString(R.string.hours));
        listText.add(context.getString(R.string.minutes));

        int h_hd = 240;
        paint.setTextSize(ContactUtils.getMinTextString(0,0, w, 10 * h / h_hd, paint, listText));
        String s = listText.get(0);
        float x = rect.left + rect.width()/2;
        float bt = h - h * 23 / 240f;
        canvas.drawText(s, x, bt,paint);

        canvas.drawText(listText.get(1), rectGio.left + rectGio.width()/2, bt, paint);
        canvas.drawText(listText.get(2), rectDay.left + rectDay.width()/2, bt, paint);

        // All boxes share top and bottom, so one center height fits all three.
        float bt2D = rect.top + rect.height()/2;
        float dis = 6.5f*h/240;
        strokeWidth = 1.4f*h/240;

        paint.setColor(color2d);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Lines are drawn after the labels, and the paint is left in STROKE style. The half-stroke
        // insets keep the round caps inside the boxes.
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

}
