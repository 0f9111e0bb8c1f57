/*
 * Holds ad settings that Gson fills from JSON keys matching the field names; any key missing from
 * the JSON keeps the initializer value written below.
 */
package com.welnotix.widget.rm.item;

import com.google.gson.annotations.SerializedName;

public class ItemConfig {
    /**
     * The zero defaults leave these switches off; for example, LoaderRect reports no ad when
     * AdsNative is 0.
     */
    @SerializedName(value = "ironSource")
    public int ironSource = 0;
    @SerializedName(value = "AdsFull")
    public int AdsFull = 0;
    @SerializedName(value = "AdsOpen")
    public int AdsOpen = 0;
    @SerializedName(value = "AdsNative")
    public int AdsNative = 0;
    @SerializedName(value = "FullMainScreen")
    public int FullMainScreen = 0;

    @SerializedName(value = "NumberFull")
    public int NumberFull = 3;
    @SerializedName(value = "NumberOpen")
    public int NumberOpen = 3;

    @SerializedName(value = "TimeShowAds")
    public int TimeShowAds = 30;
    @SerializedName(value = "TimeShowAdsOpen")
    public int TimeShowAdsOpen = 20;
}
