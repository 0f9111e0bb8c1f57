/*
 * Time zone entry that Gson maps from the name, offset and shortname keys, all kept as strings;
 * the empty constructor leaves each field null.
 */
package com.welnotix.widget.widget.clock.item;

import com.google.gson.annotations.SerializedName;

public class ItemTimeZone {

    @SerializedName("name")
    public String name;

    @SerializedName("offset")
    public String offset;

    @SerializedName("shortname")
    public String shortname;

    public ItemTimeZone(String name, String offset, String shortname) {
        this.name = name;
        this.offset = offset;
        this.shortname = shortname;
    }

    public ItemTimeZone() {
    }
}
