/*
 * CityHolder subclass that only forwards both arguments, so its click handling comes from the
 * parent constructor.
 */
package app.picker;

import ui.sticker.ChoiceItemView;

public final class CityItemHolder
extends CityHolder {
    public CityItemHolder(ContentAdapter contentAdapter, ChoiceItemView choiceItemView) {
        super(contentAdapter, choiceItemView);
    }
}
