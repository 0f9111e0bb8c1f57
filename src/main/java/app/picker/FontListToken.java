package app.picker;

import java.util.ArrayList;

/**
 * Gson type token for a list of strings, used by ColorAdapter.
 */
class FontListToken
extends m7.a_2<ArrayList<String>> {
    public FontListToken() {
    }
}
