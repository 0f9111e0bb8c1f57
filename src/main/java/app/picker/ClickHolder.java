package app.picker;

import app.click.ItemClickListener;
import k1.h1_2;

/**
 * The click listener is set in the constructor, so every subclass gets the same wiring.
 */
public class ClickHolder extends h1_2 {
    public static final int TYPE_NONE = 0;
    public final PickerAdapter owner;
    public final GradientView itemView;

    public ClickHolder(PickerAdapter owner, GradientView itemView) {
        super(itemView);
        this.owner = owner;
        this.itemView = itemView;
        itemView.setOnClickListener(new ItemClickListener(this, 3, itemView));
    }
}
