/*
 * Draws a white sheet with rounded top corners and a soft shadow. HeaderLayout uses getMarTop to
 * line its content up with the sheet's top edge, and setColorBg recolours the sheet.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;

public final class ShadowBarView extends View {
    public final Paint paint;
    public final int screenWidth;
    public float topMargin;

    public ShadowBarView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        screenWidth = OtherUtils.getWidthScreen(context);
        // The shadow offset is screen width / 80 clamped to 3..20 px, e.g. 1080 gives 13.5, and
        // 2400 gives 30, which is clamped to 20.
        topMargin = screenWidth / 80f;
        if (topMargin > 20) {
            topMargin = 20;
        } else if (topMargin < 3) {
            topMargin = 3;
        }

    }

    public float getMarTop() {
        return topMargin;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShadowLayer(topMargin, 0,0, Color.parseColor("#30000000"));
        canvas.drawRoundRect(0,topMargin, getWidth(), getHeight() / 2f, screenWidth /21f,screenWidth /21f, paint);
        paint.clearShadowLayer();
        // The shadow is already cleared, so only the rounded top shape casts it. This rect from
        // one third of the height down covers the lower rounded corners, leaving rounding only at
        // the top.
        canvas.drawRect(0,  getHeight() / 3f,getWidth(), getHeight(), paint);
    }

    public void setColorBg(int color){
        paint.setColor(color);
        invalidate();
    }
}
