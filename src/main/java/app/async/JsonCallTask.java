/*
 * Runnable that hands one JSON message to the bridge's controller when it runs.
 */
package app.async;

import com.ironsource.sdk.controller.g_2;
import com.ironsource.sdk.d.b_2;

import org.json.JSONObject;

public final class JsonCallTask implements Runnable
{
    public b_2         bridge;
    public JSONObject message;

    @Override
    public void run()
    {
        g_2 controller = bridge.a;
        controller.a(message);
    }
}
