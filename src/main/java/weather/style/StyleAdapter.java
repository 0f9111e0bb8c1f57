/*
 * getItemViewType gives positions 0 and 1 their own types and every later position type 2, and
 * onCreateViewHolder builds the header, an empty spacer or a PreviewHolder to match. Each bind
 * renders the preview bitmap from weather through WidgetWeatherUtils with a blank ItemRemiWidget.
 * It then shows the premium badge only when the user is not premium and the style appears in
 * styleIds. All sizes inside a PreviewHolder derive from the screen width, and its tap handler
 * turns the holder's layout position back into a style number for callback.
 */
package weather.style;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.support.IntResultCallback;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;
import com.welnotix.widget.widget.weather.utils.WidgetWeatherUtils;

import ui.OnlinePhotoAdapter;

/**
 * Style grid of ActivityWeather: a header, a spacer, then one live preview per weather style 0 to
 * 18, drawn from weather. A preview's style is its position minus 2, and a tap reports that style.
 */
public final class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not final, so it can be replaced by a newer reading; previews change only once they are
     * bound again.
     */
    public ItemWeather weather;
    public final boolean premium;
    /**
     * Styles that need premium, searched one by one on each bind; an empty array leaves every
     * badge hidden.
     */
    public int[] styleIds;
    public final IntResultCallback callback;
    public final int viewType;

    /**
     * viewType is 1 for this grid, as in the other style adapters.
     */
    public StyleAdapter(ItemWeather weather, boolean premium, int[] styleIds, IntResultCallback callback, int viewType) {
        this.weather = weather;
        this.premium = premium;
        this.styleIds = styleIds;
        this.callback = callback;
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Sharing one type from position 2 onward lets preview holders be recycled among
        // themselves and never into the header or spacer slot.
        return position < 2 ? position : 2;
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus the 19 styles 0 to 18; the count does not depend on styleIds.
        return 21;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) return new OnlinePhotoAdapter.HeaderHolder(new LinearLayout(parent.getContext()), R.string.forecast, R.string.forecast_content);
        if (viewType == 1) return new RecyclerView.ViewHolder(new RelativeLayout(parent.getContext())) { };
        return new PreviewHolder(new RelativeLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header and spacer holders have nothing that changes per bind.
        if (!(holder instanceof PreviewHolder)) return;
        PreviewHolder preview = (PreviewHolder) holder;
        int style = position - 2;
        // The bitmap is drawn on every bind, so a new weather shows after notifyDataSetChanged.
        preview.image.setImageBitmap(WidgetWeatherUtils.getWidgetWeather(preview.image.getContext(), weather, style, new ItemRemiWidget()));
        // Holders are reused, so the badge is set on every path.
        if (!premium) {
            // A match shows the badge and returns before the GONE below, e.g. a non-premium user
            // with styleIds {4, 7} at position 9 gets style 7 and a visible badge.
            for (int id : styleIds) {
                if (id == style) {
                    preview.premiumBadge.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        preview.premiumBadge.setVisibility(View.GONE);
    }

    final class PreviewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView premiumBadge;

        PreviewHolder(RelativeLayout root) {
            super(root);
            int width = root.getResources().getDisplayMetrics().widthPixels;
            // Every margin, the badge padding and the badge size come from this 2% of the screen
            // width, e.g. 1080 / 50 = 21 px.
            int pad = width / 50;
            CardView card = new CardView(root.getContext());
            card.setCardBackgroundColor(Color.TRANSPARENT);
            // The corner is 1/16 of the card width, e.g. (1080 - 42) / 16 = 64.9 px.
            card.setRadius((width - pad * 2) / 16f);
            card.setCardElevation(0);
            RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            cardParams.setMargins(pad, pad, pad, pad);
            root.addView(card, cardParams);

            RelativeLayout inner = new RelativeLayout(root.getContext());
            card.addView(inner, -1, -2);
            image = new ImageView(root.getContext());
            image.setAdjustViewBounds(true);
            inner.addView(image, -1, -2);
            // The position is read at tap time, not bind time, so a recycled holder reports the
            // style it shows now; position 2 reports style 0.
            image.setOnClickListener(view -> callback.onResult(getLayoutPosition() - 2));

            premiumBadge = new ImageView(root.getContext());
            premiumBadge.setBackgroundResource(R.drawable.bg_im_item_pro);
            premiumBadge.setImageResource(R.drawable.ic_go_premium_item);
            premiumBadge.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
            // A square of three pads, 63 px on a 1080 px screen, pinned to the end corner of the
            // card.
            RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(pad * 3, pad * 3);
            badgeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            badgeParams.setMargins(pad, pad, pad, pad);
            inner.addView(premiumBadge, badgeParams);
        }
    }
}
