/*
 * Type token whose type ColorAdapter.loadColors passes to Gson to read color.json as a string
 * list.
 */
package app.picker;

import java.util.ArrayList;

class FontListToken
extends typeinfo.TypeToken<ArrayList<String>> {
    public FontListToken() {
    }
}
