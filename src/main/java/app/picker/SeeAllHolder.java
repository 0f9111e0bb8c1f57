/*
 * Holder for section rows in ContentAdapter mode 0. Only the see-all control gets a listener:
 * ViewClickListener with code 9.
 */
package app.picker;

import ui.sticker.SectionView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SeeAllHolder extends ViewHolder {
    public final SectionView view;
    public final ContentAdapter adapter;

    public SeeAllHolder(ContentAdapter adapter, SectionView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
        view.setOnClickSeeAll(new ui.ViewClickListener(9, this));
    }
}
