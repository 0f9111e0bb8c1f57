package dialogs;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.welnotix.widget.R;

import app.dialog.LoadingDialog;

/**
 * "Loading ad" spinner shown for one second before an interstitial; then it closes and runs the
 * callback, which shows the ad.
 */
public final class InterstitialDialog {
    public final LoadingDialog dialog;
    public final Runnable callback;

    public InterstitialDialog(Activity activity, Runnable callback) {
        this.dialog = new LoadingDialog(activity);
        this.dialog.setCancelable(false);
        this.callback = callback;
    }

    public void show() {
        dialog.showMessage(R.string.ads_load);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) dialog.cancel();
            callback.run();
        }, 1000L);
    }
}
