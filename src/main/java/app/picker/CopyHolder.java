/*
 * Holder for quote rows. The card's quote may run up to 1000 lines, its action button shows the
 * copy string, and the button runs ActionRunnable with code 22 and this holder.
 */
package app.picker;

import actions.ActionRunnable;
import com.welnotix.widget.R;
import ui.sticker.QuoteCard;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CopyHolder extends ViewHolder {
    public final QuoteCard view;
    public final ContentAdapter adapter;

    public CopyHolder(ContentAdapter adapter, QuoteCard itemView) {
        super(itemView);
        this.adapter = adapter;
        this.view = itemView;
        itemView.quoteView.setMaxLines(1000);
        itemView.chooseView.setText(R.string.copy);
        itemView.setActionClick(new ActionRunnable(22, this));
    }
}
