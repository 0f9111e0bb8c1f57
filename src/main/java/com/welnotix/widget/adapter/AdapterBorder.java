/*
 * Backs a RecyclerView of border choices. A null first entry opens a color picker, border_default
 * and border_gradient are drawn as rings, and every file name under the border asset folder
 * follows as an image loaded with Glide. Selection is tracked by path string rather than by
 * object, so each click looks up the row whose path matches the old value, assigns the new path
 * and refreshes both rows. The ring rows use ViewItemColorBorder and the asset rows use
 * ViewItemBorderAssets. Both extend BaseView, whose shared pChoose paint draws the ring around the
 * selected item.
 */
package com.welnotix.widget.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.welnotix.widget.R;
import com.welnotix.widget.dialog.DialogColorGradient;
import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.utils.OtherUtils;

import java.io.IOException;
import java.util.ArrayList;

public class AdapterBorder extends RecyclerView.Adapter<AdapterBorder.Holder> {

    private final ArrayList<ItemBorder> arrBorder;
    private final BorderResult borderResult;
    /**
     * Path of the selected entry, starting from the constructor argument; a value that matches no
     * entry leaves no row selected.
     */
    private String path;

    public AdapterBorder(Context context, String path, BorderResult borderResult) {
        this.borderResult = borderResult;
        this.path = path;
        arrBorder = new ArrayList<>();
        arrBorder.add(null);
        arrBorder.add(new ItemBorder("border_default"));
        arrBorder.add(new ItemBorder("border_gradient"));
        try {
            // Lists the file names in the border asset folder. An IOException is printed and
            // leaves only the three fixed entries.
            String[] arr = context.getAssets().list("border");
            if (arr != null && arr.length > 0) {
                for (String a : arr) {
                    arrBorder.add(new ItemBorder(a));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Common row base: setData and onTop do nothing here and are overridden by the row views,
     * while pChoose is the selection ring paint used by both of them.
     */
    class BaseView extends RelativeLayout {

        final Paint pChoose = new Paint(Paint.ANTI_ALIAS_FLAG);

        public BaseView(Context context) {
            super(context);
            pChoose.setStyle(Paint.Style.STROKE);
            pChoose.setColor(Color.parseColor("#0C9059"));
            // The selection stroke is 1.4 times the stroke_sel dimension.
            pChoose.setStrokeWidth(1.4f * getResources().getDimension(R.dimen.stroke_sel));
        }

        public void onTop() {
        }

        public void setData(String path, boolean choose) {
        }
    }

    class Holder extends RecyclerView.ViewHolder {

        BaseView baseView;

        public Holder(@NonNull BaseView itemView) {
            super(itemView);
            baseView = itemView;
            itemView.setOnClickListener(v -> {
                ItemBorder item = arrBorder.get(getLayoutPosition());
                if (item != null) {
                    // border_default reports null to the host and then becomes the selected path.
                    if (item.path.equals("border_default")) {
                        borderResult.onBorderResult(null);
                        int lastChoose = -1;
                        for (ItemBorder a : arrBorder) {
                            // The null check is needed because index 0 has no entry.
                            if (a != null && a.path.equals(path)) {
                                lastChoose = arrBorder.indexOf(a);
                                break;
                            }
                        }
                        path = "border_default";
                        if (lastChoose != -1) {
                            notifyItemChanged(lastChoose);
                        }
                        notifyItemChanged(getLayoutPosition());
                    } else if (item.path.equals("border_gradient")) {
                        // Selection and refresh happen only when the gradient dialog returns a
                        // result.
                        new DialogColorGradient(itemView.getContext(), border -> {
                            borderResult.onBorderResult(border);
                            int lastChoose = -1;
                            for (ItemBorder a : arrBorder) {
                                if (a != null && a.path.equals(path)) {
                                    lastChoose = arrBorder.indexOf(a);
                                    break;
                                }
                            }
                            path = "border_gradient";
                            if (lastChoose != -1) {
                                notifyItemChanged(lastChoose);
                            }
                            notifyItemChanged(getLayoutPosition());
                        }).show();
                    } else {
                        // For an asset entry, the item itself, whose path is the file name, is
                        // passed to the host.
                        borderResult.onBorderResult(item);
                        int lastChoose = -1;
                        for (ItemBorder a : arrBorder) {
                            if (a != null && a.path.equals(path)) {
                                lastChoose = arrBorder.indexOf(a);
                                break;
                            }
                        }
                        path = item.path;
                        if (lastChoose != -1) {
                            notifyItemChanged(lastChoose);
                        }
                        notifyItemChanged(getLayoutPosition());
                    }
                } else {
                    // For the null entry at index 0, the chosen color is reported, but path is
                    // unchanged, so the selected row stays where it was.
                    ColorPickerDialogBuilder
                            .with(itemView.getContext())
                            .setTitle(itemView.getContext().getString(R.string.choose_color))
                            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                            .density(12)
                            .setOnColorSelectedListener(selectedColor -> {
                            })
                            .setPositiveButton(itemView.getContext().getString(R.string.ok), (dialog, selectedColor, allColors) -> {
                                borderResult.onBorderResult(new ItemBorder(selectedColor));
                            })
                            .setNegativeButton(itemView.getContext().getString(R.string.cancel), (dialog, which) -> {
                            })
                            .build()
                            .show();
                }
            });
        }
    }

    class HolderTop extends Holder {
        public HolderTop(@NonNull BaseView itemView) {
            super(itemView);
            itemView.onTop();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the null picker row, type 1 covers the two named ring rows, and type 2 covers
        // every asset image; onCreateViewHolder maps each type to its view class.
        final ItemBorder itemBorder = arrBorder.get(position);
        if (itemBorder == null) {
            return 0;
        } else {
            if (itemBorder.path.equals("border_default") || itemBorder.path.equals("border_gradient")) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    @NonNull
    @Override
    public AdapterBorder.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HolderTop(new ViewItemColorBorder(parent.getContext()));
        } else if (viewType == 1) {
            return new Holder(new ViewItemColorBorder(parent.getContext()));
        } else {
            return new Holder(new ViewItemBorderAssets(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterBorder.Holder holder, int position) {
        final ItemBorder item = arrBorder.get(position);
        if (item != null) {
            // A row is drawn as selected when its path string equals the stored path.
            holder.baseView.setData(item.path, item.path.equals(path));
        } else {
            // The picker row is never shown as selected.
            holder.baseView.setData(null, false);
        }
    }

    @Override
    public int getItemCount() {
        return arrBorder.size();
    }

    class ViewItemColorBorder extends BaseView {
        private final ViewColor viewColor;
        private final int size;

        public ViewItemColorBorder(Context context) {
            super(context);
            // The square's side is 14% of the screen width; for example, a 1080 px screen gives
            // 151 px after integer division.
            size = 14 * OtherUtils.getWidthScreen(context) / 100;
            viewColor = new ViewColor(context);
            addView(viewColor, size, size);
        }

        @Override
        public void onTop() {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) viewColor.getLayoutParams();
            // A left margin of screen width divided by 45 (24 px on a 1080 px screen) offsets the
            // first row from the list edge.
            layoutParams.setMargins(OtherUtils.getWidthScreen(getContext()) / 45, 0, 0, 0);
            viewColor.setLayoutParams(layoutParams);
        }

        public void setData(String path, boolean choose) {
            super.setData(path, choose);
            viewColor.setData(path, choose);
        }

        /**
         * Draws one of three looks from path: a filled gradient disc for null, a gradient ring for
         * border_gradient, and a grey ring labelled Default otherwise.
         */
        class ViewColor extends View {

            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            private String path;
            private boolean choose;

            public ViewColor(Context context) {
                super(context);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(OtherUtils.getWidthScreen(context) / 48f);
            }

            @SuppressLint("DrawAllocation")
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                if (path == null) {
                    paint.setStyle(Paint.Style.FILL);
                    // The radius is 36% of the width; for example, a width of 151 gives about 54.4
                    // px.
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, paint);
                } else if (path.equals("border_gradient")) {
                    paint.setStyle(Paint.Style.STROKE);
                    // The stroke is a fifteenth of the width, and the radius is reduced by half
                    // the stroke so that the ring's outer edge lands on the same 36% radius as the
                    // disc.
                    float stroke = getWidth() / 15f;
                    paint.setStrokeWidth(stroke);
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20 - stroke / 2, paint);
                } else {
                    paint.setStyle(Paint.Style.STROKE);
                    float stroke = 1.4f * getResources().getDimension(R.dimen.stroke_sel);
                    paint.setStrokeWidth(stroke);
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20 - stroke / 2, paint);

                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawText("Default", getWidth() / 2f, getHeight() * 55 / 100f, paint);
                }
                if (choose) {
                    // The selection ring sits outside the item, at 42.5% of the width.
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 8.5f / 20, pChoose);
                }

            }

            public void setData(String path, boolean choose) {
                this.choose = choose;
                this.path = path;
                if (path == null || path.equals("border_gradient")) {
                    // The gradient is centered at the enclosing view's size/2, which matches this
                    // view's center because it is added at size by size. The stops end on the
                    // starting red so that the sweep has no seam.
                    Shader gradient = new SweepGradient(size / 2f, size / 2f, new int[]{
                            Color.parseColor("#FF0000"),
                            Color.parseColor("#FFE600"),
                            Color.parseColor("#00FF38"),
                            Color.parseColor("#207691"),
                            Color.parseColor("#A72E8D"),
                            Color.parseColor("#FF0000")
                    }, null);
                    paint.setShader(gradient);
                } else {
                    paint.setShader(null);
                    // For border_default, solid grey paint replaces the shader.
                    paint.setColor(Color.parseColor("#B0B0B0"));
                }
                invalidate();
            }
        }
    }

    class ViewItemBorderAssets extends BaseView {

        private final ImageView im;

        private final ViewTop viewTop;

        public ViewItemBorderAssets(Context context) {
            super(context);
            int size = 14 * OtherUtils.getWidthScreen(context) / 100;
            im = new ImageView(context);
            addView(im, size, size);

            viewTop = new ViewTop(context);
            addView(viewTop, size, size);
        }

        /**
         * Overlay that covers the square in white except for a circular hole, so the asset image
         * shows through as a disc.
         */
        class ViewTop extends View {

            private final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            private Path path;
            private boolean choose;

            public ViewTop(Context context) {
                super(context);
                p.setColor(Color.WHITE);
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
                invalidate();
            }

            @SuppressLint("DrawAllocation")
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                if (path == null) {
                    // The path is built once on first draw and then reused. The rectangle runs
                    // clockwise and the circle counter-clockwise, so under the default winding
                    // fill the circle is left unfilled.
                    path = new Path();
                    path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                    path.addCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, Path.Direction.CCW);
                }
                canvas.drawPath(path, p);
                if (choose) {
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 8.5f / 20, pChoose);
                }
            }
        }

        public void setData(String path, boolean choose) {
            super.setData(path, choose);
            Glide.with(getContext())
                    .load("file:///android_asset/border/" + path)
                    .into(im);
            viewTop.setChoose(choose);
        }
    }
}
