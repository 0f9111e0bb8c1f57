/*
 * Click handler bound to one card; it stores the card, an index and the ItemMainView whose
 * clickTarget receives the action. onClick reads clickTarget at click time, so
 * setItemMainClickResult must have run first. It casts the target to ActivityComplete, which
 * throws ClassCastException for any other type and NullPointerException if no target was set.
 */
package ui.sticker;

import android.view.View;

import com.welnotix.widget.ActivityComplete;

public final class ItemClickListener implements View.OnClickListener {
    public final int index;
    public final ItemMainView view;
    public final ItemCardView item;

    public ItemClickListener(ItemMainView itemMainView, ItemCardView itemCardView, int i) {
        this.index = i;
        this.view = itemMainView;
        this.item = itemCardView;
    }


    @Override
    public final void onClick(View view) {
        int index = this.index;
        ItemCardView itemCardView = this.item;
        ItemMainView itemMainView = this.view;
        // Every case, including default, calls openMainWithCode with the card's getType(), so the
        // stored index does not change the outcome.
        switch (index) {
            case 0: {
                ((ActivityComplete) itemMainView.clickTarget).openMainWithCode(itemCardView.getType());
                return;
            }
            case 1: {
                ((ActivityComplete) itemMainView.clickTarget).openMainWithCode(itemCardView.getType());
                return;
            }
            case 2: {
                ((ActivityComplete) itemMainView.clickTarget).openMainWithCode(itemCardView.getType());
                return;
            }
            case 3: {
                ((ActivityComplete) itemMainView.clickTarget).openMainWithCode(itemCardView.getType());
                return;
            }
            case 4: {
                ((ActivityComplete) itemMainView.clickTarget).openMainWithCode(itemCardView.getType());
                return;
            }
            case 5: {
                ((ActivityComplete) itemMainView.clickTarget).openMainWithCode(itemCardView.getType());
                return;
            }
            case 6: {
                ((ActivityComplete) itemMainView.clickTarget).openMainWithCode(itemCardView.getType());
                return;
            }
            case 7: {
                ((ActivityComplete) itemMainView.clickTarget).openMainWithCode(itemCardView.getType());
                return;
            }
            case 8: {
                ((ActivityComplete) itemMainView.clickTarget).openMainWithCode(itemCardView.getType());
                return;
            }
            case 9: {
                ((ActivityComplete) itemMainView.clickTarget).openMainWithCode(itemCardView.getType());
                return;
            }
            case 10: {
                ((ActivityComplete) itemMainView.clickTarget).openMainWithCode(itemCardView.getType());
                return;
            }
            default: {
                ((ActivityComplete) itemMainView.clickTarget).openMainWithCode(itemCardView.getType());
                return;
            }
        }
    }

}
