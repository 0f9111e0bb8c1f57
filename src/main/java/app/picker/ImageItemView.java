package app.picker;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnotix.widget.utils.OtherUtils;

public final class ImageItemView
extends LinearLayout {
    public final ImageView imageView;

    public ImageItemView(Context context) {
        super(context);
        // Side is 75 percent of OtherUtils.getWidthScreen split in three, and padding is a fifth of that. For
        // example, 1080 gives 270 and 54.
        int n = OtherUtils.getWidthScreen(this.getContext()) * 75 / 100 / 3;
        int n2 = n / 5;
        this.imageView = new ImageView(context);
        this.imageView.setPadding(n2, n2, n2, n2);
        this.imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        this.addView(this.imageView, n, n);
    }
}
