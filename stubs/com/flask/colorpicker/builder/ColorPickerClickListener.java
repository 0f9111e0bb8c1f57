// Stand-in for QuadFlask colour picker's ColorPickerClickListener: the positive button, told the
// chosen colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
