/*
 * Fills the button row built by OptionDialog as a discard confirmation: the inherited cancel and
 * ok buttons get labels, colors and selector backgrounds, then an image and an explanation text
 * are appended to optionsLayout. The callback is passed to OptionDialog unchanged.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

public final class ConfirmDialog extends OptionDialog {

    public ConfirmDialog(Context context, ConfirmCallback confirmListener) {
        super(context, confirmListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // cancelButton, okButton and optionsLayout are used right after this call, so they must
        // exist once super.onCreate returns.
        super.onCreate(savedInstanceState);
        int screenW = getContext().getResources().getDisplayMetrics().widthPixels;

        cancelButton.setText(R.string.cancel);
        cancelButton.setTextColor(Color.WHITE);
        // The confirm button is labeled discard, so the callback's confirm path means discarding.
        okButton.setText(R.string.discard);
        okButton.setTextColor(Color.parseColor("#454545"));

        cancelButton.setBackgroundResource(R.drawable.sel_tv_cancel_confirm);
        okButton.setBackgroundResource(R.drawable.sel_tv_discard_confirm);

        ImageView image = new ImageView(getContext());
        image.setImageResource(R.drawable.ic_confirm_custom);
        // The image is a square a fifth of the screen width, 216 px at 1080, with a 36 px gap
        // below it.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(screenW/5, screenW/5);
        imageParams.setMargins(0, 0, 0, screenW/30);
        optionsLayout.addView(image, imageParams);

        TextW tv = new TextW(getContext());
        tv.setTextColor(Color.parseColor("#454545"));
        tv.updateTextStyle(4f, 400);
        tv.setPadding(screenW/30, 0,
                screenW/30, screenW/30);
        tv.setText(R.string.content_confirm);
        optionsLayout.addView(tv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
