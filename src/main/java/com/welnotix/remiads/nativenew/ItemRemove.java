package com.welnotix.remiads.nativenew;

import j7.b_2;

import java.util.ArrayList;

public class ItemRemove {
    @b_2("pkg")
    public String pkg;

    /**
     * Stays null until assigned; check before iterating over it.
     */
    @b_2("app")
    public ArrayList<String> app;
}
