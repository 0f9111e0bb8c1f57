/*
 * Handles a tap on either half of a SegmentedToggle. checked becomes true only when the tapped
 * view is the left button, the row's listener then receives the new state with a null button, and
 * the highlight is redrawn.
 */
package settings;

import android.view.View;
import android.widget.CompoundButton;

public final class ToggleClickListener implements View.OnClickListener {
    public final int index;
    public final SegmentedToggle toggleView;

    public ToggleClickListener(SegmentedToggle toggleView, int index) {
        this.index = index;
        this.toggleView = toggleView;
    }

    @Override
    public final void onClick(View view) {
        SegmentedToggle toggle = this.toggleView;
        toggle.checked = view == toggle.buttons[0];
        CompoundButton.OnCheckedChangeListener listener = toggle.checkedListener;
        if (listener != null) {
            listener.onCheckedChanged(null, toggle.checked);
        }
        toggle.updateSelection();
    }

}
