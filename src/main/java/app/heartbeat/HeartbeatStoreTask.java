/*
 * Runs one of two storage jobs for a HeartbeatController: index 0 drains all stored heartbeats
 * into a compressed, encoded payload string, and any other index records the current time with the
 * current user agent. Both jobs lock the controller, the same monitor its synchronized
 * getHeartbeatCode uses, so a store cannot slip between reading and clearing.
 */
package app.heartbeat;

import agent.UserAgentSource;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatStoreTask implements Callable {

  public final HeartbeatController controller;
  public final int DEFAULT_INDEX;


  public HeartbeatStoreTask(HeartbeatController controller, int index) {
    this.DEFAULT_INDEX = index;
    this.controller = controller;
  }

  private String buildHeartbeatJson() throws IOException, JSONException {
    HeartbeatStorage storage;
    HeartbeatController controllerRef = this.controller;

    synchronized (controllerRef) {

      storage = (HeartbeatStorage) controller.heartbeatStorage.get();
      List<HeartbeatRecord> heartbeatList = storage.getHeartbeats();
      // Clearing inside the same lock as the read means a record stored concurrently is neither
      // lost nor sent twice.
      storage.clear();

      JSONArray heartbeatArray = new JSONArray();
      for (HeartbeatRecord heartbeatRecord : heartbeatList) {
        JSONObject heartbeatObj = new JSONObject();
        heartbeatObj.put("agent", heartbeatRecord.userAgent);
        heartbeatObj.put("dates", new JSONArray(heartbeatRecord.dates));
        heartbeatArray.put(heartbeatObj);
      }
      JSONObject heartbeatData = new JSONObject();
      heartbeatData.put("heartbeats", heartbeatArray);
      // One record gives {"heartbeats":[{"agent":A,"dates":[D1,D2]}],"version":"2"}; no records
      // give an empty heartbeats array.
      heartbeatData.put("version", "2");

      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      // encode with URL_SAFE, NO_WRAP and NO_PADDING
      try (Base64OutputStream base64Out = new Base64OutputStream(outputStream, 11)) {
        // The GZIP stream closes first, writing its trailer into the Base64 stream, whose close
        // then flushes the final characters; outputStream is read only after both closes.
        try (GZIPOutputStream gzipOut = new GZIPOutputStream(base64Out)) {
          gzipOut.write(heartbeatData.toString().getBytes("UTF-8"));
        }
      }

      // Base64 output is plain ASCII, so decoding the bytes as UTF-8 gives the same text.
      return new String(outputStream.toByteArray(), "UTF-8");
    }
  }

  @Override
  public final Object call() throws IOException, JSONException {
    int index = this.DEFAULT_INDEX;
    Object result = null;
    HeartbeatController controllerRef = this.controller;

    switch (index) {
      case 0:
        result = HeartbeatStoreTask.this.buildHeartbeatJson();
        return result;
      default:
        synchronized (controllerRef) {
          ((HeartbeatStorage) controllerRef.heartbeatStorage.get()).store(System.currentTimeMillis(), ((UserAgentSource) controllerRef.userAgentProvider.get()).getUserAgent());
        }
        return null;
    }
  }
}
