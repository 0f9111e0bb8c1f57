// Stand-in for Google Mobile Ads' NativeAd: an ad with no content, as the stand-in AdLoader fetches
// nothing.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
