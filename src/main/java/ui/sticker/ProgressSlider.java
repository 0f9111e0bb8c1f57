package ui.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.widget.support.IntResultCallback;

/**
 * Horizontal slider from 0 to max (100 until setMax). A drag reports each value through onTick
 * and the release through onFinish. While a finger is down the page's scroll view stops
 * intercepting, so the drag does not scroll the page. direction 1 fills from the left; any other
 * value fills from the right.
 */
public final class ProgressSlider extends View {
    public int direction;
    public long progress;
    public long max = 100;
    public TimerListener listener;
    public SwitchableScrollView scrollView;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressSlider(Context context) {
        super(context);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMyScrollView(SwitchableScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setOnSeekBarChange(TimerListener listener) {
        this.listener = listener;
    }

    /**
     * For callers that only want the value while dragging; the release is not reported.
     */
    public void setOnSeekBarChange(IntResultCallback callback) {
        this.listener = new TimerListener() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(long value) {
                callback.onResult((int) value);
            }
        };
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMax(long max) {
        this.max = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The thumb radius is a quarter of the height, and the track ends inset by it so the thumb
        // stays whole at 0 and at max.
        float radius = getHeight() / 4f;
        float start = radius, end = getWidth() - radius, y = getHeight() / 2f;
        if (direction != 1) {
            start = end;
            end = radius;
        }
        float x = start + (end - start) * progress / max;
        paint.setStrokeWidth(radius / 2f);
        paint.setColor(Color.parseColor("#D9D9D9"));
        canvas.drawLine(start, y, end, y, paint);
        paint.setColor(Color.parseColor("#FF834F"));
        canvas.drawLine(start, y, x, y, paint);
        canvas.drawCircle(x, y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (scrollView != null) scrollView.setTouchDis(true);
            if (listener != null) listener.onFinish();
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN && scrollView != null) scrollView.setTouchDis(false);
        float radius = getHeight() / 4f;
        float fraction = (event.getX() - radius) / (getWidth() - 2 * radius);
        if (direction != 1) fraction = 1 - fraction;
        setProgress(Math.max(0, Math.min(max, Math.round(fraction * max))));
        if (listener != null) listener.onTick(progress);
        return true;
    }
}
