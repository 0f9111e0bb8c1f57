/*
 * Runs the action of one settings-screen row, chosen by the index given at construction. The
 * actions are going back, sending feedback, opening the privacy page, starting the premium screen,
 * opening this app's system settings, opening help, showing the rate dialog, or opening the
 * developer's store page, an Instagram profile or a Facebook page. Any index from 9 up selects
 * Facebook. Every case returns at its end, so no case runs into the next.
 */
package settings;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import com.welnotix.widget.utils.AppHelpers;
import com.welnotix.widget.help.ActivityHelpNew;
import com.welnotix.widget.premium.ActivityGoPremium2;
import com.welnotix.widget.setting.ActivitySetting;

import app.dialog.RateDialog;

public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsView owner;

    public SettingsClickListener(SettingsView owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SettingsView owner = this.owner;
        switch (this.index) {
            case 0:
                owner.activity.onBackPressed();
                return;
            case 1:
                AppHelpers.sendFeedback(owner.getContext());
                return;
            case 2:
                AppHelpers.openLink(owner.getContext(), "https://policy.example/privacy-policy.html");
                return;
            case 3:
                ActivitySetting activity = owner.activity;
                // The premium screen is started through the activity's launcher field rather than
                // through startActivity.
                activity.launcher.launch(new Intent(activity, ActivityGoPremium2.class));
                return;
            case 4:
                Context context = owner.activity;
                try {
                    // Opens this app's details page in system settings through a package: URI
                    // built from the running package name; if starting it throws, the general
                    // settings screen opens instead.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    context.startActivity(new Intent("android.settings.SETTINGS"));
                    return;
                }
            case 5:
                owner.activity.startActivity(new Intent(owner.activity, ActivityHelpNew.class));
                return;
            case 6:
                Context context1 = owner.getContext();
                Dialog dialog = new RateDialog(context1);
                // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before show; the
                // transparent ColorDrawable(0) removes the default window background, so only the
                // dialog's own layout is drawn.
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                return;
            case 7:
                try {
                    // Builds the store developer-page URI with an id query parameter. Only
                    // ActivityNotFoundException is caught, so when nothing can handle the VIEW
                    // intent, the stack trace is printed and no page opens.
                    owner.getContext().startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/dev").buildUpon().appendQueryParameter("id", "1234567890123456789").build()));
                } catch (ActivityNotFoundException e1) {
                    e1.printStackTrace();
                }
                return;
            case 8:
                Context context2 = owner.getContext();
                Uri profileUri = Uri.parse("https://instagram.com/_u/example_studio");
                try {
                    PackageManager pm = context2.getPackageManager();
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher entry. A non-null intent is turned into a VIEW intent on the
                    // profile URI, so the app opens straight to that profile.
                    Intent axisIntent = pm.getLaunchIntentForPackage("com.instagram.android");
                    if (axisIntent != null) {
                        axisIntent.setAction("android.intent.action.VIEW");
                        axisIntent.setData(profileUri);
                        context2.startActivity(axisIntent);
                        return;
                    }
                } catch (Exception e2) {
                }
                // Instagram app missing or failed: open the profile in the browser
                AppHelpers.openLink(context2, "https://instagram.com/example_studio");
                return;
            default:
                Context context3 = owner.getContext();
                try {
                    PackageManager pm2 = context3.getPackageManager();
                    if (pm2.getApplicationInfo("com.facebook.katana", 0).enabled) {
                        Uri fbUri = Uri.parse("fb://page/123456789012345");
                        context3.startActivity(new Intent("android.intent.action.VIEW", fbUri));
                        return;
                    }
                } catch (Exception e3) {
                }
                // Facebook app missing, disabled or failed: open the page in the browser
                AppHelpers.openLink(context3, "https://www.facebook.com/Example-Studio-123456789012345");
                return;
        }
    }
}
