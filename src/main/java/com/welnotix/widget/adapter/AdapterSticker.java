/*
 * Lists sticker packs found as entries of the sticker pack directory in a RecyclerView, after
 * three null placeholder slots at the front. The constructor fills the list from disk, and update
 * rescans the same directory and appends only names that are not yet listed, notifying one
 * insertion per new item. Positions 0 and 1 get a HolderTop, whose view is switched with onTop.
 * Taps are forwarded with the item at the tapped position, which is null for the placeholder
 * slots.
 */
package com.welnotix.widget.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.custom.ViewItemSticker;
import com.welnotix.widget.item.ItemSticker;
import com.welnotix.widget.utils.OtherUtils;

import java.io.File;
import java.util.ArrayList;

public class AdapterSticker extends RecyclerView.Adapter<AdapterSticker.Holder> {

    private final ArrayList<ItemSticker> arrSticker;

    private final OnItemStickerClick onItemStickerClick;

    public AdapterSticker(Context context, OnItemStickerClick onItemStickerClick) {
        this.onItemStickerClick = onItemStickerClick;
        arrSticker = new ArrayList<>();
        // Positions 0 to 2 hold null, so setData and the click callback receive a null item for
        // them; only positions 0 and 1 are styled as top cells.
        arrSticker.add(null);
        arrSticker.add(null);
        arrSticker.add(null);
        String path = OtherUtils.makePathPackSticker(context);
        String[] array = new File(path).list();
        // File.list returns null when the path is not a readable directory; the list then holds
        // only the three placeholders.
        if (array != null && array.length > 0) {
            for (String s : array) {
                ItemSticker item = new ItemSticker();
                item.name = s;
                item.url = path + "/" + s;
                // Each pack is expected to keep its preview as thumb.png inside its own folder.
                item.preview = item.url + "/thumb.png";
                arrSticker.add(item);
            }
        }
    }

    public void update(Context context) {
        String path = OtherUtils.makePathPackSticker(context);
        String[] array = new File(path).list();
        if (array != null && array.length > 0) {
            for (String s : array) {
                boolean add = true;
                // Linear search by name; null placeholders are skipped so they never match.
                // Entries deleted from disk are never removed here, only new names are added.
                for (ItemSticker x : arrSticker) {
                    if (x != null && x.name.equals(s)) {
                        add = false;
                        break;
                    }
                }
                if (add) {
                    ItemSticker item = new ItemSticker();
                    item.name = s;
                    item.url = path + "/" + s;
                    item.preview = item.url + "/thumb.png";
                    arrSticker.add(item);
                    // The new item is last, so with five items after adding, position 4 is
                    // reported.
                    notifyItemInserted(arrSticker.size() - 1);
                }
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for positions 0 and 1.
        if (viewType == 1) {
            return new HolderTop(new ViewItemSticker(parent.getContext()));
        }
        return new Holder(new ViewItemSticker(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.itemSticker.setData(arrSticker.get(position), position);
    }

    @Override
    public int getItemCount() {
        return arrSticker.size();
    }

    class HolderTop extends Holder {

        public HolderTop(ViewItemSticker itemView) {
            super(itemView);
            itemView.onTop();
        }
    }

    class Holder extends RecyclerView.ViewHolder {

        ViewItemSticker itemSticker;

        public Holder(ViewItemSticker itemSticker) {
            super(itemSticker);
            this.itemSticker = itemSticker;
            itemSticker.setOnClickListener(view -> {
                // The position is read at tap time, so it reflects current layout after
                // insertions.
                onItemStickerClick.onItemClick(arrSticker.get(getLayoutPosition()), getLayoutPosition());
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first two positions get the top style; position 2 is a placeholder bound with
        // the plain holder.
        if (position < 2) {
            return 1;
        }
        return 0;
    }


}
