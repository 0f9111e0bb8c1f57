/*
 * Receives the finished contact list once background loading completes.
 */
package com.welnotix.widget.widget.contact.utils;

import com.welnotix.widget.item.ItemContact;

import java.util.ArrayList;

public interface ContactResult {
    void resultContacts(ArrayList<ItemContact> list);
}
