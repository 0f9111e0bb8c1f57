/*
 * Packs several unrelated background jobs into one class. The constructor's kind picks the job,
 * and first and second are cast to the argument types that job needs. Kinds 0 and 4 are the
 * SerialExecutor wrappers. Kind 23 chooses a weighted random app entry and reports the outcome to
 * a Handler. Kind 24 writes geocoded coordinates into the saved weather. Kind 25 starts a Dexter
 * permission check. Kind 26 fills a dialog's item list from a folder listing.
 */
package app.task;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.welnotix.widget.utils.OtherUtils;
import com.karumi.dexter.Dexter;
import com.welnotix.remiads.nativenew.AdsNativeItem;
import com.welnotix.remiads.nativenew.ItemNative;
import com.welnotix.remiads.nativenew.ItemRemove;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import premium.PremiumChecker;
import app.dialog.GridDialog;
import app.home.BaseWidgetActivity;
import app.home.PermissionListener2;
import app.home.DelayedFinish;
import app.home.WeatherListener;
import app.ui2.ScreenLayout;
import app.widget.support.WidgetPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/** Runnable whose work is selected by {@link #kind}; first and second hold its arguments. */
public final class TaskRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * SerialExecutor.enqueue uses this argument order (executor, 0, command).
    */
   public TaskRunnable(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * The argument order differs from the other constructor (command, executor, kind).
    * SerialExecutor uses it to build kind 4 wrappers.
    */
   public TaskRunnable(Runnable second, Object first, int kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   @Override
   public final void run() {
      switch (this.kind) {
      case 0: {
         SerialExecutor executor = (SerialExecutor) this.first;
         Runnable command = (Runnable) this.second;
         try {
            command.run();
         } finally {
            // This call sits in finally, so the queue advances even when the command throws.
            // Otherwise active would stay set and later commands would wait forever.
            executor.scheduleNext();
         }
         return;
      }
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
      case 23: {
         ScreenLayout layout = (ScreenLayout) this.first;
         Handler handler = (Handler) this.second;
         // A null item skips all selection and sends message 2.
         AdsNativeItem item = PremiumChecker.loadNativeItem(layout.getContext());
         if (item != null) {
            ArrayList<String> gone = item.gone;
            if (gone != null && gone.size() > 0) {
               for (String gonePackage : item.gone) {
                  // When this app's own package is listed in gone, the job sends message 2 and
                  // stops before any selection.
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
               // Holds the first remove entry whose pkg is this app's package. Its app list names
               // packages to leave out for this app.
               ItemRemove remove = null;
               ArrayList<ItemRemove> removes = item.remove;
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
                  // The app never selects its own package.
                  if (layout.getContext().getPackageName().equals(app.pkg)) {
                     continue;
                  }
                  Context context = layout.getContext();
                  String pkg = app.pkg;
                  boolean installed;
                  // getPackageInfo throws NameNotFoundException when the package is absent. A null
                  // or empty pkg counts as not installed.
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
                                 // Jumps to the next app, so a package removed for this app is
                                 // never added as a candidate.
                                 continue nextApp;
                              }
                           }
                        }
                     }
                  }
                  if (eligible) {
                     candidates.add(app);
                     // Each candidate's num is its weight in the random pick below.
                     totalWeight += app.num;
                  }
               }
               if (candidates.size() != 0) {
                  // Weighted random pick by each app's num.
                  int pick = totalWeight > 0 ? new Random().nextInt(totalWeight) : 0;
                  Iterator<ItemNative> iterator = candidates.iterator();
                  int sum = 0;
                  while (true) {
                     if (!iterator.hasNext()) {
                        // Reached only when no running sum exceeds pick; falls back to the first
                        // candidate.
                        layout.host = candidates.get(0);
                        break;
                     }
                     ItemNative candidate = iterator.next();
                     sum += candidate.num;
                     if (pick < sum) {
                        layout.host = candidate;
                        break;
                     }
                  }
                  // Message 1 is sent only after layout.host is set. A receiver reading host on
                  // that message sees the chosen app.
                  handler.sendEmptyMessage(1);
                  return;
               }
            }
            // Reached when apps is empty or no candidate qualified.
            handler.sendEmptyMessage(2);
            return;
         }
         handler.sendEmptyMessage(2);
         return;
      }
      case 24: {
         WeatherListener listener = (WeatherListener) this.first;
         double[] coordinates = (double[]) this.second;
         // Index 0 is read as latitude and index 1 as longitude.
         double latitude = coordinates[0];
         double longitude = coordinates[1];
         BaseWidgetActivity activity = listener.activity;
         String locationName = OtherUtils.getAddress(activity, latitude, longitude);
         ItemWeather weather = WidgetPrefs.loadWeather(activity);
         // When no weather is saved, the looked-up location name is discarded and nothing is
         // written.
         if (weather != null) {
            weather.setLatitude(coordinates[0]);
            weather.setLongitude(coordinates[1]);
            weather.setLocationName(locationName);
            WidgetPrefs.saveWeather(activity, weather, false);
         }
         return;
      }
      case 25: {
         DelayedFinish requester = (DelayedFinish) this.first;
         String[] permissions = (String[]) this.second;
         // The permission results go to a PermissionListener2 of kind 1 that holds the requester.
         Dexter.withContext(requester.activity).withPermissions(permissions).withListener(new PermissionListener2(1, requester)).check();
         return;
      }
      case 26: {
         GridDialog dialog = (GridDialog) this.first;
         Handler handler = (Handler) this.second;
         String folder = OtherUtils.makePathPackSticker(dialog.getContext()) + "/" + dialog.title;
         // File.list returns null when the path is not a directory or cannot be read. In that case
         // no message is sent.
         String[] names = new File(folder).list();
         if (names != null && names.length > 0) {
            for (String name : names) {
               // Entries whose name contains "thumb" are left out. The dialog gets full paths for
               // the rest.
               if (!name.contains("thumb")) {
                  dialog.items.add(folder + "/" + name);
               }
            }
            // Message 1 is sent whenever the folder has entries, even if every one was a thumbnail
            // and nothing was added.
            handler.sendEmptyMessage(1);
         }
         return;
      }
      }
   }
}
