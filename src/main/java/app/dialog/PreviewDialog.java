/*
 * Builds a preview popup in code, sized from the screen width, that shows one image and offers
 * unlock buttons. The image source follows a fixed priority: dayPreviewItem first, then the
 * preview bitmap, then the PhotoItem loaded by Glide, and the same priority decides whether the
 * card is wide. Each button gets a PremiumClickListener holding this dialog and an index.
 * updateAdCount rewrites the ads button label from adCount, so the label can track progress. The
 * rate button is added only when the first entry of the stored widget type style is -1.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

import app.widget.DayPreviewItem;
import app.widget.PhotoItem;
import app.widget.support.WidgetPrefs;
import androidx.cardview.widget.CardView;

public final class PreviewDialog extends Dialog {
    public final PhotoItem item;
    public final StyleUnlockListener callback;
    public final Bitmap preview;
    public final DayPreviewItem dayPreviewItem;
    /**
     * Shown as n/3 in the ads button; it starts at 0 and in this class is read only by
     * updateAdCount, so code that changes it must call updateAdCount to refresh the label.
     */
    public int adCount;
    /**
     * Created in onCreate and null before then.
     */
    public TextW adsButton;

    public PreviewDialog(Context context, Bitmap preview, DayPreviewItem dayPreviewItem,
                         PhotoItem item, StyleUnlockListener callback) {
        super(context);
        this.item = item;
        this.callback = callback;
        this.preview = preview;
        this.dayPreviewItem = dayPreviewItem;
        // requestWindowFeature has to run before any content is set, so it is done here rather
        // than in onCreate; the transparent background lets the rounded panel drawable and the
        // overhanging icon show without the default dialog frame.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        adCount = 0;
    }

    /**
     * Example: with adCount 2 the label becomes the string resource text followed by " (2/3)". It
     * uses adsButton, so it must not be called before onCreate has created it.
     */
    public final void updateAdCount() {
        String result = getContext().getString(R.string.watch_ads_to_get_free) + " (";
        result += adCount + "/3)";
        adsButton.setText(result);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every size is derived from the screen width; on a 1080 px screen space is 43, space2 is
        // 32, the container is 864 wide and icon_size is 342.
        int width = OtherUtils.getWidthScreen(getContext());
        int space = width / 25;
        int space2 = width * 3 / 100;
        LinearLayout root = new LinearLayout(getContext());
        root.setGravity(Gravity.CENTER);
        RelativeLayout container = new RelativeLayout(getContext());
        root.addView(container, width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(root);
        int icon_size = width * 114 / 360;
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundResource(R.drawable.bg_dialog_preview_premium);
        content.setPadding(0, 0, 0, space2);
        RelativeLayout.LayoutParams lp_1 =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin of half the icon size pushes the panel down, so the icon at the container
        // top overlaps the panel by half its height, 171 px on a 1080 screen.
        lp_1.setMargins(0, icon_size / 2, 0, 0);
        container.addView(content, lp_1);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(R.drawable.im_dialog_emoji);
        RelativeLayout.LayoutParams lp_icon = new RelativeLayout.LayoutParams(icon_size, icon_size);
        lp_icon.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Added after content, so RelativeLayout draws it on top of the panel.
        container.addView(icon, lp_icon);
        TextW title = new TextW(getContext());
        title.updateTextStyle(4.3f, 400);
        title.setTextColor(Color.parseColor("#454545"));
        title.setText(R.string.preview);
        LinearLayout.LayoutParams lp_2 =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title's top margin clears the lower half of the icon that overlaps the panel, plus
        // one space.
        lp_2.setMargins(0, icon_size / 2 + space, 0, space);
        content.addView(title, lp_2);
        // Wide previews get a larger card
        int defaultWidth = width * 4 / 10, moreWidth = width * 6 / 10;
        int imageWidth = defaultWidth;
        // Example on a 1080 screen: defaultWidth is 432 and moreWidth is 648; a 600x500 bitmap
        // gives different 100, above 50, so the card is 648 wide, while a 500x500 bitmap stays at
        // 432. Only the first non-null source decides.
        if (dayPreviewItem != null) {
            if (!dayPreviewItem.square) imageWidth = moreWidth;
        } else if (preview != null) {
            int different = preview.getWidth() - preview.getHeight();
            if (different > 50) imageWidth = moreWidth;
        } else if (item != null) {
            if (!item.small) imageWidth = moreWidth;
        }
        CardView cardView = new CardView(getContext());
        cardView.setRadius(width / 20f);
        cardView.setCardElevation(width / 50f);
        LinearLayout.LayoutParams lp_3 = new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_3.setMargins(0, space / 4, 0, space);
        content.addView(cardView, lp_3);
        ImageView img = new ImageView(getContext());
        // adjustViewBounds lets the image height follow the image's aspect ratio, since the card
        // height is wrap content.
        img.setAdjustViewBounds(true);
        cardView.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (dayPreviewItem != null) {
            img.setImageResource(dayPreviewItem.imageRes);
        } else if (preview != null) {
            img.setImageBitmap(preview);
        } else if (item != null) {
            int placeHolder = !item.small ? R.drawable.im_holder_big : R.drawable.im_holder_small;
            // The url has one substring rewritten and then goes through OtherUtils.hostLink before
            // loading; the placeholder follows the same small flag that chose the card width.
            String url = OtherUtils.hostLink(item.url.replace("www.dropbox","dl.dropboxusercontent"));
            Glide.with(getContext())
                    .load(url)
                    .placeholder(placeHolder)
                    .into(img);
        }
        TextW premium = new TextW(getContext());
        premium.updateTextStyle(3.8f, 400);
        premium.setPadding(0, space, 0, space);
        premium.setGravity(Gravity.CENTER_HORIZONTAL);
        premium.setText(R.string.go_premium);
        premium.setBackground(OtherUtils.bgSel(Color.parseColor("#FFC700"), space * 4));
        LinearLayout.LayoutParams lp_4 =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_4.setMargins(space2 * 3, space2, space2 * 3, space2);
        content.addView(premium, lp_4);
        // The index passed to PremiumClickListener tells the buttons apart: 0 is premium, 1 is ads
        // and 2 is rate.
        premium.setOnClickListener(new PremiumClickListener(this, 0));
        adsButton = new TextW(getContext());
        adsButton.updateTextStyle(3.8f, 400);
        adsButton.setPadding(0, space, 0, space);
        adsButton.setGravity(Gravity.CENTER_HORIZONTAL);
        adsButton.setBackground(OtherUtils.bgSel(Color.parseColor("#FF834F"), space * 4));
        // Sets the initial (0/3) label now that adsButton exists.
        updateAdCount();
        LinearLayout.LayoutParams lp_boot =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_boot.setMargins(space2 * 3, space2, space2 * 3, space2);
        content.addView(adsButton, lp_boot);
        adsButton.setOnClickListener(new PremiumClickListener(this, 1));
        // Read each time the dialog is created, so the rate button follows the value stored at
        // that moment.
        int[] size_check = WidgetPrefs.loadWidgetTypeStyle(getContext());
        // The rate button appears only while no type was ever stored as unlocked by a rating.
        if (size_check[0] == -1) {
            TextW rate = new TextW(getContext());
            rate.updateTextStyle(3.8f, 400);
            rate.setPadding(0, space, 0, space);
            rate.setGravity(Gravity.CENTER_HORIZONTAL);
            rate.setBackground(OtherUtils.bgSel(Color.parseColor("#57AEFF"), space * 4));
            rate.setText(R.string.rate_get_widget_2);
            LinearLayout.LayoutParams lp_rate =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_rate.setMargins(space2 * 3, space2, space2 * 3, space2);
            content.addView(rate, lp_rate);
            rate.setOnClickListener(new PremiumClickListener(this, 2));
        }
    }
}
