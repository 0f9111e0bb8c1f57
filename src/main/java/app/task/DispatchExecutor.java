/*
 * Runs each command on a thread chosen by the fixed mode. Mode 0 starts a new thread, mode 2 posts
 * to the main looper, and every other mode runs the command inline on the caller.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
   public final int mode;

   public DispatchExecutor(int mode) {
      this.mode = mode;
   }

   @Override
   public final void execute(Runnable runnable) {
      switch (this.mode) {
      case 0:
         new Thread(runnable).start();
         return;
      case 1:
         runnable.run();
         return;
      case 2:
         // A new Handler is built on every call, so there is no per-instance state. The command
         // runs later on the main thread.
         new Handler(Looper.getMainLooper()).post(runnable);
         return;
      default:
         runnable.run();
         return;
      }
   }
}
