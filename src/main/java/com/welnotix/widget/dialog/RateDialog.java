/*
 * Asks for a star rating and switches its main button between feedback and store rating at a
 * threshold of four. onCreate wires the rating bar so that each change stores the rating in start
 * and refreshes the label and icon through change(). The main button sends feedback or opens the
 * rating page, and either way it sets is_rate_app in shared preferences. A click on either button
 * closes the dialog and, if a RateResult was given, calls onEnd 150 ms later.
 */
package com.welnotix.widget.dialog;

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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.welnotix.widget.utils.AppHelpers;
import com.welnotix.widget.R;
import com.welnotix.widget.rm.utils.RmUtils;

public class RateDialog extends Dialog {
    private RateResult rateResult;
    private TextView tvRate;
    private ImageView imStatus;
    /**
     * Holds the current rating. It is set to 5 in onCreate, so the dialog opens in the rate state.
     */
    private float start;

    public RateDialog(@NonNull Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the inflated layout is drawn, not the default
        // dialog frame.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public RateDialog(@NonNull Context context, RateResult result) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.rateResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        imStatus = findViewById(R.id.im_rate_status);
        ((AppCompatRatingBar)findViewById(R.id.rate_bar)).setOnRatingBarChangeListener((v,r,b)->{
            start = r;
            change();
        });
        // This must be set before the change() call at the end of onCreate, which draws the
        // initial label and icon.
        start = 5;
        tvRate = findViewById(R.id.tv_create);
        tvRate.setOnClickListener(this::onClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        change();
    }

    private void change() {
        // Ratings below 4 lead to feedback and 4 or more lead to the store rating, e.g. 3 shows
        // feedback and 4 shows rating_for_me.
        if(start < 4) {
            tvRate.setText(R.string.feedback);
            imStatus.setImageResource(R.drawable.im_rate_down);
        } else {
            tvRate.setText(R.string.rating_for_me);
            imStatus.setImageResource(R.drawable.im_rate_up);
        }
    }

    private void onClick(View v) {
        if(v.getId() == R.id.tv_create) {
            if(start < 4) feedback();
            else rate();
        }
        // Both buttons end here, so cancel always runs and onEnd follows only when a callback was
        // supplied.
        cancel();
        if(rateResult != null) new Handler().postDelayed(()->rateResult.onEnd(),150);
    }

    private void feedback() {
        // Both paths write is_rate_app = true to the preferences file named SharedPreferences in
        // mode 0 (private).
        getContext().getSharedPreferences("SharedPreferences", 0).edit().putBoolean("is_rate_app", true).apply();
        AppHelpers.sendFeedback(getContext());
    }

    private void rate() {
        getContext().getSharedPreferences("SharedPreferences", 0).edit().putBoolean("is_rate_app", true).apply();
        RmUtils.ratePkg(getContext(),getContext().getPackageName());
    }
    /**
     * Notified after the dialog closes from either button.
     */
    public interface RateResult {
        void onEnd();
    }
}
