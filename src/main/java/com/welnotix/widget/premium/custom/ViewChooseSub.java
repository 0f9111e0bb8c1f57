/*
 * Draws a square, selectable subscription tile showing a title and a price. A tap reports the
 * tile's key through SubResult. setChoose then lets the caller highlight only the tile whose key
 * matches. Every shape is sized from size, 26% of the width returned by getWidthScreen, not from
 * the measured view size. onDraw paints a rounded card, tinted when chosen, then its outline, a
 * header tab across the top holding the title, and the price near the middle.
 */
package com.welnotix.widget.premium.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;

@SuppressLint("ViewConstructor")
public class ViewChooseSub extends View {
    private final Paint paint;
    private boolean choose;
    private String title, price;
    private SubResult subResult;
    private int key;
    private final float size;

    public interface SubResult {
        void onResultKey(int key);
    }

    public ViewChooseSub(Context context) {
        super(context);
        float width = OtherUtils.getWidthScreen(context);
        size = 26 * width / 100;

        float strokeWidth = width / 230f;
        // The stroke is at least 3 px, e.g. width 480 gives 2.09, which is raised to 3.
        if (strokeWidth < 3f) strokeWidth = 3f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setTextAlign(Paint.Align.CENTER);

        // key and subResult are read at tap time, so setData may come before or after this; with
        // no SubResult the tap is ignored.
        setOnClickListener(v -> {
            if (subResult != null) subResult.onResultKey(key);
        });
    }

    public void setPrice(String price) {
        this.price = price;
        invalidate();
    }

    public void setChoose(int key) {
        // Each tile compares the selected key with its own, so calling this on every tile in a
        // group leaves exactly those with an equal key highlighted.
        choose = (this.key == key);
        invalidate();
    }

    /**
     * title is a string resource id, resolved to text right away.
     */
    public void setData(int title, boolean choose, int key, SubResult subResult) {
        this.title = getContext().getString(title);
        this.choose = choose;
        this.key = key;
        this.subResult = subResult;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (choose) this.paint.setColor(Color.parseColor("#D3F1E4"));
        else this.paint.setColor(Color.WHITE);
        // With size = 260, the card is inset iw = 26 px on every side and has corners of radius
        // 35.1 px.
        float iw = size / 10;
        float rX = size * 13.5f / 100;
        float rY = rX;
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(iw, iw, size - iw, size - iw, rX, rY, paint);
        paint.setStyle(Paint.Style.STROKE);
        // This colour stays set for the tab fill and the price below, until it is switched to
        // white for the title.
        this.paint.setColor(Color.parseColor("#0C9059"));
        canvas.drawRoundRect(iw, iw, size - iw, size - iw, rX, rY, paint);

        iw = 18.6f * size / 100;
        rX = 5 * size / 100;
        rY = rX;
        paint.setStyle(Paint.Style.FILL);
        // The tab spans 18.6% to 81.4% of the width and the top 22% of the height, so it overlaps
        // the card's top border, which starts at 10%.
        canvas.drawRoundRect(iw, 0, size - iw, 22 * size / 100, rX, rY, paint);

        if (price != null) {
            this.paint.setTextSize(size / 8f);
            // Dropping the baseline by half the text size roughly centres the glyphs vertically.
            canvas.drawText(price, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 2, paint);
        }

        if (title != null) {
            // The title is drawn after the price so the colour change to white affects only the
            // title on the tab.
            this.paint.setColor(Color.WHITE);
            this.paint.setTextSize(size / 9.7f);
            canvas.drawText(title, getWidth() / 2f, (size * 8.6f / 100f) + paint.getTextSize() / 2, paint);
        }
    }
}
