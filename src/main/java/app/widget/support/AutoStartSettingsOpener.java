package app.widget.support;

import android.content.Context;

import com.google.android.gms.internal.ads.m00;

// Tries the known autostart/background settings activities of one vendor in turn;
// when none of them can be opened, m00.a is called instead.
public final class AutoStartSettingsOpener implements Runnable {

    public final int mode;
    public final m00 helper;
    public final Context context;

    public AutoStartSettingsOpener(m00 helper, Context context, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.context = context;
    }

    @Override
    public final void run() {
        // mode selects the vendor whose settings screen is opened
        int mode = this.mode;
        m00 helper = this.helper;
        Context context = this.context;
        // Values 0 to 5 each pick one settings package. Any other value, including negatives,
        // falls through to the default package.
        switch (mode) {
            case 0:
                // m00.c and m00.a are called statically, so helper is not otherwise used.
                // getClass() still throws NullPointerException here if helper is null, before
                // anything is tried.
                helper.getClass();
                try {
                    m00.c(context, "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
                } catch (Exception e) {
                    // Any Exception thrown by m00.c leads to m00.a, not only a missing activity.
                    m00.a(context);
                }
                return;
            case 1:
                helper.getClass();
                try {
                    m00.c(context, "com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings");
                } catch (Exception e) {
                    m00.a(context);
                }
                return;
            case 2:
                helper.getClass();
                try {
                    m00.c(context, "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
                } catch (Exception e) {
                    m00.a(context);
                }
                return;
            case 3:
                helper.getClass();
                try {
                    m00.c(context, "com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity");
                } catch (Exception e) {
                    m00.a(context);
                }
                return;
            case 4:
                helper.getClass();
                // Three activities are tried. The second runs only if the first throws, and the
                // third (outer catch) only if the second also throws. m00.a is the last resort.
                try {
                    try {
                        m00.c(context, "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                    } catch (Exception e) {
                        m00.c(context, "com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
                    }
                } catch (Exception e) {
                    try {
                        m00.c(context, "com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
                    } catch (Exception e2) {
                        m00.a(context);
                    }
                }
                return;
            case 5:
                helper.getClass();
                // Three activities are tried in order, each only after the previous one threw.
                // m00.a runs only when all three fail.
                try {
                    m00.c(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                } catch (Exception e) {
                    try {
                        m00.c(context, "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
                    } catch (Exception e2) {
                        try {
                            m00.c(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                        } catch (Exception e3) {
                            m00.a(context);
                        }
                    }
                }
                return;
            default:
                helper.getClass();
                try {
                    m00.c(context, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                } catch (Exception e) {
                    m00.a(context);
                }
                return;
        }
    }
}
