/*
 * Counts down two seconds with one-second ticks, which are ignored. On finish it marks the
 * LaunchGate's timer as done and asks the gate to proceed.
 */
package app.countdown;

import android.os.CountDownTimer;

import launch.LaunchGate;

public final class ActionCountdownTimer extends CountDownTimer {


   public final LaunchGate controller;

   public ActionCountdownTimer(LaunchGate controller) {
      super(2000, 1000);
      this.controller = controller;
   }
   @Override
   public void onFinish() {
      controller.timerDone = true;
      controller.tryProceed();
   }
   @Override
   public void onTick(long millis) {

   }
}
