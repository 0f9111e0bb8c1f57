/*
 * Turns a d_2 value into a map of named visibility flags, keyed by string, for code that looks the
 * flags up by name.
 */
package adunit.webview;

import com.ironsource.sdk.b.d_2;

import java.util.HashMap;

public final class ViewVisibilityState extends HashMap<String, Boolean> {
    public ViewVisibilityState() {
    }

    public ViewVisibilityState(d_2 webViewVisibilityState) {
        boolean windowVisible = true;
        // A field counts as visible only when it is exactly 0. In this constructor isShown and
        // isViewVisible are always false.
        put("isVisible", webViewVisibilityState.b == 0);
        if (webViewVisibilityState.c != 0) {
            windowVisible = false;
        }
        put("isWindowVisible", windowVisible);
        Boolean bool = Boolean.FALSE;
        put("isShown", bool);
        put("isViewVisible", bool);
    }
}
