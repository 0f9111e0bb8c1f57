/*
 * Gson-mapped style entry holding link, name, price and thumbnail path; the two-argument
 * constructor fills only name and thumb.
 */
package com.welnotix.widget.widget.weather.item;

import com.google.gson.annotations.SerializedName;

public class ItemStyle {
    @SerializedName("link")
    private String link;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private int price;
    @SerializedName("thumb")
    private String thumb;

    public ItemStyle(String url, String name) {
        this.name = name;
        // For url "base" and name "rain" the thumb becomes "base/rain/thumb.png"; link stays null
        // and price 0.
        this.thumb = url + "/" + name + "/thumb.png";
    }

    public ItemStyle() {
    }

    public final String getLink() {
        return link;
    }

    public final String getName() {
        return name;
    }

    public final int getPrice() {
        return price;
    }

    public final String getThumb() {
        return thumb;
    }
}
