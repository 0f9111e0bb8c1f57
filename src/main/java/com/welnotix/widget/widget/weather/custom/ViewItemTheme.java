/*
 * Draws one style cell: a square thumbnail whose background marks selection, a download overlay
 * covering the same box, and a premium badge at its end corner. setImage decides what shows. The
 * default entry uses a bundled drawable and hides both overlays. Other entries load their
 * thumbnail and show the download overlay only when they carry a link; the badge appears only when
 * they also have a nonzero price and premium is false. onTop is called for the default cell to
 * change the thumbnail's margins.
 */
package com.welnotix.widget.widget.weather.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.weather.item.ItemStyle;

public class ViewItemTheme extends RelativeLayout {
    private final ImageView im, imPro;
    private final TextW tvDownload;

    public ViewItemTheme(Context context) {
        super(context);

        int width = OtherUtils.getWidthScreen(context);
        // On a 1080 px screen this gives a 378 px thumbnail, padding 36 and an end margin of 43.
        int size = width * 35 / 100;
        int pad = width / 30;

        im = new ImageView(context);
        im.setId(1222);
        im.setScaleType(ImageView.ScaleType.FIT_CENTER);
        im.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams parIm = new RelativeLayout.LayoutParams(size, size);
        parIm.setMargins(0, 0, width / 25, 0);
        addView(im, parIm);

        tvDownload = new TextW(context);
        tvDownload.updateTextStyle(4.4f, 300);
        tvDownload.setGravity(Gravity.CENTER);
        tvDownload.setText(R.string.download);
        tvDownload.setBackground(OtherUtils.bgStyleIconWeather(context, Color.BLACK, false));
        // The four align rules pin the overlay to im's bounds on every side, so it covers the
        // thumbnail exactly instead of filling the parent.
        RelativeLayout.LayoutParams parTv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        parTv.addRule(RelativeLayout.ALIGN_START, im.getId());
        parTv.addRule(RelativeLayout.ALIGN_TOP, im.getId());
        parTv.addRule(RelativeLayout.ALIGN_END, im.getId());
        parTv.addRule(RelativeLayout.ALIGN_BOTTOM, im.getId());
        addView(tvDownload, parTv);

        int pad2 = width / 50;
        imPro = new ImageView(context);
        imPro.setBackgroundResource(R.drawable.bg_im_item_pro);
        imPro.setImageResource(R.drawable.ic_go_premium);
        imPro.setPadding(pad2, pad2, pad2, pad2);
        // The badge is a square of 4 * pad2, for example 84 px on a 1080 px screen.
        RelativeLayout.LayoutParams parIm2 = new RelativeLayout.LayoutParams(pad2 * 4, pad2 * 4);
        parIm2.setMargins(pad2, pad2, pad2, pad2);
        parIm2.addRule(ALIGN_END, im.getId());
        addView(imPro, parIm2);
    }

    public void onTop() {
        // onTop sets a margin of width / 25 on both sides, so the cell gains a start margin equal
        // to its end margin. It edits im's existing layout params, so it relies on the constructor
        // having attached them.
        int pad = OtherUtils.getWidthScreen(getContext()) / 25;
        RelativeLayout.LayoutParams parIm = (RelativeLayout.LayoutParams) im.getLayoutParams();
        parIm.setMargins(pad, 0, pad, 0);
        im.setLayoutParams(parIm);
    }

    public void setImage(int res, ItemStyle item, boolean select, boolean premium) {
        if(item == null) {
            // Clearing first stops an earlier Glide request on a recycled cell from overwriting
            // the bundled drawable.
            Glide.with(getContext()).clear(im);
            im.setImageResource(res);
            tvDownload.setVisibility(GONE);
            imPro.setVisibility(GONE);
        } else {
            Glide.with(getContext()).load(item.getThumb()).into(im);

            // Without a link there is nothing to download, so both overlays are hidden.
            if(item.getLink() == null || item.getLink().isEmpty()) {
                imPro.setVisibility(GONE);
                tvDownload.setVisibility(GONE);
            } else {
                tvDownload.setVisibility(VISIBLE);
                // The badge appears only for priced items when premium is false.
                if(item.getPrice() == 0 || premium) imPro.setVisibility(GONE);
                else imPro.setVisibility(VISIBLE);
            }
        }

        // Selection changes only im's border background and applies to both the default and the
        // named branch.
        if (select) {
            im.setBackground(OtherUtils.bgStyleIconWeather(getContext(), Color.parseColor("#0C9059"), true));
        } else {
            im.setBackground(OtherUtils.bgStyleIconWeather(getContext(), Color.parseColor("#B9B9B9"), false));
        }
    }
}
