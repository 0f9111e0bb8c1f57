package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.R;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.icon.item.ItemIcon;

import app.home.CustomWidgetActivity;
import app.home.EditorCallback;

/**
 * Icon cell of IconAdapter mode 0. Each holder sets the adapter's shared iconSize to a sixth of
 * the screen width minus two paddings. A tap gives the widget that icon's paths.
 */
public class IconHolder extends RecyclerView.ViewHolder {
    public final IconAdapter adapter;
    public final ImageView image;

    public IconHolder(IconAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        int padding = (int) itemView.getResources().getDimension(R.dimen.pa_rv_icon);
        adapter.iconSize = OtherUtils.getWidthScreen(itemView.getContext()) / 6 - 2 * padding;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(adapter.iconSize, adapter.iconSize);
        params.setMargins(padding, padding, padding, padding);
        image = itemView.findViewById(R.id.v_color);
        image.setLayoutParams(params);
        image.setPadding(2 * padding, 2 * padding, 2 * padding, 2 * padding);
        image.setOnClickListener(view -> {
            CustomWidgetActivity activity = ((EditorCallback) adapter.callback).activity;
            activity.widget.setArrIcon(((ItemIcon) adapter.items.get(getLayoutPosition())).paths);
            activity.refreshPreview();
        });
    }
}
