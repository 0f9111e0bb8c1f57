/*
 * Lets the user pick one of seven minute counts, from 1 to 90, as rows in a panel, with a check on
 * the value stored under change_photo. A row click reports its value to a per-row lambda. The
 * lambda saves the value, forwards it to the dialog's OnItemClick and closes the dialog.
 * ViewTimeItem draws each row's centered label, end-aligned check and top divider.
 */
package com.welnotix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OnItemClick;
import com.welnotix.widget.utils.OtherUtils;

public class DialogChooseTime extends Dialog {
    private final OnItemClick onItemClick;

    public DialogChooseTime(@NonNull Context context, OnItemClick onItemClick) {
        super(context);
        this.onItemClick = onItemClick;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int wScreen = OtherUtils.getWidthScreen(getContext());
        LinearLayout llRoot = new LinearLayout(getContext());
        llRoot.setGravity(Gravity.CENTER);
        LinearLayout llMain = new LinearLayout(getContext());
        llMain.setOrientation(LinearLayout.VERTICAL);
        llMain.setGravity(Gravity.CENTER_HORIZONTAL);
        // The panel is 75% of the screen wide, e.g. 810 px at 1080, and below it gets twice the
        // margin as side padding.
        llRoot.addView(llMain, (wScreen * 75) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(llRoot);

        int mar = wScreen / 25;
        llMain.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#f1ffffff")));
        llMain.setPadding(mar * 2, mar, mar * 2, mar);

        // The default 1 equals the first entry, so with nothing stored the first row is checked. A
        // stored value missing from arrS leaves every row unchecked.
        int time = getContext().getSharedPreferences("SharedPreferences", 0).getInt("change_photo", 1);
        int[] arrS = new int[]{1, 3, 5, 10, 30, 60, 90};
        for (int i = 0; i < arrS.length; i++) {
            ViewTimeItem v = new ViewTimeItem(getContext());
            // Each row draws its divider at its top edge, so the first row needs none.
            if (i == 0)
                v.goneDivider();
            int s = arrS[i];
            v.setData(s, s == time, value -> {
                // The value is saved before the callback, so the callback already sees it in
                // the preferences.
                getContext().getSharedPreferences("SharedPreferences", 0).edit().putInt("change_photo", value).apply();
                onItemClick.onItemClick(value);
                cancel();
            });
            llMain.addView(v, -1, -2);
        }
    }

    class ViewTimeItem extends RelativeLayout {
        private final TextW tv;
        private final View vDivider;
        private final ImageView vChoose;
        private int time;

        public ViewTimeItem(Context context) {
            super(context);
            int wScreen = OtherUtils.getWidthScreen(context);
            tv = new TextW(context);
            // This id lets the check image align to the label. Each row is its own RelativeLayout,
            // so the id only has to be unique within one row.
            tv.setId(123);
            tv.setTextColor(Color.BLACK);
            tv.setupText(500, 4.3f, 0);
            RelativeLayout.LayoutParams lpTv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int s = wScreen / 35;
            // The vertical label margin is 1/35 of the screen, e.g. 1080 / 35 = 30 px, and it sets
            // the row height.
            lpTv.setMargins(0, s, 0, s);
            lpTv.addRule(CENTER_HORIZONTAL);
            addView(tv, lpTv);

            vChoose = new ImageView(context);
            vChoose.setImageResource(R.drawable.ic_choose);
            RelativeLayout.LayoutParams lpChoose = new RelativeLayout.LayoutParams(wScreen / 20, RelativeLayout.LayoutParams.MATCH_PARENT);
            lpChoose.addRule(RelativeLayout.ALIGN_TOP, tv.getId());
            lpChoose.addRule(RelativeLayout.ALIGN_BOTTOM, tv.getId());
            lpChoose.addRule(RelativeLayout.ALIGN_PARENT_END);
            addView(vChoose, lpChoose);

            vDivider = new View(context);
            vDivider.setBackgroundColor(Color.parseColor("#454545"));
            addView(vDivider, -1, 2);
        }

        public void goneDivider() {
            vDivider.setVisibility(GONE);
        }

        public void setData(int time, boolean isChoose, OnItemClick onItemClick) {
            this.time = time;
            if (isChoose)
                vChoose.setVisibility(VISIBLE);
            else vChoose.setVisibility(GONE);
            // The label is the number plus a fixed suffix, e.g. 30 gives "30 Minute", with no
            // plural form.
            tv.setText(time + " Minute");
            // The click goes to the lambda passed in here, which shadows the dialog's field of the
            // same name. It reports the value this call stored.
            setOnClickListener(v -> onItemClick.onItemClick(getTime()));
        }

        public int getTime() {
            return time;
        }
    }
}
