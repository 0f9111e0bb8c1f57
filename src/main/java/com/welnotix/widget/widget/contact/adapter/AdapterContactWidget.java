/*
 * Lists widget style previews under a header made of two texts, and shows an ad holder wherever
 * arrPreview has a null entry. Position 0 is always the header, so the entry stored at index 0 is
 * counted but never drawn as a preview. When the user is not premium, a preview whose style
 * appears in pro shows a badge. Tapping a preview image passes its item to StyleWidgetResult.
 * Sizes, margins and corner radii are all derived from the screen width.
 */
package com.welnotix.widget.widget.contact.adapter;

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
import com.welnotix.widget.adapter.StyleWidgetResult;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.item.ItemPreviewWidget;

import java.util.ArrayList;

public class AdapterContactWidget extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Changes only the card corner radius: 2 columns use a larger radius than any other count.
     */
    private final int numCol;
    /**
     * Both values are handed as ints to setText on the header texts.
     */
    private final int title;
    private final int content;
    private final ArrayList<ItemPreviewWidget> arrPreview;
    private final StyleWidgetResult onItemClick;
    /**
     * When true, no pro badge is shown at all.
     */
    private final boolean premium;
    /**
     * Style values that show the badge to users who are not premium.
     */
    private final int[] pro;

    public AdapterContactWidget(boolean premium, int[] pro, int numCol, int title, int content, ArrayList<ItemPreviewWidget> arrPreview, StyleWidgetResult styleWidgetResult) {
        this.onItemClick = styleWidgetResult;
        this.numCol = numCol;
        this.title = title;
        this.content = content;
        this.arrPreview = arrPreview;
        this.premium = premium;
        this.pro = pro;
    }

    /**
     * Returns the entry exactly as stored, so it is null for ad slots.
     */
    public ItemPreviewWidget getItem(int pos) {
        return arrPreview.get(pos);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header whatever arrPreview holds there, and getItemCount still counts
        // that entry.
        if (position == 0) {
            return 0;
        } else {
            // null entries are ad slots
            if (arrPreview.get(position) == null) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HolderTop(new LinearLayout(parent.getContext()));
        } else if (viewType == 2) {
            // The ad holder gets an empty layout and onBindViewHolder does nothing for it, so
            // whatever it shows is set up inside HolderMyAds.
            return new HolderMyAds(new RelativeLayout(parent.getContext()));
        } else {
            return new HolderPreview(new RelativeLayout(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and ad holders are skipped because the header text is fixed when the holder is
        // built.
        if (holder instanceof HolderPreview) {
            HolderPreview holderPreview = (HolderPreview) holder;
            holderPreview.imPreview.setImageResource(arrPreview.get(position).getImage());
            if (!premium) {
                // For example, with pro = {3, 5} a preview of style 5 shows the badge, and the
                // return skips the GONE below.
                for (int i : pro) {
                    if (arrPreview.get(position).getStyle() == i) {
                        holderPreview.imPro.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
            // Reached when the user is premium or no value matched. Holders are recycled, so a
            // holder last used for a pro item would otherwise keep its badge.
            holderPreview.imPro.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrPreview.size();
    }

    class HolderTop extends RecyclerView.ViewHolder {

        public HolderTop(LinearLayout linearLayout) {
            super(linearLayout);
            // This is one fiftieth of the screen width, for example 21 px on a 1080 px screen.
            int padding = linearLayout.getResources().getDisplayMetrics().widthPixels / 50;
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            TextW tvTitle = new TextW(linearLayout.getContext());
            tvTitle.updateTextStyle(4.8f, 500);
            tvTitle.setTextColor(Color.parseColor("#0C9059"));
            tvTitle.setText(title);
            tvTitle.setPadding(0, padding, 0, padding);
            linearLayout.addView(tvTitle, -2, -2);

            TextW tvContent = new TextW(linearLayout.getContext());
            tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
            tvContent.updateTextStyle(4.3f, 400);
            tvContent.setTextColor(Color.parseColor("#B8B8B8"));
            tvContent.setText(content);
            // Integer math gives 21 * 3 / 2 = 31 px of bottom padding.
            tvContent.setPadding(0, 0, 0, padding * 3 / 2);
            linearLayout.addView(tvContent, -2, -2);
        }
    }

    class HolderPreview extends RecyclerView.ViewHolder {
        ImageView imPreview, imPro;

        public HolderPreview(RelativeLayout relativeLayout) {
            super(relativeLayout);
            int widthScreen = relativeLayout.getResources().getDisplayMetrics().widthPixels;
            int margin = widthScreen / 50;
            CardView cardView = new CardView(relativeLayout.getContext());
            cardView.setCardBackgroundColor(Color.TRANSPARENT);
            // With a 1080 px width and a 21 px margin, the radius is (1080 - 42) / 16 = 64.875 for
            // 2 columns and 1038 / 25 = 41.52 otherwise.
            if (numCol == 2) cardView.setRadius((widthScreen - margin * 2) / 16f);
            else cardView.setRadius((widthScreen - margin * 2) / 25f);
            // With a 21 px margin the elevation is 7.0 px.
            cardView.setCardElevation(margin / 3f);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margin, margin, margin, margin);
            relativeLayout.addView(cardView, layoutParams);

            RelativeLayout relativeLayoutInner = new RelativeLayout(relativeLayout.getContext());
            cardView.addView(relativeLayoutInner, -1, -2);

            imPreview = new ImageView(relativeLayout.getContext());
            imPreview.setAdjustViewBounds(true);
            relativeLayoutInner.addView(imPreview, -1, -2);
            imPreview.setOnClickListener(view -> {
                // The item is looked up at tap time through the layout position, so the current
                // entry there is reported.
                onItemClick.onStyleResult(arrPreview.get(getLayoutPosition()));
            });

            imPro = new ImageView(relativeLayout.getContext());
            imPro.setBackgroundResource(R.drawable.bg_im_item_pro);
            imPro.setImageResource(R.drawable.ic_go_premium);
            imPro.setPadding(margin, margin, margin, margin);
            // The badge is a square of 5 margins, 105 px when the margin is 21. Padding of one
            // margin on each side leaves 63 px for the icon.
            layoutParams = new RelativeLayout.LayoutParams(5 * margin, 5 * margin);
            // The badge sits at the end corner of the inner layout, over the preview image.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.setMargins(margin, margin, margin, margin);
            relativeLayoutInner.addView(imPro, layoutParams);
        }
    }

}
