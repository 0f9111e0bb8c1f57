package app.widget.support;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.welnotix.widget.R;

import app.dialog.ConfirmCallback;
import app.dialog.ErrorDialog;

/**
 * Vendor auto-start prompt. Some vendors stop background alarms unless the app may auto-start,
 * which halts the widget updates.
 */
public final class AutoStartPrompt {

    // Runs after the user agrees, before the settings screen opens.
    public final Runnable onAccept;

    public AutoStartPrompt(Runnable onAccept) {
        this.onAccept = onAccept;
    }

    /**
     * Asks first. OK stores "auto_start_click" so MainActivity asks no more, runs onAccept, then
     * opener (an AutoStartSettingsOpener). Cancel does nothing, so the next start asks again.
     */
    public final void ask(Activity activity, Runnable opener) {
        new ErrorDialog(activity, R.string.permission, R.string.auto_start_content, R.string.ok, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                activity.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit()
                        .putBoolean("auto_start_click", true).apply();
                onAccept.run();
                opener.run();
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    // Opens the vendor's settings activity. Throws when it is missing or not exported.
    public static void openComponent(Context context, String packageName, String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Fallback: the app's page in the system settings, where background use can be allowed.
    public static void openAppDetails(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
