/*
 * Builds a two-button dialog in code, sized from the screen width: a title, an empty vertical
 * content area and a row of two equal-width buttons. The constructor prepares the window and
 * stores the callback. onCreate creates the views, so the four view fields stay null until the
 * dialog is created. No text is set here on any of the three text views. A tap on either button
 * reports to the callback, if one was given, and then cancels the dialog.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OtherUtils;

public class BaseDialog extends Dialog implements View.OnClickListener {
    TextW tvTitle, tvCancel, tvAction;
    LinearLayout llContent;
    final DialogResult onActionResult;

    public BaseDialog(@NonNull Context context, DialogResult onActionResult) {
        super(context);
        this.onActionResult = onActionResult;
        // Window features must be requested before any content is added, so this runs here and not
        // after setContentView. The transparent window background leaves only llMain's own
        // background visible.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // With cancel turned off, neither the back press nor a tap outside closes the dialog; only
        // the two buttons do.
        this.setCancelable(false);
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
        // The panel is 82% of the screen wide, e.g. 1080 * 82 / 100 = 885 px, and its height
        // follows its content.
        llRoot.addView(llMain, (wScreen * 82) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(llRoot);

        int mar = wScreen / 25;
        llMain.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#f1ffffff")));
        tvTitle = new TextW(getContext());
        tvTitle.setupText(600, 4.7f, 0);
        tvTitle.setPadding(0, mar /2, 0, mar /2);
        tvTitle.setTextColor(Color.BLACK);
        llMain.addView(tvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        llContent = new LinearLayout(getContext());
        llContent.setGravity(Gravity.CENTER_HORIZONTAL);
        llContent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lpContent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpContent.setMargins(0, 0, 0, mar);
        llMain.addView(llContent, lpContent);

        LinearLayout llControl = new LinearLayout(getContext());
        llControl.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lpControl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpControl.setMargins(mar, 0, mar, mar);
        llMain.addView(llControl, lpControl);

        // Multiplying before dividing keeps precision, e.g. mar 43 gives 86 / 3 = 28 px of
        // vertical button padding.
        int h = (mar * 2 / 3);
        tvCancel = new TextW(getContext());
        tvCancel.setupText(400, 4.3f, 0);
        tvCancel.setPadding(0, h, 0, h);
        tvCancel.setGravity(Gravity.CENTER_HORIZONTAL);
        tvCancel.setOnClickListener(this);
        // Width 0 with weight 1 on both buttons splits the row evenly once this button's end
        // margin is taken out.
        LinearLayout.LayoutParams lpCancel = new LinearLayout.LayoutParams(0, -2, 1f);
        lpCancel.setMargins(0, 0, mar, 0);
        llControl.addView(tvCancel, lpCancel);

        tvAction = new TextW(getContext());
        tvAction.setupText(400, 4.3f, 0);
        tvAction.setPadding(0, h, 0, h);
        tvAction.setGravity(Gravity.CENTER_HORIZONTAL);
        tvAction.setOnClickListener(this);
        llControl.addView(tvAction, new LinearLayout.LayoutParams(0, -2, 1f));
    }

    @Override
    public void onClick(View view) {
        if (onActionResult != null) {
            // Only tvAction maps to onAction. Any other clicked view, which here can only be
            // tvCancel, maps to onCancel.
            if (view == tvAction)
                onActionResult.onAction();
            else onActionResult.onCancel();
        }
        // This runs even with no callback, so every tap closes the dialog.
        this.cancel();
    }
}
