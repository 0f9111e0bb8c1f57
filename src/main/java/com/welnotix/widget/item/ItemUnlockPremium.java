/*
 * Gson-mapped pair of a type and a style number, both public and set by the constructor.
 */
package com.welnotix.widget.item;

import com.google.gson.annotations.SerializedName;

public class ItemUnlockPremium {
    @SerializedName("type")
    public int type;
    @SerializedName("style")
    public int style;

    public ItemUnlockPremium(int type, int style) {
        this.type = type;
        this.style = style;
    }
}
