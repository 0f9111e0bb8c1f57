/*
 * Builds one selectable list item in one of two layouts, chosen by the constructor's type. Type 1
 * is a horizontal row of an AvatarView, a one-line title and a fixed check image. Any other value
 * gives a white CardView whose title and image fill the same space. Every size is a fraction of
 * OtherUtils.getWidthScreen, and the three public fields expose the parts so callers can fill them
 * after construction.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import androidx.cardview.widget.CardView;

public final class ChoiceItemView extends LinearLayout {

    /**
     * Each final field is set in both branches: container is the AvatarView or the CardView, and
     * iconView is the check image or the card's image.
     */
    public final ViewGroup container;
    public final TextW titleView;
    public final ImageView iconView;

    public ChoiceItemView(Context context, int type) {
        super(context);
        if (type == 1) {
            // Row: avatar, title, check icon
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            int w = OtherUtils.getWidthScreen(context);
            int margin = w / 20;

            AvatarView av = new AvatarView(context);
            container = av;
            // Example: width 1080 gives a 183 pixel square avatar (1080*17/100), side margins of
            // 54, and top and bottom margins of 21.
            int size = w * 17 / 100;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            int mv = w / 50;
            lp.setMargins(margin, mv, margin, mv);
            addView(av, lp);

            TextW tv = new TextW(context);
            titleView = tv;
            tv.setTextColor(Color.parseColor("#454545"));
            tv.updateTextStyle(4f, 400);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // Width 0 with weight 1 gives the title whatever space the avatar and icon leave, so
            // long text is cut with an ellipsis instead of pushing the icon off.
            addView(tv, new LayoutParams(0, -2, 1f));

            ImageView iv = new ImageView(context);
            iconView = iv;
            iv.setImageResource(R.drawable.ic_choose);
            LayoutParams ivLp = new LayoutParams(margin, margin);
            ivLp.setMargins(margin, 0, margin, 0);
            addView(iv, ivLp);
        } else {
            // Card with a centered label and an image over it
            int w = OtherUtils.getWidthScreen(context) / 4;
            // Example: width 1080 gives a 270 by 126 card with margin 21, corner radius 12.6 and
            // elevation 6.3.
            int h = w * 7 / 15;
            int margin = OtherUtils.getWidthScreen(getContext()) / 50;

            CardView card = new CardView(context);
            container = card;
            card.setRadius(h / 10f);
            card.setCardElevation(h / 20f);
            card.setCardBackgroundColor(Color.WHITE);

            RelativeLayout inner = new RelativeLayout(context);
            card.addView(inner);

            LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(w, h);
            cardLp.setMargins(margin, margin / 2, margin, margin);
            addView(card, cardLp);

            TextW tv = new TextW(context);
            titleView = tv;
            tv.updateTextStyle(4f, 400);
            tv.setTextColor(Color.parseColor("#A5A5A5"));
            tv.setGravity(Gravity.CENTER);
            inner.addView(tv, -1, -1);

            ImageView iv = new ImageView(context);
            iconView = iv;
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The image is added after the title, so it is drawn over it.
            inner.addView(iv, -1, -1);
        }
    }

}
