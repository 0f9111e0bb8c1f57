// Stand-in for QuadFlask colour picker's ColorPickerView: instead of a colour wheel, a grid of
// swatches with `density` columns: a grey row from white to black, then rows of hues from light to
// dark. A tap selects a swatch, rings it and tells the listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    // Saturation and value of each hue row, light to dark.
    private static final float[][] SHADES = {{0.3f, 1f}, {0.6f, 1f}, {1f, 1f}, {1f, 0.75f}, {1f, 0.5f}};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private int density = 10;
    private int selected = -1;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        selected = -1;
        requestLayout();
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private int colorAt(int index) {
        int row = index / density;
        int column = index % density;
        if (row == 0) {
            // Row 0 fades from white to black: with density 10, column 0 gives round(255 * 9 / 9)
            // = 255 and column 9 gives 0, and the hue rows step 360 / 10 = 36 degrees per column.
            // The library instead takes its colours from positions on its wheel.
            int grey = Math.round(255f * (density - 1 - column) / (density - 1));
            return Color.rgb(grey, grey, grey);
        }
        float[] shade = SHADES[row - 1];
        return Color.HSVToColor(new float[]{360f * column / density, shade[0], shade[1]});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width / density * (SHADES.length + 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / density;
        for (int i = 0; i < density * (SHADES.length + 1); i++) {
            float left = i % density * cell;
            float top = i / density * cell;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colorAt(i));
            canvas.drawRect(left, top, left + cell, top + cell, paint);
            if (i == selected) {
                // A black and a white ring keep the mark visible on any swatch.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(cell / 10f);
                paint.setColor(Color.BLACK);
                canvas.drawRect(left + cell / 20f, top + cell / 20f, left + cell * 19f / 20f, top + cell * 19f / 20f, paint);
                paint.setColor(Color.WHITE);
                canvas.drawRect(left + cell * 3f / 20f, top + cell * 3f / 20f, left + cell * 17f / 20f, top + cell * 17f / 20f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (float) getWidth() / density;
            int column = Math.min(density - 1, Math.max(0, (int) (event.getX() / cell)));
            int row = Math.min(SHADES.length, Math.max(0, (int) (event.getY() / cell)));
            selected = row * density + column;
            selectedColor = colorAt(selected);
            invalidate();
            for (OnColorSelectedListener listener : listeners) {
                listener.onColorSelected(selectedColor);
            }
        }
        return true;
    }

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
