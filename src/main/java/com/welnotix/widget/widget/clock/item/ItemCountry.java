/*
 * Gson-mapped record of one country, holding its name, its two- and three-letter codes and the
 * list of its time zones.
 */
package com.welnotix.widget.widget.clock.item;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemCountry {

    @SerializedName("name")
    public String name;

    @SerializedName("alpha2")
    public String alpha2;

    @SerializedName("alpha3")
    public String alpha3;

    @SerializedName("timezones")
    public ArrayList<ItemTimeZone> timezones;
}
