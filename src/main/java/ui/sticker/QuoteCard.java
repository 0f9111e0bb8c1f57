/*
 * A card that shows a quote in a rounded, outlined text box, with a second label laid out below
 * it. Taps on the label go to ui.ViewClickListener with code 17 and this card. The ActionListener
 * passed to setActionClick is stored in a public field, and setQuotes replaces the quote text.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

public final class QuoteCard extends RelativeLayout {
    public ActionListener actionListener;
    public final TextW chooseView;
    public final TextW quoteView;

    public QuoteCard(Context context) {
        super(context);
        int screenWidth = OtherUtils.getWidthScreen(context);
        int padding = screenWidth / 25;
        setPadding(padding, padding / 2, padding, padding / 2);
        TextW textW = new TextW(context);
        this.quoteView = textW;
        // The ID is needed so the BELOW rule for chooseView can point at this view.
        textW.setId(1222222);
        textW.updateTextStyle(4.0f, 400);
        textW.setTextColor(Color.parseColor("#454545"));
        int innerPadding = screenWidth / 40;
        textW.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is RECTANGLE, here with corners of 3% of screen width and a border of width /
        // 300 px. A 1080 px screen gives 32.4 and 3.
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius((screenWidth * 3.0f) / 100.0f);
        gradientDrawable.setStroke(screenWidth / 300, Color.parseColor("#D9D9D9"));
        textW.setBackground(gradientDrawable);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(this.quoteView, -1, -2);
        TextW chooseText = new TextW(context);
        this.chooseView = chooseText;
        chooseText.updateTextStyle(4.0f, 400);
        chooseText.setTextColor(Color.parseColor("#454545"));
        chooseText.setBackgroundResource(R.drawable.bg_font_choose);
        int verticalPadding = screenWidth / 80;
        chooseText.setPadding(innerPadding, verticalPadding, innerPadding, verticalPadding);
        this.quoteView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Leaves a gap of screen width / 50 between the quote box and the label.
        layoutParams.setMargins(0, screenWidth / 50, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, this.quoteView.getId());
        addView(this.chooseView, layoutParams);
        this.chooseView.setOnClickListener(new ui.ViewClickListener(17, this));
    }

    public void setActionClick(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setQuotes(String quotes) {
        this.quoteView.setText(quotes);
    }
}
