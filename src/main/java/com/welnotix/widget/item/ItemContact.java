/*
 * Contact record with id, name, photo and a mask list; mask stays null unless the copying
 * constructor builds it.
 */
package com.welnotix.widget.item;

import java.util.ArrayList;

public class ItemContact {
    public String id;
    public String name;
    public String photo;
    public ArrayList<String> mask;

    public ItemContact() {
    }

    public ItemContact(String id, String name, String photo) {
        this.id = id;
        this.name = name;
        this.photo = photo;
    }

    public ItemContact(ItemContact item, String mask) {
        this.id = item.id;
        this.name = item.name;
        this.photo = item.photo;
        // The source contact's mask is not carried over; the new list holds only the given string.
        this.mask = new ArrayList<>();
        this.mask.add(mask);
    }
}
