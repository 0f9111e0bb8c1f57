package app.task;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.ViewGroup;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.rk1;
import com.google.android.gms.internal.ads.uf1;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.karumi.dexter.Dexter;
import com.welnotix.remiads.nativenew.AdsNativeItem;
import com.welnotix.remiads.nativenew.ItemNative;
import com.welnotix.remiads.nativenew.ItemRemove;
import com.welnotix.widget.item.ItemSticker;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import adsdata.PremiumChecker;
import app.dialog.GridDialog;
import app.home.BaseWidgetActivity;
import app.home.PermissionListener2;
import app.home.PermissionRequester;
import app.home.WeatherListener;
import app.ui2.ScreenLayout;
import app.widget.support.WidgetPrefs;
import background.InterstitialListener;
import background.PathRunnable;
import components.DeferredProvider;
import components.LazyProviderSet;
import executors.PriorityThreadFactory;
import executors.ScheduledResultFuture;
import fonts.TypefaceCallback;
import foreground.ForegroundInfoTask;
import futures.Cancellation;
import futures.SettableResult;
import handlers.RewardedVideoListener;
import invalidation.TableClient;
import invalidation.TableTracker;
import listeners.StateListener;
import pending.PendingResult;
import promo.PromoViews;
import providers.ValueProvider;
import resolvable.ResolvableFuture;
import results.RetryResult;
import scheduling.TokenDispatcher;
import suppliers.ResultSupplier;
import threading.AsyncHandlers;
import trackers.StateTracker;
import work.TokenHandler;
import work.WorkRunner;
import work.WorkToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

