/*
 * Gson target for one JSON object: five string fields and an integer num, left null or zero when a
 * key is absent.
 */
package com.welnotix.remiads.nativenew;

import com.google.gson.annotations.SerializedName;

public class ItemNative {
    @SerializedName("cover")
    public String cover;

    @SerializedName("icon")
    public String icon;

    @SerializedName("num")
    public int num;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("pkg")
    public String pkg;
}
