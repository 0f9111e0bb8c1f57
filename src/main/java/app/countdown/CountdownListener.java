package app.countdown;

import adevents.AdFinishedListener;
import adevents.AdLoadListener;

import android.os.Handler;

import androidx.activity.d_2;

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
   public final void onLoaded() {
      LaunchGate controller = this.controller;
      // new Handler() needs a Looper on the calling thread; the gate is handed on after 500 ms.
      new Handler().postDelayed(new d_2(27, controller), 500L);

   }
}
