/*
 * Handles the two header icons of MainWidgetView. Mode 0 opens the settings screen, and any other
 * mode opens the premium screen. Both launches go through the activity's resultLauncher, so its
 * registered callback receives the screen's result when it closes.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.welnotix.widget.MainActivity;
import com.welnotix.widget.premium.ActivityGoPremium2;
import com.welnotix.widget.setting.ActivitySetting;

public final class MenuClickListener implements View.OnClickListener{
    public final MainWidgetView owner;
    public final int mode;

    public MenuClickListener(MainWidgetView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default: {
                MainActivity activity = owner.activity;
                // The premium icon is built with mode 1, so it lands in this branch.
                activity.resultLauncher.launch(new Intent(activity, ActivityGoPremium2.class));
                break;
            }
            case 0: {
                MainActivity activity = owner.activity;
                activity.resultLauncher.launch(new Intent(activity, ActivitySetting.class));
                break;
            }
        }

    }
}
