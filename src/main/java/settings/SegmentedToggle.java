/*
 * Builds one horizontal settings row: a leading icon, a two-line label that takes the remaining
 * width, and a trailing control the caller adds afterwards with setup (a two-part left/right
 * switch), addTextButton or addChevronRow. Sizes and margins are fractions of the screen width, so
 * rows scale with the device. setup, updateSelection and ToggleClickListener share checked,
 * buttons and checkedListener: a tap sets checked, notifies the listener and redraws the
 * highlight.
 */
package settings;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

public final class SegmentedToggle extends LinearLayout {
    public final ImageView icon;
    public final TextW label;
    public final int textWidth;
    public final int iconSize;
    /**
     * True when the left half is the selected one; set by setup and by ToggleClickListener.
     */
    public boolean checked;
    public ImageView[] buttons;
    public CompoundButton.OnCheckedChangeListener checkedListener;

    public SegmentedToggle(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // On a 1080 px wide screen this gives padding 54, vertPadding 21, iconSize 86, textWidth
        // 194 and an icon cell of 172 by 64 px.
        int screenWidth = OtherUtils.getWidthScreen(context);
        int padding = screenWidth / 20;
        int vertPadding = (screenWidth * 2) / 100;
        setPadding(0, vertPadding, 0, vertPadding);
        this.iconSize = (screenWidth * 8) / 100;
        this.textWidth = (screenWidth * 18) / 100;
        this.icon = new ImageView(context);
        this.icon.setPadding(padding, 0, (padding * 3) / 4, 0);
        addView(this.icon, (screenWidth * 16) / 100, (screenWidth * 6) / 100);
        this.label = new TextW(context);
        this.label.updateTextStyle(3.8f, 400);
        this.label.setTextColor(Color.parseColor("#454545"));
        this.label.setGravity(Gravity.CENTER_VERTICAL);
        this.label.setLines(2);
        // Width 0 with weight 1 lets the label stretch over whatever the icon and the trailing
        // control leave; -2 is wrap_content height.
        addView(this.label, new LayoutParams(0, -2, 1f));
    }

    public final void setup(int leftId, int rightId, boolean initialChecked, SwitchCheckedListener listener) {
        this.checked = initialChecked;
        this.checkedListener = listener;
        int screenWidth = OtherUtils.getWidthScreen(getContext());
        int p1 = screenWidth / 100;
        this.buttons = new ImageView[2];
        this.buttons[0] = new ImageView(getContext());
        this.buttons[0].setImageResource(leftId);
        this.buttons[0].setOnClickListener(new ToggleClickListener(this, 0));
        this.buttons[0].setPadding(p1, p1, p1, p1);
        // Each half is textWidth / 2 wide (97 px at 1080), so the pair matches a text button's
        // width; only the outer sides get margins, so the halves touch.
        LayoutParams params = new LayoutParams(this.textWidth / 2, this.iconSize);
        params.setMargins(screenWidth / 20, 0, 0, 0);
        addView(this.buttons[0], params);

        this.buttons[1] = new ImageView(getContext());
        this.buttons[1].setImageResource(rightId);
        this.buttons[1].setOnClickListener(new ToggleClickListener(this, 1));
        this.buttons[1].setPadding(p1, p1, p1, p1);
        LayoutParams params1 = new LayoutParams(this.textWidth / 2, this.iconSize);
        params1.setMargins(0, 0, screenWidth / 20, 0);
        addView(this.buttons[1], params1);
        // Applies the initial state; updateSelection reads buttons, so it works only after this
        // method has created them.
        updateSelection();
    }

    /**
     * Returns the new TextW so the caller can keep it and change its text later.
     */
    public final TextW addTextButton(PickerClickListener listener) {
        int screenWidth = OtherUtils.getWidthScreen(getContext());
        TextW tv = new TextW(getContext());
        tv.updateTextStyle(3.0f, 400);
        tv.setSingleLine();
        tv.setTextColor(Color.parseColor("#454545"));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.bg_button_setting);
        LayoutParams params = new LayoutParams(this.textWidth, this.iconSize);
        params.setMargins(screenWidth / 20, 0, screenWidth / 20, 0);
        addView(tv, params);
        tv.setOnClickListener(listener);
        return tv;
    }

    public final void addChevronRow(SettingsClickListener listener) {
        int screenWidth = OtherUtils.getWidthScreen(getContext());
        ImageView chevron = new ImageView(getContext());
        chevron.setImageResource(R.drawable.ic_next_setting);
        chevron.setPadding((screenWidth * 3) / 100, 0, 0, 0);
        LayoutParams params = new LayoutParams(this.iconSize, this.iconSize);
        params.setMargins(screenWidth / 20, 0, screenWidth / 20, 0);
        addView(chevron, params);
        // The listener goes on the whole row, not on the chevron, so a tap anywhere in the row
        // triggers it.
        setOnClickListener(listener);
    }

    public final void updateSelection() {
        // The selected half gets a white tint and a "choose" background; the other half gets a
        // gray tint and the plain background.
        if (checked) {
            buttons[0].setColorFilter(Color.WHITE);
            buttons[1].setColorFilter(Color.parseColor("#454545"));
            buttons[0].setBackgroundResource(R.drawable.bg_left_choose_setting);
            buttons[1].setBackgroundResource(R.drawable.bg_right_setting);
        } else {
            buttons[0].setColorFilter(Color.parseColor("#454545"));
            buttons[1].setColorFilter(Color.WHITE);
            buttons[0].setBackgroundResource(R.drawable.bg_left_setting);
            buttons[1].setBackgroundResource(R.drawable.bg_right_choose_setting);
        }
    }

    public final void setIconAndText(int iconId, int stringId) {
        icon.setImageResource(iconId);
        label.setText(stringId);
    }

}
