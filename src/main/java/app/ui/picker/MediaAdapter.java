/*
 * Supplies a RecyclerView with media cells in one of two modes. Mode 0 shows PhotoItem entries in
 * PhotoHolder cells and loads remote images with Glide. Every other mode shows DayPreviewItem
 * entries in StickerHolder cells from drawable resources. The constructor shuffles the item list,
 * and positions refer to that shuffled order from then on. A badge on each cell shows only when
 * selectionLocked is false and the item's id is in selectedIds. removeItems() clears matching ids
 * from that array and asks for the affected rows to be rebound, which hides their badges.
 */
package app.ui.picker;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.view.View;

import app.widget.DayPreviewItem;
import app.widget.PhotoItem;
import app.widget.support.IntResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import androidx.cardview.widget.CardView;

public final class MediaAdapter extends Adapter {
    /**
     * This is the same list object the caller passed, shuffled in place by the constructor.
     */
    public final ArrayList items;
    /**
     * The array is kept by reference, so when removeItems() writes -1 into a slot the caller's
     * array changes too.
     */
    public final int[] selectedIds;
    /**
     * When true, every badge is hidden whatever selectedIds holds.
     */
    public final boolean selectionLocked;
    /**
     * Only tested against null: a null value picks the smaller sticker card sizing, both in
     * StickerHolder and in onBindViewHolder().
     */
    public final IntResultCallback style;
    /**
     * 0 selects photo mode and any other value selects sticker mode.
     */
    public final int viewType;

