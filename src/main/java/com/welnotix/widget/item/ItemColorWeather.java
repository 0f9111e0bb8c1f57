/*
 * Pairs a color string with a temperature; neither value changes after construction.
 */
package com.welnotix.widget.item;

public class ItemColorWeather {
    private String color;
    private int temp;

    public ItemColorWeather(String color, int temp) {
        this.color = color;
        this.temp = temp;
    }

    public int getTemp() {
        return temp;
    }

    public String getColor() {
        return color;
    }
}
