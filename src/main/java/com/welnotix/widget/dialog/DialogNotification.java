/*
 * Shows a message dialog with a title, content and either an action button plus Cancel or Cancel
 * alone. The constructors that take an action remove the title bar, make the window background
 * transparent and make the dialog non-cancelable. The constructor without an action keeps the
 * default window features and cancelability. Both buttons go through onClick, which tells them
 * apart by view id, calls DialogResult when one is set and then cancels.
 */
package com.welnotix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OtherUtils;

public class DialogNotification extends Dialog {
    private final DialogResult dialogResult;
    private final String title, content;
    /**
     * Fixed by the chosen constructor; onCreate reads it to decide whether to add the action
     * button and its divider.
     */
    private final boolean withAction;
    /**
     * Assigned only by the action constructors; it stays null otherwise and is read only when
     * withAction is true.
     */
    private String action;

    public DialogNotification(Context context, int title, int content, int action, DialogResult dialogResult) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        withAction = true;
        this.dialogResult = dialogResult;
        this.title = context.getString(title);
        this.content = context.getString(content);
        this.action = context.getString(action);
    }

    public DialogNotification(Context context, String title, int content, int action, DialogResult dialogResult) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        withAction = true;
        this.dialogResult = dialogResult;
        this.title = title;
        this.content = context.getString(content);
        this.action = context.getString(action);
    }

    /**
     * With no requestWindowFeature or background call and no setCancelable(false), this variant
     * keeps the default window features and background and can be closed by back press.
     */
    public DialogNotification(Context context, int title, int content, DialogResult dialogResult) {
        super(context);
        this.dialogResult = dialogResult;
        this.title = context.getString(title);
        this.content = context.getString(content);
        this.withAction = false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int widthScreen = dm.widthPixels;

        LinearLayout llBase = new LinearLayout(getContext());
        llBase.setGravity(Gravity.CENTER);

        LinearLayout lnBase = new LinearLayout(getContext());
        lnBase.setOrientation(LinearLayout.VERTICAL);
        lnBase.setGravity(Gravity.CENTER_HORIZONTAL);
        // The panel is 72% of the screen width; for example, 777 px on a 1080 px screen.
        llBase.addView(lnBase, 72 * widthScreen / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(llBase);
        int pad = widthScreen / 25;
        lnBase.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#efffffff")));

        TextW tvTitle = new TextW(getContext());
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setupText(600, 4.3f, 0);
        LinearLayout.LayoutParams lnTvTitle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With pad 43, the top margin is 4 * 43 / 3 = 57 and the bottom margin is 43 / 6 = 7.
        lnTvTitle.setMargins(pad, 4 * pad / 3, pad, pad / 6);
        lnBase.addView(tvTitle, lnTvTitle);
        tvTitle.setText(title);
        // A single line with marquee ellipsizing scrolls only while the view is selected, which
        // setSelected(true) provides.
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvTitle.setSelected(true);

        TextW tvContent = new TextW(getContext());
        tvContent.setText(content);
        tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
        tvContent.setTextColor(Color.BLACK);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setupText(400, 3.3f, 0);
        LinearLayout.LayoutParams lnTvContent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lnTvContent.setMargins(pad, 0, pad, 4 * pad / 3);
        lnBase.addView(tvContent, lnTvContent);

        // -1 is MATCH_PARENT, so this is a full-width divider 1 px tall.
        lnBase.addView(vDivider(), -1, 1);

        // button action
        if (withAction) {
            TextW tvAction = new TextW(getContext());
            // onClick treats id 123 as the action; every other id, including 124, counts as
            // cancel.
            tvAction.setId(123);
            tvAction.setupText(600, 4.3f, 0);
            tvAction.setTextColor(Color.parseColor("#3478f6"));
            tvAction.setText(action);
            tvAction.setOnClickListener(this::onClick);
            tvAction.setGravity(Gravity.CENTER);
            // Button height is 11.5% of the screen width; for example, 124 px on a 1080 px screen.
            lnBase.addView(tvAction, LinearLayout.LayoutParams.MATCH_PARENT, (int) (widthScreen * 11.5f / 100));

            lnBase.addView(vDivider(), -1, 1);
        }

        // Button cancel
        TextW tvOk = new TextW(getContext());
        tvOk.setId(124);
        tvOk.setupText(400, 4.3f, 0);
        tvOk.setTextColor(Color.parseColor("#3478f6"));
        tvOk.setText(R.string.cancel);
        tvOk.setOnClickListener(this::onClick);
        tvOk.setGravity(Gravity.CENTER);
        lnBase.addView(tvOk, LinearLayout.LayoutParams.MATCH_PARENT, (int) (widthScreen * 11.5f / 100));

    }

    private void onClick(View view) {
        // A null dialogResult is allowed; the dialog still closes.
        if (dialogResult != null) {
            if (view.getId() == 123) {
                dialogResult.onAction();
            } else dialogResult.onCancel();
        }
        // The callback runs before the dialog is cancelled.
        cancel();
    }


    private View vDivider() {
        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#30000000"));
        return view;
    }
}
