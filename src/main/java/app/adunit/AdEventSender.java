/*
 * Base class that forwards each event and its parameter map to the held ad unit's a method,
 * stamped with System.currentTimeMillis() at the moment of the call.
 */
package app.adunit;

import com.ironsource.mediationsdk.adunit.b.b_2;
import com.ironsource.mediationsdk.adunit.b.d_2;

import java.util.HashMap;

public abstract class AdEventSender {
    public final d_2 adUnit;

    public AdEventSender(d_2 adUnit) {
        this.adUnit = adUnit;
    }

    public final void reportEvent(b_2 event, HashMap params) {
        d_2 adUnit = this.adUnit;
        adUnit.getClass();
        adUnit.a(event, params, System.currentTimeMillis());
    }
}
