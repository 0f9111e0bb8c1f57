/*
 * Shows a sticker-pack tile: a rounded card a quarter of screen width wide and 7/15 as tall, with
 * a text label and an image stacked in the same frame. setData shows exactly one of the two. For a
 * null item, type 0 or 2 shows a label and any other type shows an add icon; a non-null item's
 * preview is loaded with Glide. onTop widens the card's left margin.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemSticker;
import com.welnotix.widget.utils.OtherUtils;

public class ViewItemSticker extends LinearLayout {
    private final ImageView im;
    private final CardView cardView;
    private final TextW tvDefault;

    public ViewItemSticker(Context context) {
        super(context);
        int wItem = OtherUtils.getWidthScreen(context) / 4;
        // On a 1080 px screen the card is 270 x 126 px, with radius 12.6 and elevation 6.3.
        int hItem = wItem * 7 / 15;
        int padding = OtherUtils.getWidthScreen(getContext()) / 50;
        cardView = new CardView(context);
        cardView.setRadius(hItem / 10f);
        cardView.setCardElevation(hItem / 20f);
        cardView.setCardBackgroundColor(Color.WHITE);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        cardView.addView(relativeLayout);

        LayoutParams params = new LayoutParams(wItem, hItem);
        // The margin unit is screen width / 50, which is 21 px on 1080, with half of that at the
        // top.
        params.setMargins(padding, padding / 2, padding, padding);
        addView(cardView, params);

        tvDefault = new TextW(context);
        tvDefault.setupText(400, 4, 0);
        tvDefault.setTextColor(Color.parseColor("#A5A5A5"));
        tvDefault.setGravity(Gravity.CENTER);
        relativeLayout.addView(tvDefault, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        im = new ImageView(context);
        im.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The image is added after the label, so it draws above it; setData hides whichever one is
        // not in use.
        relativeLayout.addView(im, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void onTop() {
        LayoutParams layoutParams = (LayoutParams) cardView.getLayoutParams();
        int padding = OtherUtils.getWidthScreen(getContext()) / 50;
        // Doubles only the left margin, leaving the others as the constructor set them.
        layoutParams.setMargins(padding * 2, padding / 2, padding, padding);
        cardView.setLayoutParams(layoutParams);
    }

    public void setData(ItemSticker itemSticker, int type) {
        if (itemSticker == null) {
            // For null items, type 0 is labelled "Default", type 2 "Store", and every other type
            // shows the add-sticker drawable.
            if (type == 0 || type == 2) {
                tvDefault.setVisibility(VISIBLE);
                im.setVisibility(GONE);
                if (type == 0)
                    tvDefault.setText("Default");
                else tvDefault.setText("Store");
            } else {
                tvDefault.setVisibility(GONE);
                im.setVisibility(VISIBLE);
                im.setImageResource(R.drawable.ic_add_sticker);
            }
        } else {
            tvDefault.setVisibility(GONE);
            im.setVisibility(VISIBLE);
            // Glide loads the preview asynchronously into the image, whatever the preview field
            // holds.
            Glide.with(getContext()).load(itemSticker.preview).into(im);
        }
    }
}
