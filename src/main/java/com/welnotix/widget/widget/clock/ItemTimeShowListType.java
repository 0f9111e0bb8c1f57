package com.welnotix.widget.widget.clock;

import com.welnotix.widget.item.ItemTimeShow;

import java.util.ArrayList;

import typeinfo.a_2;

// Carries the generic type ArrayList<ItemTimeShow> for JSON parsing
class ItemTimeShowListType extends a_2<ArrayList<ItemTimeShow>> {
}
