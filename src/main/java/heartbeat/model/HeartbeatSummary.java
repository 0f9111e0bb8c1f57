/*
 * Pairs a user-agent string with its list of dates; both fields are final and hold the references
 * given to the constructor.
 */
package heartbeat.model;

import com.google.android.gms.internal.measurement.k4_2;

import java.util.Collections;
import java.util.List;

public final class HeartbeatSummary {

   public static final int NONE = 0;
   public final String userAgent;
   public final List dateList;

   static {
      Collections.unmodifiableList((List) new k4_2(10).c);
   }

   public HeartbeatSummary(String userAgent, List dateList) {
      this.userAgent = userAgent;
      this.dateList = dateList;
   }
}
