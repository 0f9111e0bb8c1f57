/*
 * Builds a rounded search row in code: a weighted single-line EditText followed by a fixed-size
 * icon. Every text edit is passed to an optional OnTextChange listener, and the icon switches
 * between a search image (empty text) and a close image (any text). Tapping the icon clears the
 * text, which goes back through onTextChanged.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.utils.OtherUtils;

public class ViewSearch extends LinearLayout implements TextWatcher {

    private final EditText editText;
    private final ImageView imDel;

    public void setOnTextChange(OnTextChange onTextChange) {
        this.onTextChange = onTextChange;
    }

    /**
     * Null until setOnTextChange is called. It can be set or replaced at any time, because
     * onTextChanged checks it for null on each edit.
     */
    private OnTextChange onTextChange;

    public interface OnTextChange {
        void onTextChanged(String s);
    }

    public ViewSearch(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        final int screenWidth = OtherUtils.getWidthScreen(context);
        setBackground(OtherUtils.bgLayout(Color.parseColor("#DDDDDD"), screenWidth / 5));
        editText = new EditText(context);
        // Typeface.create with a numeric weight needs API 28. Older devices fall back to the
        // NORMAL style.
        if (Build.VERSION.SDK_INT >= 28)
            editText.setTypeface(Typeface.create(Typeface.SANS_SERIF, 400, false));
        else editText.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        // Text size in raw pixels, 4.1% of the screen width. For example, a 1080 px screen gives
        // 44.28 px.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 4.1f / 100);
        editText.setBackgroundColor(0);
        final int padding = screenWidth / 25;
        final int smPadding = screenWidth / 50;
        editText.setPadding(padding, smPadding, padding, smPadding);
        editText.setSingleLine();
        // Long text is cut at the start, so the most recently typed end stays visible.
        editText.setEllipsize(TextUtils.TruncateAt.START);
        editText.setHintTextColor(Color.parseColor("#B8B8B8"));
        editText.setHint(R.string.search);
        // Zero width with weight 2 makes the field take all width the fixed-size icon leaves over.
        addView(editText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));

        final int smallPadding = screenWidth / 100;
        // The icon is a square 6% of the screen width. For example, 1080 px gives 64 px, with a
        // 1/100-width padding inside it.
        final int imSize = screenWidth * 6 / 100;
        imDel = new ImageView(context);
        imDel.setImageResource(R.drawable.ic_search);
        imDel.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
        // The listener clears the text whichever image is showing.
        imDel.setOnClickListener(view -> editText.setText(""));
        final LinearLayout.LayoutParams imParams = new LinearLayout.LayoutParams(imSize, imSize);
        imParams.setMargins(0, 0, smPadding, 0);
        addView(imDel, imParams);

        // The watcher is registered after setup is finished, so only user edits and the clear tap
        // reach onTextChanged.
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on each edit, including the clear tap. The listener receives the full current text,
        // not just the changed range.
        final String s = charSequence.toString();
        if (onTextChange != null) onTextChange.onTextChanged(s);
        // The icon doubles as a clear button once there is text
        if (s.isEmpty()) imDel.setImageResource(R.drawable.ic_search);
        else imDel.setImageResource(R.drawable.ic_close);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
