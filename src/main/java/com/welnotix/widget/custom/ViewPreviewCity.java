/*
 * Draws one city slot for the picker: a clock bitmap from ClockUtils for an ItemTimeShow, with a
 * delete icon in the top-end corner. A null item hides the whole slot and clears its image. Delete
 * taps report this view to the listener set through setOnDelClick.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemTimeShow;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.clock.utils.ClockUtils;

public class ViewPreviewCity extends RelativeLayout {
    private final ImageView viewPre;
    private final ImageView vDel;
    private final int size;

    public void setItemTimeShow(ItemTimeShow itemTimeShow) {
        if (itemTimeShow != null) {
            setVisibility(VISIBLE);
            viewPre.setImageBitmap(ClockUtils.bmBgClock(size, (float) size / 10, false, false, false, itemTimeShow, true));
        } else {
            setVisibility(GONE);
            viewPre.setImageResource(0);
        }
    }

    public ViewPreviewCity(Context context) {
        super(context);
        int width = OtherUtils.getWidthScreen(context);
        // This is the bitmap's side length: on 1080 px, (1080-216)/4 = 216, which matches
        // ViewPickCity's item width at that screen size.
        size = (width - (width / 5)) / 4;

        viewPre = new ImageView(context);
        addView(viewPre, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        vDel = new ImageView(context);
        vDel.setImageResource(R.drawable.ic_del);
        int pDel = size / 5;
        // The delete icon is half the slot size. Padding of a fifth of the size on its start and
        // bottom pushes the drawn icon toward the top-end corner.
        vDel.setPadding(pDel, 0, 0, pDel);
        LayoutParams layoutParams = new LayoutParams(size / 2, size / 2);
        layoutParams.addRule(ALIGN_PARENT_END);
        addView(vDel, layoutParams);


    }

    public void setOnDelClick(OnDelClick onDelClick) {
        // Each call replaces the listener on the delete icon. This view is passed on so the parent
        // can find its slot.
        vDel.setOnClickListener(v -> onDelClick.onDelClick(this));
    }


    public interface OnDelClick {
        void onDelClick(View v);
    }
}
