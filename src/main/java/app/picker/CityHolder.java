/*
 * Row holder that keeps its ContentAdapter and ChoiceItemView. Its constructor sets a
 * ui.ViewClickListener with code 12 and this holder as the view's click listener, so every
 * subclass gets the same click wiring.
 */
package app.picker;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import ui.sticker.ChoiceItemView;

public class CityHolder
extends ViewHolder {
    public final ContentAdapter adapter;
    public final ChoiceItemView view;

    public CityHolder(ContentAdapter contentAdapter, ChoiceItemView choiceItemView) {
        super(choiceItemView);
        this.adapter = contentAdapter;
        this.view = choiceItemView;
        choiceItemView.setOnClickListener(new ui.ViewClickListener(12, this));
    }
}
