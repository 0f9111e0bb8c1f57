package app.picker;

import java.util.ArrayList;

/**
 * Gson type token for a list of strings, used by ColorPickerAdapter.
 */
class ColorListToken
extends m7.a_2<ArrayList<String>> {
    public ColorListToken() {
    }
}
