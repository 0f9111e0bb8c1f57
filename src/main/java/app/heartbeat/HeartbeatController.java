/*
 * Records heartbeats in storage keyed by the context and application id, and runs storage work as
 * HeartbeatStoreTask jobs on the injected executor. getHeartbeatCode and both job kinds lock this
 * object, so reads, clears and writes of storage never interleave.
 */
package app.heartbeat;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import core.StorageProvider;

import inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

import util.ContextChecks;

public final class HeartbeatController implements HeartbeatPayloadSource, HeartbeatCodeSource {

  public final Context context;

  public final Set dependencies;

  public final Executor executor;

  public final Provider userAgentProvider;

  public final Provider heartbeatStorage;


  public HeartbeatController(Context context, String applicationId, Set dependencies, Provider userAgentProvider, Executor executor) {
    this.heartbeatStorage = new StorageProvider(context, applicationId);
    this.dependencies = dependencies;
    this.executor = executor;
    this.userAgentProvider = userAgentProvider;
    this.context = context;
  }

  /**
   * Returns 3 and marks storage as sent when isSendDue accepts the current time, otherwise 1;
   * being synchronized keeps the check and the mark together.
   */
  public final synchronized int getHeartbeatCode() {
    long timestamp = System.currentTimeMillis();
    HeartbeatStorage heartbeatStore = (HeartbeatStorage) heartbeatStorage.get();
    boolean shouldSend = heartbeatStore.isSendDue(timestamp);
    if (shouldSend) {
      heartbeatStore.markSent();
      return 3;
    }
    return 1;
  }

  /**
   * Fetches the stored heartbeats.
   */
  public final Task getHeartbeatsPayload() {

    if (!ContextChecks.isUserUnlocked(this.context)) {

      // When ContextChecks.isUserUnlocked returns false, the task completes at once with an empty
      // string and storage is not read.
      return Tasks.forResult("");
    }
    return Tasks.call(this.executor, new HeartbeatStoreTask(this, 0));
  }

  public final void flushHeartbeats() {

    // An empty dependency set means nothing is recorded.
    if (this.dependencies.size() <= 0) {

      Tasks.forResult(null);
      return;
    }
    if (!ContextChecks.isUserUnlocked(this.context)) {

      Tasks.forResult(null);
      return;
    }
    Tasks.call(this.executor, new HeartbeatStoreTask(this, 1));
  }
}
