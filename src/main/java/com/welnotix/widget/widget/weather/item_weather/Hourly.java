package com.welnotix.widget.widget.weather.item_weather;

import json.JsonKey;

import java.util.ArrayList;
import java.util.List;

public class Hourly {

    @JsonKey("clouds")
    private int clouds;
    @JsonKey("dew_point")
    private float dewPoint;
    @JsonKey("dt")
    private long dt;
    @JsonKey("feels_like")
    private float feelsLike;
    @JsonKey("humidity")
    private int humidity;
    @JsonKey("pressure")
    private int pressure;
    @JsonKey("temp")
    private float temp;
    @JsonKey("visibility")
    private int visibility;
    @JsonKey("weather")
    private List<Weather> weather = null;
    @JsonKey("wind_deg")
    private int windDeg;
    @JsonKey("wind_gust")
    private float windGust;
    @JsonKey("wind_speed")
    private float windSpeed;
    @JsonKey("uvi")
    private float uvi;
    @JsonKey("rain")
    private Rain rain;
    @JsonKey("pop")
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
     * Holds a one-element weather list; every other field keeps its default of 0 or null.
     */
    public Hourly(long dt, Weather weather, float temp) {
        this.dt = dt;
        this.weather = new ArrayList<>();
        this.weather.add(weather);
        this.temp = temp;
    }

    public Hourly() {
    }
}
