/*
 * Shows one sticker pack as a rounded card: a preview image on top, then a name line and an
 * item-count line, with a status icon on the right spanning both text lines. The constructor
 * builds the fixed layout. setData fills it from an ItemSticker, choosing the icon from the price
 * field, putting defaults in place of missing name or number, and loading the preview with Glide.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemSticker;
import com.welnotix.widget.utils.OtherUtils;

public class ViewStickerStore extends RelativeLayout {

    private final ImageView imPreview, imStatus;
    private final TextW tvName, tvNum;

    public ViewStickerStore(Context context) {
        super(context);
        int screenWidth = OtherUtils.getWidthScreen(context);
        int padding = screenWidth / 25;

        CardView cardView = new CardView(context);
        cardView.setCardBackgroundColor(Color.parseColor("#f5f5f5"));
        cardView.setRadius(screenWidth * 4.0f / 100);
        cardView.setCardElevation(screenWidth * 2.0f / 100);
        LayoutParams cardParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cardParams.setMargins(padding, padding, padding, padding);
        addView(cardView, cardParams);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The arguments -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        cardView.addView(relativeLayout, -1, -2);

        imPreview = new ImageView(context);
        // The ids 123, 124 and 125 are referenced by the BELOW and ALIGN rules of the later views
        // in this layout.
        imPreview.setId(123);
        imPreview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Preview height is 3/8 of the card's inner width. For example, on 1080 px, padding is 43,
        // so (1080 − 86) × 3 / 8 = 372 px.
        relativeLayout.addView(imPreview, -1, (screenWidth - padding * 2) * 3 / 8);

        tvName = new TextW(context);
        tvName.setId(124);
        tvName.setupText(600, 4, 0);
        tvName.setTextColor(Color.parseColor("#121212"));
        LayoutParams nameParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(BELOW, imPreview.getId());
        int halfPadding = padding / 2;
        nameParams.setMargins(padding, halfPadding, padding, 0);
        relativeLayout.addView(tvName, nameParams);

        tvNum = new TextW(context);
        tvNum.setId(125);
        tvNum.setupText(400, 4, 0);
        tvNum.setTextColor(Color.parseColor("#888888"));
        LayoutParams numParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        numParams.setMargins(padding, 0, padding, halfPadding);
        numParams.addRule(BELOW, tvName.getId());
        relativeLayout.addView(tvNum, numParams);

        imStatus = new ImageView(context);
        // The icon is 1/16 of the screen wide. Aligning its top to the name and its bottom to the
        // count stretches it across both lines.
        LayoutParams statusParams = new LayoutParams(screenWidth / 16, LayoutParams.MATCH_PARENT);
        statusParams.setMargins(halfPadding, 0, padding, 0);
        statusParams.addRule(ALIGN_PARENT_END);
        statusParams.addRule(ALIGN_BOTTOM, tvNum.getId());
        statusParams.addRule(ALIGN_TOP, tvName.getId());
        relativeLayout.addView(imStatus, statusParams);
    }

    public void setData(ItemSticker item) {
        // A non-empty price of "free" in any case shows the download icon, any other non-empty
        // price shows the premium icon, and a null or empty price shows the downloaded icon.
        if (item.price != null && !item.price.isEmpty()) {
            if (item.price.equalsIgnoreCase("free")) {
                imStatus.setImageResource(R.drawable.ic_download_theme);
            } else {
                imStatus.setImageResource(R.drawable.ic_premium_theme);
            }
        } else {
            imStatus.setImageResource(R.drawable.ic_downloaded);
        }
        String name;
        if (item.name != null && !item.name.isEmpty()) name = item.name;
        else name = getContext().getString(R.string.unknown);
        tvName.setText(name);

        String num;
        // The number is held as a string. When it is missing, the label reads "0 item"; the suffix
        // does not change for plural counts.
        if (item.number != null && !item.number.isEmpty()) num = item.number;
        else num = "0";
        tvNum.setText(num + " item");

        // Rewrite Dropbox share links to their direct-content host
        Glide.with(getContext()).load(item.preview.replace("www.dropbox","dl.dropboxusercontent")).into(imPreview);
    }
}
