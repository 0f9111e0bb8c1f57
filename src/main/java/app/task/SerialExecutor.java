/*
 * Serializes commands onto the delegate executor. Each submitted command is wrapped in a
 * TaskRunnable that runs it and then calls scheduleNext. That call polls the next wrapper from the
 * queue and hands it to the delegate. The active field holds the current wrapper, or null once the
 * queue is drained. A new command is dispatched at once only when active is null. All queue and
 * active access happens under lock.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs submitted commands one after another on the delegate executor. */
public final class SerialExecutor implements Executor {
   public Runnable active;
   public final int kind;
   public final Object lock;
   /**
    * Holds TaskRunnable wrappers, not the raw commands, so that finishing one wrapper triggers the
    * next.
    */
   public final ArrayDeque queue;
   public final Executor delegate;

   public SerialExecutor(Executor delegate, int kind) {
      this.kind = kind;
      // Both branches set the same three fields. Kind only chooses which path execute and
      // scheduleNext take.
      if (kind != 1) {
         this.lock = new Object();
         this.queue = new ArrayDeque<>();
         this.delegate = delegate;
         return;
      }
      this.delegate = delegate;
      this.queue = new ArrayDeque<>();
      this.lock = new Object();
   }

   private void enqueue(Runnable runnable) {
      synchronized (this.lock) {
         this.queue.add(new TaskRunnable(this, 0, runnable));
         if (this.active == null) {
            // Java monitors are reentrant, so scheduleNext can take lock again while this thread
            // already holds it.
            this.scheduleNext();
         }
      }
   }

   private void runNext() {
      synchronized (this.lock) {
         Runnable next = (Runnable) this.queue.poll();
         // Polling an empty queue stores null here, which lets the next execute call dispatch
         // immediately.
         this.active = next;
         if (next != null) {
            this.delegate.execute(next);
         }
      }
   }

   public final void scheduleNext() {
      switch (this.kind) {
      case 0:
         this.runNext();
         return;
      default:
         synchronized (this.lock) {
            Runnable next = (Runnable) this.queue.poll();
            this.active = next;
            if (next != null) {
               this.delegate.execute(next);
            }
         }
         return;
      }
   }

   @Override
   public final void execute(Runnable runnable) {
      switch (this.kind) {
      case 0:
         this.enqueue(runnable);
         return;
      default:
         synchronized (this.lock) {
            // Kind 0 wraps with TaskRunnable kind 0 and the first constructor; other kinds use
            // kind 4 and the second constructor. Both kinds run the command, then call
            // scheduleNext.
            this.queue.offer(new TaskRunnable(runnable, this, 4));
            if (this.active == null) {
               this.scheduleNext();
            }
         }
         return;
      }
   }
}
