/*
 * Gson-mapped hourly forecast entry whose fields are filled from JSON keys such as "temp", "dt"
 * and "weather", with getters for time, temperature, UV index and condition list. The
 * three-argument constructor builds an entry in code with a single condition and leaves every
 * other field at its default.
 */
package com.welnotix.widget.widget.weather.item_weather;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Hourly {

    @SerializedName("clouds")
    private int clouds;
    @SerializedName("dew_point")
    private float dewPoint;
    @SerializedName("dt")
    private long dt;
    @SerializedName("feels_like")
    private float feelsLike;
    @SerializedName("humidity")
    private int humidity;
    @SerializedName("pressure")
    private int pressure;
    @SerializedName("temp")
    private float temp;
    @SerializedName("visibility")
    private int visibility;
    @SerializedName("weather")
    private List<Weather> weather = null;
    @SerializedName("wind_deg")
    private int windDeg;
    @SerializedName("wind_gust")
    private float windGust;
    @SerializedName("wind_speed")
    private float windSpeed;
    @SerializedName("uvi")
    private float uvi;
    @SerializedName("rain")
    private Rain rain;
    @SerializedName("pop")
    private float pop;

    public final long getDt() {
        return dt;
    }

    public final float getTemp() {
        return temp;
    }

    public final float getUvi() {
        return uvi;
    }

    public final List<Weather> getWeather() {
        return weather;
    }

    /**
     * weather is null unless set by Gson or here, so callers of getWeather() must expect null from
     * the no-argument constructor.
     */
    public Hourly(long dt, Weather weather, float temp) {
        this.dt = dt;
        // A fresh list holding exactly one element, so getWeather().get(0) is always valid for
        // entries built here.
        this.weather = new ArrayList<>();
        this.weather.add(weather);
        this.temp = temp;
    }

    public Hourly() {
    }
}
