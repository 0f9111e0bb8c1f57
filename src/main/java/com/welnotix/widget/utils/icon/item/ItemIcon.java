/*
 * Gson-mapped icon entry holding its name, an integer size, and a list of path records read from
 * JSON.
 */
package com.welnotix.widget.utils.icon.item;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemIcon {

    @SerializedName("name")
    public String name;

    @SerializedName("size")
    public int size;

    @SerializedName(value = "paths")
    public ArrayList<ItemPaths> paths;
}
