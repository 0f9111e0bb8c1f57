/*
 * Builds one sticker cell in code: a transparent CardView holding a RelativeLayout with the
 * sticker ImageView and a badge pinned to the end corner. The sizes depend on the adapter's style.
 * A null style gives a card 53/360 of the screen width tall, margins of one hundredth and a radius
 * of one fiftieth. Otherwise the card is a quarter of the width tall, with margins of one fiftieth
 * and a radius of one thirtieth. MediaAdapter sets the image resource and the badge on each bind.
 */
package app.ui.picker;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.widget.support.IntResultCallback;

import ui.ViewClickListener;
import com.welnotix.widget.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.cardview.widget.CardView;

public final class StickerHolder extends ViewHolder {
    public final CardView card;
    public final ImageView image;
    public final MediaAdapter mediaAdapter;
    public final ImageView premiumBadge;

    public StickerHolder(MediaAdapter mediaAdapter, RelativeLayout parent) {
        super(parent);
        this.mediaAdapter = mediaAdapter;

        int screenW = parent.getResources().getDisplayMetrics().widthPixels;
        int margin = screenW / 50;
        int h = screenW * 9 / 36;
        RelativeLayout layout = parent;

        this.card = new CardView(layout.getContext());
        CardView cardFrame = this.card;
        float tmp = screenW;
        cardFrame.setCardElevation(tmp / 100.0f);
        this.card.setCardBackgroundColor(0);
        this.card.setCardElevation(tmp / 100.0f);

        IntResultCallback intResultCallback = mediaAdapter.style;
        // On a 1080-pixel screen a null style gives h 159, margin 10 and radius 21, because the
        // radius is set before margin shrinks. A non-null style gives h 270, margin 21 and radius
        // 36.
        if (intResultCallback == null) {
            this.card.setRadius(margin);
            h = screenW * 53 / 360;
            margin = screenW / 100;
        } else {
            this.card.setRadius(tmp / 30.0f);
        }

        // The card wraps its content's width. With a null style, onBindViewHolder() later replaces
        // these params with a fixed width and height for each item.
        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, h);
        params.setMargins(margin, margin, margin, margin);
        layout.addView(this.card, params);

        RelativeLayout itemL = new RelativeLayout(layout.getContext());
        this.card.addView(itemL, -2, -1);
        this.image = new ImageView(layout.getContext());
        this.image.setAdjustViewBounds(true);
        // The image takes the card height h and wraps its width, and adjustViewBounds lets the
        // drawable's aspect ratio set that width.
        itemL.addView(this.image, -2, h);
        // Clicks go to a ViewClickListener given 16 and this holder.
        this.image.setOnClickListener(new ViewClickListener(16, this));

        this.premiumBadge = new ImageView(layout.getContext());
        this.premiumBadge.setBackgroundResource(R.drawable.bg_im_item_pro);
        this.premiumBadge.setImageResource(R.drawable.ic_go_premium_item);
        int pad = margin / 2;
        this.premiumBadge.setPadding(pad, pad, pad, pad);
        // The badge is three margins on each side: 30 pixels with a null style on a 1080 screen,
        // 63 otherwise. Its padding is half a margin.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(margin * 3, margin * 3);
        params2.addRule(RelativeLayout.ALIGN_PARENT_END);

        params2.setMargins(margin, margin, margin, margin);
        itemL.addView(this.premiumBadge, params2);
    }
}
