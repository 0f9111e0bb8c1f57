/*
 * Runs the caller-set script through evaluateJavascript on adUnitView.c, with no result callback,
 * once the three public fields have been filled in.
 */
package adunit.webview;

import android.os.Build;
import android.util.Log;

public final class EvaluateJsRunnable implements Runnable {
    public String adUnitId;
    public com.ironsource.sdk.b.b_2 adUnitView;
    public String script;

    @Override
    public final void run() {
        com.ironsource.sdk.b.b_2 adUnitView = this.adUnitView;
        try {
            adUnitView.c.evaluateJavascript(script, null);
        } catch (Throwable e) {
            // Any Throwable from that call is logged with adUnitView.e as the tag and is not
            // rethrown, so run ends normally.
            Log.e(adUnitView.e,
                    "injectJavaScriptIntoWebView | Error while trying inject JS into external adUnit: " + adUnitId
                    + "Android API level: " + Build.VERSION.SDK_INT);
        }
    }
}
