/*
 * Shows a contact avatar in one of three ways: a circular image loaded by Glide, a letter badge on
 * a round grey background, or a placeholder icon. The image and text children overlap and fill the
 * layout, and setAvatar picks one case and toggles visibility so only one child shows.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;

public final class AvatarView extends RelativeLayout {
    public final ImageView image;
    public final TextView text;

    public AvatarView(Context context) {
        super(context);
        this.image = new ImageView(getContext());
        TextView textView = new TextView(getContext());
        this.text = textView;
        textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SpotMono_1.otf"));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(-1);
        // Unit 0 is pixels, so the size is 7% of screen width. A 1080 px wide screen gives 75.6
        // px. setTextSize can replace it later.
        textView.setTextSize(0, (getResources().getDisplayMetrics().widthPixels * 7.0f) / 100.0f);
        addView(this.image, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Added after the image, so the text is drawn on top of it.
        addView(this.text, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * A non-empty imgUrl wins even when a name is given. If the Glide setup fails, the code falls
     * through to the placeholder icon, not to the name.
     */
    public final void setAvatar(String imgUrl, String name) {
        if (imgUrl != null && !imgUrl.isEmpty()) {
            this.image.setVisibility(View.VISIBLE);
            this.text.setVisibility(View.GONE);
            try {
                // If any step in this block throws IllegalArgumentException, control leaves the
                // try and reaches the placeholder code below.
                RequestManager requestManager = Glide.with(getContext());
                Uri parse = Uri.parse(imgUrl);
                // Requests a 200x200 target. CenterInside scales the picture to fit without
                // cropping, then CircleCrop masks it to a circle.
                RequestBuilder request = (RequestBuilder) requestManager.asDrawable().load(parse).override(200, 200);
                request.apply(new RequestOptions().transform(new CenterInside(), new CircleCrop())).into(this.image);
                return;
            } catch (IllegalArgumentException ignored) {
            }
        } else {
            if (name != null && !name.isEmpty()) {
                this.image.setVisibility(View.GONE);
                this.text.setVisibility(View.VISIBLE);
                int parseColor = Color.parseColor("#D9D9D9");
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Shape 1 is GradientDrawable.OVAL, so the badge is a circle when the view is
                // square.
                gradientDrawable.setShape(1);
                gradientDrawable.setColor(parseColor);
                this.text.setBackground(gradientDrawable);
                // Only the string returned by OtherUtils.getFist is shown, not the full name.
                this.text.setText(OtherUtils.getFist(name));
                return;
            }
        }
        // no usable image or name: show the placeholder icon
        this.image.setVisibility(View.VISIBLE);
        this.text.setVisibility(View.GONE);
        this.image.setImageResource(R.drawable.icon_no_contact);
    }

    /**
     * The size is in pixels (unit 0) and replaces the screen-width-based size set in the
     * constructor.
     */
    public void setTextSize(float size) {
        float f = size;
        this.text.setTextSize(0, f);
    }
}
