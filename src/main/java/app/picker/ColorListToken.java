/*
 * Type token whose type ColorPickerAdapter.loadColors hands to Gson to read color.json as a string
 * list.
 */
package app.picker;

import java.util.ArrayList;

class ColorListToken
extends typeinfo.TypeToken<ArrayList<String>> {
    public ColorListToken() {
    }
}
