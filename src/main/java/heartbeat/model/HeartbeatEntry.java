/*
 * Holds one heartbeat entry's agent counts, dates, metadata and name. All four fields are final,
 * and the constructor stores each reference exactly as passed, so the dates list is not copied.
 */
package heartbeat.model;

import metrics.MetricsHolder;

import java.util.Collections;
import java.util.List;

public final class HeartbeatEntry {

   public static final int DEFAULT_INDEX = 0;
   public final LogDropCounts agent;
   public final List dates;
   public final HeartbeatHolder metadata;
   public final String name;

   static {
      Collections.unmodifiableList((List) new MetricsHolder(4).items);
   }

   public HeartbeatEntry(LogDropCounts agent, List dates, HeartbeatHolder metadata, String name) {
      this.agent = agent;
      this.dates = dates;
      this.metadata = metadata;
      this.name = name;
   }
}
