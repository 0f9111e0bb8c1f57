/*
 * Feeds a RecyclerView with a fixed list of six help steps built in the constructor. Each step
 * pairs its number with a text and a picture resource. Each row is a StepItemView created in code
 * and filled with its step on bind.
 */
package helplist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.R;

import java.util.ArrayList;

import steps.widget.StepItem;
import steps.widget.StepItemView;

/**
 * The six steps of adding a widget, one StepItemView per step.
 */
public final class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.Holder> {
    /**
     * The list is public, and getItemCount reports whatever it holds, which is six after
     * construction.
     */
    public final ArrayList<StepItem> items = new ArrayList<>();

    public HelpAdapter() {
        items.add(new StepItem(1, R.string.help_1, R.drawable.im_help_1));
        items.add(new StepItem(2, R.string.help_2, R.drawable.im_help_2));
        items.add(new StepItem(3, R.string.help_3, R.drawable.im_help_3));
        items.add(new StepItem(4, R.string.help_4, R.drawable.im_help_4));
        items.add(new StepItem(5, R.string.help_5, R.drawable.im_help_5));
        items.add(new StepItem(6, R.string.help_6, R.drawable.im_help_6));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        StepItemView view = new StepItemView(parent.getContext());
        // The width fills the list and the height wraps the content, so each row is as tall as its
        // own step needs.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Views are recycled, so each bind replaces the row's step with the one at this position.
        holder.view.setItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final StepItemView view;

        public Holder(StepItemView view) {
            super(view);
            this.view = view;
        }
    }
}
