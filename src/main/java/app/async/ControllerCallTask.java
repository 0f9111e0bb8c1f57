/*
 * Runnable that passes its ad id, label, params map and callback straight to the bridge's
 * controller. The fields are read only in run, so they can be assigned at any time before the task
 * executes.
 */
package app.async;

import com.ironsource.sdk.controller.g_2;
import com.ironsource.sdk.d.b_2;
import com.ironsource.sdk.j.e_2;

import java.util.Map;

public final class ControllerCallTask implements Runnable
{
    public String             adId;
    public b_2         bridge;
    public String             label;
    public Map         params;
    public e_2          callback;
    
    @Override
    public void run()
    {
        g_2 controller = bridge.a;
        controller.a(adId, label, params, callback);
    }
}
