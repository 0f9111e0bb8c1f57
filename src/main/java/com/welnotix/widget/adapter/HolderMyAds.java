/*
 * Builds a white rounded card inside the given layout, sized from the screen width. It fills the
 * card with a native ad view for non-premium users. Premium users get an empty card that stays in
 * the layout but is not shown.
 */
package com.welnotix.widget.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.rm.nativenew.ViewNative;
import com.welnotix.widget.utils.OtherUtils;

import premium.PremiumChecker;

public class HolderMyAds extends RecyclerView.ViewHolder {
    public HolderMyAds(RelativeLayout layout) {
        super(layout);
        int w = OtherUtils.getWidthScreen(layout.getContext());
        // On a 1080 px screen, the margin is 27 px at the sides and bottom and 13 px at the top.
        int margin = w / 40;

        CardView cardView = new CardView(layout.getContext());
        cardView.setCardBackgroundColor(Color.WHITE);
        cardView.setCardElevation(w / 100f);
        cardView.setRadius(w / 40f);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin / 2, margin, margin);
        layout.addView(cardView, lp);

        if (!PremiumChecker.isPremium(layout.getContext())) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            cardView.addView(new ViewNative(layout.getContext()), -1, -2);
        } else {
            // INVISIBLE rather than GONE, so the card still takes its place in the row.
            cardView.setVisibility(View.INVISIBLE);
        }
    }
}
