/*
 * Shows a loading dialog inflated from R.layout.dialog_load, with a text line and an animated
 * ViewLoading. A title set before the views exist is stored in the title field and applied in
 * initView; once the views exist, it is written straight to the text view. onShowDialog restarts
 * the animation and shows the dialog if it is hidden, and cancel stops the animation before
 * closing.
 */
package com.welnotix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.ViewLoading;

public class DialogLoad extends Dialog {
    private String title;
    private TextView tvTitle;
    private ViewLoading im;

    public DialogLoad(Context context) {
        super(context);
    }

    public DialogLoad(Context context, String title) {
        super(context);
        this.title = title;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_load);
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_loading);
        tvTitle.setTextColor(Color.parseColor("#666666"));
        im = findViewById(R.id.im_load);
        if (title != null)
            tvTitle.setText(title);
        im.loadingDrawable.start();
    }

    /**
     * Before onCreate, tvTitle is null, so the resolved string is stored and initView applies it
     * when show() triggers onCreate.
     */
    public void onShowDialog(int title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        } else this.title = getContext().getString(title);
        if (im != null) im.loadingDrawable.start();
        // Calling this while the dialog is visible only updates the text and animation, without
        // showing it again.
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void cancel() {
        if (im != null) im.loadingDrawable.stop();
        super.cancel();
    }

    /**
     * Updates only while the dialog is showing; for example, 42 displays "42%".
     */
    public void setText(int progress) {
        if (tvTitle != null && isShowing())
            tvTitle.setText(progress + "%");
    }

    public void setText(String text) {
        if (tvTitle != null && isShowing())
            tvTitle.setText(text);
    }
}
