/*
 * Shows a horizontal strip of four city-clock slots that fades and slides into view when at least
 * one city is set, and slides out when all are empty. setCity pushes an ItemTimeShow array into
 * the slots by index. A delete tap on a slot comes back through onDelClick, which nulls that entry
 * in the stored array, re-applies it and then notifies the outer listener. The strip starts
 * transparent and shifted down, so it stays hidden until a setCity call has a non-null entry.
 */
package com.welnotix.widget.custom;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemTimeShow;
import com.welnotix.widget.utils.OtherUtils;

public class ViewPickCity extends LinearLayout implements ViewPreviewCity.OnDelClick {
    private final ViewPreviewCity[] vPre;
    private ItemTimeShow[] arrTime;
    private OnDelClick onDelClick;

    public void setOnDelClick(OnDelClick onDelClick) {
        this.onDelClick = onDelClick;
    }

    public ViewPickCity(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setLayoutTransition(new LayoutTransition());
        setBackgroundResource(R.drawable.bg_view_choose_city);
        // The empty click listener makes the strip clickable, so it consumes taps instead of
        // passing them to views behind it.
        setOnClickListener(v -> {
        });
        int width = OtherUtils.getWidthScreen(context);
        int padding = width / 25;
        // Four items with five paddings: on 1080 px the padding is 43 and wItem = (1080-215)/4 =
        // 216.
        int wItem = (width - padding * 5) / 4;

        setPadding(0, padding, 0, padding);

        vPre = new ViewPreviewCity[4];
        vPre[0] = new ViewPreviewCity(context);
        vPre[0].setOnDelClick(this);
        addView(vPre[0], wItem, wItem);
        vPre[1] = new ViewPreviewCity(context);
        vPre[1].setOnDelClick(this);
        LayoutParams layoutParams = new LayoutParams(wItem, wItem);
        layoutParams.setMargins(padding, 0, 0, 0);
        addView(vPre[1], layoutParams);
        vPre[2] = new ViewPreviewCity(context);
        vPre[2].setOnDelClick(this);
        LayoutParams layoutParams2 = new LayoutParams(wItem, wItem);
        layoutParams2.setMargins(padding, 0, 0, 0);
        addView(vPre[2], layoutParams2);
        vPre[3] = new ViewPreviewCity(context);
        vPre[3].setOnDelClick(this);
        LayoutParams layoutParams3 = new LayoutParams(wItem, wItem);
        layoutParams3.setMargins(padding, 0, 0, 0);
        addView(vPre[3], layoutParams3);

        setAlpha(0f);
        // The initial offset is the item height plus top and bottom padding, which is the strip's
        // own height.
        setTranslationY(wItem + padding * 2);
    }

    @Override
    public void onDelClick(View v) {
        for (int i = 0; i < vPre.length; i++) {
            // The slot index equals the array index, because setCity fills vPre[i] from
            // arrTime[i].
            if (vPre[i] == v) {
                arrTime[i] = null;
                setCity(arrTime);
                break;
            }
        }
        if (onDelClick != null) onDelClick.onDelClick();
    }

    public void setCity(ItemTimeShow[] arrTime) {
        // The array is stored only on the first call; onDelClick edits and re-applies that stored
        // array.
        if (this.arrTime == null) this.arrTime = arrTime;
        boolean check = true;
        // check stays true only when every entry is null.
        for (int i = 0; i < arrTime.length; i++) {
            vPre[i].setItemTimeShow(arrTime[i]);
            if (arrTime[i] != null) check = false;
        }
        if (!check) {
            // Alpha shows the current state, so the animation starts only on a change from hidden
            // to shown or back.
            if (getAlpha() < 0.9f)
                animate().alpha(1).translationY(0).setDuration(400).start();
        } else {
            // Hiding fades out while sliding down by the strip's current height.
            if (getAlpha() > 0.9f)
                animate().alpha(0).translationY(getHeight()).setDuration(400).start();
        }
    }

    public interface OnDelClick {
        void onDelClick();
    }
}
