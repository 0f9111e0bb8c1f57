/*
 * Paints a fixed decorative background whose geometry is scaled from the width w returned by
 * getWidthScreen, not from the view's own size. The background is a filled triangle across the
 * top, two irregular filled shapes at the sides and the text "VIP" in large type. Both paths are
 * built once in the constructor. onDraw only switches the shared fill colour and paints them, so
 * resizing the view moves nothing except the text's horizontal centre, which follows getWidth().
 */
package com.welnotix.widget.premium.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;

import com.welnotix.widget.utils.OtherUtils;

public class ViewBgPro extends View {
    private final Paint paint, paintText;
    private final int w;
    private final Path path, pathTop;

    @SuppressLint("DrawAllocation")
    public ViewBgPro(Context context) {
        super(context);
        w = OtherUtils.getWidthScreen(context);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A corner radius of w/4 (270 px when w = 1080) rounds every vertex of both paths, turning
        // the polygons into soft blobs.
        paint.setPathEffect(new CornerPathEffect(w / 4f));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(w / 10f);

        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setStyle(Paint.Style.FILL);
        paintText.setTextAlign(Paint.Align.CENTER);
        // Text height is 35% of w, e.g. 378 px for w = 1080.
        paintText.setTextSize(w * 35 / 100f);
        paintText.setColor(Color.parseColor("#C3ECDA"));
        // The weight-800 Typeface.create overload exists only from API 28, so older devices fall
        // back to normal weight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            paintText.setTypeface(Typeface.create(Typeface.SANS_SERIF, 800, false));
        } else {
            paintText.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        }

        // Triangle whose top edge runs from -w/2 to 1.5w, well past both screen edges, so its
        // rounded top corners stay off screen; the apex is at the horizontal centre, 0.675w down.
        pathTop = new Path();
        pathTop.moveTo(-w / 2f, 0);
        pathTop.lineTo(w + w / 2f, 0);
        pathTop.lineTo(w / 2f, w * 27 / 40f);
        pathTop.lineTo(-w / 2f, 0);

        path = new Path();
        // First closed shape on the right: its outer points sit at x = 1.1w, past the right edge,
        // so only its jagged left side shows, between y = 0.575w and 1.375w.
        path.moveTo(w * (11f / 10f), w * 23 / 40f);
        path.lineTo(w * (9f / 10f), w * 24 / 40f);
        path.lineTo(w * (7f / 10f), w * 34 / 40f);
        path.lineTo(w * (4.6f / 10f), w * 37 / 40f);
        path.lineTo(w * (6f / 10f), w * 55 / 40f);
        path.lineTo(w * (9f / 10f), w * 51 / 40f);
        path.lineTo(w * (11f / 10f), w * 53 / 40f);
        path.lineTo(w * (11f / 10f), w * 23 / 40f);
        // moveTo begins a second, separate shape at x = -0.1w, just past the left edge, spanning y
        // = 1.3w to 1.9w.
        path.moveTo(-w / 10f, w * 70 / 50f);
        path.lineTo(w * (2f / 10f), w * 65 / 50f);
        path.lineTo(w * (3f / 10f), w * 70 / 50f);
        path.lineTo(w * (4f / 10f), w * 73 / 50f);
        path.lineTo(w * (5f / 10f), w * 78 / 50f);
        path.lineTo(w * (5f / 10f), w * 84 / 50f);
        path.lineTo(w * (4f / 10f), w * 85 / 50f);
        path.lineTo(w * (2f / 10f), w * 95 / 50f);
        path.lineTo(-w / 10f, w * 95 / 50f);
        path.lineTo(-w / 10f, w * 70 / 50f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is set before each path because one Paint is shared by both fills.
        paint.setColor(Color.parseColor("#38B780"));
        canvas.drawPath(pathTop, paint);
        paint.setColor(Color.parseColor("#D6F9EA"));
        canvas.drawPath(path, paint);

        // The baseline is at 0.44w (about 475 px for w = 1080), which falls inside the top
        // triangle; Align.CENTER centres the text on getWidth()/2.
        canvas.drawText("VIP", getWidth() / 2f, w * 44 / 100f, paintText);
    }
}
