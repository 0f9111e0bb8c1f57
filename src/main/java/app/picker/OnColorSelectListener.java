package app.picker;

import app.widget.WidgetStyleKey;

/**
 * Receives a chosen colour. Both colour adapters hold one.
 */
public interface OnColorSelectListener {
    void onColorSelect(WidgetStyleKey color);
}
