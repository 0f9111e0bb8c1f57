/*
 * Draws a selectable price card whose look depends on the key given to setKey. The card is a
 * rounded shape filled with a yellow-to-cyan gradient when chosen and grey otherwise. A
 * translucent white inset leaves a thin colored border, and every key except id_sub_week also gets
 * a top-left badge. Week and year cards are scaled to 83% toward their outer bottom corners, while
 * the id_pay card stays full size; setText supplies the large detail line.
 */
package com.welnotix.widget.premium.customnew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;

public class ViewPrice2 extends View {

    public final Paint paint;
    public final int DEFAULT_SIZE = OtherUtils.getWidthScreen(getContext());
    public final Path outLine;
    public LinearGradient lg;
    public LinearGradient lgPath;
    public int keyRes;
    public String keyText, periodLabel, detailText;
    public boolean chosen;

    public ViewPrice2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(DEFAULT_SIZE / 250f);
        paint.setTextAlign(Paint.Align.CENTER);

        outLine = new Path();

    }

    public String getStrKey() {
        return keyText;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Geometry is measured in units u = width/96, so a width of 288 makes u = 3 px. Both
        // gradients are built once, from the width at the first draw, and then reused.
        int size = getWidth();
        if(lg==null){
            lg = new LinearGradient(0, 0, size, getHeight(),
                    new int[]{Color.parseColor("#FFF84F"), Color.parseColor("#16F1FF")},
                    null, Shader.TileMode.CLAMP);

            lgPath = new LinearGradient(20 * size / 96f,-15 * size / 96f, 40 * size / 96f, 24 * size / 96f,
                    new int[]{Color.parseColor("#FFF84F"), Color.parseColor("#16F1FF")},
                    null, Shader.TileMode.CLAMP);
        }

        canvas.save();

        // Week shrinks toward its bottom-right corner and year toward its bottom-left. The save
        // above and the restore at the end keep this scale and the clip from reaching later draws.
        if (keyRes == R.string.id_sub_week) {
            canvas.scale(0.83f, 0.83f, getWidth(), getHeight());
        } else if (keyRes == R.string.id_sub_year) {
            canvas.scale(0.83f, 0.83f, 0, getHeight());
        }

        outLine.reset();

        float corner = (size * 11f / 100);

        outLine.addRoundRect(0, 0, size,
                getHeight(), corner, corner, Path.Direction.CW);

        float padding = DEFAULT_SIZE / 250f;

        canvas.clipPath(outLine);

        paint.setStyle(Paint.Style.FILL);

        // drawPaint fills the whole clipped area with the gradient. The shader is cleared
        // afterwards so that later fills use plain colors.
        if (chosen) {
            paint.setShader(lg);
            canvas.drawPaint(paint);
           paint.setShader(null);

        } else
            canvas.drawColor(Color.parseColor("#E3E3E3"));

        paint.setColor(Color.WHITE);
        // setColor resets alpha, so setAlpha has to come after it. An alpha of 190 out of 255 lets
        // the background tint the white inset.
        paint.setAlpha(190);


        float cor = (size - 2 * 4 * padding) * corner / size;
        canvas.drawRoundRect(padding, padding, size - padding,
                getHeight() - padding, cor, cor, paint);

        // top corner badge

        if(keyRes != R.string.id_sub_week) {
            outLine.reset();

            outLine.moveTo(0, 24 * size / 96f);
            outLine.lineTo(0, 0);
            outLine.lineTo(78 * size / 96f, 0);
            // The line first runs down to the arc's start at (78u, 12u). The quarter arc then
            // bends to (61.5u, 24u), rounding the badge's bottom-right corner before the line back
            // to the left edge.
            outLine.arcTo(45 * size / 96f,0,78 * size / 96f, 24 * size / 96f, 0, 90, false);
            outLine.lineTo(0, 24 * size / 96f);

            // With the shader set, the paint still has alpha 190 from the white inset, so the
            // gradient badge is translucent. The grey branch calls setColor, which restores full
            // opacity.
            if(chosen)
            paint.setShader(lgPath);
            else paint.setColor(Color.parseColor("#E3E3E3"));

            canvas.drawPath(outLine, paint);
            paint.setShader(null);
        }

        paint.setColor(Color.parseColor("#434343"));
        // Text align is CENTER from the constructor, so every x below is a center point; the badge
        // text is centered at 39u with its baseline at 16u.
        paint.setTextSize(13.5f * size / 100);
        setupText(600);
        if (keyRes == R.string.id_pay) {
            canvas.drawText("Best Choice", 78 * size / 192f, 16 * size / 96f, paint);
            setupText(400);
            paint.setTextSize(10.9f * size / 100);
            paint.setColor(Color.parseColor("#FF834F"));
            // Baselines at 97u, 103u and 111u lie beyond the card's width, so the clip lets these
            // lines show only when the card is taller than that.
            canvas.drawText("Buy Once", size / 2f, 97 * size / 96f, paint);
            canvas.drawText("Use Permanently", size / 2f, 111 * size / 96f, paint);

        } else if (keyRes == R.string.id_sub_year) {
            canvas.drawText("Save 90%", 78 * size / 192f, 16 * size / 96f, paint);
            setupText(400);
            paint.setTextSize(10.9f * size / 100);
            paint.setColor(Color.parseColor("#FF834F"));
            canvas.drawText("/year", size / 2f, 103 * size / 96f, paint);
        } else if (keyRes == R.string.id_sub_week) {
            setupText(400);
            paint.setTextSize(10.9f * size / 100);
            paint.setColor(Color.parseColor("#FF834F"));
            canvas.drawText("/week", size / 2f, 103 * size / 96f, paint);
        }

        // periodLabel stays null until setKey receives one of the three known keys; any other key
        // keeps the earlier label.
        if(periodLabel!=null) {
            paint.setColor(Color.parseColor("#434343"));
            paint.setTextSize(13f * size / 100);
            setupText(500);
            canvas.drawText(periodLabel, size / 2f, 46 * size / 96f, paint);
        }
        if(detailText!=null) {
            paint.setColor(Color.parseColor("#434343"));
            paint.setTextSize(20f * size / 100);
            setupText(700);
            canvas.drawText(detailText, size / 2f, 77 * size / 96f, paint);
        }

        canvas.restore();
    }

    public void setChoose(boolean chosen) {
        this.chosen = chosen;
        invalidate();
    }

    public void setKey(int key) {
        keyRes = key;
        keyText=getContext().getString(key);
        if(keyRes == R.string.id_pay) periodLabel = getContext().getString(R.string.lifetime);
        else if(keyRes == R.string.id_sub_year) periodLabel = getContext().getString(R.string.yearly);
        else if(keyRes == R.string.id_sub_week) periodLabel = getContext().getString(R.string.weekly);
        invalidate();
    }

    public void setText(String text) {
        this.detailText = text;
        invalidate();
    }

    public void setupText(int weight) {

        // Weighted typefaces need API 28. Older devices fall back to normal sans serif and ignore
        // the weight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, weight, false));
        } else paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));

    }
}
