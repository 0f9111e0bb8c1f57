/*
 * Draws one line per entry of keylines over a RecyclerView laid out by CarouselLayoutManager. Each
 * onDraw resets the stroke width from the m3_carousel_debug_keyline_width dimension and computes
 * the line color. It then takes the endpoints from the layout manager's helper p, a
 * CarouselKeyline, and chooses the axis by C0().
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.welnotix.widget.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import recycler.ListDecoration;

public final class CarouselDebugDecoration extends ListDecoration {
    public final Paint paint = new Paint();
    public final List<DebugKeyline> keylines = Collections.unmodifiableList(new ArrayList<>());

    /**
     * The width 5 and the magenta color set here are only defaults; onDraw overwrites the width
     * from resources and sets the color again for every line.
     */
    public CarouselDebugDecoration(){
        paint.setStrokeWidth(5f);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        //画线
        paint.setStrokeWidth(
                parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));

        for (DebugKeyline keyline : keylines) {
            // Blend magenta towards blue with a ratio of 0.
            float inverseRatio = 1.0F - 0.0F;
            float alpha = Color.alpha(Color.BLUE) * 0.0F + Color.alpha(Color.MAGENTA) * inverseRatio;
            float red = Color.red(Color.BLUE) * 0.0F + Color.red(Color.MAGENTA) * inverseRatio;
            float green = Color.green(Color.BLUE) * 0.0F + Color.green(Color.MAGENTA) * inverseRatio;
            float blue = Color.blue(Color.BLUE) * 0.0F + Color.blue(Color.MAGENTA) * inverseRatio;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));

            // The layout manager is cast here and below, so parent must use a
            // CarouselLayoutManager or onDraw throws ClassCastException.
            boolean horizontal = ((CarouselLayoutManager) parent.getLayoutManager()).C0();
            int parentBound = 0;
            float startX;
            float startY;
            float stopX;
            float stopY;
            // When C0() is true the line is vertical at x = 0. It runs from y = 0 for helperType 0
            // (E() otherwise) to getStartBound().
            if (horizontal) {
                startX = 0f;
                CarouselKeyline helper = ((CarouselLayoutManager) parent.getLayoutManager()).p;
                switch (helper.helperType) {
                    case 0:
                        break;
                    default:
                        parentBound = helper.layoutManager.E();
                        break;
                }
                startY = parentBound;
                stopX = 0f;
                stopY = ((CarouselLayoutManager) parent.getLayoutManager()).p.getStartBound();
            } else {
                CarouselKeyline helper = ((CarouselLayoutManager) parent.getLayoutManager()).p;
                switch (helper.helperType) {
                    case 0:
                        parentBound = helper.layoutManager.C();
                        break;
                    default:
                        break;
                }
                startX = parentBound;
                startY = 0f;
                stopX = ((CarouselLayoutManager) parent.getLayoutManager()).p.getEndBound();
                stopY = 0f;
            }

            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
    }
}
