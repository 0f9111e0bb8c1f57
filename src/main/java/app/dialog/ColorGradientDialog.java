/*
 * Builds, entirely in code, a dialog that cannot be cancelled by back or outside touch, for
 * editing a gradient: a preview, three mode buttons (radian, sweep, linear), a horizontal angle
 * list, a slider row with a swap button, a two-row color grid, and cancel/OK buttons. All working
 * state lives in `border`, created in the constructor with two default colors. The slider writes
 * radianPer into it directly, while the buttons and both lists receive this dialog through
 * ActionClickListener or ItemBorderListener. refreshSelection reads border.angle and border.radian
 * to highlight one mode, show the matching control row and redraw the preview. It dereferences
 * views made in onCreate, so it only works after onCreate, which calls it last.
 */
package app.dialog;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.AngleAdapter;
import app.picker.ColorAdapter;
import ui.sticker.ProgressSlider;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.item.ItemBorder;

public final class ColorGradientDialog extends Dialog {
    /**
     * Shared gradient state: the reference is final, but its fields are changed by the slider
     * callback and refreshSelection, and can be reached by every listener given this dialog.
     */
    public final ItemBorder border;
    public final BorderListener listener;

    /**
     * refreshSelection gives exactly one of these three buttons the highlighted background and
     * clears the other two.
     */
    public TextW radianButton;
    public TextW sweepButton;
    public TextW linearButton;

    /**
     * The angle list is visible only in linear mode, and sliderRow only in radian mode, as chosen
     * by refreshSelection.
     */
    public RecyclerView angleList;
    public LinearLayout sliderRow;

    /**
     * Redrawn with applyBorder after each state change made in this class.
     */
    public GradientPreview gradientView;
    public ProgressSlider progressSlider;

    public ColorGradientDialog(Context context, BorderListener listener) {
        super(context);
        this.listener = listener;
        // Asking for no title bar must happen before the content is set in onCreate, and the
        // transparent window background leaves only the dialogLayout background visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside touches do not dismiss the dialog, so closing depends on the button
        // actions.
        setCancelable(false);

        border = new ItemBorder();
        // The default two-color gradient, shown until another pick changes border.
        border.setArrColor(Color.parseColor("#1CD6FF"), Color.parseColor("#26E3AB"));
    }

