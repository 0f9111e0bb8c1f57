/*
 * Builds one background cell in code: a square rounded thumbnail, a small delete marker on its end
 * edge, and a two-line caption below. setBg chooses the thumbnail source. Entries without a name
 * get a color background generated from the weather code and night flag and hide the delete
 * marker. Named entries load a saved file from the background folder and show the marker. The
 * caption is the weather code's text, plus a night label when the flag is set.
 */
package com.welnotix.widget.widget.weather.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.item.ItemBgWeather;
import com.welnotix.widget.utils.OtherUtils;

public class ViewItemBgWeather extends RelativeLayout {
    private final TextW tv;
    private final ImageView im;
    private final View vDel;

    public ViewItemBgWeather(Context context) {
        super(context);

        int width = OtherUtils.getWidthScreen(context);
        int padding = width / 50;
        // Sizes scale with screen width: 1080 px gives padding 21 and a 216 px square thumbnail.
        int size = width * 20 / 100;

        setPadding(padding, 0, 0, 0);

        im = new ImageView(context);
        // The id exists so the delete marker and caption can be positioned relative to im.
        im.setId(565656);
        im.setScaleType(ImageView.ScaleType.CENTER_CROP);
        im.setPadding(padding, padding, padding, padding * 3 / 4);
        addView(im, size, size);

        vDel = new View(context);
        vDel.setBackgroundResource(R.drawable.ic_del);
        // The marker is a square of 2 * padding aligned to im's end edge. With no vertical rule,
        // it sits at the top of the cell.
        RelativeLayout.LayoutParams parDel = new RelativeLayout.LayoutParams(padding * 2, padding * 2);
        parDel.addRule(RelativeLayout.ALIGN_END, im.getId());
        addView(vDel, parDel);

        tv = new TextW(context);
        tv.setTextColor(Color.BLACK);
        tv.updateTextStyle(2.7f, 400);
        // Two fixed lines keep every cell the same height, whether or not the night label is
        // added.
        tv.setLines(2);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setPadding(padding / 2, 0, padding / 2, 0);
        RelativeLayout.LayoutParams parTv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        parTv.addRule(RelativeLayout.BELOW, im.getId());
        parTv.addRule(RelativeLayout.ALIGN_START, im.getId());
        parTv.addRule(RelativeLayout.ALIGN_END, im.getId());
        addView(tv, parTv);
    }

    public void setBg(ItemBgWeather item) {
        // Both sources are decoded at 200 x 200 with 30 px rounded corners.
        RequestOptions requestOptions = new RequestOptions().override(200, 200).transform(new RoundedCorners(30));
        // A null or empty name means a generated background, so there is no file to load and
        // nothing to delete.
        if (item.getName() == null || item.getName().isEmpty()) {
            Glide.with(im).load(OtherUtils.bgLayoutNoRound(OtherUtils.getColorBg(item.getCode(), item.isNight()))).apply(requestOptions).into(im);
            vDel.setVisibility(View.GONE);
        } else {
            // The file path is the background folder, then "/", then the entry's name.
            Glide.with(im).load(OtherUtils.makePathBgWeather(getContext()) + "/" + item.getName()).apply(requestOptions).into(im);
            vDel.setVisibility(View.VISIBLE);
        }

        String code = OtherUtils.codeToStringWeather(getContext(), item.getCode());

        // The night label goes on the second caption line.
        if (item.isNight()) code += "\n" + getContext().getString(R.string.night_s);
        tv.setText(code);
    }

    public void setOnDelClick(View.OnClickListener listener) {
        vDel.setOnClickListener(listener);
    }
}
