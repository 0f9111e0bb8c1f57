// Stand-in for QuadFlask colour picker's OnColorSelectedListener: told each colour the user taps.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
