/*
 * Renders one font-picker cell: a LinearLayout holding an inner view that draws the fixed sample
 * text "Font", scaled to fill the cell. setFont passes an asset font name down to the inner view
 * and records the selection flag that isChoose returns. It also swaps the cell background between
 * a highlight drawable and transparent. The inner view caches its text geometry and rebuilds it
 * lazily on the next draw after each font change.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.utils.OtherUtils;

public class ViewItemFont extends LinearLayout {
    private final ViewTextFit tv;
    private boolean choose;

    public ViewItemFont(Context context) {
        super(context);
        int sc = OtherUtils.getWidthScreen(context);
        // Padding and cell width follow screen width: on a 1080 px screen the padding is 54 and
        // the text view is 172 px wide (1080*16/100).
        int padding = sc / 20;
        tv = new ViewTextFit(context);
        tv.setPadding(padding, 0, padding, 0);
        addView(tv, sc * 16 / 100, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void onTop() {
        // The left margin is screen width / 25, so 43 px on a 1080 px screen.
        int padding = OtherUtils.getWidthScreen(getContext()) / 25;
        LayoutParams layoutParams = (LayoutParams) tv.getLayoutParams();
        layoutParams.setMargins(padding, 0, 0, 0);
        tv.setLayoutParams(layoutParams);
    }

    public void setFont(String name, boolean choose) {
        this.choose = choose;
        tv.setFont(name);
        if (choose)
            tv.setBackgroundResource(R.drawable.bg_font_choose);
        else tv.setBackgroundColor(Color.TRANSPARENT);
    }

    public boolean isChoose() {
        return choose;
    }

    class ViewTextFit extends View {
        private final Paint paint;
        private final String text = "Font";
        private Rect rect;
        private float x, y;

        public ViewTextFit(Context context) {
            super(context);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // rect stays null until the first draw or until setFont clears it, so sizing runs
            // against the laid-out width and height.
            if (rect == null)
                makeSize();
            canvas.drawText(text, x, y, paint);
        }

        private void makeSize() {
            int padding = OtherUtils.getWidthScreen(getContext()) / 25;
            rect = new Rect(padding, 0, getWidth() - padding, getHeight());

            // Measures at a reference size of 100 and scales linearly. If "Font" is 200 px wide at
            // size 100 and the usable width is 152, newSize = 100*152*0.95/200 = 72.2. The smaller
            // of the width-based and height-based sizes wins, so the text fits both ways.
            paint.setTextSize(100f);
            Rect bound = new Rect();
            paint.getTextBounds(text, 0, text.length(), bound);

            float newSize = ((paint.getTextSize() * rect.width() * 0.95f) / bound.width());
            float newSize2 = ((paint.getTextSize() * rect.height() * 0.95f) / bound.height());
            float finalSize = Math.min(newSize, newSize2);
            paint.setTextSize(finalSize);
            paint.getTextBounds(text, 0, text.length(), bound);

            // The baseline sits half the text height below the vertical centre so the glyphs look
            // centred; x pairs with Paint.Align.CENTER.
            y = rect.top + (rect.height() / 2f) + (bound.height() / 2f);
            x = rect.exactCenterX();
        }

        public void setFont(String name) {
            // An empty name selects the default typeface; any other name is a file under the
            // assets "fonts/" folder.
            if (!name.isEmpty()){
                Typeface tp = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + name);
                paint.setTypeface(tp);
            } else paint.setTypeface(null);
            // Clearing rect forces makeSize on the next draw, because the new typeface changes the
            // text bounds.
            rect = null;
            invalidate();
        }
    }
}
