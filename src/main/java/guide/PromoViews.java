/*
 * Builds the first-run guide in code as a full-screen RelativeLayout: splash art at the top, a
 * bottom sheet over it, and a button with a subtitle and then a title stacked above it. Every size
 * comes from the screen width or height, so the layout scales with the device. The page field
 * records which page is showing, and onClick uses it either to animate to the second page or to
 * close the guide.
 */
package guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnotix.widget.MainActivity;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OtherUtils;

import app.dialog.DialogTask;

/**
 * First-run guide over the splash art: a title, a text and a button. The first tap turns to the
 * second page, which DialogTask 1 fills in; the second tap ends the guide and opens MainActivity.
 */
public final class PromoViews extends RelativeLayout implements View.OnClickListener {
    public final Activity activity;
    public final TextW titleText;
    public final TextW subtitleText;
    public final TextW actionButton;
    /**
     * 0 on the first page and 1 after the first tap. Only onClick changes it.
     */
    public int page;

    public PromoViews(Activity activity, Context context) {
        super(context);
        this.activity = activity;
        setBackgroundColor(Color.WHITE);
        int width = OtherUtils.getWidthScreen(context);
        int height = getResources().getDisplayMetrics().heightPixels;
        // One fifteenth of the width, used as side and bottom margin. On a 1080 px wide screen
        // that is 72 px.
        int padding = width / 15;

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.im_bg_splash);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A bottom margin of a quarter of the height keeps the art off the lowest part of the
        // screen. On a 2400 px tall screen that is 600 px.
        params.setMargins(0, 0, 0, height / 4);
        addView(imageView, params);
        View sheet = new View(context);
        sheet.setBackgroundResource(R.drawable.bg_view_bot_splash);
        // The sheet covers the lowest 66 percent of the height, 1584 px of 2400. Because it is
        // added after the image, it draws over the image's lower part.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, (height * 66) / 100);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(sheet, params);

        actionButton = new TextW(context);
        // The button and subtitle get ids because the ABOVE rules of the views stacked on them
        // refer to those ids. The title gets none, as nothing is placed relative to it.
        actionButton.setId(301);
        actionButton.updateTextStyle(4.0f, 500);
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setText(R.string.continue_s);
        actionButton.setBackground(OtherUtils.bgSel(Color.parseColor("#FF834F"), width / 6f));
        actionButton.setOnClickListener(this);
        // The height is 12 percent of the width, and the side margins of a sixth each leave the
        // button two thirds of the width. On a 1080 px screen that is 720 px.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, (width * 12) / 100);
        params.setMargins(width / 6, 0, width / 6, padding);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(actionButton, params);

        subtitleText = new TextW(context);
        subtitleText.setId(302);
        subtitleText.updateTextStyle(4.0f, 400);
        subtitleText.setTextColor(Color.parseColor("#454545"));
        subtitleText.setGravity(Gravity.CENTER_HORIZONTAL);
        subtitleText.setText(R.string.content_1_sub);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ABOVE, actionButton.getId());
        params.setMargins(padding, 0, padding, padding);
        addView(subtitleText, params);

        titleText = new TextW(context);
        titleText.updateTextStyle(6.2f, 600);
        titleText.setTextColor(Color.parseColor("#454545"));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setText(R.string.content_1);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ABOVE, subtitleText.getId());
        params.setMargins(padding, 0, padding, padding / 2);
        addView(titleText, params);
    }

    @Override
    public final void onClick(View v) {
        // page is set before the animation starts, so any later tap, even during the fade, takes
        // the else branch.
        if (page == 0) {
            page = 1;
            // The first page fades out while the title sinks; DialogTask 1 brings it back up with
            // the second page's texts.
            titleText.animate().setDuration(350).translationY(getWidth() / 20f).alpha(0).start();
            subtitleText.animate().setDuration(350).alpha(0).start();
            actionButton.animate().setDuration(350).alpha(0).start();
            // The delay equals the 350 ms fade, so the second page is set up only once the first
            // page is fully transparent.
            postDelayed(new DialogTask(1, this), 350);
        } else {
            // Only this clears "start_guild", so later launches skip the guide.
            activity.getSharedPreferences("SharedPreferences", 0).edit().putBoolean("start_guild", false).apply();
            activity.startActivity(new Intent(activity, MainActivity.class));
            // finish removes the guide from the back stack, so Back from MainActivity does not
            // return to it.
            activity.finish();
        }
    }
}
