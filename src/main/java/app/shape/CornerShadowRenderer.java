/*
 * Paints a radial-gradient shadow for one arc segment described by ArcParams. The arc's bounding
 * oval is grown by the shadow size i, a gradient is built whose colour stops depend on i relative
 * to the radius, and the arc is filled inside a saved canvas state transformed by the given
 * matrix. For a non-negative sweep, the original arc wedge is clipped out so the shadow only
 * paints outside the shape.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;


import u5.RoundIconView;

public final class CornerShadowRenderer extends ShapeRenderer {
    public final ArcParams params;

    public CornerShadowRenderer(ArcParams arcParams) {
        this.params = arcParams;
    }

    @Override
    public final void draw(
            Matrix matrix,
            RoundIconView paints,
            int i,
            Canvas canvas) {
        ArcParams arcParams = this.params;
        float startAngle = arcParams.startAngle;
        float sweepAngle = arcParams.sweepAngle;
        RectF rectF = new RectF(arcParams.left, arcParams.top, arcParams.right, arcParams.bottom);
        // A negative sweep switches off the inset and the clipping and reverses the start and end
        // colours.
        boolean isEmulated = sweepAngle < 0.0F;
        Path arcShadowPath = paints.arcPath;
        // shadowColors and shadowPositions are static arrays shared by every caller, which
        // rewrites them on each draw, so draws must not run concurrently.
        int[] colors = RoundIconView.shadowColors;
        if (isEmulated) {
            colors[0] = 0;
            colors[1] = paints.colorEnd;
            colors[2] = paints.colorMiddle;
            colors[3] = paints.colorStart;
        } else {
            // The wedge path is built from the un-inset rectangle, so it covers exactly the
            // shape's own arc region.
            arcShadowPath.rewind();
            arcShadowPath.moveTo(rectF.centerX(), rectF.centerY());
            arcShadowPath.arcTo(rectF, startAngle, sweepAngle);
            arcShadowPath.close();
            // Insetting by -i grows each side by i. For example, a 40-wide oval with i = 10
            // becomes 60 wide.
            float inset = -i;
            rectF.inset(inset, inset);

            colors[0] = 0;
            colors[1] = paints.colorStart;
            colors[2] = paints.colorMiddle;
            colors[3] = paints.colorEnd;
        }
        float radius = rectF.width() / 2.0f;
        // An empty or inverted rectangle returns before the division below, which would otherwise
        // divide by zero.
        if (radius <= 0.0F) {
            return;
        }
        // With radius 30 and i = 10, f = 1 - 10/30 ≈ 0.667 and v = 0.333/2 + 0.667 ≈ 0.833. Stop 0
        // (transparent) runs up to where the shadow band begins, and the middle colour sits
        // halfway through the band.
        float f = 1.0F - ((float) i / radius);
        float v = (1.0F - f) / 2.0F + f;
        float[] positions = RoundIconView.shadowPositions;
        positions[1] = f;
        positions[2] = v;
        RadialGradient radialGradient = new RadialGradient(rectF.centerX(), rectF.centerY(), radius, colors, positions, Shader.TileMode.CLAMP);
        Paint cornerPaint = paints.cornerPaint;
        cornerPaint.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height/width turns the circular gradient into one that fits a non-square
        // oval.
        canvas.scale(1.0F, rectF.height() / rectF.width());
        if (!isEmulated) {
            // Removing the wedge from the clip keeps the gradient arc drawn next from covering the
            // shape itself.
            canvas.clipPath(arcShadowPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcShadowPath, paints.edgePaint);
        }
        canvas.drawArc(rectF, startAngle, sweepAngle, true, cornerPaint);
        // This undoes the matrix, the scale and the clip set up after save.
        canvas.restore();
    }
}
