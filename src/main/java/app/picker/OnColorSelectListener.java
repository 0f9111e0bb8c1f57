/*
 * Callback that receives a GradientColor; both colour adapters keep one in their listener field.
 */
package app.picker;

import app.widget.GradientColor;

public interface OnColorSelectListener {
    void onColorSelect(GradientColor color);
}
