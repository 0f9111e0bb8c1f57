/*
 * View holder for aspect-ratio mode 0: it adds one AspectImageView to its RelativeLayout as a
 * square a quarter of the screen wide, with margins of one fiftieth of the width, and sends its
 * clicks to a ViewClickListener given 14 and this holder.
 */
package app.ui.picker;

import android.widget.RelativeLayout;

import app.photo.AspectImageView;

import com.welnotix.widget.utils.OtherUtils;
import ui.ViewClickListener;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AddButtonHolder extends ViewHolder {
    public final AspectImageView addButton;
    public final AspectRatioAdapter adapter;

    public AddButtonHolder(AspectRatioAdapter adapter, RelativeLayout layout) {
        super(layout);
        this.adapter = adapter;
        int screenW = OtherUtils.getWidthScreen(layout.getContext());
        int padding = screenW / 50;
        // 9/36 is a quarter, so a 1080-pixel screen gives a 270-pixel square with 21-pixel
        // margins.
        int w = screenW * 9 / 36;
        RelativeLayout parent = layout;
        addButton = new AspectImageView(parent.getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, w);
        layoutParams.setMargins(padding, padding, padding, padding);
        parent.addView(addButton, layoutParams);
        addButton.setOnClickListener(new ViewClickListener(14, this));
    }
}