    public MediaAdapter(ArrayList list, boolean lock, int[] array, IntResultCallback style, int viewType) {
        super();
        this.viewType = viewType;

        // Both branches do the same work; the mode changes behavior only in the other methods.
        switch (viewType) {
            case 1:
                this.items = list;
                // Collections.shuffle() reorders the list in place and the list is not copied, so
                // each new adapter gives the caller's list a new random order.
                Collections.shuffle(list);
                this.style = style;
                this.selectedIds = array;
                this.selectionLocked = lock;
                break;
            default:
                this.items = list;
                Collections.shuffle(list);
                this.style = style;
                this.selectedIds = array;
                this.selectionLocked = lock;
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                PhotoHolder photoHolder = (PhotoHolder) holder;
                PhotoItem photoItem = (PhotoItem) this.items.get(position);
                int screenW = photoHolder.image.getResources().getDisplayMetrics().widthPixels;
                // Row height is a quarter of the screen width, so 1080 pixels gives 270.
                int height = screenW * 9 / 36;
                int w;
                int res;
                // Large items are 512:240 wide, so height 270 gives 270*512/240 = 576 pixels,
                // while small items are square at 270 by 270. Each size gets its own placeholder
                // drawable.
                if (!((PhotoItem) this.items.get(position)).small) {
                    w = (height * 512) / 240;
                    res = R.drawable.im_holder_big;
                } else {
                    res = R.drawable.im_holder_small;
                    w = height;
                }
                ImageView imageView = photoHolder.image;
                // Width is set on every bind because holders are reused across
                // rows of both sizes.
                ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(params);
                ((RequestBuilder) Glide.with(photoHolder.itemView.getContext()).load(OtherUtils.hostLink(((PhotoItem) this.items.get(position)).url.replace("www.dropbox", "dl.dropboxusercontent"))).apply(new RequestOptions().override(w, height)).placeholder(res)).into(imageView);
                ImageView imageView2 = photoHolder.premiumBadge;
                // When selectionLocked is set the badge is
                // always hidden; otherwise it shows only for ids found in selectedIds.
                if (this.selectionLocked) {
                    imageView2.setVisibility(View.GONE);
                    return;
                }
                for (int i : this.selectedIds) {
                    if (photoItem.id == i) {
                        imageView2.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                imageView2.setVisibility(View.GONE);
                return;
            default:
                StickerHolder stickerHolder = (StickerHolder) holder;
                CardView cardFrame = stickerHolder.card;
                // With no style the card is resized on each bind: height is 53/360 of the screen
                // width, and items that are not square are widened by 703/330. On a 1080-pixel
                // screen that is 159 high, 338 wide for wide items, with 10-pixel margins. With a
                // style set, the card keeps the layout StickerHolder gave it.
                if (this.style == null) {
                    int screenW2 = cardFrame.getResources().getDisplayMetrics().widthPixels;
                    int padding = screenW2 / 100;
                    int height2 = (screenW2 * 53) / 360;
                    int tmp = height2;
                    if (!((DayPreviewItem) this.items.get(position)).square) {
                        tmp = (height2 * 703) / 330;
                    }
                    ViewGroup.MarginLayoutParams params2 = new RelativeLayout.LayoutParams(tmp, height2);
                    params2.setMargins(padding, padding, padding, padding);
                    cardFrame.setLayoutParams(params2);
                }
                DayPreviewItem dayPreviewItem = (DayPreviewItem) this.items.get(position);
                // Sticker images come from a drawable resource id rather than a URL.
                stickerHolder.image.setImageResource(dayPreviewItem.imageRes);
                ImageView imageView3 = stickerHolder.premiumBadge;
                // Same badge rule as photo mode: the lock wins, otherwise the badge shows only on
                // an id match.
                if (this.selectionLocked) {
                    imageView3.setVisibility(View.GONE);
                    return;
                }
                for (int i2 : this.selectedIds) {
                    if (dayPreviewItem.id == i2) {
                        imageView3.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                imageView3.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The mode alone picks the holder class; the row view type is not consulted.
        switch (this.viewType) {
            case 0:
                return new PhotoHolder(this, new RelativeLayout(parent.getContext()));
            default:
                return new StickerHolder(this, new RelativeLayout(parent.getContext()));
        }
    }

    public final boolean isSelected(int id) {
        // Both branches scan selectedIds for id and ignore selectionLocked. isSelected(-1) returns
        // true whenever any slot holds the -1 that removeItems() writes.
        switch (this.viewType) {
            case 0:
                for (int i : this.selectedIds) {
                    if (i == id) {
                        return true;
                    }
                }
                return false;
            default:
                for (int i2 : this.selectedIds) {
                    if (i2 == id) {
                        return true;
                    }
                }
                return false;
        }
    }

    /**
     * For each slot in selectedIds whose id appears in oldItems, the slot is cleared and the
     * matching item's position is passed to notifyItemChanged(). Ids in oldItems that are not
     * selected are ignored. If no item carries the id, only the slot is cleared.
     */
    public final void removeItems(ArrayList oldItems) {
        // Example: selectedIds {3, 7, -1} and oldItems [7] turn slot 1 into -1 and refresh the row
        // holding item 7, which leaves {3, -1, -1}. An id found in two slots clears both and
        // refreshes its row twice.
        switch (this.viewType) {
            case 0:
                for (int i = 0; i < this.selectedIds.length; i++) {
                    Iterator it = oldItems.iterator();
                    while (it.hasNext()) {
                        Integer num = (Integer) it.next();
                        // oldItems must hold Integer values, since unboxing a null entry throws
                        // NullPointerException.
                        if (num.intValue() == this.selectedIds[i]) {
                            // The slot is cleared before the rebind is requested, so the rebound
                            // row no longer finds its id and hides the badge.
                            this.selectedIds[i] = -1;
                            Iterator it2 = this.items.iterator();
                            while (it2.hasNext()) {
                                PhotoItem photoItem = (PhotoItem) it2.next();
                                if (photoItem.id == num.intValue()) {
                                    // indexOf() scans the list again to turn the matched item into
                                    // its adapter position. Only the first item carrying that id
                                    // is refreshed.
                                    notifyItemChanged(this.items.indexOf(photoItem));
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                return;
            default:
                for (int i2 = 0; i2 < this.selectedIds.length; i2++) {
                    // Sticker mode follows the same steps, matching on DayPreviewItem ids.
                    Iterator it3 = oldItems.iterator();
                    while (it3.hasNext()) {
                        Integer num2 = (Integer) it3.next();
                        if (num2.intValue() == this.selectedIds[i2]) {
                            this.selectedIds[i2] = -1;
                            Iterator it4 = this.items.iterator();
                            while (it4.hasNext()) {
                                DayPreviewItem dayPreviewItem = (DayPreviewItem) it4.next();
                                if (dayPreviewItem.id == num2.intValue()) {
                                    notifyItemChanged(this.items.indexOf(dayPreviewItem));
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                return;
        }
    }
}
