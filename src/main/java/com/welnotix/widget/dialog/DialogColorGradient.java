/*
 * Builds a non-cancelable dialog, entirely in code, where the user picks a gradient: sweep or
 * linear mode, one of eight linear directions, and a color set from a grid. The constructor seeds
 * one ItemBorder with two colors. Every control writes into that shared ItemBorder and then calls
 * updateLayout, which repaints the circular preview, highlights the active mode tab and shows or
 * hides the direction row. OK cancels the dialog and then passes that same ItemBorder object to
 * the ColorGradientResult callback, while Cancel only closes. updateLayout touches views created
 * in onCreate, so it cannot run before onCreate.
 */
package com.welnotix.widget.dialog;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.R;
import com.welnotix.widget.adapter.AdapterColorGradient;
import com.welnotix.widget.adapter.AdapterGradientMode;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.utils.OtherUtils;

public class DialogColorGradient extends Dialog {
    /**
     * Caller's receiver for the finished ItemBorder; it is called only from the OK button and
     * never on Cancel.
     */
    private final ColorGradientResult colorGradientResult;
    private TextW tvSweep, tvGradient;
    private RecyclerView rvMode;
    private ViewPreview viewPreview;
    /**
     * The one mutable model shared by every listener and the preview; the callback receives this
     * same object reference, so later changes by the caller affect it too.
     */
    private final ItemBorder itemBorder;

    public DialogColorGradient(Context context, ColorGradientResult colorGradientResult) {
        super(context);
        this.colorGradientResult = colorGradientResult;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press and outside touches do nothing, so the dialog closes only through the two
        // buttons.
        this.setCancelable(false);

        itemBorder = new ItemBorder();
        // Default two-color set, so the first updateLayout call in onCreate has colors to build a
        // shader from.
        itemBorder.setArrColor(Color.parseColor("#1CD6FF"), Color.parseColor("#26E3AB"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every size derives from the screen width; for example, on a 1080 px screen the panel is
        // 972 px wide, pad is 43 and the preview is 360 px square.
        int width = OtherUtils.getWidthScreen(getContext());
        LinearLayout lnRoot = new LinearLayout(getContext());
        lnRoot.setGravity(Gravity.CENTER);
        //main layout
        LinearLayout lnParent = new LinearLayout(getContext());
        lnParent.setLayoutTransition(new LayoutTransition());
        lnParent.setOrientation(LinearLayout.VERTICAL);
        lnParent.setGravity(Gravity.CENTER_HORIZONTAL);

        lnRoot.addView(lnParent, 9 * width / 10, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(lnRoot);

        int pad = width / 25;

        lnParent.setBackground(OtherUtils.bgLayout(getContext(), Color.WHITE));

        TextW tvTitle = new TextW(getContext());
        tvTitle.setTextColor(Color.parseColor("#454545"));
        tvTitle.setupText(400, 4.0f, 0);
        tvTitle.setPadding(pad, pad, pad, pad);
        tvTitle.setText(R.string.color_gradient);
        lnParent.addView(tvTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        viewPreview = new ViewPreview(getContext());
        // The preview is width/3 square, the same width/3 that ViewPreview.setData uses as the
        // gradient extent, so the shader coordinates span exactly the drawn view.
        lnParent.addView(viewPreview, width / 3, width / 3);

        int pad5 = width / 50;
        LinearLayout lnAdd = new LinearLayout(getContext());
        lnAdd.setOrientation(LinearLayout.HORIZONTAL);
        // Equal-weight empty spacers before, between and after the two tabs spread them evenly
        // across the row.
        lnAdd.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 10, 1));
        tvSweep = new TextW(getContext());
        tvSweep.setText(R.string.sweep);
        tvSweep.setTextColor(Color.parseColor("#0C9059"));
        tvSweep.setPadding(pad5 * 3, pad5, pad5 * 3, pad5);
        // Sweep mode ignores angle, so updateLayout hides the direction list after this flag is
        // set.
        tvSweep.setOnClickListener(l -> {
            itemBorder.radian = true;
            updateLayout();
        });
        lnAdd.addView(tvSweep, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lnAdd.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 10, 1));
        tvGradient = new TextW(getContext());
        tvGradient.setText(R.string.linear);
        tvGradient.setTextColor(Color.parseColor("#0C9059"));
        tvGradient.setPadding(pad5 * 3, pad5, pad5 * 3, pad5);
        tvGradient.setOnClickListener(v -> {
            itemBorder.radian = false;
            updateLayout();
        });
        lnAdd.addView(tvGradient, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lnAdd.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 10, 1));
        lnParent.addView(lnAdd, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        rvMode = new RecyclerView(getContext());
        // The adapter gets the current angle so it can mark the initial selection; the tapped
        // position becomes ItemBorder.angle, which ViewPreview.setData reads as cases 0 to 7.
        rvMode.setAdapter(new AdapterGradientMode(itemBorder.angle, position -> {
            // Tapping the already selected direction causes no redraw.
            if (itemBorder.angle != position) {
                itemBorder.angle = position;
                updateLayout();
            }
        }));
        rvMode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LinearLayout.LayoutParams lnPr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lnPr.setMargins(pad, 0, pad, pad5 * 2);
        lnParent.addView(rvMode, lnPr);

        AdapterColorGradient adapterColorGradient = new AdapterColorGradient(item -> {
            // Only the colors are replaced; the mode and direction already chosen are kept.
            itemBorder.setArrColor(item.getColors());
            updateLayout();
        });
        RecyclerView rvColor = new RecyclerView(getContext());
        rvColor.setAdapter(adapterColorGradient);

        // Two rows that scroll sideways, so color sets fill the grid column by column.
        rvColor.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false));
        LinearLayout.LayoutParams lnPr1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lnPr1.setMargins(pad, 0, pad, pad5);
        lnParent.addView(rvColor, lnPr1);

