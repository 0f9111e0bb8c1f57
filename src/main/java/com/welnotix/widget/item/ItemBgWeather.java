/*
 * Gson-mapped record pairing a weather code and a night flag with an image path; the path is read
 * from the JSON key path but exposed as name.
 */
package com.welnotix.widget.item;

import com.google.gson.annotations.SerializedName;

public class ItemBgWeather {
    @SerializedName("code")
    private final int code;
    @SerializedName("isNight")
    private final boolean isNight;
    @SerializedName("path")
    private String name;

    /**
     * Leaves name null; setName or deserialization from JSON sets it.
     */
    public ItemBgWeather(int code, boolean isNight) {
        this.code = code;
        this.isNight = isNight;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isNight() {
        return this.isNight;
    }

    public final void setName(String str) {
        this.name = str;
    }
}
