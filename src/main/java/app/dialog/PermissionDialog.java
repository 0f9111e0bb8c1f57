/*
 * Fills the dialog built by OptionDialog for a permission request: after super.onCreate it labels
 * and colors the inherited cancel and ok buttons, sets titleView from a fixed resource and adds a
 * centered explanation to optionsLayout. The listener goes to OptionDialog unchanged.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.widget.support.PermissionCallback;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

public final class PermissionDialog extends OptionDialog {
    public final int titleRes, contentRes;

    public PermissionDialog(Activity activity, PermissionCallback listener) {
        super(activity, listener);
        titleRes = R.string.permission;
        contentRes = R.string.permission_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tenth of the screen width: 108 at 1080, giving text padding of 36 px sideways and 21
        // px vertically.
        int w = getContext().getResources().getDisplayMetrics().widthPixels / 10;

        cancelButton.setText(R.string.cancel);
        cancelButton.setBackground(OtherUtils.bgSel(Color.parseColor("#aaaaaa"),
                w));

        okButton.setText(R.string.ok);
        okButton.setBackground(OtherUtils.bgSel(Color.parseColor("#0C9059"),
                w));
        titleView.setText(titleRes);

        TextW tv = new TextW(getContext());
        tv.setTextColor(Color.BLACK);
        tv.updateTextStyle(4.1f, 400);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setText(contentRes);
        tv.setPadding(w / 3, w / 5, w / 3, w / 5);
        optionsLayout.addView(tv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
