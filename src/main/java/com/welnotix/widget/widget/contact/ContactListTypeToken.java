package com.welnotix.widget.widget.contact;

import app.widget.WidgetInfo;

import typeinfo.TypeToken;

import java.util.ArrayList;

/**
 * ActivityAllContact and app.callback.ResultListener use its type field to read contact JSON back
 * as ArrayList<WidgetInfo>.
 */
public class ContactListTypeToken extends TypeToken<ArrayList<WidgetInfo>> {
    public ContactListTypeToken() {
    }
}
