/*
 * Builds one photo cell: a square rounded card holding a center-cropped image, with a small delete
 * button pinned to its top end corner. setPhoto switches between an "add" icon with the delete
 * button hidden and a Glide-loaded photo file with it shown. setOnDelClick wires the button.
 */
package com.welnotix.widget.widget.photo.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.welnotix.widget.R;
import com.welnotix.widget.utils.OtherUtils;

public class ViewItemPhoto extends RelativeLayout {
    private final ImageView im;
    private final View vDel;

    public ViewItemPhoto(Context context) {
        super(context);
        int widthScreen = OtherUtils.getWidthScreen(context);
        int contentP = widthScreen / 50;
        // On a 1080 px screen, the card is 172 px square and contentP is 21 px.
        int widthView = widthScreen * 16 / 100;
        setPadding(contentP, 0, 0, 0);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The id lets vDel align its end edge with this container below; -2 is WRAP_CONTENT.
        relativeLayout.setId(565656);
        addView(relativeLayout, -2, -2);

        CardView cardView = new CardView(context);
        cardView.setCardElevation(contentP / 5f);
        cardView.setRadius(widthView / 7f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthView, widthView);
        layoutParams.setMargins(contentP, contentP, contentP, contentP * 3 / 4);
        relativeLayout.addView(cardView, layoutParams);

        im = new ImageView(context);
        im.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cardView.addView(im, -1, -1);

        vDel = new View(context);
        vDel.setBackgroundResource(R.drawable.ic_del);
        RelativeLayout.LayoutParams paramsClose = new RelativeLayout.LayoutParams(contentP * 2, contentP * 2);
        paramsClose.addRule(RelativeLayout.ALIGN_END, relativeLayout.getId());
        // Added after the card's container, so it draws on top of the card.
        addView(vDel, paramsClose);
    }

    public void setPhoto(String photo) {
        if (photo == null || photo.isEmpty()) {
            // Clearing cancels any pending Glide load, so a recycled cell does not later show an
            // old photo over the add icon.
            Glide.with(im).clear(im);
            im.setImageResource(R.drawable.ic_add_photo);
            vDel.setVisibility(GONE);
        } else {
            // photo is a file name resolved under the directory from OtherUtils.makePathPhoto.
            Glide.with(im).load(OtherUtils.makePathPhoto(getContext()) + "/" + photo).into(im);
            vDel.setVisibility(VISIBLE);
        }
    }

    public void setOnDelClick(OnClickListener onClickListener) {
        vDel.setOnClickListener(onClickListener);
    }
}
