/*
 * Shows a cancelable dialog with a seven-line text field prefilled with the given text, plus
 * cancel and OK buttons that both use this dialog as their click listener. OK with non-empty input
 * passes the text to callback.onSubmit and closes the dialog. Empty input only shows a toast and
 * leaves it open. Cancel closes it without calling the callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

import util.TypefaceUtils;

public final class EditTextDialog extends Dialog implements View.OnClickListener {
    /**
     * Initial text; null or empty leaves the field empty so the hint shows.
     */
    public final String content;
    /**
     * Created in onCreate; onClick reads it, which works because clicks can only arrive once the
     * views exist.
     */
    public EditText inputField;
    public TextW okButton;

    /**
     * Called only on OK with non-empty input, and with no null check, so it must be non-null when
     * that happens.
     */
    public final TextEntryCallback callback;

    public EditTextDialog(Context context, String text, TextEntryCallback callback) {
        super(context);

        this.callback = callback;
        content = text;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View view) {
        // Any view other than okButton, such as the cancel button, skips straight to cancel().
        if (view == okButton) {
            String s = inputField.getText().toString();
            // Only an empty string is rejected; input of spaces alone is submitted as-is.
            if (s.isEmpty()) {
                Toast.makeText(getContext(), R.string.empty, Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            callback.onSubmit(s);
        }

        // Reached after a successful submit and for the cancel button.
        cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For 1080 px the side margin is 43 and the panel 810 px wide.
        int widthScreen = OtherUtils.getWidthScreen(getContext());
        int marginLeftRight = widthScreen/25;

        LinearLayout root = new LinearLayout(getContext());
        root.setGravity(Gravity.CENTER);
        LinearLayout parent = new LinearLayout(getContext());
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setGravity(Gravity.CENTER_HORIZONTAL);
        parent.setBackground(OtherUtils.bgLayout(getContext(),
                Color.parseColor("#f1ffffff")));

        root.addView(parent, 75 * widthScreen / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        setContentView(root);

        TextW textCategory = new TextW(getContext());
        textCategory.setText(R.string.edit_text);
        textCategory.setTextColor(Color.parseColor("#454545"));
        textCategory.updateTextStyle(4f, 600);
        textCategory.setPadding(0, widthScreen/50, 0,
                widthScreen/50);
        parent.addView(textCategory, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        inputField = new EditText(getContext());
        // From API 28 the regular face comes from TypefaceUtils; older versions use
        // Typeface.create with NORMAL.
        inputField.setTypeface(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? TypefaceUtils.createRegular(Typeface.SANS_SERIF)
                : Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        // The text size is 4% of the screen width in pixels, 43.2 px at 1080.
        inputField.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                4f*widthScreen/100);
        // Fixes the field's height at seven lines.
        inputField.setLines(7);
        inputField.setBackgroundColor(Color.TRANSPARENT);
        inputField.setHint(R.string.enter_text);
        inputField.setGravity(Gravity.TOP);
        inputField.setHintTextColor(Color.parseColor("#C7C7C7"));
        inputField.setTextColor(Color.parseColor("#454545"));
        inputField.setEllipsize(TextUtils.TruncateAt.START);
        if (content != null && !content.isEmpty()) {
            inputField.setText(content);
        }

        LinearLayout.LayoutParams paramsColorList =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsColorList.setMargins(marginLeftRight, widthScreen/100,
                marginLeftRight, marginLeftRight);
        parent.addView(inputField, paramsColorList);

        LinearLayout boxBottom2 = new LinearLayout(getContext());
        boxBottom2.setOrientation(LinearLayout.HORIZONTAL);
        paramsColorList =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsColorList.setMargins(marginLeftRight,
                0, marginLeftRight, marginLeftRight);
        parent.addView(boxBottom2, paramsColorList);

        // Two thirds of the margin, truncated by the cast: 43 gives 28.67, so 28.
        int paddingUpDown = (int) (marginLeftRight * 2.0 / 3.0);

        TextW tvClose = new TextW(getContext());
        tvClose.updateTextStyle(4.3f, 400);
        tvClose.setPadding(0, paddingUpDown, 0, paddingUpDown);
        tvClose.setGravity(Gravity.CENTER_HORIZONTAL);
        tvClose.setText(R.string.cancel);
        tvClose.setOnClickListener(this);
        int colorNeu = Color.parseColor("#D9D9D9");
        tvClose.setBackground(OtherUtils.bgSel(colorNeu,
                widthScreen/10f));
        paramsColorList = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // The right margin on cancel makes the gap between the two equal-weight buttons.
        paramsColorList.setMargins(0,0, marginLeftRight, 0);
        boxBottom2.addView(tvClose, paramsColorList);

        okButton = new TextW(getContext());
        okButton.updateTextStyle(4.3f, 400);
        okButton.setPadding(0, paddingUpDown, 0, paddingUpDown);
        okButton.setGravity(Gravity.CENTER_HORIZONTAL);
        okButton.setOnClickListener(this);
        okButton.setText(R.string.ok);
        okButton.setBackground(OtherUtils.bgSel(Color.parseColor("#FF834F"),
                widthScreen/10f));
        boxBottom2.addView(okButton, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
