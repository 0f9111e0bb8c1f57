/*
 * Runnable that passes the params map and the bridge's b value to the bridge's controller.
 */
package app.async;

import com.ironsource.sdk.controller.g_2;
import com.ironsource.sdk.d.b_2;

import java.util.Map;

public final class ResultDispatchTask implements Runnable
{
    public b_2         bridge;
    public Map params;

    @Override
    public void run()
    {
        g_2 controller = bridge.a;
        controller.a(params, bridge.b);
    }
}
