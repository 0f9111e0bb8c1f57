/*
 * Lists selectable color items in a RecyclerView and reports a tapped item to an OnColorResult
 * callback. The list starts from OtherUtils.getArrBg(). The three-argument constructor also reads
 * the "color.json" asset on a worker thread, parses it with Gson as a list of color strings, and
 * posts the items to a Handler that appends them and refreshes the list. The field color holds the
 * current selection: onBindViewHolder compares it with each row, and the click listener in Holder
 * replaces it and redraws the old and new rows.
 */
package com.welnotix.widget.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnotix.widget.custom.ViewItemColor;
import com.welnotix.widget.item.ItemColorDefault;
import com.welnotix.widget.utils.OtherUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class AdapterColorGradient extends RecyclerView.Adapter<AdapterColorGradient.Holder> {
    /**
     * Receives the newly chosen item each time a tap moves the selection.
     */
    private final AdapterColorText.OnColorResult onColorResult;
    private final ArrayList<ItemColorDefault> arrColor;
    /**
     * Current selection; it is null only if the three-argument constructor was given null, and
     * then no row is marked.
     */
    private ItemColorDefault color;
    /**
     * Set once by a constructor; when true, position 0 is given the top row style through
     * getItemViewType.
     */
    private final boolean isAll;

    /**
     * Preselects the first base color, so getArrBg must return a non-empty list or get(0) throws;
     * isAll stays false, so every row uses the plain Holder.
     */
    public AdapterColorGradient(AdapterColorText.OnColorResult onColorResult) {
        this.onColorResult = onColorResult;
        arrColor = OtherUtils.getArrBg();
        color = arrColor.get(0);
        isAll = false;
    }

    public AdapterColorGradient(Activity activity, ItemColorDefault color, AdapterColorText.OnColorResult onColorResult) {
        this.onColorResult = onColorResult;
        arrColor = OtherUtils.getArrBg();
        this.color = color;

        // Bound to the looper of the thread that calls the constructor, so the append and
        // notifyDataSetChanged run there; both are skipped while the activity is destroyed,
        // finishing or changing configuration.
        Handler handler = new Handler(message -> {
            if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                arrColor.addAll((ArrayList<ItemColorDefault>) message.obj);
                notifyDataSetChanged();
            }
            return true;
        });

        new Thread(() -> {
            ArrayList<ItemColorDefault> arrAdd = new ArrayList<>();
            String json = "";
            try {
                // Reads the whole asset with one read sized by available(); an IOException leaves
                // json empty, so nothing is parsed and only the base colors remain.
                InputStream is = activity.getAssets().open("color.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer);
            } catch (IOException ignored) {
            }

            if (!json.isEmpty()) {
                Type listType = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> back = new Gson().fromJson(json, listType);
                // Example: a file holding ["#FF0000","#00FF00"] yields two items, appended after
                // the base colors.
                if (back != null && back.size() > 0) {
                    for (String s : back) {
                        arrAdd.add(new ItemColorDefault(Color.parseColor(s)));
                    }
                }
            }

            // Sent even when arrAdd is empty, so the handler runs once per constructor call in
            // every case except an exception thrown in this thread.
            handler.obtainMessage(1, arrAdd).sendToTarget();
        }).start();

        // Full mode: position 0 is created as a HolderTop.
        isAll = true;
    }

    @Override
    public int getItemViewType(int position) {
        // Without isAll, every row is type 1 and gets a plain Holder.
        if (!isAll) {
            return 1;
        }

        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HolderTop(new ViewItemColor(parent.getContext()));
        }
        return new Holder(new ViewItemColor(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        boolean isChoose = false;
        // With a null selection no row is drawn as chosen.
        if (color != null) {
            isChoose = color.check(arrColor.get(position));
        }

        holder.viewItemColor.setColor(arrColor.get(position), isChoose);
    }

    @Override
    public int getItemCount() {
        return arrColor.size();
    }

    /**
     * Behaves like Holder, with ViewItemColor.onTop() applied once when the holder is created.
     */
    class HolderTop extends Holder {

        public HolderTop(ViewItemColor itemView) {
            super(itemView);
            itemView.onTop();
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        ViewItemColor viewItemColor;

        public Holder(ViewItemColor itemView) {
            super(itemView);
            viewItemColor = itemView;
            itemView.setOnClickListener(view -> {
                ItemColorDefault icd = arrColor.get(getLayoutPosition());

                // Index of the row matching the current selection by check, or -1 when color is
                // null or no row matches.
                int last = -1;
                for (int i = 0; i < arrColor.size(); i++) {
                    if (color != null && arrColor.get(i).check(color)) {
                        last = i;
                        break;
                    }
                }

                // Tapping the row that is already selected does nothing. Example: selection at
                // index 3, tap on index 5: color becomes item 5, rows 3 and 5 redraw, and the
                // callback fires.
                if (last != getLayoutPosition()) {
                    color = icd;
                    if (last != -1) {
                        notifyItemChanged(last);
                    }

                    notifyItemChanged(getLayoutPosition());
                    onColorResult.onItemColorClick(color);
                }
            });
        }
    }
}
