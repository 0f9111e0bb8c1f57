/*
 * Subclass whose type field BaseProvider hands to Gson to read cached ItemRemiWidget JSON.
 */
package com.welnotix.widget.utils;

import com.welnotix.widget.item.ItemRemiWidget;

import typeinfo.TypeToken;

class WidgetTypeToken extends TypeToken<ItemRemiWidget> {
}
