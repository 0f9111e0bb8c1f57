/*
 * Backs a RecyclerView of background choices. Position 0 opens a color picker, position 1 (angle
 * 1) asks the host to pick a photo, position 2 (angle 2) opens a gradient dialog, and every later
 * position is a solid color read from the color.json asset on a worker thread. The chosen entry is
 * held in itemBorder and compared by reference in onBindViewHolder to draw the selected state.
 * Each click therefore finds the index of the previous selection, reassigns itemBorder and
 * refreshes both rows, while results go out through OnBackgroundResult.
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
import com.welnotix.widget.dialog.DialogColorGradient;
import com.welnotix.widget.item.ItemBorder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class AdapterBackground extends RecyclerView.Adapter<AdapterBackground.Holder> {

    /**
     * Index 0 is always null, and indexes 1 and 2 are the photo and gradient markers; loaded
     * colors are appended after them.
     */
    private final ArrayList<ItemBorder> arrBg;
    private final OnBackgroundResult borderResult;
    /**
     * Holds the selected entry, matched by identity. When it is null or an object not in arrBg, no
     * row shows as selected.
     */
    private ItemBorder itemBorder;

    public AdapterBackground(Activity activity, OnBackgroundResult borderResult) {
        this.borderResult = borderResult;
        arrBg = new ArrayList<>();
        arrBg.add(null);

        ItemBorder item1 = new ItemBorder();
        item1.angle = 1;
        arrBg.add(item1);
        ItemBorder item2 = new ItemBorder();
        item2.angle = 2;
        arrBg.add(item2);
        // The Handler is bound to the looper of the thread that builds the adapter, so the list is
        // appended and rows are refreshed there rather than on the loader thread.
        Handler handler = new Handler(msg -> {
            if (msg.obj != null) {
                @SuppressWarnings("unchecked")
                ArrayList<ItemBorder> colors = (ArrayList<ItemBorder>) msg.obj;
                arrBg.addAll(colors);
            }
            // The refresh is skipped while the activity is finishing, destroyed or changing
            // configuration, but the colors are still added to the list.
            if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                notifyDataSetChanged();
            }
            return true;
        });
        new Thread(() -> {
            ArrayList<ItemBorder> colors = new ArrayList<>();
            // json stays empty when the asset cannot be read, which leaves only the three fixed
            // entries.
            String json = "";
            try {
                InputStream is = activity.getAssets().open("color.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer);
            } catch (IOException ex) {
            }
            if (!json.isEmpty()) {
                // The asset is parsed as a JSON array of color strings, and each one becomes a
                // solid ItemBorder through Color.parseColor; for example, "#FF0000" gives an
                // opaque red entry.
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<String> arr = gson.fromJson(json, type);
                if (arr != null && arr.size() > 0) {
                    for (String a : arr) {
                        colors.add(new ItemBorder(Color.parseColor(a)));
                    }
                }
            }
            // An empty list is still sent, so the handler always runs the refresh once.
            handler.sendMessage(handler.obtainMessage(1, colors));
        }).start();
    }

    public interface OnBackgroundResult {
        void onBackgroundResult(ItemBorder itemBorder);

        void onPickPhoto();
    }

    /**
     * Makes the photo entry at index 1 the selection, stores the picked image path on it, and
     * redraws that row and the previously selected one. For example, with the color at index 5
     * selected, rows 1 and 5 are rebound.
     */
    public void setPhoto(String path) {
        int lastChoose = -1;
        for (ItemBorder a : arrBg) {
            if (a == itemBorder) {
                lastChoose = arrBg.indexOf(a);
                break;
            }
        }
        itemBorder = arrBg.get(1);
        itemBorder.path = path;
        notifyItemChanged(1);
        if (lastChoose != -1) {
            notifyItemChanged(lastChoose);
        }
    }

    class Holder extends RecyclerView.ViewHolder {

        ViewItemColor viewItemColor;

        public Holder(@NonNull ViewItemColor itemView) {
            super(itemView);
            viewItemColor = itemView;
            viewItemColor.setOnClickListener(v -> {
                // getLayoutPosition maps the clicked holder back to its entry in arrBg.
                ItemBorder itemBorder = arrBg.get(getLayoutPosition());
                if (itemBorder == null) {
                    ColorPickerDialogBuilder
                            .with(viewItemColor.getContext())
                            .setTitle(viewItemColor.getContext().getString(R.string.choose_color))
                            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                            .density(12)
                            .setOnColorSelectedListener(selectedColor -> {
                            })
                            .setPositiveButton(viewItemColor.getContext().getString(R.string.ok), (dialog, selectedColor, allColors) -> {
                                int lastChoose = -1;
                                for (ItemBorder a : arrBg) {
                                    if (a == AdapterBackground.this.itemBorder) {
                                        lastChoose = arrBg.indexOf(a);
                                        break;
                                    }
                                }
                                // A fresh item that is not in arrBg becomes the selection, so once
                                // the old row is refreshed, no row draws as selected.
                                AdapterBackground.this.itemBorder = new ItemBorder(selectedColor);
                                borderResult.onBackgroundResult(AdapterBackground.this.itemBorder);
                                if (lastChoose != -1) {
                                    notifyItemChanged(lastChoose);
                                }
                            })
                            .setNegativeButton(viewItemColor.getContext().getString(R.string.cancel), (dialog, which) -> {
                            })
                            .build()
                            .show();
                } else if (itemBorder.angle == 1) {
                    borderResult.onPickPhoto();
                } else if (itemBorder.angle == 2) {
                    // The dialog's result goes to the host, and the gradient marker at index 2
                    // becomes the selected row.
                    new DialogColorGradient(viewItemColor.getContext(), bg -> {
                        int lastChoose = -1;
                        for (ItemBorder a : arrBg) {
                            if (AdapterBackground.this.itemBorder == a) {
                                lastChoose = arrBg.indexOf(a);
                                break;
                            }
                        }
                        if (lastChoose != -1) {
                            notifyItemChanged(lastChoose);
                        }
                        AdapterBackground.this.itemBorder = arrBg.get(2);
                        notifyItemChanged(2);
                        borderResult.onBackgroundResult(bg);
                    }).show();
                } else {
                    // For a plain color entry, the entry is reported first, then the selection
                    // moves from the previous row to this one and both rows are rebound.
                    borderResult.onBackgroundResult(arrBg.get(getLayoutPosition()));

                    int lastChoose = -1;
                    for (ItemBorder a : arrBg) {
                        if (AdapterBackground.this.itemBorder == a) {
                            lastChoose = arrBg.indexOf(a);
                            break;
                        }
                    }
                    AdapterBackground.this.itemBorder = arrBg.get(getLayoutPosition());
                    if (lastChoose != -1) {
                        notifyItemChanged(lastChoose);
                    }
                    notifyItemChanged(getLayoutPosition());
                }
            });
        }
    }

    /**
     * Holder for position 0 that also calls onTop on its ViewItemColor.
     */
    class HolderTop extends Holder {
        public HolderTop(@NonNull ViewItemColor itemView) {
            super(itemView);
            itemView.onTop();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets view type 0, so only that row is built as a HolderTop.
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
    public void onBindViewHolder(@NonNull AdapterBackground.Holder holder, int position) {
        // The selected flag is true only when itemBorder is the same object as this position's
        // entry.
        holder.viewItemColor.setColor(arrBg.get(position), itemBorder == arrBg.get(position));
    }

    @Override
    public int getItemCount() {
        return arrBg.size();
    }
}
