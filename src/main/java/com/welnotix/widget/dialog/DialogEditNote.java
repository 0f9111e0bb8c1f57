/*
 * Shows a code-built dialog with a seven-line text field, prefilled from the given note, plus
 * Cancel and OK buttons that both route through onClick. OK with non-empty text passes the text to
 * DialogStickerResult.onStickerPickResult and then closes. OK with empty text shows a toast and
 * keeps the dialog open. Cancel closes without calling back. The dialog keeps the default
 * cancelable setting, so a back press also closes it without calling back.
 */
package com.welnotix.widget.dialog;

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

import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OtherUtils;

public class DialogEditNote extends Dialog implements View.OnClickListener {
    /**
     * onClick compares views by identity against this field to tell OK apart from Cancel.
     */
    private TextW tvAction;
    private EditText edt;
    private final DialogStickerResult stickerResult;
    /**
     * Initial text; null or empty leaves the field blank so the hint shows.
     */
    private final String note;

    public DialogEditNote(Context context, String note, DialogStickerResult stickerResult) {
        super(context);
        this.stickerResult = stickerResult;
        this.note = note;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int widthScreen = OtherUtils.getWidthScreen(getContext());
        int pad = widthScreen / 25;

        LinearLayout lnRoot = new LinearLayout(getContext());
        lnRoot.setGravity(Gravity.CENTER);

        LinearLayout lnParent = new LinearLayout(getContext());
        lnParent.setOrientation(LinearLayout.VERTICAL);
        lnParent.setGravity(Gravity.CENTER_HORIZONTAL);
        lnParent.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#f1ffffff")));
        // The panel is 75% of the screen width; for example, 810 px on a 1080 px screen.
        lnRoot.addView(lnParent, widthScreen * 75 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(lnRoot);

        //init title
        TextW labTitle = new TextW(getContext());
        labTitle.setText(R.string.edit_text);
        labTitle.setTextColor(Color.parseColor("#454545"));
        labTitle.setupText(600, 4.0f, 0);

        int pad5 = widthScreen / 50;
        labTitle.setPadding(0, pad5, 0, pad5);
        lnParent.addView(labTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        //init EditNote
        edt = new EditText(getContext());
        // The Typeface.create overload that takes a weight exists only from API 28, so older
        // devices fall back to the plain normal style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            edt.setTypeface(Typeface.create(Typeface.SANS_SERIF, 400, false));
        else edt.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));

        // The size is in raw pixels at 4% of the screen width, for example 43.2 px on a 1080 px
        // screen.
        edt.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthScreen * 4f / 100);
        // The field stays seven lines tall no matter how much text it holds.
        edt.setLines(7);
        edt.setBackgroundColor(0);
        edt.setHint(R.string.enter_text);
        edt.setGravity(Gravity.TOP);
        edt.setHintTextColor(Color.parseColor("#C7C7C7"));
        edt.setTextColor(Color.parseColor("#454545"));
        edt.setEllipsize(TextUtils.TruncateAt.START);
        if (note != null && !note.isEmpty())
            edt.setText(note);
        LinearLayout.LayoutParams lnpr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lnpr.setMargins(pad, widthScreen / 100, pad, pad);
        lnParent.addView(edt, lnpr);

        //init layout button
        LinearLayout llButton = new LinearLayout(getContext());
        llButton.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lnprButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lnprButton.setMargins(pad, 0, pad, pad);
        lnParent.addView(llButton, lnprButton);

        // init button
        int pad2 = pad * 2 / 3;

        //init cancel
        TextW tvCancel = new TextW(getContext());
        tvCancel.setupText(400, 4.3f, 0);
        tvCancel.setPadding(0, pad2, 0, pad2);
        tvCancel.setGravity(Gravity.CENTER_HORIZONTAL);
        tvCancel.setText(R.string.cancel);
        tvCancel.setOnClickListener(DialogEditNote.this);
        tvCancel.setBackground(OtherUtils.bgSel(Color.parseColor("#D9D9D9"), widthScreen / 10f));
        LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        tvParam.setMargins(0, 0, pad, 0);
        llButton.addView(tvCancel, tvParam);

        tvAction = new TextW(getContext());
        tvAction.setupText(400, 4.3f, 0);
        tvAction.setPadding(0, pad2, 0, pad2);
        tvAction.setGravity(Gravity.CENTER_HORIZONTAL);
        tvAction.setOnClickListener(DialogEditNote.this);
        tvAction.setText(R.string.ok);
        tvAction.setBackground(OtherUtils.bgSel(Color.parseColor("#0C9059"), widthScreen / 10f));
        llButton.addView(tvAction, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

    }

    @Override
    public void onClick(View v) {
        // Any other view, which here is only Cancel, skips straight to cancel() with no callback.
        if (v == tvAction) {
            String s = edt.getText().toString();
            // Only a zero-length string is rejected; text made only of spaces passes.
            if (s.isEmpty()) {
                Toast.makeText(getContext(), R.string.empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // The callback runs before the dialog is cancelled.
            stickerResult.onStickerPickResult(s);
        }
        cancel();
    }
}
