/*
 * Premium comparison screen built in code as one vertical LinearLayout. From top to bottom it
 * holds a back button, an icon and headings, a header row labelling two columns, five feature
 * rows, a continue button and a trial note. Two weighted spacers share the leftover height.
 * Continue opens the next purchase screen and finishes this one, while the back button goes
 * through onBackPressed.
 */
package com.welnotix.widget.premium;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.premium.custom.ViewLinePreview;
import com.welnotix.widget.utils.OtherUtils;

/**
 * Static comparison screen that leads to ActivityGoPremium2.
 */
public class ActivityPreview extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // White bars plus the light flags below give dark bar icons on white; because there is no
        // LAYOUT_FULLSCREEN, content starts below the status bar and the back button needs no top
        // offset.
        getWindow().setNavigationBarColor(Color.WHITE);
        getWindow().setStatusBarColor(Color.WHITE);

        // Starts at 0, so before API 23 setSystemUiVisibility(0) runs and clears every flag.
        int fl = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fl |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fl |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }

        getWindow().getDecorView().setSystemUiVisibility(fl);

        setContentView(new ViewPreviewPremium(this));
    }

    private void onClose() {
        // Goes through onBackPressed, so it behaves the same as the system back key.
        onBackPressed();
    }

    class ViewPreviewPremium extends LinearLayout {
        public ViewPreviewPremium(Context context) {
            super(context);
            setOrientation(VERTICAL);

            int wid = getResources().getDisplayMetrics().widthPixels;
            // px3 is 3% of screen width, e.g. 32 px at 1080; every margin and size here scales
            // from px3 or from wid.
            int px3 = wid * 3 / 100;

            ImageView im = new ImageView(context);
            im.setImageResource(R.drawable.ic_back);
            im.setPadding(px3, px3 / 2, px3, px3 / 2);
            im.setOnClickListener(v -> onClose());
            LinearLayout.LayoutParams pBack = new LinearLayout.LayoutParams(wid * 12 / 100, wid / 10);
            pBack.setMargins(px3 / 2, 0, 0, 0);
            addView(im, pBack);

            // im and pIm are reused for the following views; each addView has already taken its
            // params, so reassigning them does not change views already added.
            im = new ImageView(context);
            im.setImageResource(R.drawable.ic_vip);
            LinearLayout.LayoutParams pIm = new LinearLayout.LayoutParams(wid * 11 / 100, wid * 11 / 100);
            pIm.gravity = Gravity.CENTER_HORIZONTAL;
            pIm.setMargins(0, px3 / 4, 0, px3);
            addView(im, pIm);

            TextW textW = new TextW(context);
            textW.setText(R.string.title_preview);
            textW.setupText(600, 5.6f, 0);
            textW.setTextColor(Color.parseColor("#303030"));
            pIm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pIm.gravity = Gravity.CENTER_HORIZONTAL;
            pIm.setMargins(0, 0, 0, px3 / 3);
            addView(textW, pIm);

            textW = new TextW(context);
            textW.setupText(400, 3.6f, 0);
            textW.setTextColor(Color.parseColor("#6F6F6F"));
            textW.setText(R.string.unlock_all);
            pIm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pIm.gravity = Gravity.CENTER_HORIZONTAL;
            addView(textW, pIm);

            View v = new View(context);
            // Zero height with weight 1 takes one share of the leftover height against weight 3
            // for the spacer above the button, which places the feature block about a quarter of
            // the way down the free space.
            pIm = new LinearLayout.LayoutParams(-1, 0, 1);
            addView(v, pIm);

            LinearLayout vh = new LinearLayout(context);
            vh.setOrientation(HORIZONTAL);

            pIm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // This right margin of px3 / 2 matches the one each feature row gets in addViewItem,
            // which keeps the header labels over the same columns.
            pIm.setMargins(0, 0, px3 / 2, px3 / 2);
            addView(vh, pIm);

            v = new View(context);
            // A weight-4 spacer beside two weight-1 labels: at 1080 px minus the 16 px margin, the
            // spacer gets about 709 px and each label about 177 px, so the labels fill the right
            // third.
            pIm = new LinearLayout.LayoutParams(0, 10, 4);
            vh.addView(v, pIm);

            textW = new TextW(context);
            textW.setupText(400, 3, 0);
            textW.setText(R.string.premium);
            textW.setGravity(Gravity.CENTER_HORIZONTAL);
            textW.setTextColor(Color.parseColor("#AFAFAF"));
            // Unqualified LayoutParams resolves to LinearLayout.LayoutParams because this class
            // extends LinearLayout; zero width plus weight gives the split described above.
            vh.addView(textW, new LayoutParams(0, -2, 1));

            TextW tvOld = new TextW(context);
            tvOld.setText(R.string.basic);
            tvOld.setGravity(Gravity.CENTER_HORIZONTAL);
            tvOld.setTextColor(Color.parseColor("#AFAFAF"));
            tvOld.setupText(400, 3, 0);
            vh.addView(tvOld, new LayoutParams(0, -2, 1));

            // Rows appear top to bottom in call order, and only the first is passed colorText
            // true.
            addViewItem(true, R.string.custom_widget_pro, R.drawable.ic_custom_widget);
            addViewItem(false, R.string.unlock_all_widget, R.drawable.icon_notification);
            addViewItem(false, R.string.full_feature, R.drawable.ic_star);
            addViewItem(false, R.string.remove_all_ads, R.drawable.ic_remove_ads);
            addViewItem(false, R.string.lifetime_support, R.drawable.ic_lifetime);

            v = new View(context);
            pIm = new LinearLayout.LayoutParams(-1, 0, 3);
            addView(v, pIm);

            textW = new TextW(context);
            textW.setText(R.string.continue_s);
            textW.setGravity(Gravity.CENTER);
            textW.setOnClickListener(this::onGoPremium);
            textW.setupText(400, 4, 0);
            textW.setBackground(OtherUtils.bgSel(Color.parseColor("#0C9059"), wid / 6f));

            LayoutParams pPremium = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, wid * 12 / 100);
            pPremium.setMargins(wid / 6, px3 / 2, wid / 6, px3 / 2);
            addView(textW, pPremium);

            tvOld = new TextW(context);
            tvOld.setTextColor(Color.parseColor("#AFAFAF"));
            tvOld.setText(R.string.trial_content);
            tvOld.setupText(400, 3, 0);
            pIm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pIm.gravity = Gravity.CENTER_HORIZONTAL;
            pIm.setMargins(0, 0, 0, px3 / 2);
            addView(tvOld, pIm);

            setBackgroundColor(Color.WHITE);
        }

        private void addViewItem(boolean colorText, int content, int icon) {
            int px3 = getResources().getDisplayMetrics().widthPixels * 3 / 100;

            ViewLinePreview v = new ViewLinePreview(getContext());
            v.setStatus(colorText, content, icon);
            LinearLayout.LayoutParams pView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pView.setMargins(0, 0, px3 / 2, px3 / 4);
            addView(v, pView);
        }

        private void onGoPremium(View v) {
            startActivity(new Intent(getContext(), ActivityGoPremium2.class));
            // finish removes this screen, so going back from the purchase screen does not return
            // to the comparison.
            finish();
        }
    }
}
