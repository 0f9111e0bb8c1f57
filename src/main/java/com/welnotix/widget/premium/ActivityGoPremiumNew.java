/*
 * Premium purchase screen. onCreate styles the window edge-to-edge, builds the plan views and
 * creates a BillingManager that calls loadProducts to query three subscription ids and one
 * one-time id. bindPrices fills each price view by matching SKU ids from string resources. Tapping
 * a plan highlights it and records its key in selectedKey. The buy button then calls
 * purchaseSelected, which buys the one-time product or subscribes, sets RESULT_OK on success and
 * finishes.
 */
package com.welnotix.widget.premium;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import billing.BillingManager;
import billing.OneTimePurchaseListener;
import billing.SubscriptionListener;

import com.android.billingclient.api.SkuDetails;
import com.welnotix.remiads.utils.AdsActions;
import com.welnotix.remiads.utils.AdsUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.premium.customnew.ViewItemPro;
import com.welnotix.widget.premium.customnew.ViewPrice;
import com.welnotix.widget.utils.AppUtils;
import com.welnotix.widget.utils.WidgetUtils;

import dialog.DialogCallback;
import dialog.RetryDialog;

import java.util.List;

public class ActivityGoPremiumNew extends AppCompatActivity {
    /**
     * Each view is given a product id resource in setupViews.
     */
    public ViewPrice weekPrice,monthPrice,yearPrice,lifetimePrice;
    /**
     * Key of the tapped plan; set only by onPlanSelected, so it is null until a plan is tapped.
     */
    public String selectedKey;
    public BillingManager billingManager;

    @Override public void onCreate(@Nullable Bundle b) {
        super.onCreate(b);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.parseColor("#282828"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_go_premium);
        setupViews();
        // loadProducts is the callback handed to BillingManager, so prices are queried from there
        // rather than here.
        billingManager = new BillingManager(this,false,this::loadProducts);
    }

    public final void loadProducts() {
        // The order of ids does not matter, because bindPrices matches results by SKU.
        billingManager.querySkuDetails(products -> bindPrices(products), getString(R.string.id_sub_week),
                getString(R.string.id_sub_month),getString(R.string.id_sub_year),getString(R.string.id_pay));
    }

    public final void purchaseSelected() {
        // Returns without action while no plan has been tapped.
        if (selectedKey == null || selectedKey.isEmpty()) return;
        // Only the id_pay key goes through purchase; every other key is treated as a subscription.
        if (selectedKey.equals(getString(R.string.id_pay))){
            billingManager.purchase(selectedKey, new OneTimePurchaseListener() {
                @Override
                public void onPurchased() {
                    setResult(RESULT_OK);
                    AppUtils.showToast(ActivityGoPremiumNew.this, R.string.complete);
                    // With a subscription still active, a dialog offers subscription settings.
                    // Both of its buttons finish the screen, and only the positive one opens
                    // settings first.
                    if (AdsUtils.hasSubscription(ActivityGoPremiumNew.this)){
                        new RetryDialog(ActivityGoPremiumNew.this, R.string.sub, R.string.sub_content, R.string.manager_sub, new DialogCallback() {
                            @Override
                            public void onPositive() {
                                AdsActions.openSubscriptionSettings(ActivityGoPremiumNew.this);
                                finish();
                            }
                            @Override
                            public void onCancel() {
                                finish();
                            }
                        }).show();
                    }else {
                        finish();
                    }
                }
                @Override
                public void onFailed() {
                    AppUtils.showToast(ActivityGoPremiumNew.this, R.string.error);
                }
                @Override
                public void onError() {
                    AppUtils.showToast(ActivityGoPremiumNew.this, R.string.error);

                }
                @Override
                public void onCancelled() {}
            });
        }else {
            billingManager.subscribe(selectedKey, new SubscriptionListener() {
                @Override
                public void onPurchased() {
                    setResult(RESULT_OK);
                    AppUtils.showToast(ActivityGoPremiumNew.this, R.string.complete);
                    finish();
                }

                @Override
                public void onCancelled() {}

                @Override
                public void onFailed() {
                    AppUtils.showToast(ActivityGoPremiumNew.this, R.string.error);
                }

                @Override
                public void onPending() {}

                @Override
                public void onError() {
                    AppUtils.showToast(ActivityGoPremiumNew.this, R.string.error);
                }
            });
        }
    }

