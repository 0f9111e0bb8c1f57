/*
 * Holds the present conditions of a forecast as Gson fills them from the JSON key named in each
 * annotation. The getters only return the stored values. A key missing from the JSON leaves its
 * field at 0 or null.
 */
package com.welnotix.widget.widget.weather.item_weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The weather now. dt is the time of the reading in seconds.
 */
public class Current {

    @SerializedName("dt")
    private long dt;
    @SerializedName("temp")
    private float temp;
    @SerializedName("humidity")
    private int humidity;
    @SerializedName("wind_speed")
    private float windSpeed;
    @SerializedName("weather")
    private List<Weather> weather;

    public final long getDt() {
        return dt;
    }

    /**
     * Same as getDt.
     */
    public final long getTime() {
        return dt;
    }

    public final float getTemp() {
        return temp;
    }

    public final int getHumidity() {
        return humidity;
    }

    public final float getWindSpeed() {
        return windSpeed;
    }

    /**
     * Null when the JSON has no "weather" key. The list itself is returned, not a copy, so changes
     * to it show in this object.
     */
    public final List<Weather> getWeather() {
        return weather;
    }
}
