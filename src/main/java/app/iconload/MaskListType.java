package app.iconload;

import java.util.ArrayList;

import typeinfo.GenericType;

/**
 * Gives Gson, through its type field, the nested string-list type for mask.json.
 */
class MaskListType extends GenericType<ArrayList<ArrayList<String>>> {
    public MaskListType() {
    }
}