    public final void setupViews(){
        View imBack = findViewById(R.id.im_back);
        // The cast needs im_back's parent to be a LinearLayout. The top margin moves the button
        // below the status bar, which the layout draws under.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imBack.getLayoutParams();
        layoutParams.setMargins(0, WidgetUtils.getStatusBarHeight(this),0,0);
        imBack.setLayoutParams(layoutParams);
        findViewById(R.id.im_back).setOnClickListener(this::onBackClicked);
        TextView tvBest = findViewById(R.id.tv_best);
        tvBest.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Poppins-Regular.ttf"));
        // Corner radius is screen width divided by 8, for example 1080 px gives 135 px.
        tvBest.setBackground(AppUtils.createRoundedDrawable(Color.parseColor("#FFAD32"),AppUtils.getScreenWidth(this)/8f));
        ViewItemPro itemWidgetPro = findViewById(R.id.v_pro);
        ViewItemPro viewItemAds = findViewById(R.id.v_remove_ads);
        ViewItemPro wpSizing = findViewById(R.id.v_unlock);
        ViewItemPro wpLifetime = findViewById(R.id.v_lifetime);

        itemWidgetPro.setContent(R.drawable.icon_notification_while,R.string.widget_pro);
        viewItemAds.setContent(R.drawable.ic_remove_ads_while,R.string.remove_all_ads);
        wpSizing.setContent(R.drawable.ic_star_while,R.string.unlock_all_widget);
        wpLifetime.setContent(R.drawable.ic_lifetime_while,R.string.lifetime_support);

        TextView tvUnlock = findViewById(R.id.tv_un_lock);
        tvUnlock.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Poppins-Regular.ttf"));
        TextView btnGoPremium = findViewById(R.id.tv_go_premium);
        btnGoPremium.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Poppins-SemiBold.ttf"));
        btnGoPremium.setBackground(AppUtils.createRoundedDrawable(Color.parseColor("#FF834F"),AppUtils.getScreenWidth(this)/8f));
        btnGoPremium.setOnClickListener(this::onPurchaseClicked);

        weekPrice = findViewById(R.id.v_week);
        monthPrice = findViewById(R.id.v_month);
        yearPrice = findViewById(R.id.v_year);
        lifetimePrice= findViewById(R.id.v_all);

        // getStrKey later returns the key that purchaseSelected compares with id_pay.
        weekPrice.setKey(R.string.id_sub_week);
        monthPrice.setKey(R.string.id_sub_month);
        yearPrice.setKey(R.string.id_sub_year);
        lifetimePrice.setKey(R.string.id_pay);

        // Only the highlight is set here; selectedKey stays null.
        lifetimePrice.setChoose(true);

        weekPrice.setOnClickListener(this::onPlanSelected);
        monthPrice.setOnClickListener(this::onPlanSelected);
        yearPrice.setOnClickListener(this::onPlanSelected);
        lifetimePrice.setOnClickListener(this::onPlanSelected);
    }

    /**
     * Each tap turns the other three off, so exactly one plan is highlighted. The cast holds
     * because only the four ViewPrice views use this listener.
     */
    public final void onPlanSelected(View v) {
        weekPrice.setChoose(v == weekPrice);
        monthPrice.setChoose(v == monthPrice);
        yearPrice.setChoose(v == yearPrice);
        lifetimePrice.setChoose(v == lifetimePrice);
        selectedKey = ((ViewPrice) v).getStrKey();
    }

    /**
     * A SKU matching none of the three subscription ids fills the lifetime view. Weekly and
     * monthly get "Then " plus the price as their subtitle, for example "Then $4.99".
     */
    public final void bindPrices(List<SkuDetails> details) {
        for (SkuDetails d : details) {
            if (d.getSku().equals(getString(R.string.id_sub_week))) {
                weekPrice.setPrice(R.string.weekly, "Then " + d.getPrice(), d.getPrice());
            } else if (d.getSku().equals(getString(R.string.id_sub_month))) {
                monthPrice.setPrice(R.string.monthly,  "Then " + d.getPrice(), d.getPrice());
            } else if (d.getSku().equals(getString(R.string.id_sub_year))) {
                yearPrice.setPrice(R.string.yearly, getString(R.string.limited_time_offer), d.getPrice());
            }else {
                lifetimePrice.setPrice(R.string.lifetime, getString(R.string.pay_once), d.getPrice());
            }
        }
    }

    private void onBackClicked(View v){
        onBackPressed();
    }

    private void onPurchaseClicked(View v){
        purchaseSelected();
    }
}
