/*
 * Shows a confirmation dialog with a title, Cancel and OK buttons, and a centred body text, with
 * the title and body given as string resource ids. The base dialog's views are filled in onCreate,
 * and a new text view is added to its content area.
 */
package com.welnotix.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OtherUtils;

public class DialogPermission extends BaseDialog{
    private final int title;
    private final int content;
    public DialogPermission(@NonNull Context context, int title, int content, DialogResult dialogResult) {
        super(context,dialogResult);
        this.title = title;
        this.content = content;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One tenth of the screen width is the size passed to OtherUtils.bgSel for both buttons
        // and is also the base for the body padding, e.g. 1080 px gives 108.
        int size = getContext().getResources().getDisplayMetrics().widthPixels/10;
        tvCancel.setText(R.string.cancel);
        tvCancel.setBackground(OtherUtils.bgSel(Color.parseColor("#aaaaaa"),size));
        tvAction.setText(R.string.ok);
        tvAction.setBackground(OtherUtils.bgSel(Color.parseColor("#0C9059"),size));
        tvTitle.setText(title);
        TextW textW = new TextW(getContext());
        textW.setTextColor(Color.BLACK);
        textW.setupText(400,4.1f,0);
        textW.setGravity(Gravity.CENTER_HORIZONTAL);
        textW.setText(content);
        // Padding is a third of that unit sideways and a fifth of it top and bottom, e.g. 36 and
        // 21 px for a 108 unit.
        int ppH = size/3,ppV = size/5;
        textW.setPadding(ppH,ppV,ppH,ppV);
        // -2 is WRAP_CONTENT for both width and height.
        llContent.addView(textW,-2,-2);
    }
}
