/*
 * Delivers one native-ad event to the listener held in the ad's field c, choosing the event by the
 * index given at construction. Index 0 reports an impression and any other index reports a click.
 * Both pass the stored ad and AdInfo unchanged.
 */
package ads.nativead.listener;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import app.core.util.ConnectionBase;

public final class NativeAdEventRunnable implements Runnable {
   public final AdInfo adInfo;
   public final LevelPlayNativeAd levelPlayNativeAd;
   public final int DEFAULT_INDEX;
   public NativeAdEventRunnable(LevelPlayNativeAd levelPlayNativeAd0, AdInfo adInfo0, int defaultIndex) {
      this.DEFAULT_INDEX = defaultIndex;
      this.levelPlayNativeAd = levelPlayNativeAd0;
      this.adInfo = adInfo0;}
   @Override
   public final void run() {
      int defaultIndex = this.DEFAULT_INDEX;
      AdInfo adInfo0 = this.adInfo;
      LevelPlayNativeAd levelPlayNativeAd0 = this.levelPlayNativeAd;
      switch (defaultIndex) {
         case 0:
            ConnectionBase.checkNotNullParameter(levelPlayNativeAd0, "this$0");
             LevelPlayNativeAdListener listener = levelPlayNativeAd0.c;
            // With no listener set, the event is dropped: the early return and the break both end
            // run with nothing delivered, so the runnable can be posted before any listener
            // exists.
            if(listener != null) {
               listener.onAdImpression(levelPlayNativeAd0, adInfo0);
                return;
               }
            break;
         default:
            ConnectionBase.checkNotNullParameter(levelPlayNativeAd0, "this$0");
            LevelPlayNativeAdListener listener_2 = levelPlayNativeAd0.c;
           if(listener_2 != null) {
             listener_2.onAdClicked(levelPlayNativeAd0, adInfo0);
              return;
            }
            break;
      }
   }
}
