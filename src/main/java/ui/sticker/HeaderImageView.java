/*
 * Paints an orange background and draws the header drawable across the full width at a fixed
 * 720:282 aspect ratio, e.g. 423 px tall on a 1080 px wide view; any height below that stays
 * orange.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.welnotix.widget.R;

public final class HeaderImageView extends View {
    public final Drawable headerImage;

    public HeaderImageView(Context context) {
        super(context);
        headerImage = context.getDrawable(R.drawable.im_header);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#FF834F"));
        int w = getWidth();
        int h = getWidth() * 282 / 720;
        headerImage.setBounds(0,0,w,h);
        headerImage.draw(canvas);
    }
}
