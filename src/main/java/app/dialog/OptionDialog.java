/*
 * Abstract base for a confirm dialog. onCreate builds a centered panel holding a title, an empty
 * vertical optionsLayout and a row with cancel and OK buttons, and leaves the texts and options
 * for subclasses to fill in. Both buttons use this class as their click listener, and onClick
 * routes the press to the ConfirmCallback before closing. Subclasses that override onCreate must
 * call this version first, because titleView, optionsLayout and both buttons stay null until it
 * runs.
 */
package app.dialog;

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

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.custom.TextW;

public abstract class OptionDialog extends Dialog implements View.OnClickListener {

    /**
     * May be null, in which case a click only closes the dialog.
     */
    public final ConfirmCallback listener;

    public LinearLayout optionsLayout;
    public TextW titleView, cancelButton, okButton;

    public OptionDialog(Context context, ConfirmCallback listener) {
        super(context);
        this.listener = listener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither the back key nor a touch outside the panel dismisses the dialog, so it closes
        // only from code such as onClick.
        setCancelable(false);
    }

    @Override
    public final void onClick(View v) {
        // OK calls onConfirm. Any other clicked view, which here can only be the cancel button,
        // calls onCancel.
        if (listener != null)
            if (v == okButton) listener.onConfirm();
            else listener.onCancel();
        cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int windowWidth = OtherUtils.getWidthScreen(getContext());

        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setGravity(Gravity.CENTER);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        // The panel is 82% of the screen width, for example 885 pixels at 1080.
        mainLayout.addView(layout, windowWidth * 82 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mainLayout);

        // All spacing derives from the screen width: at 1080 pixels dp15 is 43, dp7 is 21 and dp10
        // is 28.
        int dp15 = windowWidth / 25;

        layout.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#f1ffffff")));

        // setup title
        int dp7 = dp15 / 2;

        titleView = new TextW(getContext());
        titleView.updateTextStyle(4.7f, 600);
        titleView.setPadding(0, dp7, 0, dp7);
        titleView.setTextColor(Color.BLACK);
        layout.addView(titleView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // setup optionsLayout
        optionsLayout = new LinearLayout(getContext());
        optionsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        optionsLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, dp15);
        layout.addView(optionsLayout, layoutParams);

        // buttonsLayout setup
        LinearLayout buttonsLayout = new LinearLayout(getContext());
        buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);

        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp15, 0, dp15, dp15);
        layout.addView(buttonsLayout, layoutParams);

        int dp10 = dp15 * 2 / 3;

        cancelButton = new TextW(getContext());
        cancelButton.updateTextStyle(4.3f, 400);
        cancelButton.setPadding(0, dp10, 0, dp10);
        cancelButton.setGravity(Gravity.CENTER_HORIZONTAL);
        cancelButton.setOnClickListener(this);

        // Zero width with weight 1 on both buttons splits the row evenly, and the cancel button's
        // end margin leaves a gap between them.
        layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.setMargins(0, 0, dp15, 0);
        buttonsLayout.addView(cancelButton, layoutParams);

        okButton = new TextW(getContext());
        okButton.updateTextStyle(4.3f, 400);
        okButton.setPadding(0, dp10, 0, dp10);
        okButton.setGravity(Gravity.CENTER_HORIZONTAL);
        okButton.setOnClickListener(this);

        layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttonsLayout.addView(okButton, layoutParams);
    }
}
