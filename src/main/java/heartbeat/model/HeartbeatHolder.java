/*
 * Wraps a single TimeWindow in a final field that only the constructor sets.
 */
package heartbeat.model;

import defaults.DefaultValues;

final public class HeartbeatHolder {

   public static final int NONE = 0;
   final public TimeWindow store;

   static {
      new DefaultValues(7);
   }

   public HeartbeatHolder(TimeWindow store) {
      this.store = store;
   }
}
