package ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.DayPreviewItem;
import app.widget.PhotoItem;
import app.widget.support.IntResultCallback;

import com.bumptech.glide.Glide;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OtherUtils;

import java.util.ArrayList;

/**
 * Style grid of the picker screens. Position 0 is a header (title and text), position 1 an empty
 * spacer, and every later entry a preview: a DayPreviewItem drawable in mode 0, a PhotoItem loaded
 * by URL in mode 1. A tap reports the adapter position to callback.
 */
public final class OnlinePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final boolean premium;
    public int[] lockedStyles;
    public final int numCol;
    public final int title;
    public final int content;
    public final ArrayList items;
    public final IntResultCallback callback;
    public final int mode;
    public int selectedPosition = -1;

    public OnlinePhotoAdapter(boolean premium, int[] lockedStyles, int numCol, int title, int content,
                              ArrayList items, IntResultCallback callback, int mode) {
        this.premium = premium;
        this.lockedStyles = lockedStyles;
        this.numCol = numCol;
        this.title = title;
        this.content = content;
        this.items = items;
        this.callback = callback;
        this.mode = mode;
    }

    /**
     * Style id of the preview at position; the position must hold a preview.
     */
    public final int getStyle(int position) {
        Object item = items.get(position);
        return mode == 1 ? ((PhotoItem) item).id : ((DayPreviewItem) item).id;
    }

    /**
     * Acts as a tap on the preview of style, so a preset style opens as if picked. Nothing happens
     * when no preview has that id.
     */
    public final void selectStyle(int style) {
        for (int i = 2; i < items.size(); i++) {
            if (getStyle(i) == style) {
                callback.onResult(i);
                return;
            }
        }
    }

    /**
     * Replaces the locked ids and redraws the premium badges.
     */
    public final void setLockedStyles(int[] lockedStyles) {
        this.lockedStyles = lockedStyles;
        notifyDataSetChanged();
    }

    /**
     * Frames the preview at position as the chosen one (-1 frames none) and redraws the grid.
     */
    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < 2 ? position : 2;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) return new HeaderHolder(new LinearLayout(parent.getContext()), title, content);
        if (viewType == 1) return new RecyclerView.ViewHolder(new RelativeLayout(parent.getContext())) { };
        return new PreviewHolder(new RelativeLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof PreviewHolder)) return;
        PreviewHolder preview = (PreviewHolder) holder;
        if (mode == 1) {
            PhotoItem item = (PhotoItem) items.get(position);
            int placeHolder = item.small ? R.drawable.im_holder_small : R.drawable.im_holder_big;
            // The Dropbox share host is swapped for its direct-content host.
            Glide.with(preview.image.getContext())
                    .load(OtherUtils.hostLink(item.url.replace("www.dropbox", "dl.dropboxusercontent")))
                    .placeholder(placeHolder)
                    .into(preview.image);
        } else {
            preview.image.setImageResource(((DayPreviewItem) items.get(position)).imageRes);
        }
        // Holders are reused, so the frame and the badge are set on every path.
        boolean selected = position == selectedPosition;
        int frame = selected ? preview.inner.getResources().getDisplayMetrics().widthPixels / 200 : 0;
        preview.inner.setPadding(frame, frame, frame, frame);
        preview.inner.setBackgroundColor(selected ? Color.parseColor("#FF834F") : Color.TRANSPARENT);
        int style = getStyle(position);
        if (!premium) {
            for (int locked : lockedStyles) {
                if (locked == style) {
                    preview.premiumBadge.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        preview.premiumBadge.setVisibility(View.GONE);
    }

    /** The grid's header: its title, then its text. The weather style grid shows it too. */
    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(LinearLayout root, int title, int content) {
            super(root);
            int pad = root.getResources().getDisplayMetrics().widthPixels / 50;
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setOrientation(LinearLayout.VERTICAL);
            TextW titleView = new TextW(root.getContext());
            titleView.updateTextStyle(4.8f, 500);
            titleView.setTextColor(Color.parseColor("#FF834F"));
            titleView.setText(title);
            titleView.setPadding(0, pad, 0, pad);
            root.addView(titleView, -2, -2);
            TextW contentView = new TextW(root.getContext());
            contentView.setGravity(Gravity.CENTER_HORIZONTAL);
            contentView.updateTextStyle(4.3f, 400);
            contentView.setTextColor(Color.parseColor("#B8B8B8"));
            contentView.setText(content);
            contentView.setPadding(0, 0, 0, pad * 3 / 2);
            root.addView(contentView, -2, -2);
        }
    }

    final class PreviewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout inner;
        final ImageView image;
        final ImageView premiumBadge;

        PreviewHolder(RelativeLayout root) {
            super(root);
            int width = root.getResources().getDisplayMetrics().widthPixels;
            int margin = width / 50;
            CardView card = new CardView(root.getContext());
            card.setCardBackgroundColor(Color.TRANSPARENT);
            // The corner follows the column count: 1080 px gives 64.9 for two columns, else 41.5.
            card.setRadius((width - margin * 2) / (numCol == 2 ? 16f : 25f));
            card.setCardElevation(margin / 3f);
            RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            cardParams.setMargins(margin, margin, margin, margin);
            root.addView(card, cardParams);

            inner = new RelativeLayout(root.getContext());
            card.addView(inner, -1, -2);
            image = new ImageView(root.getContext());
            image.setAdjustViewBounds(true);
            inner.addView(image, -1, -2);
            image.setOnClickListener(view -> callback.onResult(getLayoutPosition()));

            premiumBadge = new ImageView(root.getContext());
            premiumBadge.setBackgroundResource(R.drawable.bg_im_item_pro);
            premiumBadge.setImageResource(R.drawable.ic_go_premium_item);
            premiumBadge.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(margin * 3, margin * 3);
            badgeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            badgeParams.setMargins(margin, margin, margin, margin);
            inner.addView(premiumBadge, badgeParams);
        }
    }
}
