/*
 * Click handler for CustomWidgetActivity whose action code picks the behaviour. Code 0 opens a
 * RateDialog backed by an EditorCallback with code 12. Any other code saves the widget and
 * finishes the activity.
 */
package app.home;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final CustomWidgetActivity activity;

    public ActionClickListener(CustomWidgetActivity customWidgetActivity, int i) {
        this.action = i;
        this.activity = customWidgetActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CustomWidgetActivity customWidgetActivity = this.activity;
        switch (i) {
            case 0:
                customWidgetActivity.getClass();
                new app.dialog.RateDialog(customWidgetActivity, new EditorCallback(customWidgetActivity, 12)).show();
                return;
            default:
                customWidgetActivity.saveAndFinish();
                return;
        }
    }
}
