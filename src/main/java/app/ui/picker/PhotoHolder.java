/*
 * Builds one photo cell in code: a transparent rounded CardView holding a RelativeLayout with the
 * photo ImageView and a badge pinned to the end corner. The card height is fixed at a quarter of
 * the screen width. Each bind in MediaAdapter sets the image width, loads the picture and shows or
 * hides the badge.
 */
package app.ui.picker;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ui.ViewClickListener;
import com.welnotix.widget.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.cardview.widget.CardView;

public final class PhotoHolder extends ViewHolder {
    public final ImageView image;
    public final MediaAdapter mediaAdapter;
    public final ImageView premiumBadge;

    public PhotoHolder(MediaAdapter mediaAdapter, RelativeLayout parent) {
        super(parent);
        this.mediaAdapter = mediaAdapter;
        int screenW = parent.getResources().getDisplayMetrics().widthPixels;
        // padding is one fiftieth of the screen width and also sets the corner radius: 21 pixels
        // on a 1080 screen. Elevation is one hundredth, 10.8 pixels.
        int padding = screenW / 50;
        CardView card = new CardView(parent.getContext());
        card.setCardBackgroundColor(0);
        card.setRadius(padding);
        card.setCardElevation(screenW / 100.0f);
        int h = screenW * 9 / 36;
        // The card wraps its content's width, so the image width set on each bind decides it; the
        // height is 270 on a 1080 screen.
        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, h);
        params.setMargins(padding, padding, padding, padding);
        parent.addView(card, params);
        RelativeLayout container = new RelativeLayout(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        card.addView(container, -1, -2);

        image = new ImageView(parent.getContext());
        image.setAdjustViewBounds(true);
        container.addView(image, -1, -2);
        // Clicks go to a ViewClickListener given 15 and this holder.
        image.setOnClickListener(new ViewClickListener(15, this));

        premiumBadge = new ImageView(parent.getContext());
        premiumBadge.setBackgroundResource(R.drawable.bg_im_item_pro);
        premiumBadge.setImageResource(R.drawable.ic_go_premium_item);
        // Badge padding is half a margin, 10 pixels on a 1080 screen after integer division.
        int pad = padding / 2;
        premiumBadge.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(padding * 3, padding * 3);
        // Each side of the badge is three margins, which is 63 pixels on a 1080 screen.
        params2.addRule(RelativeLayout.ALIGN_PARENT_END);
        params2.setMargins(padding, padding, padding, padding);
        container.addView(premiumBadge, params2);
    }
}
