/*
 * Receives either a latitude-longitude pair or a notice that no location is available.
 */
package app.widget.support;

public interface LocationCallback {

    void onLocation(double[] coordinates);

    void onUnavailable();
}
