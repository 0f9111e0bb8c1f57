/*
 * Gson-mapped rain block holding one value from JSON key "1h".
 */
package com.welnotix.widget.widget.weather.item_weather;

import com.google.gson.annotations.SerializedName;

public class Rain {

    @SerializedName("1h")
    private double _1h;

}
