/*
 * Gson-mapped item record: a name plus the list of icons parsed from JSON.
 */
package com.welnotix.widget.utils.icon.item;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemData {

    @SerializedName("name")
    public String name;

    @SerializedName(value = "icons")
    public ArrayList<ItemIcon> icons;
}
