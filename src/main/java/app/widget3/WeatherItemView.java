package app.widget3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import c3.g_2;

import com.bumptech.glide.m_2;
import com.bumptech.glide.o_2;
import com.google.android.gms.internal.ads.rk1;
import com.google.android.gms.internal.ads.uf1;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.item.ItemBgWeather;

import q2.n_2;

import x2.z_2;

// A plain RelativeLayout that shows a background thumbnail + title + delete button.
public final class WeatherItemView extends RelativeLayout {

    public final ImageView image;
    public final TextW titleView;
    public final View delView;

    /**
     * Every size comes from uf1.c1(context). With 1080 it gives padding 21, image 216 and delete
     * button 42.
     */
    public WeatherItemView(Context context) {
        super(context);
        int width = uf1.c1(context);
        int padding = width / 50;

        setPadding(padding, 0, 0, 0);

        image = new ImageView(context);
        // The fixed id lets the delete button and the title position themselves against the image.
        // Changing it breaks those rules.
        image.setId(565656);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int imgSize = width * 20 / 100;
        image.setPadding(padding, padding, padding, padding * 3 / 4);
        addView(image, imgSize, imgSize);

        delView = new View(context);
        delView.setBackgroundResource(R.drawable.ic_del);
        int delSize = padding * 2;
        LayoutParams delParams = new LayoutParams(delSize, delSize);
        // Only ALIGN_END is set, so the button sits on the image's top end corner.
        delParams.addRule(RelativeLayout.ALIGN_END, image.getId());
        addView(delView, delParams);

        titleView = new TextW(context);
        titleView.setTextColor(Color.BLACK);
        titleView.updateTextStyle(2.7f, 400);
        titleView.setLines(2);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setPadding(padding / 2, 0, padding / 2, 0);
        LayoutParams titleParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        titleParams.addRule(RelativeLayout.BELOW, image.getId());
        // With ALIGN_START and ALIGN_END, the MATCH_PARENT title is clipped to the image's width.
        titleParams.addRule(RelativeLayout.ALIGN_START, image.getId());
        titleParams.addRule(RelativeLayout.ALIGN_END, image.getId());
        addView(titleView, titleParams);
    }

    /**
     * A null or empty name means no stored file. The view then shows a gradient and hides delete.
     * Otherwise it loads the file from the uf1.v1 folder and shows delete.
     */
    public void setBg(ItemBgWeather item) {
        var requestOptions = new g_2()
                .h(200, 200)
                .r(new z_2(), true);

        if (item.getName() == null || item.getName().isEmpty()) {
            // No image file: show a gradient built from the weather colors
            o_2 requestManager = com.bumptech.glide.b_2.f(image);
            int[] colors = uf1.o0(item.getCode(), item.isNight());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColors(colors);
            m_2 request = new m_2(requestManager.a, requestManager, Drawable.class, requestManager.b).A(drawable);
            n_2 diskCacheStrategy = q2.o_2.a;
            request.u(new g_2().d(diskCacheStrategy))
                    .u(requestOptions)
                    .x(image);
            // Gradient backgrounds have no file, so there is nothing to delete.
            delView.setVisibility(View.GONE);
        } else {
            com.bumptech.glide.b_2.f(image)
                    .k(uf1.v1(getContext()) + '/' + item.getName())
                    .u(requestOptions)
                    .x(image);
            delView.setVisibility(View.VISIBLE);
        }

        String title = uf1.u(getContext(), item.getCode());
        // At night a second line is appended. The title's setLines(2) leaves room for it.
        if (item.isNight()) {
            title = rk1.n(title, "\n").append(getContext().getString(R.string.night_s)).toString();
        }
        titleView.setText(title);
    }

    public void setOnDelClick(View.OnClickListener onClick) {
        delView.setOnClickListener(onClick);
    }
}
