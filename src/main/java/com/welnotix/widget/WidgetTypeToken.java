package com.welnotix.widget;

import com.welnotix.widget.item.ItemRemiWidget;

import typeinfo.TypeToken;

// Captures the generic type used to parse an ItemRemiWidget from JSON
class WidgetTypeToken extends TypeToken<ItemRemiWidget> {
    /**
     * Created only to read its type before Gson parses an ItemRemiWidget.
     */
    public WidgetTypeToken() {
    }
}
