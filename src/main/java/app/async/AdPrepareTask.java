/*
 * Runnable that builds an action for the demand, reports an m event with the demand's bidding
 * flag, source name and product type, then hands the action to the bridge's controller.
 */
package app.async;

import com.ironsource.sdk.a.a_2;
import com.ironsource.sdk.a.f_2;
import com.ironsource.sdk.a.h_2;
import com.ironsource.sdk.controller.k_2;
import com.ironsource.sdk.d.b_2;
import com.ironsource.sdk.g.c_2;
import com.ironsource.sdk.g.d_2.e_2;

public final class AdPrepareTask implements Runnable
{
    public b_2 bridge;
    public com.ironsource.sdk.b_2   demand;

    @Override
    public void run()
    {
        com.ironsource.sdk.b_2  t    = demand;
        k_2                     controller = bridge.e;
        // The format is always Banner here, while the load task chooses it from the demand.
        e_2 type = e_2.Banner;
        c_2 action     = controller.a(type, t);
        a_2                    object     = new a_2();
        object.a("isbiddinginstance", t.d).a("demandsourcename", t.c).a("producttype", com.ironsource.sdk.d_2.a(t));
        f_2.a(h_2.m, object.a);
        bridge.a.a(action);
    }
}
