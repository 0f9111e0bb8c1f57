package app.countdown;

import adlisteners.AdFinishedListener;
import adlisteners.AdLoadListener;

import android.os.Handler;

import launch.LaunchGate;

public final class CountdownListener implements AdLoadListener, AdFinishedListener {


   public final LaunchGate controller;

   public CountdownListener(LaunchGate controller) {
      this.controller = controller;
   }
   @Override
   public final void onFinished() {
      LaunchGate timer = controller;
      // Marks the ad side done; tryProceed decides whether every condition is met yet.
      timer.adDone = true;
      timer.tryProceed();

   }
   @Override
   public final void onComplete() {
      LaunchGate controller = this.controller;
      // new Handler() needs a Looper on the calling thread; the gate shows the ad after 500 ms.
      new Handler().postDelayed(controller::showAd, 500L);

   }
}
