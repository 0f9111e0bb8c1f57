/*
 * A style tile built from three views. An icon is sized from the screen width, a "Download" label
 * is laid exactly over it, and a PRO badge sits at the icon's end edge. bindStyle decides which of
 * them show: the label only for styles with a link, and the badge only when such a style also has
 * a nonzero price and localized is false. bindStyle also sets the icon border for the selection
 * state.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.widget.weather.item.ItemStyle;

// A plain RelativeLayout that shows a style icon + "Download" label + PRO badge.
public final class StyleItemView extends RelativeLayout {

    public final ImageView icon;
    public final TextW label;
    public final ImageView proBadge;

    public StyleItemView(Context context) {
        super(context);
        // With a 1080 screen width, iconSize is 378, padding 36, the icon's end margin 43, proPad
        // 21 and the badge 84 square.
        int width = OtherUtils.getWidthScreen(context);
        int iconSize = 35 * width / 100;
        int padding = width / 30;

        // Icon view
        icon = new ImageView(context);
        // This id anchors the alignment rules of the label and the badge, so it must not clash
        // with another child's id.
        icon.setId(1222);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setPadding(padding, padding, padding, padding);
        LayoutParams iconParam = new LayoutParams(iconSize, iconSize);
        iconParam.setMargins(0, 0, width / 25, 0);
        addView(icon, iconParam);

        // Download label
        label = new TextW(context);
        label.updateTextStyle(4.4f, 300);
        label.setGravity(Gravity.CENTER);
        label.setText(R.string.download);
        label.setBackground(OtherUtils.bgStyleIconWeather(context, Color.BLACK, false));
        LayoutParams labelParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        // The four align rules make the label cover the icon's bounds exactly. It draws above the
        // icon because it is added later.
        labelParams.addRule(RelativeLayout.ALIGN_START, icon.getId());
        labelParams.addRule(RelativeLayout.ALIGN_TOP, icon.getId());
        labelParams.addRule(RelativeLayout.ALIGN_END, icon.getId());
        labelParams.addRule(RelativeLayout.ALIGN_BOTTOM, icon.getId());
        addView(label, labelParams);

        // PRO badge
        int proPad = width / 50;
        proBadge = new ImageView(context);
        proBadge.setBackgroundResource(R.drawable.bg_im_item_pro);
        proBadge.setImageResource(R.drawable.ic_go_premium);
        proBadge.setPadding(proPad, proPad, proPad, proPad);
        int proSize = 4 * proPad;
        LayoutParams proParam = new LayoutParams(proSize, proSize);
        proParam.setMargins(proPad, proPad, proPad, proPad);
        // Only the end is aligned, so the badge sits at the icon's top-end corner, inset by proPad
        // margins.
        proParam.addRule(RelativeLayout.ALIGN_END, icon.getId());
        addView(proBadge, proParam);
    }

    /**
     * A null style clears any pending image load, shows defIcon and hides both overlays. The
     * selection border is set after either branch runs, so it applies in every case: orange with
     * true for selected, grey with false otherwise.
     */
    public final void bindStyle(int defIcon, ItemStyle style, boolean selected, boolean localized) {
        if (style == null) {
            Glide.with(getContext()).clear(icon);
            icon.setImageResource(defIcon);
            label.setVisibility(View.GONE);
            proBadge.setVisibility(View.GONE);
        } else {
            Glide.with(getContext())
                    .load(style.getThumb())
                    .into(icon);

            // A style without a link shows only its thumbnail. price and localized are ignored
            // then.
            if (style.getLink() == null || style.getLink().isEmpty()) {
                proBadge.setVisibility(View.GONE);
                label.setVisibility(View.GONE);
            } else {
                label.setVisibility(View.VISIBLE);
                // The badge shows only for a linked style with a nonzero price when localized is
                // false. For example, price 0 hides it even if localized is false.
                if (style.getPrice() == 0 || localized) {
                    proBadge.setVisibility(View.GONE);
                } else {
                    proBadge.setVisibility(View.VISIBLE);
                }
            }
        }

        // Border color for selection state
        icon.setBackground(selected ? OtherUtils.bgStyleIconWeather(getContext(), Color.parseColor("#FF834F"), true)
                : OtherUtils.bgStyleIconWeather(getContext(), Color.parseColor("#B9B9B9"), false));
    }
}
