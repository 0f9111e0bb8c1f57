package com.welnotix.widget.widget.weather.item_weather;

import com.google.gson.annotations.SerializedName;

/**
 * Temperatures of one forecast day, in the units the request asked for.
 */
public class Temp {

    @SerializedName("day")
    private float day;
    @SerializedName("min")
    private float min;
    @SerializedName("max")
    private float max;

    public final float getDay() {
        return day;
    }

    public final float getMin() {
        return min;
    }

    public final float getMax() {
        return max;
    }
}
