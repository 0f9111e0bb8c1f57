/*
 * Runnable that passes an ad id, a label and a callback to the bridge's controller, like the
 * map-taking task but with no parameters map.
 */
package app.async;

import com.ironsource.sdk.controller.g_2;
import com.ironsource.sdk.d.b_2;
import com.ironsource.sdk.j.e_2;

public final class ControllerStringTask implements Runnable
{
    public String adId;
    public b_2 bridge;
    public String label;
    public e_2 callback;

    @Override
    public void run()
    {
        g_2 controller = bridge.a;
        controller.a(adId, label, callback);
    }
}
