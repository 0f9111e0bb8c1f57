package com.welnotix.widget.widget.clock.item;

import json.JsonKey;

import java.util.ArrayList;

/**
 * One country read from JSON, with its list of time zones.
 */
public class ItemCountry {

    @JsonKey("name")
    public String name;

    @JsonKey("alpha2")
    public String alpha2;

    @JsonKey("alpha3")
    public String alpha3;

    @JsonKey("timezones")
    public ArrayList<ItemTimeZone> timezones;
}
