/*
 * Lists the wind-speed values 0, 1 and 2 as rows and checks the one stored under wind_speed. Each
 * row is a ViewSpeedItem. Its click hands the row's value to a per-row lambda, which writes the
 * preference, forwards the value to the dialog's OnItemClick and closes the dialog. Rows are
 * rebuilt in each onCreate, so the check reflects the preference at creation time.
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

import app.widget.support.WidgetPrefs;

public class DialogChooseSpeed extends Dialog {
    private final OnItemClick onItemClick;

    public DialogChooseSpeed(@NonNull Context context, OnItemClick onItemClick) {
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
        llRoot.addView(llMain, (wScreen * 75) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(llRoot);

        int mar = wScreen / 25;
        llMain.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#f1ffffff")));
        llMain.setPadding(mar * 2, mar, mar * 2, mar);

        // Mode 0 is Context.MODE_PRIVATE. With nothing stored, the default 0 checks the first row;
        // a stored value outside 0..2 checks no row.
        int speedWind = getContext().getSharedPreferences("SharedPreferences", 0).getInt("wind_speed", 0);
        int[] arrS = new int[]{0, 1, 2};
        for (int i = 0; i < arrS.length; i++) {
            ViewSpeedItem v = new ViewSpeedItem(getContext());
            // The divider sits at the top of each row, so hiding it on the first row leaves lines
            // only between rows.
            if (i == 0)
                v.goneDivider();
            int s = arrS[i];
            v.setData(s, s == speedWind, speed -> {
                // The value is saved before the callback, so the callback already reads the new
                // value from the preferences.
                getContext().getSharedPreferences("SharedPreferences", 0).edit().putInt("wind_speed", speed).apply();
                onItemClick.onItemClick(speed);
                cancel();
            });
            llMain.addView(v, -1, -2);
        }
    }

    /**
     * One selectable row: a centered label, a check image at the end and a 2 px divider line.
     */
    class ViewSpeedItem extends RelativeLayout {
        private final TextW tv;
        private final View vDivider;
        private final ImageView vChoose;
        private int mode;

        public ViewSpeedItem(Context context) {
            super(context);
            int wScreen = OtherUtils.getWidthScreen(context);
            tv = new TextW(context);
            // The check image's ALIGN_TOP and ALIGN_BOTTOM rules need this id to reference the
            // label. Rules resolve only among siblings inside one row, so every row can reuse 123.
            tv.setId(123);
            tv.setTextColor(Color.BLACK);
            tv.setupText(500, 4.3f, 0);
            RelativeLayout.LayoutParams lpTv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int s = wScreen / 35;
            lpTv.setMargins(0, s, 0, s);
            lpTv.addRule(CENTER_HORIZONTAL);
            addView(tv, lpTv);

            vChoose = new ImageView(context);
            vChoose.setImageResource(R.drawable.ic_choose);
            // The check is 1/20 of the screen wide, e.g. 54 px at 1080, and its height is bound to
            // the label's top and bottom.
            RelativeLayout.LayoutParams lpChoose = new RelativeLayout.LayoutParams(wScreen / 20, RelativeLayout.LayoutParams.MATCH_PARENT);
            lpChoose.addRule(RelativeLayout.ALIGN_TOP, tv.getId());
            lpChoose.addRule(RelativeLayout.ALIGN_BOTTOM, tv.getId());
            lpChoose.addRule(RelativeLayout.ALIGN_PARENT_END);
            addView(vChoose, lpChoose);

            vDivider = new View(context);
            vDivider.setBackgroundColor(Color.parseColor("#454545"));
            // It is added with no rules, so RelativeLayout places it at the top-left, spanning the
            // row's width.
            addView(vDivider, -1, 2);
        }

        public void goneDivider() {
            vDivider.setVisibility(GONE);
        }

        public void setData(int speed, boolean isChoose, OnItemClick onItemClick) {
            this.mode = speed;
            if (isChoose)
                vChoose.setVisibility(VISIBLE);
            else vChoose.setVisibility(GONE);

            tv.setText(WidgetPrefs.getSpeedUnit(speed));
            // Here onItemClick is the parameter, meaning the per-row lambda, not the dialog's
            // field. getMode() is read at click time, so a later setData changes the value
            // reported.
            setOnClickListener(v -> onItemClick.onItemClick(getMode()));
        }

        public int getMode() {
            return mode;
        }
    }
}
