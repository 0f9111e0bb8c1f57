/*
 * Builds one horizontal row of the all-contacts list: an avatar, the contact name filling the
 * middle, and a check icon. setContact fills the avatar and name and shows the check only when the
 * contact's id appears in the chosen list.
 */
package com.welnotix.widget.widget.contact.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.AvatarMessage;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.item.ItemContact;
import com.welnotix.widget.utils.OtherUtils;

import java.util.ArrayList;

public class ViewItemLine extends LinearLayout {

    private final ImageView imChoose;
    private final AvatarMessage av;
    private final TextW tvName;

    public ViewItemLine(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int widthScreen = OtherUtils.getWidthScreen(context);
        int margin = widthScreen / 20;

        int widthAv = widthScreen * 17 / 100;
        av = new AvatarMessage(context);
        LayoutParams layoutParams = new LayoutParams(widthAv, widthAv);
        // Top and bottom margins of width / 50 space the rows, 21 px each on a 1080 px screen.
        layoutParams.setMargins(margin, widthScreen / 50, margin, widthScreen / 50);
        addView(av, layoutParams);

        tvName = new TextW(context);
        tvName.setTextColor(Color.parseColor("#454545"));
        tvName.updateTextStyle(4f, 400);
        tvName.setSingleLine();
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the name all the space left between the avatar and the
        // check icon, and a long name is cut with an ellipsis.
        addView(tvName, new LayoutParams(0, -2, 1));

        imChoose = new ImageView(context);
        imChoose.setImageResource(R.drawable.ic_choose);
        // The icon is a square one margin wide, 54 px on a 1080 px screen.
        layoutParams = new LayoutParams(margin, margin);
        layoutParams.setMargins(margin, 0, margin, 0);
        addView(imChoose, layoutParams);
    }

    public void setContact(ItemContact item, ArrayList<ItemContact> arrChoose) {
        av.setImage(item.photo, item.name);
        tvName.setText(item.name);
        boolean isHave = false;
        // This is a linear scan by id on every bind, and the id of each chosen item must not be
        // null. An empty list leaves the check hidden.
        for (ItemContact itemChoose: arrChoose) {
            if (itemChoose.id.equals(item.id)){
                isHave = true;
                break;
            }
        }

        if (isHave) imChoose.setVisibility(VISIBLE);
        else imChoose.setVisibility(INVISIBLE);
    }

}
