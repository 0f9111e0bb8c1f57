/*
 * Thread that prepares its own Looper, builds a Handler bound to it, then loops; handler stays
 * null until run() gets that far.
 */
package app.ironsource.callback;

import android.os.Handler;
import android.os.Looper;

public final class LooperThread extends Thread {
    public Handler handler;
    
    @Override
    public final void run() {
        Looper.prepare();
        handler = new Handler();
        Looper.loop();
    }
}
