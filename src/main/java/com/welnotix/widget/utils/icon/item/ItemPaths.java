/*
 * Gson-mapped path record whose id, opacity and data all stay strings as read.
 */
package com.welnotix.widget.utils.icon.item;

import com.google.gson.annotations.SerializedName;

public class ItemPaths {

    @SerializedName("id")
    public String id;

    @SerializedName("opacity")
    public String opacity;

    @SerializedName("data")
    public String data;
}
