package com.welnotix.widget.widget.weather.item_weather;

import com.google.gson.annotations.SerializedName;

/**
 * One condition of the forecast: its code, the short text ("Rain") and the icon name, where a
 * name with "n" is a night icon.
 */
public class Weather {

    @SerializedName("id")
    private int id;
    @SerializedName("main")
    private String main;
    @SerializedName("description")
    private String description;
    @SerializedName("icon")
    private String icon;

    public Weather(String icon, String main) {
        this.icon = icon;
        this.main = main;
    }

    public final int getId() {
        return id;
    }

    public final String getMain() {
        return main;
    }

    public final String getIcon() {
        return icon;
    }
}
