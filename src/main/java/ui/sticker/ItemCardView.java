/*
 * Builds a rounded white card holding a full-width image, a title strip in its bottom end corner,
 * and a badge image in its top end corner that starts hidden. bind sets the image resource and
 * text from an ItemInfo and records type, which getType returns.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import model.ItemInfo;
import androidx.cardview.widget.CardView;

public final class ItemCardView extends CardView {

    public final ImageView iconView;
    public final TextW titleView;
    public final ImageView badgeView;
    public int type;

    public ItemCardView(Context context) {
        super(context);
        int w = OtherUtils.getWidthScreen(context);

        RelativeLayout parent = new RelativeLayout(context);
        setCardBackgroundColor(Color.WHITE);
        setCardElevation(w / 80f);
        // Example: width 1080 gives elevation 13.5, corner radius 60, title padding 9 and a badge
        // of 140.
        setRadius(w / 18f);
        addView(parent, -1, -2);

        iconView = new ImageView(context);
        // The id lets the title's ALIGN_BOTTOM rule point at the image. addRule reads getId at
        // once, so the id must be set before that rule is added.
        iconView.setId(111);
        // With adjustViewBounds, a match-parent width and a wrapped height, the image's height
        // follows its aspect ratio, and the card's height wraps the image.
        iconView.setAdjustViewBounds(true);
        iconView.setPadding(-2, -2, -2, -2);
        parent.addView(iconView, -1, -2);

        // Title label sits at the bottom end corner of the image
        titleView = new TextW(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.updateTextStyle(3.75f, 400);
        titleView.setBackgroundResource(R.drawable.bg_tv_item_main);
        int titlePad = w / 120;
        titleView.setPadding(0, titlePad, 0, titlePad);
        // The title's width is a quarter of the OtherUtils.getWidthScreen value. Its height wraps the text.
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(w / 4, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(RelativeLayout.ALIGN_PARENT_END);
        lpTitle.addRule(RelativeLayout.ALIGN_BOTTOM, iconView.getId());
        parent.addView(titleView, lpTitle);

        badgeView = new ImageView(context);
        badgeView.setVisibility(GONE);
        badgeView.setImageResource(R.drawable.ic_new_style_widget);
        int badgeSize = w * 13 / 100;
        RelativeLayout.LayoutParams lpBadge = new RelativeLayout.LayoutParams(badgeSize, badgeSize);
        lpBadge.addRule(RelativeLayout.ALIGN_PARENT_END);
        parent.addView(badgeView, lpBadge);
    }

    public final void bind(ItemInfo item, int type) {
        this.type = type;
        iconView.setImageResource(item.image);
        titleView.setText(item.text);
    }

    public int getType() {
        return type;
    }
}
