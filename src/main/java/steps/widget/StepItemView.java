/*
 * Lays out one instruction step, with every size derived from the screen width. A thin bar sits at
 * the start, text sits at the bar's end, and an image is centered below the text. setItem fills in
 * the text and image from a StepItem and colors and bolds the text's leading characters.
 */
package steps.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

/**
 * Composite view for step description - contains {@link #stepText}, {@link #stepImage}
 */
public final class StepItemView extends RelativeLayout {
    public final TextW stepText;
    public final ImageView stepImage;

    public StepItemView(Context context) {
        super(context);
        final int width = getResources().getDisplayMetrics().widthPixels;
        // For example, a width of 1080 px gives margin 54, a bar of 11 by 49 px, a text top margin
        // of 43 and an image 756 px wide.
        final int margin = width / 20;

        final View divider = new View(context);
        // The ids only need to be distinct within this layout, because the END_OF and BELOW rules
        // read them back through getId().
        divider.setId(120);
        divider.setBackgroundResource(R.drawable.bg_view_rect);
        LayoutParams params = new LayoutParams(
                (int) ((float) width * 1.1f / 100), (int) ((width * 4.6) / 100));
        params.setMargins(margin, margin, width / 30, margin);
        addView(divider, params);

        stepText = new TextW(context);
        stepText.setId(121);
        // Text is added before the image, so stepText already has its id when the image's BELOW
        // rule references it.
        stepText.updateTextStyle(4.2f, 400);
        stepText.setTextColor(Color.parseColor("#454545"));
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(END_OF, divider.getId());
        params.setMargins(0, width * 4 / 100, margin, margin);
        addView(stepText, params);

        stepImage = new ImageView(context);
        stepImage.setAdjustViewBounds(true);
        params = new LayoutParams(width * 7 / 10, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(BELOW, stepText.getId());
        params.setMargins(0, 0, 0, width / 10);
        addView(stepImage, params);
    }

    public void setItem(StepItem item) {
        String desc = "Step " + item.step + ": " + getContext().getString(item.stepTextRes);
        SpannableString spannableString = new SpannableString(desc);
        // The fixed range 0 to 7 covers "Step 1:" for one-digit steps. For step 12 it covers "Step
        // 12" and leaves the colon plain.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF834F")),
                0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stepText.setText(spannableString);
        stepImage.setImageResource(item.imageResId);
    }
}
