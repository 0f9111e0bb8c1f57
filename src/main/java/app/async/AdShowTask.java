/*
 * Runnable that passes a prepared result and a params map to the controller's b method, with the
 * bridge itself as the last argument.
 */
package app.async;

import com.ironsource.sdk.d.b_2;
import com.ironsource.sdk.g.c_2;

import java.util.Map;

public final class AdShowTask implements Runnable
{
    public b_2         bridge;
    public Map         params;
    public c_2          result;

    @Override
    public void run()
    {
        bridge.a.b(result, params, bridge);
    }
}
