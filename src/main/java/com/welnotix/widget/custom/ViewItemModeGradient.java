/*
 * Draws a selectable gradient-direction icon: a circle around an arrow that rotates in 45-degree
 * steps. setData passes an angle index and a selected flag to the inner view, which then redraws.
 * The arrow path and stroke width are built once, on the first draw, from the view's width, and
 * reused after that.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.LinearLayout;

import com.welnotix.widget.utils.OtherUtils;

public class ViewItemModeGradient extends LinearLayout {
    private final ViewMode viewMode;

    public ViewItemModeGradient(Context context) {
        super(context);
        setOrientation(VERTICAL);
        viewMode = new ViewMode(context);
        int size = OtherUtils.getWidthScreen(context) * 14 / 100;
        // The icon is square, 14% of screen width on each side.
        addView(viewMode, size, size);
    }

    public void setData(int angle, boolean choose) {
        viewMode.setAngle(angle, choose);
    }

    class ViewMode extends View {
        private final Paint paint;
        private int angle;
        private Path path;
        private boolean choose;

        public ViewMode(Context context) {
            super(context);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The path is built lazily because the width is known only after layout. Only the
            // width is used, so the path assumes a square view.
            if (path == null) {
                int size = getWidth();
                path = new Path();
                // The vertical shaft runs from a quarter to three quarters of the size, then two
                // barbs go back from the tip. On a 100 px view the shaft spans 25 to 75 and the
                // barbs end at (45,70) and (55,70), giving a downward arrow.
                path.moveTo(size / 2f, size / 4f);
                path.lineTo(size / 2f, size - size / 4f);
                path.lineTo(size / 2f - size / 20f, size - size / 4f - size / 20f);
                path.lineTo(size / 2f, size - size / 4f);
                path.lineTo(size / 2f + size / 20f, size - size / 4f - size / 20f);
                path.lineTo(size / 2f, size - size / 4f);

                float stroke = size / 40f;
                // The stroke is 1/40 of the size with a 3 px floor, so a 100 px view gets 3 rather
                // than 2.5.
                if (stroke < 3) stroke = 3;
                paint.setStrokeWidth(stroke);
            }

            // The colour is reset on each draw because the previous draw may have left the
            // selected colour set for the circle.
            paint.setColor(Color.parseColor("#B0B0B0"));

            // save and restore confine the rotation to the arrow.
            canvas.save();
            // Index n rotates the arrow by n*45 degrees. 0, or any value outside 1 to 7, leaves it
            // pointing down.
            switch (angle) {
                case 1:
                    canvas.rotate(45f, getWidth() / 2f, getHeight() / 2f);
                    break;
                case 2:
                    canvas.rotate(90f, getWidth() / 2f, getHeight() / 2f);
                    break;
                case 3:
                    canvas.rotate(135f, getWidth() / 2f, getHeight() / 2f);
                    break;
                case 4:
                    canvas.rotate(180f, getWidth() / 2f, getHeight() / 2f);
                    break;
                case 5:
                    canvas.rotate(225f, getWidth() / 2f, getHeight() / 2f);
                    break;
                case 6:
                    canvas.rotate(270f, getWidth() / 2f, getHeight() / 2f);
                    break;
                case 7:
                    canvas.rotate(315f, getWidth() / 2f, getHeight() / 2f);
                    break;
            }
            canvas.drawPath(path, paint);
            canvas.restore();

            // Only the ring takes the highlight colour when selected. Its radius is 0.36 of the
            // width, so 36 px on a 100 px view.
            if (choose) paint.setColor(Color.parseColor("#0C9059"));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, paint);
        }

        public void setAngle(int angle, boolean choose) {
            this.angle = angle;
            this.choose = choose;
            invalidate();
        }
    }
}
