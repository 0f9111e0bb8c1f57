package com.welnotix.widget.widget.clock.item;

import json.JsonKey;

/**
 * One time zone entry; the offset stays text and is never parsed here.
 */
public class ItemTimeZone {

    @JsonKey("name")
    public String name;

    @JsonKey("offset")
    public String offset;

    @JsonKey("shortname")
    public String shortname;

    public ItemTimeZone(String name, String offset, String shortname) {
        this.name = name;
        this.offset = offset;
        this.shortname = shortname;
    }

    public ItemTimeZone() {
    }
}
