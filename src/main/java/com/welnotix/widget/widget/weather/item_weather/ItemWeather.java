package com.welnotix.widget.widget.weather.item_weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A one-call forecast as parsed by Gson, plus the place name the app adds. It is saved as JSON in
 * the "item_weather" preference, so the place and coordinates travel with it.
 */
public class ItemWeather {

    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("timezone_offset")
    private int timezoneOffset;
    @SerializedName("current")
    private Current current;
    @SerializedName("hourly")
    private List<Hourly> hourly;
    @SerializedName("daily")
    private List<Daily> daily;
    @SerializedName("name")
    private String name;

    public final double getLat() {
        return lat;
    }

    public final double getLon() {
        return lon;
    }

    public final void setLatitude(double lat) {
        this.lat = lat;
    }

    public final void setLongitude(double lon) {
        this.lon = lon;
    }

    public final String getTimezone() {
        return timezone;
    }

    /**
     * Seconds from UTC.
     */
    public final int getTimezoneOffset() {
        return timezoneOffset;
    }

    /**
     * Null until a forecast has been fetched.
     */
    public final Current getCurrent() {
        return current;
    }

    public final List<Hourly> getHourly() {
        return hourly;
    }

    public final List<Daily> getDaily() {
        return daily;
    }

    /**
     * The place name; getLocationName, setLocationName and setCityName use the same field.
     */
    public final String getName() {
        return name;
    }

    public final String getLocationName() {
        return name;
    }

    public final void setLocationName(String name) {
        this.name = name;
    }

    public final void setCityName(String name) {
        this.name = name;
    }
}
