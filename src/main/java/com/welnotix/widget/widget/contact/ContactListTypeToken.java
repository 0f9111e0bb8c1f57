package com.welnotix.widget.widget.contact;

import app.widget.WidgetInfo;

import typeinfo.GenericType;

import java.util.ArrayList;

/**
 * ActivityAllContact uses its type field to read contact JSON back as ArrayList<WidgetInfo>.
 */
class ContactListTypeToken extends GenericType<ArrayList<WidgetInfo>> {
    public ContactListTypeToken() {
    }
}
