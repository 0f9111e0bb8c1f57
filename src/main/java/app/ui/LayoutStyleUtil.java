/*
 * Holds two unrelated static helpers. One records where a CoordinatorLayout's styleable attribute
 * values came from. The other turns on TLS session tickets for a platform SSL socket.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welnotix.widget.R;

import javax.net.ssl.SSLSocket;

public abstract class LayoutStyleUtil {
    public LayoutStyleUtil() {
    }

    /**
     * Forwards the attribute data, with coordinatorLayoutStyle as the default style attribute and
     * 0 as the default style resource.
     */
    public static void saveStyleableAttributes(CoordinatorLayout layout,
                                               Context context,
                                               int[] attrs,
                                               AttributeSet set,
                                               TypedArray typedArray) {
        layout.saveAttributeDataForStyleable(context, attrs, set, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void setUseSessionTickets(SSLSocket socket) {
        // Enables session-ticket resumption on the given socket.
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
