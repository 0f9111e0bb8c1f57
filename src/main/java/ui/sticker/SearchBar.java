/*
 * A rounded horizontal search field: an EditText takes the free width and an icon sits at its end.
 * Every text change goes to the optional TextChangeListener and swaps the icon, showing a search
 * glyph for empty text and a close glyph otherwise. Icon taps go to ui.ViewClickListener with code
 * 20 and this bar.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.Gravity;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;

import util.TypefaceUtils;

public final class SearchBar extends LinearLayout implements TextWatcher {
    public final EditText input;
    public final ImageView inputImage;
    public TextChangeListener listener;

    public SearchBar(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int screenWidth = OtherUtils.getWidthScreen(context);
        int parseColor = Color.parseColor("#DDDDDD");
        int corner = screenWidth / 5;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        // The corner radius is (width / 5) / 2, for example 108 px on a 1080 px screen.
        gradientDrawable.setCornerRadius(corner / 2.0f);
        gradientDrawable.setColor(parseColor);
        setBackground(gradientDrawable);
        EditText editText = new EditText(context);
        this.input = editText;
        // Below API 28 this falls back to plain sans-serif with style 0 (Typeface.NORMAL).
        editText.setTypeface(Build.VERSION.SDK_INT >= 28 ? TypefaceUtils.createRegular(Typeface.SANS_SERIF)
                : Typeface.create(Typeface.SANS_SERIF, 0));
        editText.setTextSize(0, (screenWidth * 4.1f) / 100.0f);
        // Color 0 is transparent, so the grey background behind shows through.
        editText.setBackgroundColor(0);
        int horizontalPadding = screenWidth / 25;
        int verticalPadding = screenWidth / 50;
        editText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        editText.setSingleLine();
        editText.setEllipsize(TextUtils.TruncateAt.START);
        editText.setHintTextColor(Color.parseColor("#B8B8B8"));
        editText.setHint(R.string.search);
        // Zero width with weight 2 gives the field all the space that the fixed-size icon leaves.
        addView(editText, new LinearLayout.LayoutParams(0, -2, 2.0f));
        int iconPadding = screenWidth / 100;
        int iconSize = (screenWidth * 6) / 100;
        ImageView imageView = new ImageView(context);
        this.inputImage = imageView;
        imageView.setImageResource(R.drawable.ic_search);
        imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        imageView.setOnClickListener(new ui.ViewClickListener(20, this));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        // The end margin reuses verticalPadding, which is width / 50.
        layoutParams.setMargins(0, 0, verticalPadding, 0);
        addView(imageView, layoutParams);
        // The bar itself is the watcher, and only onTextChanged does any work.
        editText.addTextChangedListener(this);
    }

    public void setOnTextChange(TextChangeListener listener) {
        this.listener = listener;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The listener gets the full current text, not just the changed range. With no listener
        // set, the icon still updates.
        String text = s.toString();
        TextChangeListener textChangeListener = this.listener;
        if (textChangeListener != null) {
            textChangeListener.onTextChange(text);
        }
        // Empty text shows the search icon again, for example after the user deletes every
        // character.
        this.inputImage.setImageResource(text.isEmpty() ? R.drawable.ic_search : R.drawable.ic_close);
    }
}
