/*
 * A background-choice tile. It shows a square thumbnail, a delete button at the thumbnail's
 * top-end corner and a two-line title below it, all sized from the screen width. setBg picks the
 * image source from the item and shows delete only when a stored file is shown. The title is built
 * from the item's weather code plus an optional night line. setOnDelClick attaches the handler to
 * the delete view.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.item.ItemBgWeather;

// A plain RelativeLayout that shows a background thumbnail + title + delete button.
public final class WeatherItemView extends RelativeLayout {

    public final ImageView image;
    public final TextW titleView;
    public final View delView;

    /**
     * Every size comes from OtherUtils.getWidthScreen(context). With 1080 it gives padding 21, image 216 and delete
     * button 42.
     */
    public WeatherItemView(Context context) {
        super(context);
        int width = OtherUtils.getWidthScreen(context);
        int padding = width / 50;

        setPadding(padding, 0, 0, 0);

        image = new ImageView(context);
        // The title and delete button anchor their rules to this id.
        image.setId(565656);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int imgSize = width * 20 / 100;
        // The bottom padding is smaller than the other sides: with padding 21, 21*3/4 gives 15 in
        // integer math.
        image.setPadding(padding, padding, padding, padding * 3 / 4);
        addView(image, imgSize, imgSize);

        delView = new View(context);
        delView.setBackgroundResource(R.drawable.ic_del);
        int delSize = padding * 2;
        LayoutParams delParams = new LayoutParams(delSize, delSize);
        // Only the end is aligned, so the button sits at the image's top-end corner, over the
        // image's padding.
        delParams.addRule(RelativeLayout.ALIGN_END, image.getId());
        addView(delView, delParams);

        titleView = new TextW(context);
        titleView.setTextColor(Color.BLACK);
        titleView.updateTextStyle(2.7f, 400);
        // Two lines fit the weather name plus the optional night line that setBg appends.
        titleView.setLines(2);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setPadding(padding / 2, 0, padding / 2, 0);
        LayoutParams titleParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        // Placed below the image, with its width limited to the image's start and end edges
        // despite MATCH_PARENT.
        titleParams.addRule(RelativeLayout.BELOW, image.getId());
        titleParams.addRule(RelativeLayout.ALIGN_START, image.getId());
        titleParams.addRule(RelativeLayout.ALIGN_END, image.getId());
        addView(titleView, titleParams);
    }

    /**
     * A null or empty name means no stored file. The view then shows a gradient and hides delete.
     * Otherwise it loads the file from the OtherUtils.makePathBgWeather folder and shows delete.
     */
    public void setBg(ItemBgWeather item) {
        // These options apply to both branches: a 200x200 size override and rounded corners of
        // radius 30.
        var requestOptions = new RequestOptions()
                .override(200, 200)
                .transform(new RoundedCorners(30));

        // item itself must be non-null, since getName is called on it directly.
        if (item.getName() == null || item.getName().isEmpty()) {
            // No image file: show a gradient built from the weather colors
            RequestManager requestManager = Glide.with(image);
            int[] colors = OtherUtils.getColorBg(item.getCode(), item.isNight());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColors(colors);
            RequestBuilder<Drawable> request = requestManager.asDrawable().load(drawable);
            // The gradient is generated in memory, so disk caching is turned off for it.
            DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
            request.apply(new RequestOptions().diskCacheStrategy(diskCacheStrategy))
                    .apply(requestOptions)
                    .into(image);
            delView.setVisibility(View.GONE);
        } else {
            Glide.with(image)
                    .load(OtherUtils.makePathBgWeather(getContext()) + '/' + item.getName())
                    .apply(requestOptions)
                    .into(image);
            delView.setVisibility(View.VISIBLE);
        }

        // The weather code always sets the first line. Night items get a second line from
        // R.string.night_s, for example "Rain\n" followed by that text.
        String title = OtherUtils.codeToStringWeather(getContext(), item.getCode());
        if (item.isNight()) {
            title = title + "\n" + getContext().getString(R.string.night_s);
        }
        titleView.setText(title);
    }

    /**
     * The listener is kept even while delete is hidden, but a GONE view receives no clicks.
     */
    public void setOnDelClick(View.OnClickListener onClick) {
        delView.setOnClickListener(onClick);
    }
}
