package com.welnotix.widget.item;

import j7.b_2;

public class ItemTimeShow {
    @b_2("name")
    public String name;
    @b_2("nameCountry")
    public String nameCountry;
    @b_2("offset")
    public String offset;
    @b_2("shortname")
    public String shortname;
    @b_2("alpha3")
    public String alpha3;

    /**
     * Argument order differs from field order, and all are Strings, so swapped arguments compile
     * and mislabel silently.
     */
    public ItemTimeShow(String alpha3, String nameCountry, String name, String offset, String shortname) {
        this.alpha3 = alpha3;
        this.nameCountry = nameCountry;
        this.name = name;
        this.offset = offset;
        this.shortname = shortname;
    }
}
