/*
 * Callback that receives a single int result through onResult.
 */
package app.widget.support;

public interface IntResultCallback {
    void onResult(int i);
}
