/*
 * Layout that hosts one adaptive banner ad, which loadBanner creates, adds and loads. If the user
 * is premium or the config has AdMob turned off, the view hides itself instead. The banner width
 * is the screen width converted to dp, and the vertical margins scale with the screen width.
 */
package belnobex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.task.ConfigManager;

import settings.ConfigValues;

import premium.PremiumChecker;

public final class BannerAdView extends LinearLayout
{
	public AdView adView;

	/**
	 * Each call creates and adds a new AdView, so calling it twice leaves two banners in the
	 * layout.
	 */
	public final void loadBanner(final Activity activity) {
		if (PremiumChecker.isPremium(this.getContext()) || !((ConfigValues)ConfigManager.getInstance(this.getContext()).config).isAdMobEnabled()) {
			this.setVisibility(View.GONE);
			return;
		}
		// This grey shows while the banner loads and in the margins around it.
		this.setBackgroundColor(Color.parseColor("#cccccc"));
		(this.adView = new AdView(activity)).setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		final WindowManager windowManager = activity.getWindowManager();
		final DisplayMetrics outMetrics = new DisplayMetrics();
		final Display defaultDisplay = windowManager.getDefaultDisplay();
		defaultDisplay.getMetrics(outMetrics);
		// Falls back to the display width when the resources report no width.
		final float width = this.getResources().getDisplayMetrics().widthPixels;
		// Pixels are converted to dp for the size lookup, e.g. 1080 px at density 3.0 gives 360.
		final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int)((width == 0.0f ? outMetrics.widthPixels : width) / outMetrics.density));
		this.adView.setAdSize(adSize);
		
		// Top and bottom margin is one 160th of the screen width with integer division, e.g. 1080
		// px gives 6 px.
		final int n = this.getResources().getDisplayMetrics().widthPixels / 160;
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, n, 0, n);
		this.addView(this.adView, layoutParams);
		// The request is sent only after the size is set and the view is attached.
		this.adView.loadAd(new AdRequest.Builder().build());
	}

	public BannerAdView(final Context context) {
		super(context);
	}
}
