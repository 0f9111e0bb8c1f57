/*
 * Renders a quote widget as a bitmap: getBitmapQuotes maps the item's style number to one of the
 * makeStyle layouts. Each layout builds a canvas whose width is the larger of 1000 px and 70% of
 * the screen width; for wide styles getHeightWidget shortens the height. The layout draws the
 * background through ContactUtils, then the note text if there is any, then the border through
 * PhotoUtils. The text is drawn by makeBmQuotes into its own box-sized bitmap, passed through
 * BitmapUtils.trim, placed on the canvas by the layout, and recycled. The border is drawn last, so
 * it lies over both the background and the text.
 */
package com.welnotix.widget.widget.quotes.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BitmapUtils;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.clock.utils.ClockUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.note.utils.NoteUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;

import app.widget.support.TextPagination;

public class QuotesUtils {
    /**
     * Square layout with a square text box of side 200/240 of the canvas, centered on both axes.
     * On a 1080 px wide screen, 1080*7/10 = 756, so size becomes 1000 and the box is 833x833.
     */
    public static Bitmap makeStyle0(Context context, ItemRemiWidget item) {
        // The floor of 1000 keeps the image from getting small on narrow screens. A 1600 px screen
        // gives 1120, while anything under about 1429 px gives 1000.
        int size = Math.max(1000, (OtherUtils.getWidthScreen(context) * 7) / 10);
        Bitmap bmBg = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmBg);

        ContactUtils.drawBg(context, size, size, canvas, item);

