/*
 * Routes a click to the ScreenLayout controller: mode 0 calls goBack, and any other mode calls
 * returnToMain.
 */
package app.home;

import android.view.View;

import app.ui2.ScreenLayout;

public final class ToggleClickListener implements View.OnClickListener{
    public final int mode;
    public final ScreenLayout controller;

    public ToggleClickListener(ScreenLayout controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                controller.goBack();
                break;
            }
            default:{
                // Any mode other than 0 lands here.
                controller.returnToMain();
            }
        }
    }
}
