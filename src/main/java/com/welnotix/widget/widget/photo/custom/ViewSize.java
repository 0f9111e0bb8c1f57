/*
 * Draws a grey rounded rectangle with the aspect ratio of the assigned ItemSize, as large as fits
 * and centered in the view. With no ItemSize, it draws nothing.
 */
package com.welnotix.widget.widget.photo.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.welnotix.widget.widget.photo.item.ItemSize;

public class ViewSize extends View {
    private final RectF rectF;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ItemSize itemSize;

    public ViewSize(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#b0b0b0"));
        rectF = new RectF();
    }

    public void setItemSize(ItemSize itemSize) {
        this.itemSize = itemSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemSize == null) return;
        // fit a rectangle with the item's aspect ratio, centered in the view
        if ((float) getWidth() / getHeight() >= (float) itemSize.ratioX / itemSize.ratioY) {
            // Example for a 304 px square: a 1:4 ratio lands here with width 304 * 1 / 4 = 76,
            // spanning x 114 to 190. Integer division truncates the size.
            int widthTemp = getHeight() * itemSize.ratioX / itemSize.ratioY;
            rectF.set((getWidth() - widthTemp) / 2f, 0, (getWidth() + widthTemp) / 2f, getHeight());
        } else {
            // A 16:9 ratio lands here, with height 304 * 9 / 16 = 171.
            int heightTemp = getWidth() * itemSize.ratioY / itemSize.ratioX;
            rectF.set(0, (getHeight() - heightTemp) / 2f, getWidth(), (getHeight() + heightTemp) / 2f);
        }
        // The radius follows the view width, not the rectangle, so narrow shapes get the same
        // rounding.
        float radius = getWidth() / 10f;

        canvas.drawRoundRect(rectF, radius, radius, paint);
    }
}
