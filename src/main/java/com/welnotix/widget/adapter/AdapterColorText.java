/*
 * Shows a color list whose first row opens a color wheel dialog and whose other rows are preset
 * colors from the "color.json" asset. The constructor starts with an empty list, loads and parses
 * the asset on a worker thread, puts a null at index 0 for the picker row, and posts the list to a
 * Handler that appends it. Taps on preset rows move the selection held in color and report it
 * through OnColorResult. A color confirmed in the dialog is reported and passed to setColor, which
 * redraws the matching rows. Once loading finishes, index 0 is null, so per-row code checks for
 * null or starts its loops at 1.
 */
package com.welnotix.widget.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.ViewItemColor;
import com.welnotix.widget.item.ItemColorDefault;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class AdapterColorText extends RecyclerView.Adapter<AdapterColorText.Holder> {
    private final OnColorResult onColorResult;
    private final ArrayList<ItemColorDefault> arrColor;
    /**
     * Current selection, compared with each preset row through ItemColorDefault.check; it may be
     * null.
     */
    private ItemColorDefault color;

    public AdapterColorText(Activity activity, ItemColorDefault color, OnColorResult onColorResult) {
        this.onColorResult = onColorResult;
        this.color = color;
        arrColor = new ArrayList<>();

        // The items are appended even while the activity is going away; only the refresh is
        // skipped then.
        Handler handler = new Handler(message -> {
            arrColor.addAll((ArrayList<ItemColorDefault>) message.obj);
            if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                notifyDataSetChanged();
            }
            return true;
        });

        new Thread(() -> {
            ArrayList<ItemColorDefault> loaded = new ArrayList<>();
            String json = "";
            try {
                // A single read sized by available(); an IOException leaves json empty, so only
                // the null picker row is delivered.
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
                // Gson reads the file as a JSON array of strings, each parsed by Color.parseColor.
                // An entry it cannot read throws IllegalArgumentException on this thread, and then
                // the message is never sent.
                ArrayList<String> back = new Gson().fromJson(json, listType);
                if (back != null && back.size() > 0) {
                    for (String s : back) {
                        loaded.add(new ItemColorDefault(Color.parseColor(s)));
                    }
                }
            }

            // first item opens the color picker
            loaded.add(0, null);

            // Delivers the list, with its null picker row, to the handler on the constructor
            // thread's looper.
            handler.obtainMessage(1, loaded).sendToTarget();
        }).start();
    }

    /**
     * Marks a new selection and redraws the row that matched it, found by its single flag and cS,
     * and the row that matched the old selection.
     * The search starts at 1 to skip the null row. color must not be null. If no row matches, no
     * row is redrawn.
     */
    public void setColor(ItemColorDefault color) {
        int last = -1;
        int prev = -1;
        // prev is the row matching the old selection by check.
        for (int i = 1; i < arrColor.size(); i++) {
            if (arrColor.get(i).check(this.color)) {
                prev = i;
                break;
            }
        }

        for (int i = 1; i < arrColor.size(); i++) {
            ItemColorDefault item = arrColor.get(i);
            if (item.single && item.cS == color.cS) {
                last = i;
                break;
            }
        }

        this.color = color;
        // When the old and new rows are the same, one redraw is requested instead of two.
        if (prev != -1 && prev != last) {
            notifyItemChanged(prev);
        }
        if (last != -1) {
            notifyItemChanged(last);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the picker row holds null, so it alone becomes type 0 and a HolderTop.
        if (arrColor.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewItemColor color = new ViewItemColor(parent.getContext());
        if (viewType == 0) {
            return new HolderTop(color);
        }
        return new Holder(color);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        boolean isChoose = false;
        // The picker row is never drawn as chosen and is bound with a null item.
        if (arrColor.get(position) != null) {
            isChoose = arrColor.get(position).check(color);
        }

        holder.viewItemColor.setColor(arrColor.get(position), isChoose);
    }

    @Override
    public int getItemCount() {
        return arrColor.size();
    }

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
                if (icd != null) {
                    // Starts at 0, so if no preset matches the old selection, row 0 (the picker
                    // row) is redrawn. Example: after a wheel color with no matching preset, a tap
                    // on row 4 redraws rows 0 and 4.
                    int last = 0;
                    for (int i = 1; i < arrColor.size(); i++) {
                        if (arrColor.get(i).check(color)) {
                            last = i;
                            break;
                        }
                    }

                    // A tap on the row that is already chosen is ignored.
                    if (last != getLayoutPosition()) {
                        color = icd;
                        notifyItemChanged(last);
                        notifyItemChanged(getLayoutPosition());
                        onColorResult.onItemColorClick(color);
                    }
                } else {
                    // Only the positive button acts; the live selection listener and the cancel
                    // button do nothing.
                    ColorPickerDialogBuilder
                            .with(itemView.getContext())
                            .setTitle(itemView.getContext().getString(R.string.choose_color))
                            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                            .density(12)
                            .setOnColorSelectedListener(selectedColor -> {
                            })
                            .setPositiveButton(itemView.getContext().getString(R.string.ok), (dialog, selectedColor, allColors) -> {
                                // The callback and setColor each get their own ItemColorDefault
                                // built from the same int.
                                onColorResult.onItemColorClick(new ItemColorDefault(selectedColor));

                                // The wheel color is not added to the list; only rows found by
                                // setColor are redrawn.
                                setColor(new ItemColorDefault(selectedColor));
                            })
                            .setNegativeButton(itemView.getContext().getString(R.string.cancel), (dialog, s) -> {

                            })
                            .build()
                            .show();
                }
            });
        }
    }

    /**
     * Also the callback type taken by AdapterColorGradient.
     */
    public interface OnColorResult {
        void onItemColorClick(ItemColorDefault color);
    }
}
