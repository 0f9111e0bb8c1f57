/*
 * Shows a waiting dialog inflated from dialog_load, with a text line and a ViewLoading animation.
 * showMessage can run before onCreate: the text is kept in pendingMessage and applied once the
 * views exist. It also starts the animation if needed and shows the dialog if hidden. cancel stops
 * the animation before dismissing, and setPercent only changes the text while the dialog is
 * showing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.ViewLoading;

/**
 * Dialog chờ
 */
public final class LoadingDialog extends Dialog {
    public TextView messageView;
    public ViewLoading loadingView;
    /**
     * Read only in onCreate; once messageView exists, showMessage sets the text directly.
     */
    public String pendingMessage;

    public LoadingDialog(Context context) {
        super(context);
    }

    public void showMessage(int messageResId) {
        if (messageView != null) {
            messageView.setText(messageResId);
        } else {
            pendingMessage = getContext().getString(messageResId);
        }

        if (loadingView != null && !loadingView.loadingDrawable.isRunning()) {
            loadingView.loadingDrawable.start();
        }

        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void cancel() {
        if (loadingView != null && loadingView.loadingDrawable.isRunning()) {
            loadingView.loadingDrawable.stop();
        }

        super.cancel();
    }

    public void setPercent(int per) {
        // Does nothing before onCreate or while hidden, so percentages sent then are dropped.
        if (messageView == null || !isShowing())
            return;

        // For example, 42 becomes "42%".
        messageView.setText(per + "%");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_load);
        messageView = findViewById(R.id.tv_loading);
        messageView.setTextColor(Color.parseColor("#666666"));
        loadingView = findViewById(R.id.im_load);

        if (pendingMessage != null) {
            messageView.setText(pendingMessage);
        }

        if (!loadingView.loadingDrawable.isRunning()) {
            loadingView.loadingDrawable.start();
        }
    }

}
