/*
 * Subscription purchase screen built entirely in code. onCreate draws the window edge to edge,
 * sets a ViewPro as content and creates MyBilling with getPrice as its callback. getPrice queries
 * the weekly, monthly and yearly SKUs and passes the result to ViewPro.setPrice. ViewPro stores
 * the chosen plan as a string resource id, which the three choice views update through
 * onResultKey. The green button sends that id's string to makePurchaseSubscription, and on success
 * the activity returns RESULT_OK and closes.
 */
package com.welnotix.widget.premium;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.SkuDetails;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.premium.custom.ViewBgPro;
import com.welnotix.widget.premium.custom.ViewChooseSub;
import com.welnotix.widget.premium.custom.ViewItemPro;
import com.welnotix.widget.premium.custom.ViewPreviewPro;
import com.welnotix.widget.premium.custom.ViewTitlePro;
import com.welnotix.widget.rm.a_pro.MyBilling;
import com.welnotix.widget.rm.a_pro.MyBillingSubsResult;
import com.welnotix.widget.utils.MyShare;
import com.welnotix.widget.utils.OtherUtils;

import java.util.List;

public class ActivityGoPremium extends AppCompatActivity {
    /**
     * Assigned at the end of onCreate; getPrice and onGoPremium both depend on it.
     */
    private MyBilling myBilling;
    private ViewPro viewPro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Transparent bars together with the LAYOUT_FULLSCREEN and LAYOUT_STABLE flags let the
        // content extend behind the status and navigation bars.
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

        // The light status-bar flag exists only from API 23 and the light navigation-bar flag only
        // from API 26, so each is added conditionally to darken that bar's icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flag |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }

        getWindow().getDecorView().setSystemUiVisibility(flag);

        viewPro = new ViewPro(this);
        setContentView(viewPro);

