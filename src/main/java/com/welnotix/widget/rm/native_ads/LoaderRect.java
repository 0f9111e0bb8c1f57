/*
 * Loads one native ad at a time and passes it, or null, to a NativeResult callback. loadAds
 * answers null at once when the purchase flag is set, ad loading is off, or AdsNative is 0;
 * otherwise it sets isLoading and starts an AdLoader request with video starting muted. On success
 * the new ad replaces and destroys the held one; on failure onDestroy releases it; both paths
 * clear isLoading.
 */
package com.welnotix.widget.rm.native_ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.welnotix.widget.rm.item.ItemConfig;
import com.welnotix.widget.rm.utils.RmSave;

public class LoaderRect {
    private NativeAd nativeAd;
    private boolean isLoading;
    private NativeResult nativeResult;

    public void loadAds(Context context, int id, NativeResult nativeResult) {
        if (RmSave.getPay(context) || !RmSave.isLoadAds(context)) {
            nativeResult.onLoaded(null);
            return;
        }

        ItemConfig config = RmSave.getConfig(context);
        if (config.AdsNative == 0) {
            nativeResult.onLoaded(null);
            return;
        }

        // While a request is pending, further calls return silently and their callbacks are never
        // invoked.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Kept in a field so the asynchronous callbacks below can reach it after loadAds returns.
        this.nativeResult = nativeResult;

        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(id));
        builder.forNativeAd(ad -> {
            // The ad from an earlier load is destroyed before the new one is kept, so only one
            // NativeAd stays alive.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            nativeAd = ad;
            if (this.nativeResult != null) {
                this.nativeResult.onLoaded(ad);
            }
            isLoading = false;
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                onDestroy();
                if (LoaderRect.this.nativeResult != null) {
                    LoaderRect.this.nativeResult.onLoaded(null);
                }
                isLoading = false;
            }
        }).build();

        adLoader.loadAd(new AdManagerAdRequest.Builder().build());
    }

    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
