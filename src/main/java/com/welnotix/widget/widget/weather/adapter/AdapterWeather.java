/*
 * Feeds a fixed list of 20 rows: a header with two texts, an ad slot held by HolderMyAds, then 18
 * widget preview bitmaps rendered from the current ItemWeather. Preview rows map to style indexes
 * by subtracting 2 from the adapter position, both when rendering and when reporting clicks, so
 * row 2 is style 0. A style whose index appears in pro shows a premium badge unless premium is
 * true. setItemWeather swaps the data and redraws every row.
 */
package com.welnotix.widget.widget.weather.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.R;
import com.welnotix.widget.adapter.HolderMyAds;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.OnItemClick;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;
import com.welnotix.widget.widget.weather.utils.WidgetWeatherUtils;

public class AdapterWeather extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemWeather itemWeather;
    private final OnItemClick onItemClick;
    private final int[] pro;
    private final boolean premium;

    public AdapterWeather(ItemWeather itemWeather, boolean premium, int[] pro, OnItemClick onItemClick) {
        this.itemWeather = itemWeather;
        this.onItemClick = onItemClick;
        this.pro = pro;
        this.premium = premium;
    }

    public void setItemWeather(ItemWeather itemWeather) {
        this.itemWeather = itemWeather;
        // Every preview depends on the weather data, so all rows are invalidated.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HolderTop(new LinearLayout(parent.getContext()));
        } else if (viewType == 2) {
            return new HolderMyAds(new RelativeLayout(parent.getContext()));
        }

        return new HolderPreview(new RelativeLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only preview rows are bound here; the header's content is fixed in its constructor, and
        // the ad row is not touched by this method.
        if (holder.getItemViewType() == 1) {
            HolderPreview holderPreview = ((HolderPreview) holder);
            // The bitmap is rendered on bind for style index position - 2, so row 5 draws style 3;
            // a fresh ItemRemiWidget is passed each time.
            holderPreview.imPreview.setImageBitmap(WidgetWeatherUtils.getWidgetWeather(holderPreview.imPreview.getContext(), itemWeather, position - 2, new ItemRemiWidget()));

            if (!premium) {
                // The loop scans pro and returns on the first match after showing the badge. The
                // GONE line below is reached only when premium is true or the index is not in pro.
                for (int i : pro) {
                    if ((position - 2) == i) {
                        holderPreview.imPro.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
            holderPreview.imPro.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count does not depend on the data: one header, one ad row and 18 previews, for style
        // indexes 0 to 17.
        return 20;
    }

    // position 0 is the header, 1 the ad, the rest are widget previews offset by 2
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 0;
        else if (position == 1) return 2;
        else return 1;
    }

    class HolderTop extends RecyclerView.ViewHolder {
        public HolderTop(LinearLayout itemView) {
            super(itemView);
            // The padding is a fiftieth of the screen width; a 1080 px screen gives 21.
            int pad = itemView.getResources().getDisplayMetrics().widthPixels / 50;

            itemView.setGravity(Gravity.CENTER_HORIZONTAL);
            itemView.setOrientation(LinearLayout.VERTICAL);

            TextW textW = new TextW(itemView.getContext());
            textW.updateTextStyle(4.8f, 500);
            textW.setTextColor(Color.parseColor("#0C9059"));
            textW.setText(R.string.forecast);
            textW.setPadding(0, pad, 0, pad);
            itemView.addView(textW, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextW textW1 = new TextW(itemView.getContext());
            textW1.setGravity(Gravity.CENTER_HORIZONTAL);
            textW1.updateTextStyle(4.3f, 400);
            textW1.setTextColor(Color.parseColor("#B8B8B8"));
            textW1.setText(R.string.forecast_content);
            // Integer math gives a bottom gap of 31 when pad is 21.
            textW1.setPadding(0, 0, 0, pad * 3 / 2);
            itemView.addView(textW1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    class HolderPreview extends RecyclerView.ViewHolder {
        ImageView imPreview, imPro;

        public HolderPreview(RelativeLayout itemView) {
            super(itemView);
            int width = itemView.getResources().getDisplayMetrics().widthPixels;
            int pad = width / 50;

            CardView cardView = new CardView(itemView.getContext());
            cardView.setCardBackgroundColor(Color.TRANSPARENT);
            // The corner radius is a sixteenth of the card width, which is the screen width minus
            // both side margins: 1080 px with pad 21 gives 1038 / 16 = 64.875.
            cardView.setRadius((width - pad * 2) / 16f);
            cardView.setCardElevation(0);

            RelativeLayout.LayoutParams parCard = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            parCard.setMargins(pad, pad, pad, pad);
            itemView.addView(cardView, parCard);

            RelativeLayout layout = new RelativeLayout(itemView.getContext());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. With adjustViewBounds the image height
            // follows the bitmap's aspect ratio.
            cardView.addView(layout, -1, -2);

            imPreview = new ImageView(itemView.getContext());
            imPreview.setAdjustViewBounds(true);
            layout.addView(imPreview, -1, -2);
            // The click reports the style index, using the same minus-2 offset as binding.
            imPreview.setOnClickListener(view -> onItemClick.onItemClick(getLayoutPosition() - 2));

            imPro = new ImageView(itemView.getContext());
            imPro.setBackgroundResource(R.drawable.bg_im_item_pro);
            imPro.setImageResource(R.drawable.ic_go_premium);
            imPro.setPadding(pad, pad, pad, pad);
            // The badge is a square of 5 * pad, for example 105 px, pinned to the end corner of
            // the preview.
            RelativeLayout.LayoutParams parIm = new RelativeLayout.LayoutParams(pad * 5, pad * 5);
            parIm.addRule(RelativeLayout.ALIGN_PARENT_END);
            parIm.setMargins(pad, pad, pad, pad);
            layout.addView(imPro, parIm);
        }
    }
}