        // viewPro is already assigned here, so when the callback runs getPrice, setPrice has a
        // view to fill.
        myBilling = new MyBilling(this, false, this::getPrice);
    }

    private void getPrice() {
        // All three plan ids are queried in one call, and setPrice matches each result back to its
        // view by id.
        myBilling.getSkuList(res -> viewPro.setPrice(res), getString(R.string.id_sub_week),
                getString(R.string.id_sub_month), getString(R.string.id_sub_year));
    }

    private void onClose() {
        finish();
    }

    private void onGoPremium() {
        // viewPro.getKey() returns a string resource id, R.string.id_sub_year if the user picked
        // nothing else, and getString turns it into the product id sent to billing.
        myBilling.makePurchaseSubscription(getString(viewPro.getKey()), new MyBillingSubsResult() {
            @Override
            public void onPurchasesDone() {
                // RESULT_OK tells an activity that started this one for a result that the purchase
                // completed.
                setResult(RESULT_OK);
                OtherUtils.myToast(ActivityGoPremium.this, R.string.complete);
                finish();
            }

            // Processing and cancel leave the screen open without a message, so the user can
            // choose again.
            @Override
            public void onPurchasesProcessing() {

            }

            @Override
            public void onPurchasesCancel() {

            }

            @Override
            public void onNotConnect() {
                OtherUtils.myToast(ActivityGoPremium.this, R.string.error);
            }

            @Override
            public void onPurchaseError() {
                OtherUtils.myToast(ActivityGoPremium.this, R.string.error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Forwarded to the preview view before the activity's own teardown.
        viewPro.onDestroy();

        super.onDestroy();
    }

    // custom view

    class ViewPro extends RelativeLayout {
        /**
         * The selected plan as a string resource id, not an index or a price.
         */
        private int key;
        private final ViewChooseSub vWeek;
        private final ViewChooseSub vMonth;
        private final ViewChooseSub vYear;
        private final ViewPreviewPro viewPreviewPro;

        public ViewPro(Context context) {
            super(context);
            // Every size derives from screen width; at 1080 px, px3 is 32 and the back button is
            // 129 by 108 px.
            int wid = getResources().getDisplayMetrics().widthPixels;
            int px3 = wid * 3 / 100;

            // Added first so it draws behind every other child; -1, -1 means MATCH_PARENT in both
            // directions.
            addView(new ViewBgPro(context), -1, -1);

            // back

            ImageView im = new ImageView(context);
            // The fixed ids 443 to 451 let RelativeLayout rules such as ABOVE and BELOW refer to
            // these views; views that no rule refers to get no id.
            im.setId(443);
            im.setImageResource(R.drawable.ic_back);
            im.setColorFilter(Color.WHITE);
            im.setPadding(px3, px3 / 2, px3, px3 / 2);
            im.setOnClickListener(v -> onClose());
            LayoutParams pBack = new LayoutParams(wid * 12 / 100, wid / 10);
            // The top margin of MyShare.getSizeNotification(context) keeps the button below the
            // bar area that the fullscreen flags let content draw under.
            pBack.setMargins(px3 / 2, MyShare.getSizeNotification(context), 0, 0);
            addView(im, pBack);

            // trial

            TextW tvTrial = new TextW(context);
            tvTrial.setId(444);
            tvTrial.setTextColor(Color.parseColor("#0C9059"));
            tvTrial.setText(R.string.trial_content);
            tvTrial.setupText(400, 3, 0);
            // -2 means WRAP_CONTENT; the screen is built upward from this bottom line, with each
            // block placed ABOVE the one added before it.
            LayoutParams pTrial = new LayoutParams(-2, -2);
            pTrial.addRule(ALIGN_PARENT_BOTTOM);
            pTrial.addRule(CENTER_HORIZONTAL);
            addView(tvTrial, pTrial);

            // go premium

            TextW tvPremium = new TextW(context);
            tvPremium.setId(445);
            tvPremium.setText(R.string.go_premium);
            tvPremium.setGravity(Gravity.CENTER);
            tvPremium.setOnClickListener(v -> onGoPremium());

            tvPremium.setupText(400, 4, 0);
            tvPremium.setBackground(OtherUtils.bgSel(Color.parseColor("#0C9059"), wid / 6f));

            // The height is 12% of the width, and the wid / 6 side margins leave the button two
            // thirds of the screen wide.
            LayoutParams pPremium = new LayoutParams(-1, wid * 12 / 100);
            pPremium.setMargins(wid / 6, px3 / 2, wid / 6, px3 / 2);
            pPremium.addRule(ABOVE, tvTrial.getId());
            addView(tvPremium, pPremium);

            // subscription choice

            int w = wid * 26 / 100;

            // The month view is centered and added first so the week and year views can align to
            // its bottom and sit at its start and end; each square is 26% of width, e.g. 280 px at
            // 1080.
            vMonth = new ViewChooseSub(context);
            vMonth.setId(446);
            vMonth.setData(R.string.monthly, false, R.string.id_sub_month, this::onResultKey);
            LayoutParams pMonth = new LayoutParams(w, w);
            pMonth.addRule(ABOVE, tvPremium.getId());
            pMonth.addRule(CENTER_HORIZONTAL);
            pMonth.setMargins(px3 / 3, 0, px3 / 3, 0);
            addView(vMonth, pMonth);

            vWeek = new ViewChooseSub(context);
            vWeek.setData(R.string.weekly, false, R.string.id_sub_week, this::onResultKey);
            LayoutParams pWeek = new LayoutParams(w, w);
            pWeek.addRule(ALIGN_BOTTOM, vMonth.getId());
            pWeek.addRule(START_OF, vMonth.getId());
            addView(vWeek, pWeek);

            vYear = new ViewChooseSub(context);
            vYear.setData(R.string.yearly, true, R.string.id_sub_year, this::onResultKey);
            LayoutParams pYear = new LayoutParams(w, w);
            pYear.addRule(ALIGN_BOTTOM, vMonth.getId());
            pYear.addRule(END_OF, vMonth.getId());
            addView(vYear, pYear);

            // Yearly is the default plan until onResultKey reports a different choice.
            key = R.string.id_sub_year;

            // feature

            int ms = (int) (wid * 4.7f / 100);

            // Feature rows are spaced by ms, 4.7% of width (50 px at 1080), and are stacked upward
            // from the month view, so they are added in reverse reading order.
            ViewItemPro viewLifeTime = new ViewItemPro(context);
            viewLifeTime.setId(447);
            viewLifeTime.setData(R.drawable.ic_lifetime, R.string.lifetime_support);
            LayoutParams pViewLifeTime = new LayoutParams(-1, -2);
            pViewLifeTime.addRule(ABOVE, vMonth.getId());
            pViewLifeTime.setMargins(0, 0, 0, ms);
            addView(viewLifeTime, pViewLifeTime);

            ViewItemPro viewRemoveAds = new ViewItemPro(context);
            viewRemoveAds.setId(448);
            viewRemoveAds.setData(R.drawable.ic_remove_ads, R.string.remove_all_ads);
            LayoutParams pViewRemoveAds = new LayoutParams(-1, -2);
            pViewRemoveAds.addRule(ABOVE, viewLifeTime.getId());
            pViewRemoveAds.setMargins(0, 0, 0, ms);
            addView(viewRemoveAds, pViewRemoveAds);

            ViewItemPro viewUnlockWidget = new ViewItemPro(context);
            viewUnlockWidget.setId(449);
            viewUnlockWidget.setData(R.drawable.ic_star, R.string.unlock_all_widget);
            LayoutParams pViewUnlockWidget = new LayoutParams(-1, -2);
            pViewUnlockWidget.addRule(ABOVE, viewRemoveAds.getId());
            pViewUnlockWidget.setMargins(0, 0, 0, ms);
            addView(viewUnlockWidget, pViewUnlockWidget);

            ViewItemPro viewAlert = new ViewItemPro(context);
            viewAlert.setId(450);
            viewAlert.setData(R.drawable.icon_notification, R.string.widget_pro);
            LayoutParams pViewAlert = new LayoutParams(-1, -2);
            pViewAlert.addRule(ABOVE, viewUnlockWidget.getId());
            pViewAlert.setMargins(0, 0, 0, ms);
            addView(viewAlert, pViewAlert);

            // Title

            ViewTitlePro vTitle = new ViewTitlePro(context);
            vTitle.setId(451);
            LayoutParams pvTitle = new LayoutParams(-1, -2);
            pvTitle.addRule(ABOVE, viewAlert.getId());
            pvTitle.setMargins(0, wid / 25, 0, wid / 25);
            addView(vTitle, pvTitle);

            // preview icon

            viewPreviewPro = new ViewPreviewPro(context);
            // MATCH_PARENT height, bounded by BELOW the back button and ABOVE the title, makes the
            // preview fill whatever height remains between them.
            LayoutParams pPreview = new LayoutParams(-1, -1);
            pPreview.addRule(ABOVE, vTitle.getId());
            pPreview.addRule(BELOW, im.getId());
            addView(viewPreviewPro, pPreview);
        }

        /**
         * Called by the choice view that was tapped; the new key goes to all three views so each
         * can update its own selected state.
         */
        private void onResultKey(int key) {
            this.key = key;
            vMonth.setChoose(key);
            vWeek.setChoose(key);
            vYear.setChoose(key);
        }

        public void setPrice(List<SkuDetails> skuDetailsList) {
            // A null or empty result leaves the choice views without prices.
            if (skuDetailsList == null || skuDetailsList.size() == 0) return;

            for (SkuDetails sku : skuDetailsList) {
                // Any SKU that matches neither the weekly nor the monthly id is shown on the
                // yearly view.
                if (sku.getSku().equals(getString(R.string.id_sub_week))) {
                    vWeek.setPrice(sku.getPrice());
                } else if (sku.getSku().equals(getString(R.string.id_sub_month))) {
                    vMonth.setPrice(sku.getPrice());
                } else vYear.setPrice(sku.getPrice());
            }
        }

        public int getKey() {
            return key;
        }

        public void onDestroy() {
            viewPreviewPro.onDestroy();
        }
    }
}
