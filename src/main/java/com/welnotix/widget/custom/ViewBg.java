/*
 * Draws a decorative backdrop: a green fill, a translucent circle at the top-right corner, a
 * rounded and randomly jittered outline near the top-left, and a cosine wave drawn scaled down and
 * turned on its side. Both paths are built once in the constructor, so an instance keeps its shape
 * across redraws while separate instances differ.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;

import java.util.Random;

public class ViewBg extends View {
    private final Paint paint;
    private final Path path;
    private final Path pathBot;
    private final int w;
    private float stroke;

    public ViewBg(Context context) {
        super(context);

        w = OtherUtils.getWidthScreen(context);
        // Stroke width is 1/290 of screen width with a floor of 2 px. At 1080 px that is about
        // 3.7; at 480 px it is 1.66, which is raised to 2.
        stroke = w / 290f;
        if (stroke < 2) {
            stroke = 2;
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(w / 4f));

        // The smallest nextInt bound below is w / 25, so the screen must be at least 25 px wide; a
        // bound of 0 throws IllegalArgumentException.
        Random random = new Random();
        path = new Path();
        path.moveTo(-w / 5f, w / 5f);
        path.lineTo(random.nextInt(w / 10), random.nextInt(w / 25));
        path.lineTo(w / 4f + random.nextInt(w / 4), random.nextInt(w / 25));
        path.lineTo(w / 2f + random.nextInt(w / 25), w / 4f + random.nextInt(w / 25));
        path.lineTo(w / 4f + random.nextInt(w / 25), w / 2f + random.nextInt(w / 25));
        path.lineTo(w / 4f + random.nextInt(w / 25), w / 2f + random.nextInt(w / 25));
        path.lineTo(random.nextInt(w / 25), w / 5f + random.nextInt(w / 25));
        path.lineTo(-w / 5f, w / 5f);

        // The amplitude is 15% of screen width, 162 px at 1080.
        float stAmpCos = w * 15f / 100;
        // cosine wave over two periods
        pathBot = new Path();
        pathBot.moveTo(0, w / 2f + stAmpCos);
        for (int i = 0; i < 720; i++) {
            // x advances w/360 per degree, so the 720 steps span about 2w. w / 2 here is integer
            // division.
            pathBot.lineTo(w * i / 360f, (float) (w / 2 + stAmpCos * Math.cos(Math.toRadians(i))));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.parseColor("#0C9059"));

        paint.setColor(Color.parseColor("#60ffffff"));
        canvas.drawCircle(w, 100, w * 40 / 100f, paint);

        paint.setColor(Color.parseColor("#60FFD32E"));
        canvas.drawPath(path, paint);

        canvas.save();
        // Dividing by 0.4 before the canvas is scaled by 0.4 keeps the wave's drawn thickness
        // equal to the other strokes.
        paint.setStrokeWidth(paint.getStrokeWidth() / 0.4f);
        canvas.scale(0.4f, 0.4f);
        canvas.rotate(90, w * 3 / 4f, w / 4f);
        canvas.translate(w / 2f, -w * 5 / 4f);
        canvas.drawPath(pathBot, paint);
        canvas.restore();
        // Resetting to the base width stops the next onDraw from enlarging an already enlarged
        // value again.
        paint.setStrokeWidth(stroke);
    }
}
