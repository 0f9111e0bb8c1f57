/*
 * Shadow on/off switch for the editor. It shows the shadow slider fully opaque when on and at 30%
 * opacity when off, stores the flag on the widget and redraws. SettingsCallback code 1 reads the
 * same flag to decide whether slider changes redraw.
 */
package app.home;

import android.widget.CompoundButton;

import ui.sticker.ProgressSlider;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomWidgetActivity owner;
    public final ProgressSlider slider;

    public SwitchListener(CustomWidgetActivity customWidgetActivity, ProgressSlider progressSlider) {
        this.owner = customWidgetActivity;
        this.slider = progressSlider;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CustomWidgetActivity customWidgetActivity = this.owner;
        customWidgetActivity.getClass();
        this.slider.setAlpha(z ? 1.0f : 0.3f);
        customWidgetActivity.widget.setShadow(z);
        customWidgetActivity.refreshPreview();
    }
}
