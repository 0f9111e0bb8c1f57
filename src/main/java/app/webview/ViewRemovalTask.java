/*
 * Removes owner.a.c from owner, passes action and payload to owner.a.a, then clears owner.a.
 */
package app.webview;

public final class ViewRemovalTask implements Runnable {

    public String action;
    public String payload;
    public com.ironsource.sdk.c.b_2 owner;

    @Override
    public void run() {
        owner.removeView(owner.a.c);
        owner.a.a(action, payload);
        owner.a = null;
    }
}
