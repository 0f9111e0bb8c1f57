/*
 * Runnable that gives the controller the params map and callback, together with the bridge's own c
 * and d values, which are read only when run executes.
 */
package app.async;

import com.ironsource.sdk.controller.g_2;
import com.ironsource.sdk.d.b_2;
import com.ironsource.sdk.j.e_2;

import java.util.Map;

public final class CallbackTask implements Runnable
{
    public Map params;
    public e_2 callback;
    public b_2         bridge;

    @Override
    public void run()
    {
        b_2 owner = bridge;
        g_2 controller = owner.a;
        controller.a(owner.c, owner.d, params, callback);
    }
}
