/*
 * Gson target pairing a pkg string with a list of app strings.
 */
package com.welnotix.remiads.nativenew;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemRemove {
    @SerializedName("pkg")
    public String pkg;

    @SerializedName("app")
    public ArrayList<String> app;
}