        // A null or empty note skips the whole text step, so the result is only the background and
        // the border.
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            int widthBmQuotes = (size * 200) / 240;
            Bitmap bmQuotes = makeBmQuotes(context, size, widthBmQuotes, widthBmQuotes, item);
            // Centering uses the returned bitmap's own width and height, not widthBmQuotes.
            // makeBmQuotes returns the trimmed result, which can be smaller than the box it was
            // asked for.
            canvas.drawBitmap(bmQuotes, (size - bmQuotes.getWidth()) / 2f, (size - bmQuotes.getHeight()) / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));
            // Once drawBitmap has painted bmQuotes onto bmBg, only bmBg is returned, so the text
            // bitmap's memory is freed right away.
            bmQuotes.recycle();
        }
        // Drawn after the text so the border stays visible even where the text reaches the edge.
        PhotoUtils.drawBorder(context, size, size, canvas, item);
        return bmBg;
    }

    /**
     * Tall, narrow text box of 110x176 out of 240, centered. At size 1000 this is 458x733, so
     * lines wrap sooner than in style 0.
     */
    public static Bitmap makeStyle1(Context context, ItemRemiWidget item) {
        int size = Math.max(1000, (OtherUtils.getWidthScreen(context) * 7) / 10);
        Bitmap bmBg = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmBg);

        ContactUtils.drawBg(context, size, size, canvas, item);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            int widthBmQuotes = (size * 110) / 240;
            int heightBmQuotes = (size * 176) / 240;
            Bitmap bmQuotes = makeBmQuotes(context, size, widthBmQuotes, heightBmQuotes, item);
            canvas.drawBitmap(bmQuotes, (size - bmQuotes.getWidth()) / 2f, (size - bmQuotes.getHeight()) / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));
            bmQuotes.recycle();
        }
        PhotoUtils.drawBorder(context, size, size, canvas, item);
        return bmBg;
    }

    /**
     * Text box of 119x129 out of 240 whose left edge is fixed at 112/240 of the width rather than
     * centered. Vertically it is centered and then raised by 10/240. At size 1000: x = 466.7, the
     * box is 495x537, and y = (1000 - trimmed height)/2 - 41.7.
     */
    public static Bitmap makeStyle2(Context context, ItemRemiWidget item) {
        int size = Math.max(1000, (OtherUtils.getWidthScreen(context) * 7) / 10);
        Bitmap bmBg = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmBg);

        ContactUtils.drawBg(context, size, size, canvas, item);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            int widthBmQuotes = (size * 119) / 240;
            int heightBmQuotes = (size * 129) / 240;
            Bitmap bmQuotes = makeBmQuotes(context, size, widthBmQuotes, heightBmQuotes, item);
            canvas.drawBitmap(bmQuotes, (size * 112f) / 240f, (size - bmQuotes.getHeight()) / 2f - (size * 10f / 240f), new Paint(Paint.FILTER_BITMAP_FLAG));
            bmQuotes.recycle();
        }
        PhotoUtils.drawBorder(context, size, size, canvas, item);
        return bmBg;
    }

    /**
     * Wide layout: the height comes from getHeightWidget, so for the styles routed here the canvas
     * is 1000x468 at size 1000. The box takes 462/512 of the width and 198/240 of that height,
     * giving 902x386, and is centered.
     */
    public static Bitmap makeStyle3(Context context, ItemRemiWidget item) {
        int size = Math.max(1000, (OtherUtils.getWidthScreen(context) * 7) / 10);
        // The style is passed through, so this layout is only short if the item's style is in
        // getHeightWidget's list; otherwise the canvas comes out square.
        int height = getHeightWidget(size, item.getStyle());
        Bitmap bmBg = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmBg);

        ContactUtils.drawBg(context, size, height, canvas, item);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            int widthBmQuotes = (size * 462) / 512;
            int heightBmQuotes = (height * 198) / 240;
            Bitmap bmQuotes = makeBmQuotes(context, size, widthBmQuotes, heightBmQuotes, item);
            canvas.drawBitmap(bmQuotes, (size - bmQuotes.getWidth()) / 2f, (height - bmQuotes.getHeight()) / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));
            bmQuotes.recycle();
        }
        PhotoUtils.drawBorder(context, size, height, canvas, item);
        return bmBg;
    }

    /**
     * Small box of 96x81 out of 240, horizontally centered. Its vertical center is at 195/240 of
     * the side (812.5 at size 1000), which keeps the text in the lower part of the square.
     */
    public static Bitmap makeStyle4(Context context, ItemRemiWidget item) {
        int size = Math.max(1000, (OtherUtils.getWidthScreen(context) * 7) / 10);
        Bitmap bmBg = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmBg);

        ContactUtils.drawBg(context, size, size, canvas, item);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            int widthBmQuotes = (size * 96) / 240;
            int heightBmQuotes = (size * 81) / 240;
            Bitmap bmQuotes = makeBmQuotes(context, size, widthBmQuotes, heightBmQuotes, item);
            canvas.drawBitmap(bmQuotes, (size - bmQuotes.getWidth()) / 2f, (size * 195f / 240f) - (bmQuotes.getHeight() / 2f), new Paint(Paint.FILTER_BITMAP_FLAG));
            bmQuotes.recycle();
        }
        PhotoUtils.drawBorder(context, size, size, canvas, item);
        return bmBg;
    }

    /**
     * Box of 148x108 out of 240, centered on both axes. At size 1000 this is 616x450.
     */
    public static Bitmap makeStyle6(Context context, ItemRemiWidget item) {
        int size = Math.max(1000, (OtherUtils.getWidthScreen(context) * 7) / 10);
        Bitmap bmBg = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmBg);

        ContactUtils.drawBg(context, size, size, canvas, item);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            int widthBmQuotes = (size * 148) / 240;
            int heightBmQuotes = (size * 108) / 240;
            Bitmap bmQuotes = makeBmQuotes(context, size, widthBmQuotes, heightBmQuotes, item);
            canvas.drawBitmap(bmQuotes, (size - bmQuotes.getWidth()) / 2f, (size - bmQuotes.getHeight()) / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));
            bmQuotes.recycle();
        }
        PhotoUtils.drawBorder(context, size, size, canvas, item);
        return bmBg;
    }

    /**
     * Wide, short strip of 196x56 out of 240 whose top is at 170/240 of the side. The trimmed text
     * is centered inside that strip: half of the gap between the requested heightBmQuotes and the
     * actual height is added to the top.
     */
    public static Bitmap makeStyle7(Context context, ItemRemiWidget item) {
        int size = Math.max(1000, (OtherUtils.getWidthScreen(context) * 7) / 10);
        Bitmap bmBg = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmBg);

        ContactUtils.drawBg(context, size, size, canvas, item);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            int widthBmQuotes = (size * 196) / 240;
            int heightBmQuotes = (size * 56) / 240;
            Bitmap bmQuotes = makeBmQuotes(context, size, widthBmQuotes, heightBmQuotes, item);
            // At size 1000 the strip top is 708.3 and its height is 233. A trimmed height of 133
            // puts the text at y = 758.3.
            canvas.drawBitmap(bmQuotes, (size - bmQuotes.getWidth()) / 2f, (size * 170f / 240f) + (heightBmQuotes - bmQuotes.getHeight()) / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));
            bmQuotes.recycle();
        }
        PhotoUtils.drawBorder(context, size, size, canvas, item);
        return bmBg;
    }

    /**
     * The same 196x56 strip as style 7, but its top sits at 53/240 (220.8 at size 1000), so the
     * text appears near the top instead of the bottom.
     */
    public static Bitmap makeStyle10(Context context, ItemRemiWidget item) {
        int size = Math.max(1000, (OtherUtils.getWidthScreen(context) * 7) / 10);
        Bitmap bmBg = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmBg);

        ContactUtils.drawBg(context, size, size, canvas, item);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            int widthBmQuotes = (size * 196) / 240;
            int heightBmQuotes = (size * 56) / 240;
            Bitmap bmQuotes = makeBmQuotes(context, size, widthBmQuotes, heightBmQuotes, item);
            canvas.drawBitmap(bmQuotes, (size - bmQuotes.getWidth()) / 2f, (size * 53f / 240f) + (heightBmQuotes - bmQuotes.getHeight()) / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));
            bmQuotes.recycle();
        }
        PhotoUtils.drawBorder(context, size, size, canvas, item);
        return bmBg;
    }

    /**
     * Box of 202x148 out of 240, centered on both axes. At size 1000 this is 841x616.
     */
    public static Bitmap makeStyle11(Context context, ItemRemiWidget item) {
        int size = Math.max(1000, (OtherUtils.getWidthScreen(context) * 7) / 10);
        Bitmap bmBg = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmBg);

        ContactUtils.drawBg(context, size, size, canvas, item);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            int widthBmQuotes = (size * 202) / 240;
            int heightBmQuotes = (size * 148) / 240;
            Bitmap bmQuotes = makeBmQuotes(context, size, widthBmQuotes, heightBmQuotes, item);
            canvas.drawBitmap(bmQuotes, (size - bmQuotes.getWidth()) / 2f, (size - bmQuotes.getHeight()) / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));
            bmQuotes.recycle();
        }
        PhotoUtils.drawBorder(context, size, size, canvas, item);
        return bmBg;
    }

    /**
     * Wide layout whose box is 325/512 of the width by 155/240 of the height, so it sits in the
     * upper-left part rather than the middle. The box's top-left corner is at size*23/523 across
     * and height*23/240 down, and the trimmed text is centered within the box on both axes.
     */
    public static Bitmap makeStyle12(Context context, ItemRemiWidget item) {
        int size = Math.max(1000, (OtherUtils.getWidthScreen(context) * 7) / 10);
        int height = getHeightWidget(size, item.getStyle());
        Bitmap bmBg = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmBg);

        ContactUtils.drawBg(context, size, height, canvas, item);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            int widthBmQuotes = (size * 325) / 512;
            // Measured from height, not size, because this canvas is shorter than it is wide.
            int heightBmQuotes = (height * 155) / 240;
            Bitmap bmQuotes = makeBmQuotes(context, size, widthBmQuotes, heightBmQuotes, item);
            canvas.drawBitmap(bmQuotes,
                    (size * 23f / 523f) + (widthBmQuotes - bmQuotes.getWidth()) / 2f,
                    (height * 23 / 240f) + (heightBmQuotes - bmQuotes.getHeight()) / 2f,
                    new Paint(Paint.FILTER_BITMAP_FLAG));
            bmQuotes.recycle();
        }
        PhotoUtils.drawBorder(context, size, height, canvas, item);
        return bmBg;
    }

    /**
     * Box of 202x174 out of 240 whose top is at 41/240 of the side, with the trimmed text centered
     * inside the box. At size 1000 the box is 841x725 starting at y = 170.8.
     */
    public static Bitmap makeStyle14(Context context, ItemRemiWidget item) {
        int size = Math.max(1000, (OtherUtils.getWidthScreen(context) * 7) / 10);
        Bitmap bmBg = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmBg);

        ContactUtils.drawBg(context, size, size, canvas, item);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            int widthBmQuotes = (size * 202) / 240;
            int heightBmQuotes = (size * 174) / 240;
            Bitmap bmQuotes = makeBmQuotes(context, size, widthBmQuotes, heightBmQuotes, item);
            canvas.drawBitmap(bmQuotes,
                    (size - bmQuotes.getWidth()) / 2f,
                    (size * 41f / 240f) + (heightBmQuotes - bmQuotes.getHeight()) / 2f,
                    new Paint(Paint.FILTER_BITMAP_FLAG));
            bmQuotes.recycle();
        }
        PhotoUtils.drawBorder(context, size, size, canvas, item);
        return bmBg;
    }

    /**
     * Wide layout: the box is 448/512 of the width by 126/240 of the height, with its top at
     * 25/240 of the height. At size 1000 (height 468) the box is 875x245 starting at y = 48.75.
     */
    public static Bitmap makeStyle16(Context context, ItemRemiWidget item) {
        int size = Math.max(1000, (OtherUtils.getWidthScreen(context) * 7) / 10);
        int height = getHeightWidget(size, item.getStyle());
        Bitmap bmBg = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmBg);

        ContactUtils.drawBg(context, size, height, canvas, item);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            int widthBmQuotes = (size * 448) / 512;
            int heightBmQuotes = (height * 126) / 240;
            Bitmap bmQuotes = makeBmQuotes(context, size, widthBmQuotes, heightBmQuotes, item);
            canvas.drawBitmap(bmQuotes,
                    (size - bmQuotes.getWidth()) / 2f,
                    (height * 25f / 240f) + (heightBmQuotes - bmQuotes.getHeight()) / 2f,
                    new Paint(Paint.FILTER_BITMAP_FLAG));
            bmQuotes.recycle();
        }
        PhotoUtils.drawBorder(context, size, height, canvas, item);
        return bmBg;
    }

    /**
     * Box of 201x152 out of 240 whose top is only 14/240 down (58.3 at size 1000), with the text
     * centered inside it.
     */
    public static Bitmap makeStyle18(Context context, ItemRemiWidget item) {
        int size = Math.max(1000, (OtherUtils.getWidthScreen(context) * 7) / 10);
        Bitmap bmBg = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmBg);

        ContactUtils.drawBg(context, size, size, canvas, item);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            int widthBmQuotes = (size * 201) / 240;
            int heightBmQuotes = (size * 152) / 240;
            Bitmap bmQuotes = makeBmQuotes(context, size, widthBmQuotes, heightBmQuotes, item);
            canvas.drawBitmap(bmQuotes,
                    (size - bmQuotes.getWidth()) / 2f,
                    (size * 14f / 240f) + (heightBmQuotes - bmQuotes.getHeight()) / 2f,
                    new Paint(Paint.FILTER_BITMAP_FLAG));
            bmQuotes.recycle();
        }
        PhotoUtils.drawBorder(context, size, size, canvas, item);
        return bmBg;
    }

    /**
     * Box of 214x101 out of 240 whose top is at 124/240 (516.7 at size 1000), which puts the text
     * in the lower half.
     */
    public static Bitmap makeStyle29(Context context, ItemRemiWidget item) {
        int size = Math.max(1000, (OtherUtils.getWidthScreen(context) * 7) / 10);
        Bitmap bmBg = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmBg);

        ContactUtils.drawBg(context, size, size, canvas, item);

        if (item.getNote() != null && !item.getNote().isEmpty()) {
            int widthBmQuotes = (size * 214) / 240;
            int heightBmQuotes = (size * 101) / 240;
            Bitmap bmQuotes = makeBmQuotes(context, size, widthBmQuotes, heightBmQuotes, item);
            canvas.drawBitmap(bmQuotes,
                    (size - bmQuotes.getWidth()) / 2f,
                    (size * 124f / 240f) + (heightBmQuotes - bmQuotes.getHeight()) / 2f,
                    new Paint(Paint.FILTER_BITMAP_FLAG));
            bmQuotes.recycle();
        }
        PhotoUtils.drawBorder(context, size, size, canvas, item);
        return bmBg;
    }

    /**
     * Several style numbers share a layout. The makeStyle3 group is exactly getHeightWidget's wide
     * list minus 12 and 16, which have their own wide layouts. Adding a style here without also
     * adding it there gives makeStyle3 a square canvas.
     */
    public static Bitmap getBitmapQuotes(Context context, ItemRemiWidget item) {
        switch (item.getStyle()) {
            case 0:
            case 15:
            case 19:
            case 25:
            case 26:
            case 30:
                return makeStyle0(context, item);
            case 1:
                return makeStyle1(context, item);
            case 2:
                return makeStyle2(context, item);
            case 3:
            case 5:
            case 8:
            case 9:
            case 13:
            case 17:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 27:
            case 28:
            case 31:
                return makeStyle3(context, item);
            case 4:
                return makeStyle4(context, item);
            case 6:
                return makeStyle6(context, item);
            case 7:
                return makeStyle7(context, item);
            case 10:
                return makeStyle10(context, item);
            case 11:
                return makeStyle11(context, item);
            case 12:
                return makeStyle12(context, item);
            case 14:
                return makeStyle14(context, item);
            case 16:
                return makeStyle16(context, item);
            case 18:
                return makeStyle18(context, item);
            case 29:
                return makeStyle29(context, item);
        }
        // Any style not listed above, including negative numbers or numbers above 31, falls back
        // to the square style-0 layout.
        return makeStyle0(context, item);
    }

    // Wide styles use a 32:15 width-to-height ratio; all others are square.
    public static int getHeightWidget(int size, int style) {
        int height = size;
        if (style == 3
                || style == 5
                || style == 8
                || style == 9
                || style == 12
                || style == 13
                || style == 16
                || style == 17
                || style == 20
                || style == 21
                || style == 22
                || style == 23
                || style == 24
                || style == 27
                || style == 28
                || style == 31
        ) {
            // Integer arithmetic truncates, so size 1000 gives 15000/32 = 468, not 468.75. This
            // list must match the wide styles in getBitmapQuotes.
            height = (size * 15) / 32;
        }
        return height;
    }

    /**
     * A new array is built on every call, so a caller may change it without affecting other
     * callers. The values are not sorted, so a membership test has to scan every entry.
     */
    public static int[] styleIsPremium() {
        return new int[]{21, 1, 2, 3, 4, 7, 10, 12, 18, 29, 16};
    }

    /**
     * Shortcut used by every layout: it takes the item's first color and first font, centers the
     * text, and uses the item's note as the text.
     */
    private static Bitmap makeBmQuotes(Context context, int size, int width, int height, ItemRemiWidget item) {
        return QuotesUtils.makeBmQuotes(context, size, width, height, item, item.getColorAt(0), item.getFontAt(0), Paint.Align.CENTER, item.getNote());
    }

    /**
     * Creates a width x height transparent bitmap and sets up an anti-aliased fill paint with the
     * given color, font and alignment. It then lets TextPagination break strNote into lines inside
     * that box, draws the lines, and returns the result of BitmapUtils.trim. Callers position that
     * result by its own size.
     */
    public static Bitmap makeBmQuotes(Context context, int size, int width, int height, ItemRemiWidget item, int color, String font, Paint.Align align, String strNote) {
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);

        Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setStyle(Paint.Style.FILL);
        paintText.setTextAlign(align);
        paintText.setColor(color);
        ClockUtils.setFont(context, paintText, font);
        // The base size scales with the canvas side, not with the box, so the same step gives the
        // same base across layouts that share a canvas size. For example, a step of 12 at size
        // 1000 passes 50 to NoteUtils.getSizeText along with the configured paint.
        paintText.setTextSize(NoteUtils.getSizeText(size * item.getSafeStepPhoto() / 240f, paintText));
        TextPagination textRectNote = new TextPagination(paintText);
        // Pagination gets the box's full width and height, so how the text is broken into lines
        // depends on each layout's box size.
        textRectNote.paginate(width, height, strNote);

        // With center alignment, the x given for drawing is each line's midpoint, so width/2
        // centers the lines in the box. The other alignments are drawn from x = 0.
        if (align == Paint.Align.CENTER) {
            textRectNote.drawLines(canvas, width / 2, 0);
        } else {
            textRectNote.drawLines(canvas, 0, 0);
        }

        Bitmap bmTrim = BitmapUtils.trim(bm);
        // bm is no longer needed after trim returns, so its pixel memory is freed before the
        // trimmed bitmap is handed to the caller.
        bm.recycle();
        return bmTrim;
    }
}
