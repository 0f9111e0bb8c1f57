/*
 * Renders a contact widget as a single bitmap in one of fourteen layouts. getBmContact dispatches
 * on the item's style to a makeStyleN method. Each one sizes a canvas from the screen width,
 * paints the background with drawBg, and builds round or path-masked avatars with makeBmContact,
 * either directly or through drawContact, which adds a shadow. Names are sized with
 * drawRectTextFit or getMinText, and PhotoUtils.drawBorder is painted last unless a style returns
 * early. Intermediate bitmaps are recycled as soon as they have been drawn; the returned bitmap
 * belongs to the caller.
 */
package com.welnotix.widget.widget.contact.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.PathParser;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BitmapUtils;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.VectorDrawableCreator;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;

import app.widget.WidgetInfo;

import java.util.ArrayList;

/**
 * Holds no state: every method is static and works only on its arguments and the canvases it
 * creates or is given, so calls can come in any order.
 */
public class ContactUtils {

    //Contact Single
    public static Bitmap makeStyle0(Context context, ItemRemiWidget item) {
        // The canvas is 70% of the screen width but never less than 1000 px, so every proportion
        // below is at least a fraction of 1000. A 1080 px screen gives 756, raised to 1000; a 1600
        // px screen gives 1120.
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        // drawBg leaves its rounded-rect clip on the canvas, so the avatar, the text and the
        // closing border drawn below are all cut to the widget's rounded corners.
        drawBg(context, width, canvas, item);
        // With no contacts only the background and border are drawn, so an empty list still yields
        // a valid widget bitmap.
        if (item.getArrContact() != null && item.getArrContact().size() > 0) {
            int w = width * 2 / 3;
            // With width 1000 the avatar is 666 px, centred at left (1000-666)/2 = 167 and top 57,
            // so it ends at about y 723, just above the name box.
            drawContact(context, canvas, (width - w) / 2, (int) (width * 5.7f / 100), w, item.getArrContact().get(0), item);
            String name = item.getArrContact().get(0).subtitle;
            if (name != null && !name.isEmpty()) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(item.getColorAt(0));
                String font = item.getFontAt(0);
                if (font != null && !font.isEmpty()) {
                    Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                    paint.setTypeface(typeface1);
                }
                // The name box spans 100..900 horizontally and 700..810 vertically, and
                // drawRectTextFit scales the text to fit 95% of it.
                drawRectTextFit(canvas, paint, name, new Rect(width / 10, width * 70 / 100, width * 9 / 10, width * 81 / 100));
            }
        }
        // The border is drawn last so it sits above the avatar and text, inside the clip drawBg
        // left behind.
        PhotoUtils.drawBorder(context, width, width, canvas, item);
        return bm;
    }

    //Contact 2
    public static Bitmap makeStyle1(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawBg(context, width, canvas, item);
        if (item.getArrContact() != null && item.getArrContact().size() > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(item.getColorAt(0));
            String font = item.getFontAt(0);
            if (font != null && !font.isEmpty()) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                paint.setTypeface(typeface);
            }
            // One shared text size is computed from every non-empty subtitle against the first
            // name box, (520,240)-(980,300) for width 1000, so both names end up the same size.
            float size = ContactUtils.getMinText(width * 52 / 100, width * 24 / 100, width * 98 / 100, width * 30 / 100, paint, item.getArrContact());
            paint.setTextSize(size);

            // Two 500 px avatars sit on a diagonal: the first at (20,20) and the second, set at
            // 48% on both axes, at (480,480), so they overlap by 20 px in each direction.
            int w = width * 5 / 10;
            int l = width * 2 / 100;
            drawContact(context, canvas, l, l, w, item.getArrContact().get(0), item);
            String name = item.getArrContact().get(0).subtitle;
            if (name != null && !name.isEmpty()) {
                paint.setTextAlign(Paint.Align.LEFT);
                // The first name is left-aligned at x 520, just right of the first avatar, with
                // its baseline at y 290.
                canvas.drawText(name, width * 52 / 100f, width * 29 / 100f, paint);
            }
            if (item.getArrContact().size() > 1) {
                l = width * 48 / 100;
                drawContact(context, canvas, l, l, w, item.getArrContact().get(1), item);
                name = item.getArrContact().get(1).subtitle;
                if (name != null && !name.isEmpty()) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    // The second name is right-aligned so it ends at x 480, the second avatar's
                    // left edge, with its baseline at y 750, mirroring the first name.
                    canvas.drawText(name, width * 48 / 100f, width * 75 / 100f, paint);
                }
            }
        }
        PhotoUtils.drawBorder(context, width, width, canvas, item);
        return bm;
    }

    //Contact 3
    public static Bitmap makeStyle2(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        // Style 2 uses the short canvas: width 1000 gives height 1000*15/32 = 468.
        int height = getHeightPhoto(width, item.getStyle());
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawBg(context, width, canvas, item);
        if (item.getArrContact() != null && item.getArrContact().size() > 0) {
            int space = width * 3 / 100;
            // Tiles are sized so three avatars and four gaps fill the width: space 30 and w
            // (1000-120)/3 = 293, giving lefts 30, 353 and 676 for i 0..2.
            int w = (width - space * 4) / 3;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(item.getColorAt(0));
            paint.setTextAlign(Paint.Align.CENTER);
            String font = item.getFontAt(0);
            if (font != null && !font.isEmpty()) {
                Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                paint.setTypeface(typeface1);
            }

            // Only the box's size matters to getMinText, here 280 wide by 40 high, so all names
            // share the size of the one that fits worst.
            float size = ContactUtils.getMinText(width / 20, width * 33 / 100, width * 33 / 100, width * 37 / 100, paint, item.getArrContact());
            paint.setTextSize(size);
            for (int i = 0; i < item.getArrContact().size(); i++) {
                int l = space + i * (w + space);
                drawContact(context, canvas, l, space, w, item.getArrContact().get(i), item);
                String name = item.getArrContact().get(i).subtitle;
                if (name != null && !name.isEmpty()) {
                    // The centred name x is 19%, 50% and 81% of width (190, 500, 810 for width
                    // 1000), close to the tile centres 176, 500 and 822; the baseline is at y 370.
                    canvas.drawText(name, width * (19 + 31 * i) / 100f, width * 37 / 100f, paint);
                }
            }
        }
        PhotoUtils.drawBorder(context, width, height, canvas, item);
        return bm;
    }

    //Contact 4
    public static Bitmap makeStyle3(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightPhoto(width, item.getStyle());
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawBg(context, width, canvas, item);
        if (item.getArrContact() != null && item.getArrContact().size() > 0) {
            int w = width * 6 / 100;
            // A 6% margin (60 px for width 1000) is kept on every side, so the avatar is height
            // minus two margins: 468-120 = 348 px, placed at (60,60).
            drawContact(context, canvas, w, w, height - w * 2, item.getArrContact().get(0), item);
            String name = item.getArrContact().get(0).subtitle;
            if (name != null && !name.isEmpty()) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(item.getColorAt(0));
                String font = item.getFontAt(0);
                if (font != null && !font.isEmpty()) {
                    Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                    paint.setTypeface(typeface1);
                }
                // The left edge simplifies to height (468), which is 60 px past the avatar's right
                // edge at 408; the box is 60 px tall and centred on the canvas's middle line.
                drawRectTextFit(canvas, paint, Paint.Align.LEFT, name, new Rect(height - w * 2 + w * 2, height / 2 - width * 3 / 100, width * 94 / 100, height / 2 + width * 3 / 100));
            }
        }
        PhotoUtils.drawBorder(context, width, height, canvas, item);
        return bm;
    }

    //Contact 5 Not height
    public static Bitmap makeStyle4(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawBg(context, width, canvas, item);
        if (item.getArrContact() != null && item.getArrContact().size() > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(item.getColorAt(0));
            paint.setTextAlign(Paint.Align.CENTER);
            String font = item.getFontAt(0);
            if (font != null && !font.isEmpty()) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                paint.setTypeface(typeface);
            }
            int space = width * 2 / 100;
            // A three-column grid: space 20 and w (1000-80)/3 = 306 for width 1000.
            int w = (width - space * 4) / 3;
            // The box is 313 wide (left 6, right 319) and 60 high; only its size counts when the
            // shared text size is picked.
            float size = ContactUtils.getMinText(space / 3, 0, w + space * 2 / 3, width * 6 / 100, paint, item.getArrContact());
            paint.setTextSize(size);
            for (int i = 0; i < item.getArrContact().size(); i++) {
                // Columns come from i % 3 and rows from i / 3, each row width/2 lower: contact 4
                // (i = 4) sits in column 1, row 1, at left 346 and top 540.
                int l = space + (i % 3) * (w + space);
                int t = space * 2 + (i / 3) * width / 2;
                drawContact(context, canvas, l, t, w, item.getArrContact().get(i), item);
                String name = item.getArrContact().get(i).subtitle;
                if (name != null && !name.isEmpty()) {
                    // Each name is centred under its tile with its baseline 6% of width (60 px)
                    // below the avatar's bottom edge.
                    canvas.drawText(name, l + w / 2f, t + w + width * 6 / 100f, paint);
                }
            }
        }
        PhotoUtils.drawBorder(context, width, width, canvas, item);
        return bm;
    }

    //Contact 6
    public static Bitmap makeStyle5(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightPhoto(width, item.getStyle());
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawBg(context, width, canvas, item);
        if (item.getArrContact() != null && item.getArrContact().size() > 0) {
            int space = width / 100;
            // Four tiles across a short canvas: space 10 and w (1000-50)/4 = 237, with height 468
            // for width 1000.
            int w = (width - space * 5) / 4;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(item.getColorAt(0));
            paint.setTextAlign(Paint.Align.CENTER);
            String font = item.getFontAt(0);
            if (font != null && !font.isEmpty()) {
                Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                paint.setTypeface(typeface1);
            }
            // The box is one tile plus 2% of width wide (257 px) and 40 px high, so each name may
            // run slightly past its tile.
            float size = ContactUtils.getMinText(0, 0, w + width / 50, width * 4 / 100, paint, item.getArrContact());
            paint.setTextSize(size);
            for (int i = 0; i < item.getArrContact().size(); i++) {
                int l = space + i * (w + space);
                // The avatar top is the vertical centre minus three gaps: (468-237)/2 - 30 = 85 in
                // integer arithmetic, leaving room for the name below.
                drawContact(context, canvas, l, (height - w) / 2 - space * 3, w, item.getArrContact().get(i), item);
                String name = item.getArrContact().get(i).subtitle;
                if (name != null && !name.isEmpty()) {
                    // Baseline y is space + (height + w)/2 = 10 + 352.5 = 362.5, which for width
                    // 1000 puts it 40.5 px below the avatar's bottom at 322.
                    canvas.drawText(name, l + w / 2f, space + (height + w) / 2f, paint);
                }
            }
        }
        PhotoUtils.drawBorder(context, width, height, canvas, item);
        return bm;
    }

    //Contact 7
    public static Bitmap makeStyle6(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawBg(context, width, canvas, item);
        if (item.getArrContact() != null && item.getArrContact().size() > 0) {
            int w = width * 2 / 3;
            // A new WidgetInfo is built from the first contact and this fixed path data. The mask
            // read on the next lines comes from that new object, not from the stored contact.
            WidgetInfo contact = new WidgetInfo();
            contact.subtitle = item.getArrContact().get(0).subtitle;
            contact.summary = item.getArrContact().get(0).summary;
            contact.entries = new ArrayList<>();
            contact.entries.add("M75.32,6.02L123.4,54.1A15,15 0,0 1,123.4 75.32L75.32,123.4A15,15 98.76,0 1,54.1 123.4L6.02,75.32A15,15 64.59,0 1,6.02 54.1L54.1,6.02A15,15 106.23,0 1,75.32 6.02z");
            // makeBmContact sees the non-empty entries list and clips the avatar through
            // clipPathCanvas, which scales this path to fit the w-by-w square.
            Bitmap bmContact = makeBmContact(context, w, contact, item);

            // contact.entries was filled just above, so this branch builds the outline from the
            // path data rather than from the oval.
            boolean isPathMask = contact.entries != null && contact.entries.size() > 0;
            Path path = new Path();
            if (isPathMask) {
                for (String mask : (ArrayList<String>) contact.entries) {
                    path.addPath(PathParser.createPathFromPathData(mask));
                }
            } else {
                path.addOval(new RectF(0, 0, w, w), Path.Direction.CW);
            }
            // A white outline of thickness w/34 (about 19 px for w 666) is drawn along the outline
            // path, and the result then gets a shadow in the item's second colour.
            Bitmap bitmapStroke = BitmapUtils.stroke(bmContact, w / 34, path, new int[]{Color.WHITE});
            Bitmap bitmapShadow = BitmapUtils.makeShadowImage(bitmapStroke, item.getAlphaShadow(), w / 10, item.getColorAt(1), ContactUtils.getStyleShadow(item));
            float left = (width - w) / 2f;
            float top = width * 5.7f / 100;

            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bitmapShadow, null, new RectF(left, top, left + w, top + w), paint);
            // All three intermediate bitmaps are recycled only after the shadowed image has been
            // drawn, because bitmapShadow was derived from the others.
            bmContact.recycle();
            bitmapStroke.recycle();
            bitmapShadow.recycle();
            String name = item.getArrContact().get(0).subtitle;
            if (name != null && !name.isEmpty()) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(item.getColorAt(0));
                String font = item.getFontAt(0);
                if (font != null && !font.isEmpty()) {
                    Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                    paint.setTypeface(typeface1);
                }
                drawRectTextFit(canvas, paint, name, new Rect(width / 10, width * 71 / 100, width * 9 / 10, width * 80 / 100));
            }
        }
        PhotoUtils.drawBorder(context, width, width, canvas, item);
        return bm;
    }

    //Contact 8
    public static Bitmap makeStyle7(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        // Unlike most styles this one returns before painting anything, so with no contacts the
        // result is a fully transparent bitmap with no background or border.
        if (item.getArrContact() == null || item.getArrContact().size() == 0)
            return bm;
        WidgetInfo contact = item.getArrContact().get(0);
        Bitmap bitmap;
        if (contact.summary != null && !contact.summary.isEmpty()) {
            // The contact's summary is used as an image URI; when it is empty, or the load returns
            // null, the plain background is painted instead.
            bitmap = LoadAllContact.getBitmapWithUri(context, contact.summary);
        } else {
            bitmap = null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (bitmap == null) {
            drawBg(context, width, canvas, item);
        } else {
            // The photo path clips the canvas itself to the rounded rect; for style 7
            // getHeightPhoto returns width, so the clip is square.
            int height = getHeightPhoto(width, item.getStyle());
            float road = width * item.getRound() / 100f;
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, width, height), road, road, Path.Direction.CW);
            canvas.clipPath(path);
            canvas.drawColor(Color.WHITE);
            // The photo is stretched to fill the whole width-by-width canvas, whatever its own
            // aspect ratio, on top of a white base that shows through transparent pixels.
            canvas.drawBitmap(bitmap, null, new RectF(0, 0, width, width), new Paint(Paint.FILTER_BITMAP_FLAG));
            // The blurred copy is taken before the original is recycled on the next line; from
            // then on only bm2 may be used.
            Bitmap bm2 = BitmapUtils.fastBlur(bitmap, 0.5f, 16);
            bitmap.recycle();
            if (bm2 != null) {
                paint.setMaskFilter(new BlurMaskFilter(50f, BlurMaskFilter.Blur.NORMAL));
                // The bottom 28% of the blurred copy is mapped onto the bottom 28% of the canvas
                // (y 720..1000 for width 1000), making a frosted band behind the name and icon;
                // the 50 px mask filter softens the band's edges.
                canvas.drawBitmap(bm2, new Rect(0, bm2.getHeight() * 72 / 100, bm2.getWidth(), bm2.getHeight()), new RectF(0, width * 72 / 100f, width, width), paint);
                bm2.recycle();
                // The mask filter is cleared because the same paint draws the name next, and the
                // text would otherwise come out blurred.
                paint.setMaskFilter(null);
            }
        }
        String name = contact.subtitle;
        if (name != null && !name.isEmpty()) {
            paint.setColor(item.getColorAt(0));
            String font = item.getFontAt(0);
            if (font != null && !font.isEmpty()) {
                Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                paint.setTypeface(typeface1);
            }
            // The name is left-aligned in a box from x 10% to 75%, leaving the right-hand quarter
            // for the icon box at 78%..93%.
            drawRectTextFit(canvas, paint, Paint.Align.LEFT, name, new Rect(width * 10 / 100, width * 81 / 100, width * 75 / 100, width * 90 / 100));
        }
        Rect rectIcon = new Rect(width * 78 / 100, width * 78 / 100, width * 93 / 100, width * 93 / 100);
        // With no custom icon the bundled call icon is tinted through SRC_IN with the paint's
        // current colour: the first text colour when a name was drawn, otherwise the Paint
        // default, which is black.
        if (item.getArrIcon() == null || item.getArrIcon().size() == 0) {
            Bitmap bitmapIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_call);
            // setFlags replaces every flag, so antialiasing is switched off and only bitmap
            // filtering stays on for the scaled icon.
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            paint.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmapIcon, null, rectIcon, paint);
            bitmapIcon.recycle();
        } else {
            // A custom icon is built as a vector drawable in the same colour, sized to the icon
            // box's width.
            Drawable drawable = VectorDrawableCreator.getVector(context, item.getArrIcon(), paint.getColor(), rectIcon.width());
            drawable.setBounds(rectIcon);
            drawable.draw(canvas);
        }
        PhotoUtils.drawBorder(context, width, width, canvas, item);
        return bm;
    }

    //Contact 9
    public static Bitmap makeStyle8(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        // As in style 7, no contacts means a transparent result; the check comes before the Canvas
        // is even created.
        if (item.getArrContact() == null || item.getArrContact().size() == 0)
            return bm;
        ItemBorder itemBase = item.getItemBorder();
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        path.addOval(new RectF(0, 0, width, width), Path.Direction.CW);
        canvas.save();
        // The outer disc is filled inside a save/restore pair, so this clip is dropped before the
        // inner circle's clip is set.
        canvas.clipPath(path);
        if (itemBase == null) {
            paint.setColor(Color.BLACK);
            canvas.drawPaint(paint);
        } else {
            // With a border item set, its own overload of drawBorder paints the whole disc;
            // otherwise the disc is plain black.
            PhotoUtils.drawBorder(context, canvas, width, width, itemBase);
        }
        canvas.restore();
        path.reset();
        //border
        float border = width / 6f * item.getBorder() / 100f;
        RectF rectF = new RectF(border, border, width - border, width - border);
        path.addOval(rectF, Path.Direction.CW);
        // This clip is never restored, so everything after it, including the name band and the
        // final border, is confined to the inner circle.
        canvas.clipPath(path);

        WidgetInfo contact = item.getArrContact().get(0);
        Bitmap bitmap = null;
        if (contact.summary != null && !contact.summary.isEmpty()) {
            bitmap = LoadAllContact.getBitmapWithUri(context, contact.summary);
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, rectF, new Paint(Paint.FILTER_BITMAP_FLAG));
            bitmap.recycle();
        } else {
            // drawBg adds its rounded-rect clip on top of the circle, so the white fill and
            // background appear only where both shapes overlap.
            drawBg(context, width, canvas, item);
        }

        String name = item.getArrContact().get(0).subtitle;
        if (name != null && !name.isEmpty()) {
            paint.setColor(Color.parseColor("#34000000"));
            // A translucent black band covers the lower 30% of the circle so the name stays
            // readable over a photo.
            canvas.drawRect(new RectF(0, width * 70 / 100f, width, width), paint);
            paint.setColor(item.getColorAt(0));
            String font = item.getFontAt(0);
            if (font != null && !font.isEmpty()) {
                Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                paint.setTypeface(typeface1);
            }
            drawRectTextFit(canvas, paint, name, new Rect(width * 25 / 100, width * 79 / 100, width * 75 / 100, width * 89 / 100));
        }
        // The final border is drawn while the inner-circle clip is still active, so it cannot
        // cover the outer ring.
        PhotoUtils.drawBorder(context, width, width, canvas, item);
        return bm;
    }

    //Contact 10
    public static Bitmap makeStyle9(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawBg(context, width, canvas, item);
        if (item.getArrContact() != null && item.getArrContact().size() > 0) {
            int w = width * 2 / 3;
            // A solid dark disc of the avatar's size is the source for both shadows, so their
            // shape follows a circle whatever mask the contact has.
            Bitmap bmBoder = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bmBoder);
            Path path = new Path();
            path.addCircle(w / 2f, w / 2f, w / 2f, Path.Direction.CW);
            canvas1.clipPath(path);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#272A2F"));
            canvas1.drawPaint(paint);

            // Two shadows are stacked on the same rect: a fixed black one at alpha 100 with style
            // 0, then one in the item's second colour and shadow alpha with style 4.
            Bitmap bmShadow = BitmapUtils.makeShadowImage(bmBoder, 100, w / 10, Color.BLACK, 0);
            Bitmap bmShadow2 = BitmapUtils.makeShadowImage(bmBoder, item.getAlphaShadow(), w / 10, item.getColorAt(1), 4);
            // The disc sits horizontally centred, its top at 7.7% of width: for width 1000 the
            // rect is (167,77)-(833,743).
            RectF rectF = new RectF((width - w) / 2f, width * 7.7f / 100, (width + w) / 2f, width * 7.7f / 100 + w);

            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bmShadow, null, rectF, paint);
            canvas.drawBitmap(bmShadow2, null, rectF, paint);
            bmShadow.recycle();
            bmShadow2.recycle();
            bmBoder.recycle();

            Bitmap bitmap = makeBmContact(context, w, item.getArrContact().get(0), item);
            float size = w / 5f;
            // The avatar is rendered at full w and then drawn inset by w/5 on every side: for w
            // 666 that is 133.2 px, so it appears about 400 px wide in the middle of the disc.
            canvas.drawBitmap(bitmap, null, new RectF(rectF.left + size, rectF.top + size, rectF.right - size, rectF.bottom - size), paint);
            bitmap.recycle();

            String name = item.getArrContact().get(0).subtitle;
            if (name != null && !name.isEmpty()) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(item.getColorAt(0));
                String font = item.getFontAt(0);
                if (font != null && !font.isEmpty()) {
                    Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                    paint.setTypeface(typeface1);
                }
                drawRectTextFit(canvas, paint, name, new Rect(width / 10, width * 75 / 100, width * 9 / 10, width * 85 / 100));
            }
        }
        PhotoUtils.drawBorder(context, width, width, canvas, item);
        return bm;
    }

    //Contact 11
    public static Bitmap makeStyle10(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = getHeightPhoto(width, item.getStyle());
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawBg(context, width, canvas, item);
        if (item.getArrContact() != null && item.getArrContact().size() > 0) {
            int space = width / 100;
            int w = (width - space * 5) / 4;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(item.getColorAt(0));
            paint.setTextAlign(Paint.Align.CENTER);
            String font = item.getFontAt(0);
            if (font != null && !font.isEmpty()) {
                Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                paint.setTypeface(typeface1);
            }
            float size = ContactUtils.getMinText(0, 0, w + width / 50, width * 4 / 100, paint, item.getArrContact());
            paint.setTextSize(size);

            // The disc and both shadows are built once, outside the loop, and drawn for every
            // contact, so their cost does not grow with the number of contacts.
            Bitmap bmBoder = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bmBoder);
            Path path = new Path();
            path.addCircle(w / 2f, w / 2f, w / 2f, Path.Direction.CW);
            canvas1.clipPath(path);
            Paint paintBitmap = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintBitmap.setColor(Color.parseColor("#272A2F"));
            canvas1.drawPaint(paintBitmap);

            Bitmap bmShadow = BitmapUtils.makeShadowImage(bmBoder, 100, w / 10, Color.BLACK, 0);
            Bitmap bmShadow2 = BitmapUtils.makeShadowImage(bmBoder, item.getAlphaShadow(), w / 10, item.getColorAt(1), 4);
            // The disc can be recycled here because only the shadow bitmaps derived from it are
            // drawn in the loop; those are recycled after it.
            bmBoder.recycle();
            paintBitmap.setFlags(Paint.FILTER_BITMAP_FLAG);

            // This is the same vertical placement as style 5: with height 468 and w 237 the top is
            // 85.5 as a float.
            float top = (height - w) / 2f - space * 3;
            for (int i = 0; i < item.getArrContact().size(); i++) {
                float left = space + i * (w + space);
                RectF rectF = new RectF(left, top, left + w, top + w);
                canvas.drawBitmap(bmShadow, null, rectF, paintBitmap);
                canvas.drawBitmap(bmShadow2, null, rectF, paintBitmap);

                Bitmap bitmap = makeBmContact(context, w, item.getArrContact().get(i), item);
                float b = w / 5f;
                canvas.drawBitmap(bitmap, null, new RectF(rectF.left + b, rectF.top + b, rectF.right - b, rectF.bottom - b), paintBitmap);
                bitmap.recycle();

                String name = item.getArrContact().get(i).subtitle;
                if (name != null && !name.isEmpty()) {
                    canvas.drawText(name, left + w / 2f, space + (height + w) / 2f, paint);
                }
            }
            bmShadow.recycle();
            bmShadow2.recycle();
        }
        PhotoUtils.drawBorder(context, width, height, canvas, item);
        return bm;
    }

    //Contact 12
    public static Bitmap makeStyle11(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawBg(context, width, canvas, item);
        if (item.getArrContact() != null && item.getArrContact().size() > 0) {
            int w = width * 2 / 3;
            // The ring thickness is 8% of the avatar: 53.28 px for w 666.
            float stroke = w * 8 / 100f;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new LinearGradient(0, 0, w, w, new int[]{Color.parseColor("#3E444F"), Color.parseColor("#202429")}, null, Shader.TileMode.CLAMP));
            Bitmap bmBoder = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bmBoder);
            Path path = new Path();
            path.addCircle(w / 2f, w / 2f, w / 2f, Path.Direction.CW);

            canvas1.save();
            canvas1.clipPath(path);
            // The outer disc gets a diagonal gradient; the clip is saved and restored so the next
            // layer can set a smaller circle.
            canvas1.drawPaint(paint);
            canvas1.restore();

            path.reset();
            path.addCircle(w / 2f, w / 2f, w / 2f - stroke, Path.Direction.CW);
            canvas1.save();
            canvas1.clipPath(path);
            paint.setShader(new LinearGradient(0, 0, w, w, new int[]{Color.parseColor("#191C20"), Color.parseColor("#454C58")}, null, Shader.TileMode.CLAMP));
            // The second layer is one stroke smaller in radius (279.72 for w 666) and uses the
            // gradient colours reversed, so together the two layers form a ring whose shading runs
            // opposite to the outer edge.
            canvas1.drawPaint(paint);
            canvas1.restore();

            path.reset();
            // Doubling the stroke gives the photo's inset: radius 333 - 106.56 = 226.44, with the
            // image drawn into (106.56,106.56)-(559.44,559.44).
            stroke *= 2f;
            path.addCircle(w / 2f, w / 2f, w / 2f - stroke, Path.Direction.CW);

            // This clip is left in place because nothing else is drawn on canvas1 after the photo.
            canvas1.clipPath(path);
            paint.setShader(null);
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);

            // The photo is drawn into the layered disc before the shadows are made, so both shadow
            // images contain the whole ring and photo, not just an outline.
            Bitmap bitmap = makeBmContact(context, w, item.getArrContact().get(0), item);
            canvas1.drawBitmap(bitmap, null, new RectF(stroke, stroke, w - stroke, w - stroke), paint);
            bitmap.recycle();

            // The stacked shadows use style 7 for the black one and style 3 for the coloured one;
            // the second image, drawn last, is the one seen on top.
            Bitmap bmShadow = BitmapUtils.makeShadowImage(bmBoder, 100, w / 10, Color.BLACK, 7);
            Bitmap bmShadow2 = BitmapUtils.makeShadowImage(bmBoder, item.getAlphaShadow(), w / 10, item.getColorAt(1), 3);
            RectF rectF = new RectF((width - w) / 2f, width * 7.7f / 100, (width + w) / 2f, width * 7.7f / 100 + w);

            canvas.drawBitmap(bmShadow, null, rectF, paint);
            canvas.drawBitmap(bmShadow2, null, rectF, paint);
            bmShadow.recycle();
            bmShadow2.recycle();
            bmBoder.recycle();

            String name = item.getArrContact().get(0).subtitle;
            if (name != null && !name.isEmpty()) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(item.getColorAt(0));
                String font = item.getFontAt(0);
                if (font != null && !font.isEmpty()) {
                    Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                    paint.setTypeface(typeface1);
                }
                drawRectTextFit(canvas, paint, name, new Rect(width / 10, width * 70 / 100, width * 9 / 10, width * 81 / 100));
            }
        }
        PhotoUtils.drawBorder(context, width, width, canvas, item);
        return bm;
    }

    //Contact 13
    public static Bitmap makeStyle12(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawBg(context, width, canvas, item);
        if (item.getArrContact() != null && item.getArrContact().size() > 0) {
            int w = width * 3 / 4;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new LinearGradient(0, 0, w, w, new int[]{Color.parseColor("#3E444F"), Color.parseColor("#202429")}, null, Shader.TileMode.CLAMP));
            Bitmap bmBoder = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bmBoder);
            Path path = new Path();
            String mask = "M75.32,6.02L123.4,54.1A15,15 0,0 1,123.4 75.32L75.32,123.4A15,15 98.76,0 1,54.1 123.4L6.02,75.32A15,15 64.59,0 1,6.02 54.1L54.1,6.02A15,15 106.23,0 1,75.32 6.02z";
            path.addPath(PathParser.createPathFromPathData(mask));

            // clipPathCanvas scales the path to fill the w-by-w bitmap (w 750 for width 1000)
            // before the gradient fill, so the shape fills the square.
            clipPathCanvas(canvas1, path);
            canvas1.drawPaint(paint);
            paint.setShader(null);
            // The white outline is w/50 thick, 15 px for w 750.
            Bitmap bitmapStroke = BitmapUtils.stroke(bmBoder, w / 50f, path, new int[]{Color.WHITE});
            bmBoder.recycle();

            Bitmap bmShadow = BitmapUtils.makeShadowImage(bitmapStroke, 100, w / 10, Color.BLACK, 7);
            Bitmap bmShadow2 = BitmapUtils.makeShadowImage(bitmapStroke, item.getAlphaShadow(), w / 10, item.getColorAt(1), 3);
            RectF rectF = new RectF((width - w) / 2f, width * 7.7f / 100, (width + w) / 2f, width * 7.7f / 100 + w);

            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bmShadow, null, rectF, paint);
            canvas.drawBitmap(bmShadow2, null, rectF, paint);
            bmShadow.recycle();
            bmShadow2.recycle();
            bitmapStroke.recycle();

            Bitmap bm2 = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bm2);
            // A second bitmap gets the same path clip so the contact image takes on the mask's
            // outline, whatever shape makeBmContact gave it.
            clipPathCanvas(canvas2, path);

            Bitmap bitmap = makeBmContact(context, w, item.getArrContact().get(0), item);
            canvas2.drawBitmap(bitmap, null, new RectF(0, 0, w, w), paint);
            float p = w * 23 / 100f;
            // The masked photo is inset by 23% of w on each side: 172.5 px for w 750, leaving the
            // gradient shape and outline visible around it as a frame.
            canvas.drawBitmap(bm2, null, new RectF(rectF.left + p, rectF.top + p, rectF.right - p, rectF.bottom - p), paint);
            bitmap.recycle();
            bm2.recycle();

            String name = item.getArrContact().get(0).subtitle;
            if (name != null && !name.isEmpty()) {
                paint.setColor(item.getColorAt(0));
                String font = item.getFontAt(0);
                if (font != null && !font.isEmpty()) {
                    Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                    paint.setTypeface(typeface1);
                }
                drawRectTextFit(canvas, paint, Paint.Align.LEFT, name, new Rect(width * 10 / 100, width * 81 / 100, width * 75 / 100, width * 90 / 100));
            }
            Rect rectIcon = new Rect(width * 78 / 100, width * 78 / 100, width * 93 / 100, width * 93 / 100);
            if (item.getArrIcon() == null || item.getArrIcon().size() == 0) {
                Bitmap bitmapIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_call);
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                paint.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmapIcon, null, rectIcon, paint);
                bitmapIcon.recycle();
            } else {
                Drawable drawable = VectorDrawableCreator.getVector(context, item.getArrIcon(), paint.getColor(), rectIcon.width());
                drawable.setBounds(rectIcon);
                drawable.draw(canvas);
            }
        }
        PhotoUtils.drawBorder(context, width, width, canvas, item);
        return bm;
    }

    //Contact 14
    public static Bitmap makeStyle13(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        Bitmap bm = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawBg(context, width, canvas, item);
        if (item.getArrContact() != null && item.getArrContact().size() > 0) {
            int w = width * 2 / 3;
            Bitmap bm1 = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bm1);
            Path path = new Path();
            path.addCircle(w / 2f, w / 2f, w / 2f, Path.Direction.CW);
            canvas1.clipPath(path);
            canvas1.drawColor(Color.WHITE);
            // The white disc is used only to produce a shadow (style -1) in the item's second
            // colour; the disc itself is recycled without being drawn.
            Bitmap bitmap = BitmapUtils.makeShadowImage(bm1, item.getAlphaShadow(), w / 10, item.getColorAt(1), -1);
            RectF rectF = new RectF((width - w) / 2f, width * 7.7f / 100, (width + w) / 2f, width * 7.7f / 100 + w);

            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bitmap, null, rectF, paint);
            bitmap.recycle();
            bm1.recycle();

            bitmap = makeBmContact(context, w, item.getArrContact().get(0), item);
            // The avatar is inset by 15.6% of w, about 103.9 px for w 666, so it sits inside the
            // soft shadow halo.
            float p = w * 15.6f / 100;
            canvas.drawBitmap(bitmap, null, new RectF(rectF.left + p, rectF.top + p, rectF.right - p, rectF.bottom - p), paint);
            bitmap.recycle();
            String name = item.getArrContact().get(0).subtitle;
            if (name != null && !name.isEmpty()) {
                // setFlags swaps the bitmap-filter flag for antialiasing, so the text edges come
                // out smooth.
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(item.getColorAt(0));
                String font = item.getFontAt(0);
                if (font != null && !font.isEmpty()) {
                    Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                    paint.setTypeface(typeface1);
                }
                drawRectTextFit(canvas, paint, Paint.Align.LEFT, name, new Rect(width * 10 / 100, width * 81 / 100, width * 75 / 100, width * 90 / 100));
            }
            Rect rectIcon = new Rect(width * 78 / 100, width * 78 / 100, width * 93 / 100, width * 93 / 100);
            if (item.getArrIcon() == null || item.getArrIcon().size() == 0) {
                Bitmap bitmapIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_call);
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                paint.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmapIcon, null, rectIcon, paint);
                bitmapIcon.recycle();
            } else {
                Drawable drawable = VectorDrawableCreator.getVector(context, item.getArrIcon(), paint.getColor(), rectIcon.width());
                drawable.setBounds(rectIcon);
                drawable.draw(canvas);
            }
        }
        PhotoUtils.drawBorder(context, width, width, canvas, item);
        return bm;
    }

    /**
     * Uses the style's own canvas height (full width, or width*15/32 for the short styles) so the
     * background matches the bitmap the caller created.
     */
    private static void drawBg(Context context, int width, Canvas canvas, ItemRemiWidget item) {
        drawBg(context, width, ContactUtils.getHeightPhoto(width, item.getStyle()), canvas, item);
    }

    /**
     * The corner radius is a percentage of width on both axes: round 10 on width 1000 gives 100 px
     * corners.
     */
    public static void drawBg(Context context, int width, int height, Canvas canvas, ItemRemiWidget item) {
        float road = width * item.getRound() / 100f;
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), road, road, Path.Direction.CW);
        drawBg(context, path, width, height, canvas, item);
    }

    /**
     * Sets a clip without save/restore, so the caller's canvas stays clipped to the given path for
     * all later drawing; callers depend on this for rounded corners.
     */
    public static void drawBg(Context context, Path path, int width, int height, Canvas canvas, ItemRemiWidget item) {
        canvas.clipPath(path);
        // A white base is painted first so a missing or partly transparent background still shows
        // white inside the shape.
        canvas.drawColor(Color.WHITE);
        //background
        ItemBorder itemBase = item.getItemBackground();
        if (itemBase == null) {
            // With no background item, the white fill is the whole background.
            return;
        }
        Bitmap bitmap = null;
        if (itemBase.path != null && !itemBase.path.isEmpty()) {
            // Paths containing "online" are read from the online background folder, all others
            // from the local one; when the file cannot be decoded, the colour fallback below is
            // used.
            if (itemBase.path.contains("online")) {
                bitmap = BitmapFactory.decodeFile(OtherUtils.makePathBackgroundOnline(context) + "/" + itemBase.path);
            } else {
                bitmap = BitmapFactory.decodeFile(OtherUtils.makePathBackground(context) + "/" + itemBase.path);
            }
        }
        if (bitmap != null) {
            // The decoded image is stretched to the full width-by-height area, whatever its own
            // aspect ratio.
            canvas.drawBitmap(bitmap, null, new RectF(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        } else if (itemBase.arrColor != null && itemBase.arrColor.size() > 0) {
            if (itemBase.arrColor.size() == 1) {
                // A single colour is a flat fill; two or more become a gradient.
                canvas.drawColor(itemBase.arrColor.get(0));
            } else {
                int[] colors = new int[itemBase.arrColor.size()];
                for (int i = 0; i < itemBase.arrColor.size(); i++) {
                    colors[i] = itemBase.arrColor.get(i);
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                if (itemBase.radian) {
                    // The colours are mirrored so the sweep ends on the colour it began with and
                    // has no seam: [a,b] becomes [a,b,b,a] and [a,b,c] becomes [a,b,b,c,c,a].
                    int[] colors2 = new int[colors.length * 2];
                    if (colors.length == 2) {
                        colors2[0] = colors[0];
                        colors2[1] = colors[1];
                        colors2[2] = colors[1];
                        colors2[3] = colors[0];
                    } else if (colors.length == 3) {
                        colors2[0] = colors[0];
                        colors2[1] = colors[1];
                        colors2[2] = colors[1];
                        colors2[3] = colors[2];
                        colors2[4] = colors[2];
                        colors2[5] = colors[0];
                    }
                    paint.setShader(new SweepGradient((float) width / 2f, (float) height / 2f, colors2, null));
                } else {
                    // Angles 0..7 step around the square: 0 runs top to bottom, 2 right to left, 4
                    // bottom to top and 6 left to right, with the odd values on the diagonals
                    // between them.
                    switch (itemBase.angle) {
                        case 0:
                            paint.setShader(new LinearGradient(0, 0, 0, width, colors, null, Shader.TileMode.CLAMP));
                            break;
                        case 1:
                            paint.setShader(new LinearGradient(width, 0, 0, width, colors, null, Shader.TileMode.CLAMP));
                            break;
                        case 2:
                            paint.setShader(new LinearGradient(width, 0, 0, 0, colors, null, Shader.TileMode.CLAMP));
                            break;
                        case 3:
                            paint.setShader(new LinearGradient(width, width, 0, 0, colors, null, Shader.TileMode.CLAMP));
                            break;
                        case 4:
                            paint.setShader(new LinearGradient(0, width, 0, 0, colors, null, Shader.TileMode.CLAMP));
                            break;
                        case 5:
                            paint.setShader(new LinearGradient(0, width, width, 0, colors, null, Shader.TileMode.CLAMP));
                            break;
                        case 6:
                            paint.setShader(new LinearGradient(0, 0, width, 0, colors, null, Shader.TileMode.CLAMP));
                            break;
                        case 7:
                            paint.setShader(new LinearGradient(0, 0, width, width, colors, null, Shader.TileMode.CLAMP));
                            break;
                    }
                }
                canvas.drawPaint(paint);
            }
        }
    }

    /**
     * Renders one masked avatar at size w, replaces it with its shadowed version using the shadow
     * style from getStyleShadow, and draws that into the w-by-w square at (left, top); both
     * temporary bitmaps are recycled.
     */
    private static void drawContact(Context context, Canvas canvas, int left, int top, int w, WidgetInfo itemContact, ItemRemiWidget item) {
        Bitmap bitmap = makeBmContact(context, w, itemContact, item);
        Bitmap bitmap1 = BitmapUtils.makeShadowImage(bitmap, item.getAlphaShadow(), w / 10, item.getColorAt(1), ContactUtils.getStyleShadow(item));
        bitmap.recycle();
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap1, null, new RectF(left, top, left + w, top + w), paint);
        bitmap1.recycle();
    }

    /**
     * Builds a w-by-w avatar clipped either to the contact's path entries or to a circle. It shows
     * the contact's photo from its summary URI, or a grey tile with initials when there is no
     * photo, and the caller owns the result.
     */
    private static Bitmap makeBmContact(Context context, int w, WidgetInfo itemContact, ItemRemiWidget item) {
        Bitmap bm = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        // Entries are path-data strings; all of them are merged into one path, and clipPathCanvas
        // fits it to the square.
        boolean isMask = itemContact.entries != null && itemContact.entries.size() > 0;
        Path path = new Path();
        if (isMask) {
            for (String mask : (ArrayList<String>) itemContact.entries) {
                path.addPath(PathParser.createPathFromPathData(mask));
            }

            ContactUtils.clipPathCanvas(canvas, path);
        } else {
            path.addOval(new RectF(0, 0, w, w), Path.Direction.CW);
            canvas.clipPath(path);
        }
        Bitmap bitmap;
        if (itemContact.summary != null && !itemContact.summary.isEmpty()) {
            bitmap = LoadAllContact.getBitmapWithUri(context, itemContact.summary);
        } else {
            bitmap = null;
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new RectF(0, 0, w, w), new Paint(Paint.FILTER_BITMAP_FLAG));
            bitmap.recycle();
        } else {
            // The initials placeholder is drawn on a flat grey fill, using the item's first font
            // so it matches the widget's text.
            canvas.drawColor(Color.parseColor("#D9D9D9"));
            String fist = OtherUtils.getFist(itemContact.subtitle);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#454545"));
            String font = item.getFontAt(0);
            if (font != null && !font.isEmpty()) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                paint.setTypeface(typeface);
            }
            int t = w * 4 / 10;
            // A two-character result from getFist gets a larger box, so two letters are not shrunk
            // as much: for w 666 the box is 266 px for one letter and 399 px for two.
            if (fist.length() == 2) {
                t = w * 6 / 10;
            }
            drawRectTextFit(canvas, paint, fist, new Rect((w - t) / 2, (w - t) / 2, (w + t) / 2, (w + t) / 2));
        }
        return bm;
    }

    /**
     * Clips a canvas to a path given in its own coordinates by scaling the path to fit. The path's
     * left and top offsets count as a margin on both sides: with bounds left 10, top 10, width
     * 100, height 100, the extent is 120, so a 600 px canvas gets scale 5 and no translation, and
     * the clip covers 50..550.
     */
    public static void clipPathCanvas(Canvas canvas, Path path) {
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        // The larger of the two extents sets the scale, so the shape keeps its proportions and
        // fits the canvas on the tighter axis.
        float scale = canvas.getWidth() / Math.max(rectF.width() + rectF.left * 2, rectF.height() + rectF.top * 2);
        canvas.scale(scale, scale);
        // The translation is applied after scaling, so it is counted in path units; it is zero on
        // any axis where the scaled extent already fills the canvas.
        canvas.translate((canvas.getWidth() - (rectF.width() + rectF.left * 2) * scale) / 2f, (canvas.getHeight() - (rectF.height() + rectF.top * 2) * scale) / 2f);
        canvas.clipPath(path);
        // Scaling back leaves the clip in place while later drawing uses pixel units again; any
        // translation remains, as scale times the translate amount in pixels.
        canvas.scale(1 / scale, 1 / scale);
    }

    /**
     * Chooses the renderer from the item's style; any style number outside 0..13 falls back to the
     * single-contact layout of style 0.
     */
    public static Bitmap getBmContact(Context context, ItemRemiWidget item) {
        switch (item.getStyle()) {
            case 0:
                return makeStyle0(context, item);
            case 1:
                return makeStyle1(context, item);
            case 2:
                return makeStyle2(context, item);
            case 3:
                return makeStyle3(context, item);
            case 4:
                return makeStyle4(context, item);
            case 5:
                return makeStyle5(context, item);
            case 6:
                return makeStyle6(context, item);
            case 7:
                return makeStyle7(context, item);
            case 8:
                return makeStyle8(context, item);
            case 9:
                return makeStyle9(context, item);
            case 10:
                return makeStyle10(context, item);
            case 11:
                return makeStyle11(context, item);
            case 12:
                return makeStyle12(context, item);
            case 13:
                return makeStyle13(context, item);
            default:
                return makeStyle0(context, item);
        }
    }

    /**
     * Styles 2, 3, 5 and 10, the row layouts, use a short canvas of width*15/32 (468 for width
     * 1000); all others are square.
     */
    public static int getHeightPhoto(int width, int style) {
        return style == 2 || style == 3 || style == 5 || style == 10 ? width * 15 / 32 : width;
    }

    /**
     * Maps the style to the last argument of BitmapUtils.makeShadowImage: -1 for styles 0..5, 0
     * for style 6, and 7 for every style above that.
     */
    public static int getStyleShadow(ItemRemiWidget item) {
        if (item.getStyle() <= 5) return -1;
        if (item.getStyle() == 6) return 0;
        return 7;
    }

    /**
     * Float overload: the bounds are truncated with (int) casts, so 12.9 becomes 12, before the
     * Rect version is called.
     */
    public static void drawRectTextFit(Canvas canvas, Paint paint, Paint.Align align, String msg, float left, float top, float right, float bottom) {
        drawRectTextFit(canvas, paint, align, msg, new Rect((int) left, (int) top, (int) right, (int) bottom));
    }

    public static void drawRectTextFit(Canvas canvas, Paint paint, String msg, float left, float top, float right, float bottom) {
        drawRectTextFit(canvas, paint, msg, new Rect((int) left, (int) top, (int) right, (int) bottom));
    }

    /**
     * Measures the text at size 100, then scales the size linearly so the text bounds fill at most
     * 95% of the box on both axes. It leaves the paint with the new size and alignment, which
     * later draws with the same paint inherit.
     */
    public static void drawRectTextFit(Canvas canvas, Paint paint, Paint.Align align, String msg, Rect rect) {
        paint.setTextSize(100);
        paint.setTextAlign(align);
        Rect rect2 = new Rect();
        paint.getTextBounds(msg, 0, msg.length(), rect2);
        // Worked case: a box 800x110 and text measuring 400x70 at size 100 gives
        // min(800*0.95/400*100, 110*0.95/70*100) = min(190, 149.3), so the height limits it to
        // 149.3.
        paint.setTextSize(Math.min(rect.width() * 0.95f / rect2.width() * 100, rect.height() * 0.95f / rect2.height() * 100));
        paint.getTextBounds(msg, 0, msg.length(), rect2);
        // The baseline is the box's centre plus half the measured text height, which centres the
        // glyph bounds vertically in the box.
        float y = rect.top + rect.height() / 2f + rect2.height() / 2f;
        float x = rect.exactCenterX();
        // The x coordinate follows the alignment so drawText anchors the text at the box's left
        // edge, right edge or centre.
        if (align == Paint.Align.LEFT) {
            x = rect.left;
        } else if (align == Paint.Align.RIGHT) {
            x = rect.right;
        }
        canvas.drawText(msg, x, y, paint);
    }

    public static void drawRectTextFit(Canvas canvas, Paint paint, String msg, Rect rect) {
        drawRectTextFit(canvas, paint, Paint.Align.CENTER, msg, rect);
    }

    /**
     * Collects only non-empty subtitles, then finds the largest single size at which every one of
     * them fits the box. If none has a subtitle the result is 1000000, but then the callers draw
     * no names.
     */
    private static float getMinText(int left, int top, int right, int bottom, Paint paint, ArrayList<WidgetInfo> contactList) {
        ArrayList<String> items = new ArrayList<>();
        for (WidgetInfo itemContact : contactList) {
            if (itemContact.subtitle != null && !itemContact.subtitle.isEmpty()) {
                items.add(itemContact.subtitle);
            }
        }
        return getMinTextString(left, top, right, bottom, paint, items);
    }

    /**
     * Computes the same fit-to-95% size as drawRectTextFit for a w-by-h box without drawing
     * anything; it leaves the paint's text size at 100.
     */
    public static float getTextSize(float w, float h, Paint paint, String text) {
        Rect rect = new Rect(0, 0, (int) w, (int) h);
        paint.setTextSize(100);
        Rect rect2 = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect2);
        return Math.min(rect.width() * 0.95f / rect2.width() * 100, rect.height() * 0.95f / rect2.height() * 100);
    }

    /**
     * Takes the smallest per-string fit size so all strings can share one size; the box's position
     * is ignored and only its width and height matter.
     */
    public static float getMinTextString(int left, int top, int right, int bottom, Paint paint, ArrayList<String> listText) {
        Rect rect = new Rect(left, top, right, bottom);
        // The starting value is far above any real fit size, so the first string always replaces
        // it; an empty list returns it unchanged.
        float size = 1000000;
        for (String name : listText) {
            paint.setTextSize(100);
            Rect rect2 = new Rect();
            paint.getTextBounds(name, 0, name.length(), rect2);
            float size2 = Math.min(rect.width() * 0.95f / rect2.width() * 100, rect.height() * 0.95f / rect2.height() * 100);
            if (size > size2) {
                size = size2;
            }
        }
        return size;
    }

    /**
     * Array form of the method above, with the same measuring and minimum rule.
     */
    public static float getMinTextString(int left, int top, int right, int bottom, Paint paint, String[] listText) {
        Rect rect = new Rect(left, top, right, bottom);
        float size = 1000000;
        for (String name : listText) {
            paint.setTextSize(100);
            Rect rect2 = new Rect();
            paint.getTextBounds(name, 0, name.length(), rect2);
            float size2 = Math.min(rect.width() * 0.95f / rect2.width() * 100, rect.height() * 0.95f / rect2.height() * 100);
            if (size > size2) {
                size = size2;
            }
        }
        return size;
    }

    /**
     * Draws a 128 px square counter such as "2/5" in white, horizontally centred with its baseline
     * at y 85, on a transparent background.
     */
    public static Bitmap bmCount(int now, int total) {
        Bitmap bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Weight 600 needs the weight-taking Typeface.create added in API 28 (Android P); older
        // versions fall back to the normal sans-serif face.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 600, false));
        } else {
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        }
        paint.setTextSize(50);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(now + "/" + total, 128 / 2f, 85f, paint);
        return bitmap;
    }

    /**
     * Returns a new array on each call, listing style numbers handled by makeStyle6 and makeStyle9
     * to makeStyle13 in getBmContact.
     */
    public static int[] styleIsPremium() {
        return new int[]{11, 12, 10, 9, 6, 13};
    }

    /**
     * Maps a style number to the number of contacts its layout places: style 1 draws two avatars,
     * style 2 three across, style 4 a three-column grid of two rows, styles 5 and 10 four across,
     * and the rest one.
     */
    public static int getNumberContact(int number) {
        switch (number) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 4:
                return 6;
            case 5:
            case 10:
                return 4;
            default:
                return 1;
        }
    }
}
