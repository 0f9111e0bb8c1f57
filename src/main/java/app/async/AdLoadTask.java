/*
 * Runnable that picks a Banner or Interstitial format from the demand, builds an action for that
 * format, reports an h event with the demand's details, and then makes two controller calls on the
 * bridge. The bridge is cast to a listener type that depends on the format.
 */
package app.async;

import com.ironsource.sdk.a.a_2;
import com.ironsource.sdk.a.f_2;
import com.ironsource.sdk.a.h_2;
import com.ironsource.sdk.controller.g_2;
import com.ironsource.sdk.g.c_2;
import com.ironsource.sdk.g.d_2.e_2;

import java.util.Map;

public final class AdLoadTask implements Runnable
{
    public Map                      extraParams;
    public com.ironsource.sdk.d.b_2 bridge;
    public com.ironsource.sdk.b_2   demand;

    @Override
    public void run()
    {
        // When demand.a() returns true the format is Banner; any other result gives Interstitial,
        // so only these two values reach the branch below.
        e_2           format = demand.a() ? e_2.Banner : e_2.Interstitial;
        final com.ironsource.sdk.b_2 demand = this.demand;
        final c_2     action = bridge.e.a(format, demand);
        final a_2     params = new a_2();
        final a_2     chained = params.a("isbiddinginstance", demand.d)
              .a("isoneflow", demand.h)
              .a("demandsourcename", demand.c)
              .a("producttype", com.ironsource.sdk.d_2.a(demand));
        chained.a("custom_c", com.ironsource.sdk.service.a_2.c(demand.b));
        // The h event is reported before either controller call, so it is recorded even if a later
        // call throws.
        f_2.a(h_2.h, params.a);
        if (format == e_2.Banner)
        {
            final com.ironsource.sdk.d.b_2 owner = bridge;
            final g_2 controller = owner.a;
            // The Banner branch casts the bridge to j.a.b_2 and the other branch casts it to
            // j.a.c_2, so the bridge must implement both types or the cast throws
            // ClassCastException.
            controller.a(owner.c, owner.d, action, (com.ironsource.sdk.j.a.b_2) owner);
            // This call runs after the first controller call, with the same action and with
            // extraParams exactly as the caller set it before run.
            bridge.a.a(action, extraParams, (com.ironsource.sdk.j.a.b_2) bridge);
        }
        else
        {
            final com.ironsource.sdk.d.b_2 owner = bridge;
            final g_2 controller = owner.a;
            controller.a(owner.c, owner.d, action, (com.ironsource.sdk.j.a.c_2) owner);
            bridge.a.a(action, extraParams, (com.ironsource.sdk.j.a.c_2) bridge);
        }
    }
}
