package com.welnotix.remiads.nativenew;

import j7.b_2;

import java.util.ArrayList;

/**
 * Any list that was never assigned stays null, so check before iterating.
 */
public class AdsNativeItem {
    @b_2("remove")
    public ArrayList<ItemRemove> remove;

    @b_2("apps")
    public ArrayList<ItemNative> apps;

    @b_2("gone")
    public ArrayList<String> gone;
}