    /**
     * Picks the mode from border: angle == -2 highlights radian, shows the slider and hides the
     * angle list; otherwise radian true highlights sweep and hides both rows; otherwise linear is
     * highlighted with only the angle list shown. For example, angle 45 with radian false shows
     * the angle list. It must run after onCreate, because every view it touches is null before
     * that.
     */
    public void refreshSelection() {
        // angle -2 selects the radian mode
        if (border.angle == -2) {
            radianButton.setBackground(OtherUtils.bgStyleIconWeather(getContext(),
                    Color.parseColor("#FF834F"),true));
            // The other two backgrounds are cleared because an earlier call may have highlighted
            // them.
            sweepButton.setBackgroundColor(Color.TRANSPARENT);
            linearButton.setBackgroundColor(Color.TRANSPARENT);

            angleList.setVisibility(View.GONE);
            sliderRow.setVisibility(View.VISIBLE);

            // Entering radian mode always resets the value to 50, the midpoint of the slider's
            // 0–100 range, replacing any earlier slider value. Model and slider are both set so
            // they agree.
            border.radianPer = 50;
            progressSlider.setProgress(50);
        } else {
            radianButton.setBackgroundColor(Color.TRANSPARENT);
            // The slider row is hidden in both non-radian modes.
            sliderRow.setVisibility(View.GONE);

            if (border.radian) {
                sweepButton.setBackground(OtherUtils.bgStyleIconWeather(getContext(),
                        Color.parseColor("#FF834F"),true));
                linearButton.setBackgroundColor(Color.TRANSPARENT);

                // Sweep mode shows neither the angle list nor the slider.
                angleList.setVisibility(View.GONE);
            } else {
                linearButton.setBackground(OtherUtils.bgStyleIconWeather(getContext(),
                        Color.parseColor("#FF834F"),true));
                sweepButton.setBackgroundColor(Color.TRANSPARENT);

                angleList.setVisibility(View.VISIBLE);
            }
        }

        // Redraws the preview so it also reflects a radianPer reset made above.
        gradientView.applyBorder(border);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every size below comes from the screen width; for 1080 px this gives a 972 px dialog, a
        // 360 px square preview, marginTB 43 and padding 21.
        int screenW = OtherUtils.getWidthScreen(getContext());

        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setGravity(Gravity.CENTER);

        LinearLayout dialogLayout = new LinearLayout(getContext());
        // Animates the angle list and slider row appearing and disappearing when refreshSelection
        // changes their visibility.
        dialogLayout.setLayoutTransition(new LayoutTransition());
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        dialogLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The panel is 90% of the screen width, centered by rootLayout.
        rootLayout.addView(dialogLayout, 9 * screenW / 10, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(rootLayout);

        int marginTB = screenW / 25;
        dialogLayout.setBackground(OtherUtils.bgLayout(getContext(), Color.WHITE));

        TextW tvColorGradient = new TextW(getContext());
        tvColorGradient.setTextColor(Color.parseColor("#454545"));
        tvColorGradient.updateTextStyle(4f, 400);
        tvColorGradient.setPadding(marginTB, marginTB, marginTB, marginTB);
        tvColorGradient.setText(R.string.color_gradient);
        dialogLayout.addView(tvColorGradient, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        gradientView = new GradientPreview(getContext());
        dialogLayout.addView(gradientView, screenW/3, screenW/3);

        int padding = screenW/50;

        LinearLayout boxCategory = new LinearLayout(getContext());
        boxCategory.setOrientation(LinearLayout.HORIZONTAL);
        View blankSpace = new View(getContext());
        // Zero-width views with weight 1 fill the four gaps, so the three buttons are spread with
        // equal space between them and at both ends.
        boxCategory.addView(blankSpace, new LinearLayout.LayoutParams(0, 10, 1));
        radianButton = new TextW(getContext());
        radianButton.setText(R.string.radian);
        radianButton.setTextColor(Color.parseColor("#FF834F"));
        radianButton.setPadding(3*padding, padding, 3*padding, padding);
        // Action codes given to ActionClickListener are 0 radian, 1 sweep, 2 linear, 3 swap
        // button, 4 cancel and 5 OK.
        radianButton.setOnClickListener(new ActionClickListener(this,0));
        boxCategory.addView(radianButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        blankSpace = new View(getContext());
        boxCategory.addView(blankSpace, new LinearLayout.LayoutParams(0, 10, 1));

        sweepButton = new TextW(getContext());
        sweepButton.setText(R.string.sweep);
        sweepButton.setTextColor(Color.parseColor("#FF834F"));
        sweepButton.setPadding(3*padding, padding, 3*padding, padding);
        sweepButton.setOnClickListener(new ActionClickListener(this,1));
        boxCategory.addView(sweepButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        blankSpace = new View(getContext());
        boxCategory.addView(blankSpace, new LinearLayout.LayoutParams(0, 10, 1));

        linearButton = new TextW(getContext());
        linearButton.setText(R.string.linear);
        linearButton.setTextColor(Color.parseColor("#FF834F"));
        linearButton.setPadding(3*padding, padding, 3*padding, padding);
        linearButton.setOnClickListener(new ActionClickListener(this,2));
        boxCategory.addView(linearButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        blankSpace = new View(getContext());
        boxCategory.addView(blankSpace, new LinearLayout.LayoutParams(0, 10, 1));

        dialogLayout.addView(boxCategory, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        angleList = new RecyclerView(getContext(),null);
        // AngleAdapter receives border.angle as it is at this moment, when only the constructor
        // has touched border.
        angleList.setAdapter(new AngleAdapter(border.angle, new ItemBorderListener(this)));
        angleList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        LinearLayout.LayoutParams paramsColorList =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsColorList.setMargins(marginTB, 0, marginTB, 2*padding);
        dialogLayout.addView(angleList,paramsColorList);

        sliderRow = new LinearLayout(getContext());
        sliderRow.setOrientation(LinearLayout.HORIZONTAL);
        sliderRow.setGravity(Gravity.CENTER_VERTICAL);
        paramsColorList =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        11 * screenW / 100);
        paramsColorList.setMargins(marginTB, padding, marginTB, 2*padding);
        dialogLayout.addView(sliderRow, paramsColorList);

        progressSlider = new ProgressSlider(getContext());
        progressSlider.direction = 1;
        progressSlider.invalidate();
        // The maximum is set before the progress, so radianPer is read on a 0–100 scale.
        progressSlider.setMax(100);
        progressSlider.setProgress(border.radianPer);
        // Each slider change writes straight into border and redraws the preview, with no button
        // press needed.
        progressSlider.setOnSeekBarChange(value -> {
            border.radianPer = value;
            gradientView.applyBorder(border);
        });
        sliderRow.addView(progressSlider,
                new LinearLayout.LayoutParams(0, 11 * screenW / 100, 1));

        ImageView revertButton = new ImageView(getContext());
        revertButton.setPadding(padding, padding, padding, padding);
        revertButton.setImageResource(R.drawable.ic_swap);
        revertButton.setOnClickListener(new ActionClickListener(this,3));
        sliderRow.addView(revertButton,11 * screenW / 100, LinearLayout.LayoutParams.MATCH_PARENT);

        RecyclerView pickerColors = new RecyclerView(getContext(), null);
        pickerColors.setAdapter(new ColorAdapter(new ItemBorderListener(this)));
        // A horizontal grid with two rows, so the colors scroll sideways.
        pickerColors.setLayoutManager(new GridLayoutManager(getContext(), 2,
                RecyclerView.HORIZONTAL, false));
        paramsColorList =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsColorList.setMargins(marginTB, 0, marginTB, padding);
        dialogLayout.addView(pickerColors,paramsColorList);

        LinearLayout optionsLayout = new LinearLayout(getContext());
        optionsLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams optionsParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        optionsParams.setMargins(padding, 0, padding, padding);
        dialogLayout.addView(optionsLayout, optionsParams);

        // For 1080 px this is 30 px of vertical padding on both bottom buttons.
        int paddingBtn = screenW/35;
        TextW tvCancel = new TextW(getContext());
        tvCancel.updateTextStyle(4.3f, 400);
        tvCancel.setPadding(0, paddingBtn, 0, paddingBtn);
        tvCancel.setGravity(Gravity.CENTER_HORIZONTAL);
        tvCancel.setOnClickListener(new ActionClickListener(this,4));
        tvCancel.setText(R.string.cancel);
        tvCancel.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#b0b0b0")));
        optionsParams =
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // Only cancel gets a right margin, which leaves the gap between the two equal-weight
        // buttons.
        optionsParams.setMargins(0,0,padding,0);
        optionsLayout.addView(tvCancel, optionsParams);

        TextW tvOK = new TextW(getContext());
        tvOK.updateTextStyle(4.3f, 400);
        tvOK.setPadding(0, paddingBtn, 0, paddingBtn);
        tvOK.setGravity(Gravity.CENTER_HORIZONTAL);
        tvOK.setOnClickListener(new ActionClickListener(this,5));
        tvOK.setText(R.string.ok);
        tvOK.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#FF834F")));
        optionsLayout.addView(tvOK, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        // Must run after every view above exists; if the starting mode is radian, it also resets
        // radianPer to 50.
        refreshSelection();
    }
}
