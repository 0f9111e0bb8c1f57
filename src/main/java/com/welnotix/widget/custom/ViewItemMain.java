/*
 * Builds a card for a main list: an image preview with a caption badge pinned to its bottom-end
 * corner, all sized from screen width. setItemMain fills the image and text from an ItemInfo. It
 * also stores an int type that callers read back through getType; the card itself never uses that
 * value.
 */
package com.welnotix.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.view.Gravity;

import androidx.cardview.widget.CardView;

import com.welnotix.widget.R;
import com.welnotix.widget.utils.OtherUtils;

import model.ItemInfo;

@SuppressLint("ViewConstructor")
public class ViewItemMain extends CardView {
    private final ImageView imPreview;
    private final TextW tvContent;
    private int type;

    public ViewItemMain(Context context) {
        super(context);
        int s = OtherUtils.getWidthScreen(context);
        setCardBackgroundColor(Color.WHITE);
        // Elevation and corner radius scale with screen width: 13.5 and 54 px on a 1080 px screen.
        setCardElevation((float) s / 80f);
        setRadius((float) s / 20f);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        addView(relativeLayout, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        imPreview = new ImageView(context);

        // The caption's ALIGN_BOTTOM rule refers to the image by this id, and RelativeLayout rules
        // need a view id.
        imPreview.setId(111);
        // With adjustViewBounds and wrap-content height, the image height follows the drawable's
        // aspect ratio, which sets the card height.
        imPreview.setAdjustViewBounds(true);
        relativeLayout.addView(imPreview, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tvContent = new TextW(context);
        tvContent.setTextColor(Color.WHITE);
        tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
        tvContent.setupText(400, 3f * 1.25f, 0f);
        tvContent.setBackgroundResource(R.drawable.bg_tv_item_main);
        int pTextH = s / 120;
        tvContent.setPadding(0, pTextH, 0, pTextH);

        // The caption is a quarter of screen width wide, aligned to the end edge and to the
        // image's bottom.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(s / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.ALIGN_PARENT_END);
        param.addRule(RelativeLayout.ALIGN_BOTTOM, imPreview.getId());
        relativeLayout.addView(tvContent, param);
    }

    public void setItemMain(ItemInfo item, int type) {
        this.type = type;
        imPreview.setImageResource(item.image);
        tvContent.setText(item.text);
    }

    public int getType() {
        return type;
    }
}
