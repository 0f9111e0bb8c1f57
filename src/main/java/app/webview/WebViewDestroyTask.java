/*
 * Tears down adView: it destroys its WebView c if present, sends eventName with an adViewId JSON
 * object through e, then clears the references held by e and adView. Any exception is logged,
 * reported with its message under callfailreason, and passed to adView.b together with errorType.
 */
package app.webview;

import android.util.Log;
import android.webkit.WebView;

import com.ironsource.sdk.a.f_2;
import com.ironsource.sdk.a.h_2;
import com.ironsource.sdk.c.d_2;

import org.json.JSONObject;

public final class WebViewDestroyTask implements Runnable {

    public String eventName;
    public String errorType;
    public d_2 adView;

    @Override
    public void run() {
        try {
            if (adView.c != null) {
                adView.c.destroy();
            }

            JSONObject data = new JSONObject();
            data.put("adViewId", adView.b);
            if (adView.e != null) {
                adView.e.a(eventName, data);
                adView.e.a = null;
                adView.e.b = null;
            }
            // e and f are cleared even when e was already null, so a later run skips the event
            // send.
            adView.e = null;
            adView.f = null;
        }
        catch(Exception exc) {
            Log.e("d", "performCleanup | could not destroy ISNAdView webView ID: "
                    + adView.b);
            f_2.a(h_2.r,
                    new com.ironsource.sdk.a.a_2()
                            .a("callfailreason", exc.getMessage()).a);

            adView.b(errorType, exc.getMessage());
        }
    }
}
