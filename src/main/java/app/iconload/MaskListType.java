/*
 * A type token for a list of string lists, used when mask.json is parsed.
 */
package app.iconload;

import java.util.ArrayList;

import typeinfo.TypeToken;

class MaskListType extends TypeToken<ArrayList<ArrayList<String>>> {
    public MaskListType() {
    }
}
