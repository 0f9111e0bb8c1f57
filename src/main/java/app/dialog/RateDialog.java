/*
 * Shows a star rating prompt from a layout and routes the user by score: a rating below 4 leads to
 * feedback, and 4 or more leads to the store rating through RmUtils; both store is_rate_app as
 * true. RatingChangeListener writes each new rating into rating and calls updateUi, which swaps
 * the button label and face image at the same 4-star threshold. After either button is pressed the
 * dialog cancels, and if a listener was given, a DialogTask calls its onFinish 150 ms later.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnotix.widget.rm.utils.RmUtils;
import com.welnotix.widget.utils.AppHelpers;
import com.welnotix.widget.R;

import androidx.appcompat.widget.AppCompatRatingBar;

public final class RateDialog extends Dialog {
    public float rating;
    public OnFinishListener listener;
    public ImageView emotionView;
    public TextView twCreate;

    /**
     * Skips the title and transparent window setup and leaves listener null, so handleClick posts
     * no finish task.
     */
    public RateDialog(Context context) {
        super(context);
    }

    public RateDialog(Context context, OnFinishListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        emotionView = (ImageView) findViewById(R.id.im_rate_status);
        AppCompatRatingBar ratingBar = (AppCompatRatingBar) findViewById(R.id.rate_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        // Starts at 5 so the first updateUi shows the positive label and image; it is set before
        // updateUi, which reads it.
        rating = 5f;
        twCreate = findViewById(R.id.tv_create);
        twCreate.setOnClickListener(new RateClickListener(this, 0));
        View twCancel = findViewById(R.id.tv_cancel);
        twCancel.setOnClickListener(new RateClickListener(this, 1));
        // Runs last because it needs twCreate and emotionView, which are found above.
        updateUi();
    }

    public static void handleClick(RateDialog i, View v) {
        if (v.getId() == R.id.tv_create) {
            if (i.rating < 4f) {
                i.getContext().getSharedPreferences("SharedPreferences",
                        Context.MODE_PRIVATE).edit().putBoolean("is_rate_app", true).apply();
                AppHelpers.sendFeedback(i.getContext());
            } else {
                i.getContext().getSharedPreferences("SharedPreferences",
                        Context.MODE_PRIVATE).edit().putBoolean("is_rate_app", true).apply();
                RmUtils.ratePkg(i.getContext(), i.getContext().getPackageName());
            }
        }
        // Both buttons reach this point; the cancel button does nothing but close the dialog and
        // trigger the finish task.
        i.cancel();
        if (i.listener != null) {
            // new Handler() binds to the calling thread's looper, the UI thread for a click, so
            // onFinish runs there after a 150 ms pause instead of inside the click.
            new Handler().postDelayed(new DialogTask(0, i), 150);
        }
    }

    public final void updateUi() {
        if (rating < 4f) {
            twCreate.setText(R.string.feedback);
            emotionView.setImageResource(R.drawable.im_rate_down);
        } else {
            twCreate.setText(R.string.rating_for_me);
            emotionView.setImageResource(R.drawable.im_rate_up);
        }
    }
}