        LinearLayout lnButton = new LinearLayout(getContext());
        lnButton.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(pad5, 0, pad5, pad5);
        lnParent.addView(lnButton, params);
        int padB = width / 35;

        TextW tvCancel = new TextW(getContext());
        tvCancel.setupText(400, 4.3f, 0);
        tvCancel.setPadding(0, padB, 0, padB);
        tvCancel.setGravity(Gravity.CENTER_HORIZONTAL);
        tvCancel.setOnClickListener(view -> onCancelClick());
        tvCancel.setText(R.string.cancel);
        tvCancel.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#b0b0b0")));
        LinearLayout.LayoutParams lns1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        lns1.setMargins(0, 0, pad5, 0);
        lnButton.addView(tvCancel, lns1);

        TextW tvPick = new TextW(getContext());
        tvPick.setupText(400, 4.3f, 0);
        tvPick.setPadding(0, padB, 0, padB);
        tvPick.setGravity(Gravity.CENTER_HORIZONTAL);
        tvPick.setOnClickListener(view -> onChooseClick());
        tvPick.setText(R.string.ok);
        tvPick.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#0C9059")));
        LinearLayout.LayoutParams lns2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        lnButton.addView(tvPick, lns2);


        // Initial sync, so the preview and tab highlight match the default ItemBorder before any
        // tap.
        updateLayout();
    }

    /**
     * The active tab gets the highlight background and the other is cleared (TRANSPARENT and 0 are
     * the same color), and the preview is rebuilt from the current ItemBorder.
     */
    private void updateLayout() {
        viewPreview.setData(itemBorder);
        if (itemBorder.radian) {
            tvSweep.setBackground(OtherUtils.bgStyleIconWeather(getContext(), Color.parseColor("#0C9059"), true));
            tvGradient.setBackgroundColor(Color.TRANSPARENT);
            // GONE removes the direction row from the layout entirely; the LayoutTransition set on
            // lnParent animates the panel resizing.
            rvMode.setVisibility(View.GONE);
        } else {
            tvGradient.setBackground(OtherUtils.bgStyleIconWeather(getContext(), Color.parseColor("#0C9059"), true));
            tvSweep.setBackgroundColor(0);
            rvMode.setVisibility(View.VISIBLE);
        }
    }

    private void onCancelClick() {
        cancel();
    }

    private void onChooseClick() {
        // The dialog closes first, then the caller receives the ItemBorder in its last edited
        // state.
        cancel();
        colorGradientResult.onGradientResult(itemBorder);
    }

    /**
     * Fills a circle with a shader built from ItemBorder; until setData has run, the paint has no
     * shader.
     */
    class ViewPreview extends View {
        private final Paint paint;

        public ViewPreview(Context context) {
            super(context);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
        }

        public void setData(ItemBorder itemBorder) {
            // The gradient extent comes from the screen width rather than from this view's
            // measured size, so it relies on the dialog sizing the view at width/3.
            int width = OtherUtils.getWidthScreen(getContext()) / 3;
            // The gradient constructors take an int array, so the list is copied out;
            // LinearGradient with a null positions array spaces the colors evenly and throws if it
            // is given fewer than two.
            int[] colors = new int[itemBorder.arrColor.size()];
            for (int i = 0; i < itemBorder.arrColor.size(); i++) {
                colors[i] = itemBorder.arrColor.get(i);
            }
            if (itemBorder.radian) {
                // The sweep is centered on the preview; its colors first pass through
                // OtherUtils.changeColorGradient.
                paint.setShader(new SweepGradient(width / 2f, width / 2f, OtherUtils.changeColorGradient(colors), null));
            } else {
                // Each angle picks a start and end point on a width-by-width square: 0 runs top to
                // bottom, 1 top-right to bottom-left, 2 right to left, 3 bottom-right to top-left,
                // 4 bottom to top, 5 bottom-left to top-right, 6 left to right and 7 top-left to
                // bottom-right.
                switch (itemBorder.angle) {
                    case 0: {
                        paint.setShader(new LinearGradient(0, 0, 0, width, colors, null, Shader.TileMode.CLAMP));
                        break;
                    }
                    case 1: {
                        paint.setShader(new LinearGradient(width, 0, 0, width, colors, null, Shader.TileMode.CLAMP));
                        break;
                    }
                    case 2: {
                        paint.setShader(new LinearGradient(width, 0, 0, 0, colors, null, Shader.TileMode.CLAMP));
                        break;
                    }
                    case 3: {
                        paint.setShader(new LinearGradient(width, width, 0, 0, colors, null, Shader.TileMode.CLAMP));
                        break;
                    }
                    case 4: {
                        paint.setShader(new LinearGradient(0, width, 0, 0, colors, null, Shader.TileMode.CLAMP));
                        break;
                    }
                    case 5: {
                        paint.setShader(new LinearGradient(0, width, width, 0, colors, null, Shader.TileMode.CLAMP));
                        break;
                    }
                    case 6: {
                        paint.setShader(new LinearGradient(0, 0, width, 0, colors, null, Shader.TileMode.CLAMP));
                        break;
                    }
                    case 7: {
                        paint.setShader(new LinearGradient(0, 0, width, width, colors, null, Shader.TileMode.CLAMP));
                        break;
                    }
                    // An angle outside 0 to 7 leaves whatever shader the paint already had.
                    default: {
                        break;
                    }
                }
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The radius is 9/20 of the width, so the circle's diameter is 90% of the view; for
            // example, a 360 px view gives a radius of 162 px.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 9f * getWidth() / 20, paint);
        }
    }

    public interface ColorGradientResult {
        void onGradientResult(ItemBorder itemBorder);
    }
}
