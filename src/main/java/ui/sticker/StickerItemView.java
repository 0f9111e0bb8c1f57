/*
 * Card layout for one sticker pack: a preview image, a name, an item count, and a status icon on
 * the right spanning the two text lines. setData fills these from an ItemSticker, substitutes
 * defaults for a missing name and count, and loads the preview through Glide.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.item.ItemSticker;

import androidx.cardview.widget.CardView;

public final class StickerItemView extends RelativeLayout {
    public final ImageView previewImage;
    public final TextW nameText;
    public final TextW countText;
    public final ImageView priceIcon;


    public StickerItemView(Context context) {
        super(context);
        int sw = OtherUtils.getWidthScreen(context);
        // The margin is screen width / 25, e.g. 43 px on a 1080 px screen, and is used around the
        // card and around the texts.
        int margin = sw / 25;

        CardView wrapItem = new CardView(context);
        wrapItem.setCardBackgroundColor(Color.parseColor("#f5f5f5"));
        wrapItem.setRadius(sw * 4f / 100);
        wrapItem.setCardElevation(sw * 2 / 100f);
        MarginLayoutParams lpWrapItem = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lpWrapItem.setMargins(margin, margin, margin, margin);
        addView(wrapItem, lpWrapItem);

        RelativeLayout contentItem = new RelativeLayout(context);
        wrapItem.addView(contentItem, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        previewImage = new ImageView(context);
        // Ids 123 to 125 are what the BELOW and ALIGN rules below refer to.
        previewImage.setId(123);
        previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The preview height is 3/8 of the card's inner width, e.g. 3 * (1080 - 86) / 8 = 372 px.
        contentItem.addView(previewImage, LayoutParams.MATCH_PARENT, 3 * (sw - margin * 2) / 8);

        nameText = new TextW(context);
        nameText.setId(124);
        nameText.updateTextStyle(4, 600);
        nameText.setTextColor(Color.parseColor("#121212"));
        LayoutParams lp3 = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lp3.addRule(BELOW, previewImage.getId());
        lp3.setMargins(margin, margin / 2, margin, 0);
        contentItem.addView(nameText, lp3);

        countText = new TextW(context);
        countText.setId(125);
        countText.updateTextStyle(4, 400);
        countText.setTextColor(Color.parseColor("#888888"));
        LayoutParams lp4 = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lp4.setMargins(margin, 0, margin, margin / 2);
        lp4.addRule(BELOW, nameText.getId());
        contentItem.addView(countText, lp4);

        priceIcon = new ImageView(context);
        LayoutParams lp5 = new LayoutParams(sw / 16, LayoutParams.MATCH_PARENT);
        lp5.setMargins(margin / 2, 0, margin, 0);
        // Aligned to the end and stretched from the top of the name to the bottom of the count.
        lp5.addRule(ALIGN_PARENT_END);
        lp5.addRule(ALIGN_BOTTOM, countText.getId());
        lp5.addRule(ALIGN_TOP, nameText.getId());
        contentItem.addView(priceIcon, lp5);
    }


    public void setData(ItemSticker item) {
        int cond = 0;
        // item must not be null, since its fields are read directly.
        String priceType = item.price;
        // A non-empty price picks the download icon for "free" in any letter case and the premium
        // icon otherwise; a null or empty price shows the downloaded icon.
        if (priceType != null && !priceType.isEmpty()) {
            cond = item.price.equalsIgnoreCase("free") ? R.drawable.ic_download_theme : R.drawable.ic_premium_theme;
        } else {
            cond = R.drawable.ic_downloaded;
        }
        priceIcon.setImageResource(cond);
        String name = item.name;
        if (name == null || name.isEmpty())
            name = getContext().getString(R.string.unknown);
        nameText.setText(name);
        String num = item.number;
        // A missing count is shown as 0.
        if (num == null || num.isEmpty()) {
            num = "0";
        }
        countText.setText(num + " item");

        String preview = item.preview;
        // A null preview is passed to Glide as null; otherwise one host substring is swapped for
        // another before loading.
        Glide.with(getContext()).load(preview == null ? null : preview.replace("www.dropbox", "dl.dropboxusercontent")).into(previewImage);

    }
}
