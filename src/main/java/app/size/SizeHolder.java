package app.size;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.model.AspectRatio;
import app.photo.AspectImageView;
import app.ui.picker.AspectRatioAdapter;

import com.welnotix.widget.utils.OtherUtils;

/**
 * A ratio cell of AspectRatioAdapter's grid mode: the ratio's shape, a quarter of the screen width
 * tall. A tap hands that ratio to the adapter's listener.
 */
public final class SizeHolder extends ViewHolder implements View.OnClickListener {
    public final AspectImageView image;
    public final AspectRatioAdapter adapter;

    public SizeHolder(AspectRatioAdapter adapter, RelativeLayout layout) {
        super(layout);
        this.adapter = adapter;
        int screenW = OtherUtils.getWidthScreen(layout.getContext());
        int padding = screenW / 50;
        image = new AspectImageView(layout.getContext());
        // The cell fills its grid column; the ratio is fitted inside it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenW * 9 / 36);
        layoutParams.setMargins(padding, padding, padding, padding);
        layout.addView(image, layoutParams);
        image.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onSizeChanged((AspectRatio) adapter.ratios.get(getAdapterPosition()));
    }
}
