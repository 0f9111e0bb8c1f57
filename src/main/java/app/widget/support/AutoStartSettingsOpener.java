package app.widget.support;

import android.content.Context;

// Tries the known autostart/background settings activities of one vendor in turn;
// when none of them can be opened, AutoStartPrompt.openAppDetails is called instead.
public final class AutoStartSettingsOpener implements Runnable {

    public final int mode;
    public final AutoStartPrompt helper;
    public final Context context;

    public AutoStartSettingsOpener(AutoStartPrompt helper, Context context, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.context = context;
    }

    @Override
    public final void run() {
        // mode selects the vendor whose settings screen is opened
        int mode = this.mode;
        AutoStartPrompt helper = this.helper;
        Context context = this.context;
        // Values 0 to 5 each pick one settings package. Any other value, including negatives,
        // falls through to the default package.
        switch (mode) {
            case 0:
                // AutoStartPrompt.openComponent and AutoStartPrompt.openAppDetails are called statically, so helper is not otherwise used.
                // getClass() still throws NullPointerException here if helper is null, before
                // anything is tried.
                helper.getClass();
                try {
                    AutoStartPrompt.openComponent(context, "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
                } catch (Exception e) {
                    // Any Exception thrown by AutoStartPrompt.openComponent leads to AutoStartPrompt.openAppDetails, not only a missing activity.
                    AutoStartPrompt.openAppDetails(context);
                }
                return;
            case 1:
                helper.getClass();
                try {
                    AutoStartPrompt.openComponent(context, "com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings");
                } catch (Exception e) {
                    AutoStartPrompt.openAppDetails(context);
                }
                return;
            case 2:
                helper.getClass();
                try {
                    AutoStartPrompt.openComponent(context, "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
                } catch (Exception e) {
                    AutoStartPrompt.openAppDetails(context);
                }
                return;
            case 3:
                helper.getClass();
                try {
                    AutoStartPrompt.openComponent(context, "com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity");
                } catch (Exception e) {
                    AutoStartPrompt.openAppDetails(context);
                }
                return;
            case 4:
                helper.getClass();
                // Three activities are tried. The second runs only if the first throws, and the
                // third (outer catch) only if the second also throws. AutoStartPrompt.openAppDetails is the last resort.
                try {
                    try {
                        AutoStartPrompt.openComponent(context, "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                    } catch (Exception e) {
                        AutoStartPrompt.openComponent(context, "com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
                    }
                } catch (Exception e) {
                    try {
                        AutoStartPrompt.openComponent(context, "com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
                    } catch (Exception e2) {
                        AutoStartPrompt.openAppDetails(context);
                    }
                }
                return;
            case 5:
                helper.getClass();
                // Three activities are tried in order, each only after the previous one threw.
                // AutoStartPrompt.openAppDetails runs only when all three fail.
                try {
                    AutoStartPrompt.openComponent(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                } catch (Exception e) {
                    try {
                        AutoStartPrompt.openComponent(context, "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
                    } catch (Exception e2) {
                        try {
                            AutoStartPrompt.openComponent(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                        } catch (Exception e3) {
                            AutoStartPrompt.openAppDetails(context);
                        }
                    }
                }
                return;
            default:
                helper.getClass();
                try {
                    AutoStartPrompt.openComponent(context, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                } catch (Exception e) {
                    AutoStartPrompt.openAppDetails(context);
                }
                return;
        }
    }
}
