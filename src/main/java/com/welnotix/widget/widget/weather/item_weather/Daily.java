/*
 * Holds one day of the forecast as Gson fills it. Each field takes the JSON key in its annotation,
 * and the getters return the stored values unchanged.
 */
package com.welnotix.widget.widget.weather.item_weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One forecast day. Times are in seconds; pop is the chance of rain from 0 to 1.
 */
public class Daily {

    @SerializedName("dt")
    private long dt;
    @SerializedName("sunrise")
    private long sunrise;
    @SerializedName("sunset")
    private long sunset;
    /**
     * The JSON "temp" here is a nested object, not a number, and Temp splits it into day, min and
     * max.
     */
    @SerializedName("temp")
    private Temp temp;
    /**
     * Null when the JSON has no "weather" key, and returned as stored, not copied.
     */
    @SerializedName("weather")
    private List<Weather> weather;
    @SerializedName("pop")
    private float pop;

    public final long getDt() {
        return dt;
    }

    public final long getSunrise() {
        return sunrise;
    }

    public final long getSunset() {
        return sunset;
    }

    public final Temp getTemp() {
        return temp;
    }

    public final List<Weather> getWeather() {
        return weather;
    }

    public final float getPop() {
        return pop;
    }
}
