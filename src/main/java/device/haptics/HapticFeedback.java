package device.haptics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.os.Vibrator;
import android.provider.Settings;

import androidx.fragment.app.b0_2;

import com.ironsource.sdk.utils.c_2;

import observers.SettingsObserver;

/**
 * Triggers a short vibration when the system haptic feedback setting is on.
 * The second constructor uses the same fields as the state of an MD5-style digest.
 */
public final class HapticFeedback {

    public long lastVibrateTime;
    public Object vibrator;

    public boolean enabled;
    public final Object host;
    public final Object observer;

    /**
     * host holds the activity; register() later casts it to Context.
     */
    public HapticFeedback(b0_2 activity) {
        this.host = activity;
        this.observer = new SettingsObserver(this, null, 3);
    }

    /**
     * Resets the hash state to the standard initial values.
     */
    public void reset() {
        // Only valid after the c_2 constructor, where host is an int[4]; otherwise the cast throws
        // ClassCastException.
        Object target = host;
        int[] st = (int[]) target;
        st[0] = 0x67452301;
        st[1] = 0xefcdab89;
        st[2] = 0x98badcfe;
        st[3] = 0x10325476;
        // Also clears the timestamp, so the next vibrate2 call is not throttled.
        lastVibrateTime = 0;
    }

    /**
     * Caches the vibrator when the VIBRATE permission is granted, reads the system
     * haptic feedback setting and observes its changes.
     */
    public void register() {
        Context context = (Context) host;

        // Without the permission vibrator stays null and vibrate2 returns early.
        if (context.getPackageManager().checkPermission("android.permission.VIBRATE", context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            vibrator = (Vibrator) context.getSystemService("vibrator");
        }

        // read the current state, then register a ContentObserver:
        enabled = Settings.System.getInt(context.getContentResolver(), "haptic_feedback_enabled", 0) == 1;

        android.net.Uri hapticUri = Settings.System.getUriFor("haptic_feedback_enabled");
        context.getContentResolver().registerContentObserver(hapticUri, false, (ContentObserver) observer);
    }

    /**
     * Stops observing the setting. A host that called register() calls this when it is destroyed,
     * so the observer does not keep it alive.
     */
    public void unregister() {
        ((Context) host).getContentResolver().unregisterContentObserver((ContentObserver) observer);
    }

    /**
     * Vibrates briefly when enabled. Calls are throttled (≥ 125 ms apart) to avoid haptic spam.
     */
    public void vibrate2() {
        if (vibrator == null || !enabled) return;
        long now = android.os.SystemClock.uptimeMillis();
        // Example: last vibration at 1000 ms, a call at 1100 ms is dropped; at 1125 ms it vibrates
        // for 50 ms.
        if (now - lastVibrateTime < 125L) return;
        ((Vibrator) vibrator).vibrate(50); lastVibrateTime = now;
    }

    /**
     * Here host is a four-word state and observer a 64-byte buffer; do not call register(), as
     * host is not a Context.
     */
    public HapticFeedback(c_2 utils) {
        this.vibrator = utils;
        this.enabled = true;
        this.host = new int[4];
        this.observer = new byte[64];
        reset();
    }
}
