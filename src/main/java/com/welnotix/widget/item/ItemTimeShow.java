/*
 * Gson-mapped entry of five strings, alpha3, nameCountry, name, offset and shortname, used as
 * items of a widget's clock list; offset is kept as text, not as a number.
 */
package com.welnotix.widget.item;

import com.google.gson.annotations.SerializedName;

public class ItemTimeShow {
    @SerializedName("name")
    public String name;
    @SerializedName("nameCountry")
    public String nameCountry;
    @SerializedName("offset")
    public String offset;
    @SerializedName("shortname")
    public String shortname;
    @SerializedName("alpha3")
    public String alpha3;

    /**
     * Takes alpha3 first, in a different order from the field declarations, so callers must match
     * this order.
     */
    public ItemTimeShow(String alpha3, String nameCountry, String name, String offset, String shortname) {
        this.alpha3 = alpha3;
        this.nameCountry = nameCountry;
        this.name = name;
        this.offset = offset;
        this.shortname = shortname;
    }
}
