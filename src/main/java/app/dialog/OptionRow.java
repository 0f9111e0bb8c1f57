/*
 * One selectable row in a choice list: a centered label, a check mark at the end edge shown only
 * for the selected value, and a thin divider. Both constructors build the same views and differ
 * only in kind. bind uses kind to pick the label text and the ClickHandler code. Callers construct
 * the row and then call bind with the value, whether it is selected, and the action to run on a
 * click.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

import actions.ActionRunnable;
import app.ui.ClickHandler;
import app.widget.support.WidgetPrefs;

public final class OptionRow extends RelativeLayout {

    /**
     * Set by bind, and holds the option value this row stands for.
     */
    public int value;
    public final TextW label;
    public final ImageView check;
    public final View divider;
    public final int kind;

    public OptionRow(Context context) {
        super(context);
        kind = 0;

        LayoutParams params;
        int windowWidth = OtherUtils.getWidthScreen(context);

        label = new TextW(context);
        // A fixed id is needed because the check mark's alignment rules refer to the label by its
        // id.
        label.setId(123);
        label.setTextColor(Color.BLACK);
        label.updateTextStyle(4.3f, 500);

        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // About 30 pixels at a 1080-pixel screen width.
        int dp13 = windowWidth / 35;
        params.setMargins(0, dp13, 0, dp13);
        params.addRule(CENTER_HORIZONTAL);
        addView(label, params);

        check = new ImageView(context);
        check.setImageResource(R.drawable.ic_choose);

        // The check mark is a twentieth of the screen width wide, and its height is pinned to the
        // label's top and bottom.
        params = new LayoutParams(windowWidth / 20, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_TOP, label.getId());
        params.addRule(ALIGN_BOTTOM, label.getId());
        params.addRule(ALIGN_PARENT_END);
        addView(check, params);

        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#454545"));
        // The divider is added with no position rules, so this 2-pixel line sits at the row's top
        // edge.
        addView(divider, LayoutParams.MATCH_PARENT, 2);
    }

    @SuppressLint("SetTextI18n")
    public final void bind(int value, boolean isChecked, ActionRunnable listener) {
        this.value = value;

        if (kind == 0) { // wind speed option
            // ClickHandler gets code 7 here and code 8 for the other kind, together with this row
            // and the listener.
            setOnClickListener(new ClickHandler(this, 7, listener));
            if (isChecked)
                check.setVisibility(VISIBLE);
            else
                check.setVisibility(GONE);
            label.setText(WidgetPrefs.getSpeedUnit(value));
        }
        else {
            setOnClickListener(new ClickHandler(this, 8, listener));
            if (isChecked) {
                check.setVisibility(VISIBLE);
            } else {
                check.setVisibility(GONE);
            }
            // For example, value 5 shows "5 Minute"; the word is not pluralized.
            label.setText(value+" Minute");
        }

    }

    public OptionRow(Context context, int minutes) {
        super(context);
        // Kind 1 makes bind label the row in minutes.
        kind = 1;

        LayoutParams params;
        int windowWidth = OtherUtils.getWidthScreen(context);

        label = new TextW(context);
        label.setId(123);
        label.setTextColor(Color.BLACK);
        label.updateTextStyle(4.3f, 500);

        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int dp13 = windowWidth / 35;
        params.setMargins(0, dp13, 0, dp13);
        params.addRule(CENTER_HORIZONTAL);
        addView(label, params);

        check = new ImageView(context);
        check.setImageResource(R.drawable.ic_choose);

        params = new LayoutParams(windowWidth / 20, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_TOP, label.getId());
        params.addRule(ALIGN_BOTTOM, label.getId());
        params.addRule(ALIGN_PARENT_END);
        addView(check, params);

        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#454545"));
        addView(divider, LayoutParams.MATCH_PARENT, 2);

    }
}
