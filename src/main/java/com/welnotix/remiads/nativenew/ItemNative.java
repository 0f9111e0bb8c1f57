package com.welnotix.remiads.nativenew;

import j7.b_2;

public class ItemNative {
    @b_2("cover")
    public String cover;

    @b_2("icon")
    public String icon;

    /**
     * Stays 0 when never assigned, because it is a primitive int.
     */
    @b_2("num")
    public int num;

    @b_2("title")
    public String title;

    @b_2("content")
    public String content;

    @b_2("pkg")
    public String pkg;
}
