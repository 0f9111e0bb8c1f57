/*
 * Shows a title, a message, an optional confirm button and always a cancel button, built in code
 * and sized from the screen width. The first constructor uses fixed error strings and no confirm
 * button, and unlike the other two it does not remove the title bar, clear the window background
 * or block dismissal. The other two show a confirm button and cannot be dismissed by back or
 * outside touch. Buttons carry id 123 (confirm) or 124 (cancel), which DialogClickListener reads
 * to choose onConfirm or onCancel.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import app.home.FullScreenActivity;
import app.widget.support.DialogResultSource;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

public final class ErrorDialog extends Dialog{

    public final String message;

    /**
     * Decides in onCreate whether the confirm button and its divider are added.
     */
    public final boolean showConfirm;
    public final String title;
    /**
     * Set only by the two confirm constructors; it stays null in the first, where showConfirm is
     * false and the text is never shown.
     */
    public String confirmText;
    public final ConfirmCallback callback;

    /**
     * Assigning it to the ConfirmCallback field means DialogResultSource must be a
     * ConfirmCallback.
     */
    public ErrorDialog(Activity context, DialogResultSource callback) {
        super(context);
        showConfirm = false;
        this.callback = callback;
        title = context.getString(R.string.error);
        this.message = context.getString(R.string.error_server);
    }

    public ErrorDialog(Context context, int title, int message, int okText,
                       ConfirmCallback confirmListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        showConfirm = true;

        callback = confirmListener;
        this.title = context.getString(title);
        this.message = context.getString(message);
        confirmText = context.getString(okText);
    }

    /**
     * The title is the given server name and the confirm label is the download string.
     */
    public ErrorDialog(FullScreenActivity context, String serverName, int messageId, ConfirmCallback
            confirmListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        showConfirm = true;

        callback = confirmListener;
        title = serverName;
        message = context.getString(messageId);
        confirmText = context.getString(R.string.download);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For 1080 px: panel 777 px, margin 43, topMargin 57, each button 124 px high.
        int w = getContext().getResources().getDisplayMetrics().widthPixels;

        LinearLayout root = new LinearLayout(getContext());
        root.setGravity(Gravity.CENTER);

        LinearLayout dialogLayout = new LinearLayout(getContext());
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        dialogLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        root.addView(dialogLayout, 72 * w / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(root);

        int margin = w / 25;
        dialogLayout.setBackground(OtherUtils.bgLayout(getContext(),
                Color.parseColor("#efffffff")));

        TextW textTitle = new TextW(getContext());
        textTitle.setTextColor(Color.BLACK);
        textTitle.updateTextStyle(4.3f, 600);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int topMargin = margin * 4 / 3;
        params.setMargins(margin, topMargin, margin, margin / 6);
        dialogLayout.addView(textTitle, params);
        textTitle.setText(title);
        textTitle.setSingleLine();
        textTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee only scrolls while the view is selected, so a long title scrolls instead of
        // being cut off.
        textTitle.setSelected(true);

        TextW textMessage = new TextW(getContext());
        textMessage.setText(message);
        textMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        textMessage.setTextColor(Color.BLACK);
        textMessage.setEllipsize(TextUtils.TruncateAt.END);
        textMessage.updateTextStyle(3.3f, 400);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, 0, margin, topMargin);
        dialogLayout.addView(textMessage, params);

        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#30000000"));
        // One-pixel dividers separate the text from the buttons and the buttons from each other.
        dialogLayout.addView(line, LinearLayout.LayoutParams.MATCH_PARENT,1);

        if (showConfirm) {
            TextW buttonOK = new TextW(getContext());
            // DialogClickListener calls onConfirm only for id 123; changing this id turns confirm
            // into cancel.
            buttonOK.setId(123);
            buttonOK.updateTextStyle(4.3f, 600);
            buttonOK.setTextColor(Color.parseColor("#3478f6"));
            buttonOK.setText(confirmText);
            // Action 0 and 1 are handled the same way, so the id alone decides the callback
            // method.
            buttonOK.setOnClickListener(new DialogClickListener(this,0));
            buttonOK.setGravity(Gravity.CENTER);
            dialogLayout.addView(buttonOK, ViewGroup.LayoutParams.MATCH_PARENT, (int) (23.0f * w
                    / 200));

            line = new View(getContext());
            line.setBackgroundColor(Color.parseColor("#30000000"));
            dialogLayout.addView(line, LinearLayout.LayoutParams.MATCH_PARENT,1);
        }

        TextW buttonCancel = new TextW(getContext());
        // Any id other than 123 leads to onCancel.
        buttonCancel.setId(124);
        buttonCancel.updateTextStyle(4.3f, 400);
        buttonCancel.setTextColor(Color.parseColor("#3478f6"));
        buttonCancel.setText(R.string.cancel);
        buttonCancel.setOnClickListener(new DialogClickListener(this,1));
        buttonCancel.setGravity(Gravity.CENTER);
        dialogLayout.addView(buttonCancel, ViewGroup.LayoutParams.MATCH_PARENT, (int) (23.0f * w
                / 200));
    }
}
