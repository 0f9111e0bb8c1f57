/*
 * Groups stateless static helpers for lifecycle dispatch, SQLite and Room support, and drawing,
 * each acting only on its arguments. Instances serve as an OpenHelperFactory; the remaining
 * instance methods either return their input unchanged or do nothing.
 */
package app.heartbeat;

import android.app.Activity;
import android.app.FragmentManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Path;
import android.os.Build;
import android.text.Spannable;
import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.v_2;

import app.core.util.ConnectionBase;

import events.EventListener;

import ref.RefHolder;

import savedstate.SavedStateController;
import savedstate.SavedStateOwner;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;
import sqlite.OpenHelperFactory;
import sqlite.framework.DatabaseWrapper;
import sqlite.framework.FrameworkOpenHelper;

public class LifecycleHelper implements EventListener, OpenHelperFactory {

   public static void handleLifecycleEvent(Activity activity, m_2 event) {

      ConnectionBase.checkNotNullParameter(activity, "activity");
      ConnectionBase.checkNotNullParameter(event, "event");

      // Nothing happens unless the activity implements t_2 and its lifecycle is a v_2; any other
      // activity silently ignores the event.
      if (activity instanceof t_2) {
         o_2 lifecycle = ((t_2) activity).getLifecycle();
         if (lifecycle instanceof v_2) {
            ((v_2) lifecycle).e(event);
         }
      }
   }

   public static void injectReportFragment(Activity activity) {

      ConnectionBase.checkNotNullParameter(activity, "activity");

      if (Build.VERSION.SDK_INT >= 29) {
         // On API 29+, we can register for the correct Lifecycle callbacks directly.
         k0_2.Companion.getClass();
         activity.registerActivityLifecycleCallbacks(new k0_2());
      }

      FragmentManager manager = activity.getFragmentManager();
      // The tag lookup stops repeated calls from adding a second fragment to the same activity.
      if ((manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
            == null)) {
         l0_2 fragment = new l0_2();
         manager.beginTransaction().add(fragment,
               "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
         // Running pending transactions now attaches the fragment before this method returns,
         // instead of at some later point.
         manager.executePendingTransactions();
      }
   }

   @Override
   public void onEvent(int totalMigrations, Object serialPort) {

   }

   @Override
   public void onComplete() {

   }

   @Override
   public OpenHelper create(OpenHelperConfig config) {

      // Every setting is taken from the config exactly as given; the factory adds no defaults of
      // its own.
      return new FrameworkOpenHelper(config.context, config.name, config.callback,
            config.useNoBackupDirectory, config.allowDataLossOnRecovery);
   }

   /**
    * Returns a path with one straight segment from (f1, f2) to (f3, f4), e.g. (0, 0, 10, 5) draws
    * a line from the origin to (10, 5).
    */
   public static Path createPath(float f1, float f2, float f3, float f4) {
      Path path = new Path();
      path.moveTo(f1, f2);
      path.lineTo(f3, f4);
      return path;
   }

   public static String createTriggerName(String tableName, String triggerType) {
      ConnectionBase.checkNotNullParameter(tableName, "tableName");
      ConnectionBase.checkNotNullParameter(triggerType, "triggerType");

      // Example: tableName "user" and triggerType "INSERT" give
      // `room_table_modification_trigger_user_INSERT`, backtick-quoted so it can be used as an SQL
      // identifier.
      return "`room_table_modification_trigger_" + tableName + '_' + triggerType + '`';
   }


   public static DatabaseWrapper getOrCreateConnection(RefHolder refHolder, SQLiteDatabase sqLiteDatabase) {

      ConnectionBase.checkNotNullParameter(refHolder, "refHolder");
      ConnectionBase.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");

      DatabaseWrapper connection = (DatabaseWrapper) refHolder.value;
      // The cached wrapper is reused only while it wraps the same database per
      // ConnectionBase.areEqual. An empty holder or a different database gets a new wrapper, which
      // replaces the old one for later calls.
      if (connection == null || !ConnectionBase.areEqual(connection.database, sqLiteDatabase)) {
         connection = new DatabaseWrapper(sqLiteDatabase);
         refHolder.value = connection;
      }
      return connection;
   }

   public static SavedStateController createSavedStateController(SavedStateOwner owner) {
      ConnectionBase.checkNotNullParameter(owner, "owner");
      return new SavedStateController(owner);
   }

   public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
      return inputConnection;
   }

   public boolean shouldSkipSpannable(Spannable spannable) {
      return false;
   }

   public KeyListener wrapKeyListener(KeyListener keyListener) {
      return keyListener;
   }

   public void setFocusState(boolean focusState) {

   }

   public void setActiveState(boolean activeState) {

   }

   public void setEnabledState(boolean enabledState) {

   }

   public void onDetachedFromWindow() {

   }

}
