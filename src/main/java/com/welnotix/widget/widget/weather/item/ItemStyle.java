package com.welnotix.widget.widget.weather.item;

import json.JsonKey;

public class ItemStyle {
    @JsonKey("link")
    private String link;
    @JsonKey("name")
    private String name;
    @JsonKey("price")
    private int price;
    @JsonKey("thumb")
    private String thumb;

    public ItemStyle(String url, String name) {
        this.name = name;
        // The thumb path is url, name and "thumb.png" joined by "/". For example, "u" and "a" give
        // "u/a/thumb.png". link stays null and price stays 0 here.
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
