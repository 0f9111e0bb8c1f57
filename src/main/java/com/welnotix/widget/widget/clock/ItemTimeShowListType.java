package com.welnotix.widget.widget.clock;

import com.welnotix.widget.item.ItemTimeShow;

import java.util.ArrayList;

import typeinfo.TypeToken;

// Carries the generic type ArrayList<ItemTimeShow> for JSON parsing
class ItemTimeShowListType extends TypeToken<ArrayList<ItemTimeShow>> {
}
