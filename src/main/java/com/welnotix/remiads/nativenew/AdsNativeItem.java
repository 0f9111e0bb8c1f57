/*
 * Gson target holding three JSON lists: ItemRemove entries, ItemNative entries and plain strings.
 */
package com.welnotix.remiads.nativenew;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdsNativeItem {
    @SerializedName("remove")
    public ArrayList<ItemRemove> remove;

    @SerializedName("apps")
    public ArrayList<ItemNative> apps;

    @SerializedName("gone")
    public ArrayList<String> gone;
}
