/*
 * Custom view that previews a border's gradient as a filled circle. applyBorder copies the
 * border's color list into an int array, picks a radial, sweep or linear shader from the angle and
 * radian fields, stores it in the paint and invalidates the view. onDraw then fills a centered
 * circle with that paint. Shader coordinates are computed from a third of the screen width, not
 * from this view's measured size.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.item.ItemBorder;

public final class GradientPreview extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GradientPreview(Context context) {
        super(context);

        paint.setStyle(Paint.Style.FILL);
    }

    public final void applyBorder(ItemBorder border) {
        int windowWidth = OtherUtils.getWidthScreen(getContext());

        // Example: a 1080-pixel-wide screen gives 360, so every gradient is laid out in a 360 by
        // 360 square.
        int gradientSize = windowWidth / 3;

        int[] colors = new int[border.arrColor.size()];
        for (int i = 0; i < border.arrColor.size(); ++i)
            colors[i] = border.arrColor.get(i);

        // The -2 check comes first, so a radial gradient wins even when radian is true. Radius
        // example: size 360 and radianPer 50 give 180. A radianPer of 0 or less is raised to 1,
        // which gives 3.6.
        if (border.angle == -2) {
            paint.setShader(new RadialGradient(gradientSize / 2f, gradientSize / 2f, gradientSize * Math.max(1, border.radianPer) / 100f, colors, null, Shader.TileMode.CLAMP));

        } else if (border.radian) {
            paint.setShader(new SweepGradient(gradientSize / 2.0f, gradientSize / 2.0f, OtherUtils.changeColorGradient(colors), null));

        } else {
            // Angles 0 to 7 step around the square: 0 runs top to bottom, 2 right to left, 4
            // bottom to top, 6 left to right, and the odd values run diagonally. Any other value
            // keeps the previous shader.
            switch (border.angle) {
                case 0:
                    paint.setShader(new LinearGradient(0, 0, 0, gradientSize, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 1:
                    paint.setShader(new LinearGradient(gradientSize, 0, 0, gradientSize, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 2:
                    paint.setShader(new LinearGradient(gradientSize, 0, 0, 0, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 3:
                    paint.setShader(new LinearGradient(gradientSize, gradientSize, 0, 0, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 4:
                    paint.setShader(new LinearGradient(0, gradientSize, 0, 0, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 5:
                    paint.setShader(new LinearGradient(0, gradientSize, gradientSize, 0, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 6:
                    paint.setShader(new LinearGradient(0, 0, gradientSize, 0, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 7:
                    paint.setShader(new LinearGradient(0, 0, gradientSize, gradientSize, colors, null, Shader.TileMode.CLAMP));
                    break;
            }
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is 9/20 of the width, for example 180 pixels for a 400-pixel-wide view.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, getWidth() * 9.0f / 20.0f, paint);
    }
}
