package app.picker;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.support.IntResultCallback;
import ui.sticker.DialContainer;
import ui.sticker.DialIndicatorView;

/**
 * The eight linear gradient directions, 45 degrees apart. The row whose position equals angle is
 * marked, so an angle outside 0..7 marks none. A tap marks its row and reports the position, even
 * for the row already marked.
 */
public final class AngleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int angle;
    public final IntResultCallback callback;

    public AngleAdapter(int angle, IntResultCallback callback) {
        this.angle = angle;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return 8;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialContainer view = new DialContainer(parent.getContext());
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> {
            int last = angle;
            angle = holder.getLayoutPosition();
            notifyItemChanged(last);
            notifyItemChanged(angle);
            callback.onResult(angle);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DialIndicatorView dial = ((DialContainer) holder.itemView).dialView;
        dial.rotationIndex = position;
        dial.selected = angle == position;
        dial.invalidate();
    }
}