/** Runnable whose work is selected by {@link #kind}; first and second hold its arguments. */
public final class TaskRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * Keeps the argument order first, kind, second; SerialExecutor's kind-0 path builds its
    * wrappers with this constructor.
    */
   public TaskRunnable(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Same fields as the other constructor with a different argument order; SerialExecutor's kind-1
    * path uses this one.
    */
   public TaskRunnable(Runnable second, Object first, int kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   private void notifyObservers() {
      TableClient client = (TableClient) this.first;
      TableTracker tracker = client.tracker;
      synchronized (tracker.observers) {
         Iterator iterator = tracker.observers.iterator();
         while (iterator.hasNext()) {
            iterator.next();
         }
      }
   }

   /**
    * Runs under worker.f so the choice between a RetryResult and the inner future is made
    * consistently with code holding that lock.
    */
   private void completeFuture() {
      ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.first;
      PendingResult innerFuture = (PendingResult) this.second;
      synchronized (worker.f) {
         // When worker.g is set, the outer future gets a RetryResult and innerFuture is never
         // attached.
         if (worker.g) {
            SettableResult future = worker.h;
            future.set(new RetryResult());
         } else {
            worker.h.setFuture(innerFuture);
         }
      }
   }

   /**
    * Installs provider once; a second call finds delegate no longer EMPTY and throws.
    */
   private void provideOnce() {
      DeferredProvider deferred = (DeferredProvider) this.first;
      ValueProvider provider = (ValueProvider) this.second;
      if (deferred.delegate != DeferredProvider.EMPTY) {
         throw new IllegalStateException("provide() can be called only once.");
      }
      synchronized (deferred) {
         // The handler is dropped when the real provider is installed.
         deferred.handler = null;
         deferred.delegate = provider;
      }
   }

   @Override
   public final void run() {
      switch (this.kind) {
      case 0: {
         SerialExecutor executor = (SerialExecutor) this.first;
         Runnable command = (Runnable) this.second;
         // scheduleNext runs in finally so a command that throws still lets the queue move on.
         try {
            command.run();
         } finally {
            executor.scheduleNext();
         }
         return;
      }
      case 1:
         ((TypefaceCallback) this.first).onTypefaceLoaded((Typeface) this.second);
         return;
      case 2: {
         Context context = (Context) this.second;
         // On API 28 and above the handler is asynchronous.
         Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper())
               : new Handler(Looper.getMainLooper());
         // The bound is always 1000, so the delay falls between 5000 and 5999 ms.
         int jitter = new Random().nextInt(Math.max(1000, 1));
         handler.postDelayed(new ContextRunnable(context, 1), jitter + 5000);
         return;
      }
      case 3:
         notifyObservers();
         return;
      case 4: {
         Runnable command = (Runnable) this.second;
         SerialExecutor executor = (SerialExecutor) this.first;
         try {
            command.run();
         } finally {
            executor.scheduleNext();
         }
         return;
      }
      case 5: {
         WorkRunner runner = (WorkRunner) this.first;
         Future pending = (PendingResult) this.second;
         // If the runner's result was cancelled, the pending future is cancelled too, with
         // interruption.
         if (runner.resultFuture.value instanceof Cancellation) {
            pending.cancel(true);
         }
         return;
      }
      case 6: {
         TokenDispatcher dispatcher = (TokenDispatcher) this.first;
         WorkToken token = (WorkToken) this.second;
         ((TokenHandler) dispatcher.handler).handle(token, 3);
         return;
      }
      case 7: {
         List listeners = (List) this.first;
         StateTracker tracker = (StateTracker) this.second;
         // Every listener gets tracker.currentState as read at its own turn in the loop.
         for (StateListener listener : (List<StateListener>) listeners) {
            listener.onStateChanged(tracker.currentState);
         }
         return;
      }
      case 8: {
         ForegroundInfoTask task = (ForegroundInfoTask) this.first;
         SettableResult future = (SettableResult) this.second;
         // Forwards the worker's foreground info unless the task's own future was already
         // cancelled.
         if (!(task.future.value instanceof Cancellation)) {
            future.setFuture(task.worker.getForegroundInfoAsync());
         } else {
            future.cancel(true);
         }
         return;
      }
      case 9:
         completeFuture();
         return;
      case 10: {
         JobService service = (JobInfoSchedulerService) this.first;
         JobParameters parameters = (JobParameters) this.second;
         // false tells JobScheduler the job should not be rescheduled.
         service.jobFinished(parameters, false);
         return;
      }
      case 11:
         provideOnce();
         return;
      case 12: {
         LazyProviderSet set = (LazyProviderSet) this.first;
         ValueProvider provider = (ValueProvider) this.second;
         Object value = provider;
         synchronized (set) {
            Set target;
            // Before values exist, the provider itself is parked in pending; afterwards it is
            // resolved right away with get().
            if (set.values == null) {
               target = set.pending;
            } else {
               target = set.values;
               value = provider.get();
            }
            target.add(value);
         }
         return;
      }
      case 14: {
         PriorityThreadFactory factory = (PriorityThreadFactory) this.first;
         Runnable command = (Runnable) this.second;
         // Priority and StrictMode policy apply to the thread running the command; a null policy
         // leaves the current policy unchanged.
         android.os.Process.setThreadPriority(factory.priority);
         StrictMode.ThreadPolicy policy = factory.threadPolicy;
         if (policy != null) {
            StrictMode.setThreadPolicy(policy);
         }
         command.run();
         return;
      }
      case 15: {
         Callable callable = (Callable) this.first;
         InterstitialListener completer = (InterstitialListener) this.second;
         // Either the result or the thrown Exception completes the future; an Error is not caught.
         try {
            Object result = callable.call();
            ResolvableFuture future = (ScheduledResultFuture) completer.future;
            future.set(result);
         } catch (Exception e) {
            ResolvableFuture future = (ScheduledResultFuture) completer.future;
            future.setException(e);
         }
         return;
      }
      case 16:
         com.google.android.gms.internal.measurement.c1_2.a((Intent) this.second);
         return;
      case 17: {
         ResultSupplier supplier = (ResultSupplier) this.first;
         TaskCompletionSource source = (TaskCompletionSource) this.second;
         try {
            // Same pattern as case 15, completing a Tasks source instead.
            source.setResult(supplier.compute());
         } catch (Exception e) {
            source.setException(e);
         }
         return;
      }
      case 18:
         androidx.activity.g_2.A(this.first);
         throw null;
      case 19: {
         Runnable action = (Runnable) this.second;
         CountDownLatch latch = (CountDownLatch) this.first;
         action.run();
         new androidx.activity.d_2(21, latch).run();
         return;
      }
      case 20: {
         LevelPlayNativeAd ad = (LevelPlayNativeAd) this.first;
         IronSourceError error = (IronSourceError) this.second;
         LevelPlayNativeAdListener listener = ad.c;
         // With no listener registered, the load failure is dropped.
         if (listener != null) {
            listener.onAdLoadFailed(ad, error);
         }
         return;
      }
      case 21: {
         com.ironsource.mediationsdk.testSuite.a_2 controller = (com.ironsource.mediationsdk.testSuite.a_2) this.first;
         TestSuiteActivity activity = (TestSuiteActivity) this.second;
         ViewGroup container = controller.c;
         if (container != null) {
            container.addView(controller.d);
         }
         activity.getContainer().addView(controller.c);
         return;
      }
      case 22: {
         com.ironsource.mediationsdk.testSuite.e.b_2 bridge = (com.ironsource.mediationsdk.testSuite.e.b_2) this.first;
         String script = (String) this.second;
         bridge.c.loadUrl("javascript:".concat(script));
         return;
      }
      case 23: {
         ScreenLayout layout = (ScreenLayout) this.first;
         Handler handler = (Handler) this.second;
         // Message 1 means layout.host was chosen; message 2 means nothing is shown.
         AdsNativeItem item = PremiumChecker.loadNativeItem(layout.getContext());
         if (item != null) {
            ArrayList<String> gone = item.gone;
            // If this app's package is on the gone list, nothing is shown.
            if (gone != null && gone.size() > 0) {
               for (String gonePackage : item.gone) {
                  if (gonePackage.equals(layout.getContext().getPackageName())) {
                     handler.sendEmptyMessage(2);
                     return;
                  }
               }
            }
            ArrayList<ItemNative> apps = item.apps;
            if (apps != null && apps.size() != 0) {
               ArrayList<String> excluded = PremiumChecker.loadExcludedPackages(layout.getContext());
               ArrayList<ItemNative> candidates = new ArrayList<>();
               ItemRemove remove = null;
               ArrayList<ItemRemove> removes = item.remove;
               // The remove entry matching this app's package, if any, lists apps to leave out
               // here.
               if (removes != null && removes.size() > 0) {
                  for (ItemRemove entry : item.remove) {
                     if (entry.pkg.equals(layout.getContext().getPackageName())) {
                        remove = entry;
                        break;
                     }
                  }
               }
               int totalWeight = 0;
               nextApp:
               for (ItemNative app : item.apps) {
                  // The host app never promotes itself.
                  if (app.pkg.equals(layout.getContext().getPackageName())) {
                     continue;
                  }
                  Context context = layout.getContext();
                  String pkg = app.pkg;
                  boolean installed;
                  // A null or empty package counts as not installed.
                  if (pkg != null && !pkg.isEmpty()) {
                     try {
                        context.getPackageManager().getPackageInfo(pkg, 0);
                        installed = true;
                     } catch (PackageManager.NameNotFoundException e) {
                        installed = false;
                     }
                  } else {
                     installed = false;
                  }
                  // Only apps that are not installed, not excluded and not removed for this package qualify.
                  boolean eligible = !installed;
                  if (eligible) {
                     for (String excludedPackage : excluded) {
                        if (excludedPackage.equals(app.pkg)) {
                           eligible = false;
                           break;
                        }
                     }
                     if (eligible && remove != null) {
                        ArrayList<String> removedApps = remove.app;
                        if (removedApps != null && removedApps.size() > 0) {
                           for (String removedPackage : remove.app) {
                              if (removedPackage.equals(app.pkg)) {
                                 continue nextApp;
                              }
                           }
                        }
                     }
                  }
                  if (eligible) {
                     candidates.add(app);
                     totalWeight += app.num;
                  }
               }
               if (candidates.size() != 0) {
                  // Weighted random pick by each app's num.
                  int pick = new Random().nextInt(totalWeight);
                  Iterator<ItemNative> iterator = candidates.iterator();
                  int sum = 0;
                  while (true) {
                     if (!iterator.hasNext()) {
                        // Reached only when no running sum reaches pick; falls back to the first
                        // candidate.
                        layout.host = candidates.get(0);
                        break;
                     }
                     ItemNative candidate = iterator.next();
                     sum += candidate.num;
                     if (pick <= sum) {
                        layout.host = candidate;
                        break;
                     }
                  }
                  handler.sendEmptyMessage(1);
                  return;
               }
            }
            // An empty apps list, or no candidate left after filtering, also leads to message 2.
            handler.sendEmptyMessage(2);
            return;
         }
         handler.sendEmptyMessage(2);
         return;
      }
      case 24: {
         WeatherListener listener = (WeatherListener) this.first;
         double[] coordinates = (double[]) this.second;
         // Index 0 is latitude and index 1 is longitude.
         double latitude = coordinates[0];
         double longitude = coordinates[1];
         BaseWidgetActivity activity = listener.activity;
         // The place name is resolved even when no weather item is saved, in which case nothing is
         // stored.
         String locationName = uf1.T(activity, latitude, longitude);
         ItemWeather weather = WidgetPrefs.loadWeather(activity);
         if (weather != null) {
            weather.setLatitude(coordinates[0]);
            weather.setLongitude(coordinates[1]);
            weather.setLocationName(locationName);
            WidgetPrefs.saveWeather(activity, weather, false);
         }
         return;
      }
      case 25: {
         PermissionRequester requester = (PermissionRequester) this.first;
         String[] permissions = (String[]) this.second;
         Dexter.withContext(requester.context).withPermissions(permissions).withListener(new PermissionListener2(1, requester)).check();
         return;
      }
      case 26: {
         GridDialog dialog = (GridDialog) this.first;
         Handler handler = (Handler) this.second;
         String folder = uf1.w1(dialog.getContext()) + "/" + dialog.title;
         // list() gives null when the path is not a readable directory; then no message is sent.
         String[] names = new File(folder).list();
         if (names != null && names.length > 0) {
            for (String name : names) {
               // Names containing "thumb" are skipped.
               if (!name.contains("thumb")) {
                  dialog.items.add(folder + "/" + name);
               }
            }
            // Sent whenever the folder had entries, even if every one was a thumb.
            handler.sendEmptyMessage(1);
         }
         return;
      }
      case 28: {
         RewardedVideoListener listener = (RewardedVideoListener) this.first;
         String imageName = (String) this.second;
         String path = uf1.w1(((PromoViews) listener.view).getContext()) + "/" + imageName;
         // The file work for this path runs on its own new thread.
         new Thread(new PathRunnable(path, true, 1)).start();
         return;
      }
      default: {
         String folder = (String) this.first;
         ItemSticker sticker = (ItemSticker) this.second;
         // The sticker's file is folder + "/" + sticker.name.
         String path = rk1.n(folder, "/").append(sticker.name).toString();
         new Thread(new PathRunnable(path, true, 1)).start();
         return;
      }
      }
   }
}
