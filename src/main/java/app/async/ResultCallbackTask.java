/*
 * Runnable that calls the bridge's controller with the bridge's own c and d values and a callback,
 * all read at the moment run executes.
 */
package app.async;

import com.ironsource.sdk.controller.g_2;
import com.ironsource.sdk.d.b_2;
import com.ironsource.sdk.j.e_2;

public final class ResultCallbackTask implements Runnable
{
    public e_2  callback;
    public b_2 bridge;
    
    @Override
    public void run()
    {
        final b_2 owner = bridge;
        final g_2 controller = owner.a;
        controller.a(owner.c, owner.d, callback);
    }
}
