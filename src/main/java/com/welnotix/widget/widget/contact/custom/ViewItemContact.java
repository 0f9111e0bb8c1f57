/*
 * Builds one chosen-contact cell: an avatar, a delete button aligned to the avatar's end edge and
 * a mask preview aligned to its start edge. Both buttons sit over the top of the avatar. Taps go
 * to the OnItemContactResult listener, which may be set after construction and is ignored while
 * null. setContact fills the avatar and, depending on style, hides the mask or loads its paths.
 */
package com.welnotix.widget.widget.contact.custom;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.AvatarMessage;
import com.welnotix.widget.custom.ViewMaskPreview;
import com.welnotix.widget.item.ItemContact;
import com.welnotix.widget.utils.OtherUtils;

import java.util.ArrayList;

public class ViewItemContact extends RelativeLayout {

    private final AvatarMessage av;
    private final ViewMaskPreview imMask;
    private OnItemContactResult onItemContactResult;

    public interface OnItemContactResult {
        void onDel();

        void onMask();
    }

    public void setOnItemContactResult(OnItemContactResult onItemContactResult) {
        this.onItemContactResult = onItemContactResult;
    }

    public ViewItemContact(Context context) {
        super(context);
        int widthScreen = OtherUtils.getWidthScreen(context);
        // One twentieth of the width, for example 54 px on a 1080 px screen.
        int margin = widthScreen / 20;

        // The avatar is 17% of the width, 183 px when the width is 1080.
        int widthAu = widthScreen * 17 / 100;
        av = new AvatarMessage(context);
        // The id lets the ALIGN_END and ALIGN_START rules below refer to the avatar. Those rules
        // resolve inside this layout, so every cell can reuse the same id.
        av.setId(123);
        LayoutParams lp = new LayoutParams(widthAu, widthAu);
        // Only the end margin is set here, and onTop adds the start margin.
        lp.setMargins(0, 0, margin, 0);
        addView(av, lp);

        // The buttons are 6% of the width, 64 px when the width is 1080.
        int widthBt = widthScreen * 6 / 100;
        ImageView imDel = new ImageView(context);
        imDel.setImageResource(R.drawable.ic_del);
        lp = new LayoutParams(widthBt, widthBt);
        lp.addRule(RelativeLayout.ALIGN_END, av.getId());
        addView(imDel, lp);

        imMask = new ViewMaskPreview(context);
        lp = new LayoutParams(widthBt, widthBt);
        lp.addRule(RelativeLayout.ALIGN_START, av.getId());
        addView(imMask, lp);

        // The listener is read at click time, so setting it after the view is built still takes
        // effect.
        imDel.setOnClickListener(view -> {
            if (onItemContactResult != null) onItemContactResult.onDel();
        });
        imMask.setOnClickListener(view -> {
            if (onItemContactResult != null) onItemContactResult.onMask();
        });
    }

    /**
     * This replaces the avatar margins with equal start and end margins. Nothing in this class
     * undoes it, so it should run once on a fresh view.
     */
    public void onTop() {
        int margin = OtherUtils.getWidthScreen(getContext()) / 20;
        LayoutParams layoutParams = (LayoutParams) av.getLayoutParams();
        layoutParams.setMargins(margin, 0, margin, 0);
        av.setLayoutParams(layoutParams);
    }

    public void setContact(ItemContact item, int style) {
        av.setImage(item.photo, item.name);
        // These style values hide the mask button, and every other value shows it.
        if (style == 6 || style == 7 || style == 8 || style == 9 || style == 12 || style == 13) {
            imMask.setVisibility(GONE);
        } else {
            imMask.setVisibility(VISIBLE);
            // The item's own mask paths are used when the list is non-empty. A null or empty list
            // falls back to a single default path.
            if (item.mask != null && item.mask.size() != 0) imMask.setData(item.mask);
            else {
                // default circular mask
                ArrayList<String> mask = new ArrayList<>();
                mask.add("M30,30m-30,0a30,30 0,1 1,60 0a30,30 0,1 1,-60 0");
                imMask.setData(mask);
            }
        }
    }
}
