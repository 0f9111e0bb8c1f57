/*
 * Shows a six-step help screen built in code: a header with a premium shortcut icon, a step title
 * and text, a swipeable image pager and a dot indicator. ViewHelp positions these views with
 * relative-layout rules and fills the pager from a list of ItemHelp entries. Each page change
 * updates the dots, the step label and the text. The premium icon opens ActivityGoPremium2 through
 * launcherPremium, and an OK result re-checks premium status to hide the icon. onDestroy
 * unregisters the pager callback.
 */
package com.welnotix.widget.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;

import com.welnotix.widget.BaseActivity;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.custom.ViewBg;
import com.welnotix.widget.custom.ViewContent;
import com.welnotix.widget.custom.ViewDotPager;
import com.welnotix.widget.help.adapter.AdapterHelp;
import com.welnotix.widget.help.item.ItemHelp;
import com.welnotix.widget.premium.ActivityGoPremium2;
import com.welnotix.widget.utils.OtherUtils;

import app.widget.support.WidgetPrefs;
import premium.PremiumChecker;

import java.util.ArrayList;

public class ActivityHelp extends BaseActivity {
    private ViewHelp viewHelp;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts.
     */
    public final ActivityResultLauncher<Intent> launcherPremium = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
        // Only RESULT_OK triggers a re-check, so other results leave the icon as it is.
        if (result.getResultCode() == Activity.RESULT_OK)
            viewHelp.checkPremium();
            });
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewHelp is assigned only here, so the launcher callback and onDestroy both depend on
        // onCreate having run.
        setContentView(viewHelp = new ViewHelp(this));
    }

    @Override
    protected void onDestroy() {
        viewHelp.onDestroy();
        super.onDestroy();
    }

    class ViewHelp extends RelativeLayout {
        private final TextW tvTitle;
        private final TextW tvContent;
        private final ArrayList<ItemHelp> arrHelp;
        private final ViewDotPager viewDotPager;
        private final ViewPager2 vp;
        /**
         * position indexes arrHelp directly, so the list must stay the same size as the adapter's
         * data.
         */
        private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                viewDotPager.setPageShowFolder(position);
                // The title is the step string, a space and the item's own step number, e.g. the
                // step text plus 3 at position 2.
                String t = getString(R.string.step)+" "+arrHelp.get(position).getSteep();
                tvTitle.setText(t);
                tvContent.setText(arrHelp.get(position).getContent());
            }
        };
        private final ImageView imPremium;

        public ViewHelp(Context context) {
            super(context);
            // pp, one twentieth of the screen width, is the spacing unit, e.g. 54 px at 1080.
            int width =OtherUtils.getWidthScreen(context);
            int pp = width/20;
            ViewContent content = new ViewContent(context);
            addView(new ViewBg(context),-1,-1);
            TextW textW = new TextW(context);
            // Explicit ids let the rules below refer to views. 88, 125, 126 and 127 are distinct
            // within this layout.
            textW.setId(88);
            textW.setText(R.string.help);
            textW.setupText(600,7,0);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The top margin adds WidgetPrefs.loadNotificationSize to pp/2, and the bottom margin
            // subtracts content.getMarTop() from pp, truncated to int.
            lp.setMargins(pp,WidgetPrefs.loadNotificationSize(context) + pp/2,0, (int) (pp - content.getMarTop()));
            addView(textW,lp);
            // The icon is square, e.g. 54 + 64 = 118 px at 1080 px, since 1080*6/100 truncates to
            // 64.
            int sizePr = pp + width*6/100;
            imPremium = new ImageView(context);
            imPremium.setPadding(pp/2,pp/2,pp/2,pp/2);
            imPremium.setImageResource(R.drawable.ic_go_premium);
            imPremium.setOnClickListener(v-> launcherPremium.launch(new Intent(ActivityHelp.this, ActivityGoPremium2.class)));
            lp = new LayoutParams(sizePr,sizePr);
            // Bottom-aligned with the header text and pinned to the end edge.
            lp.addRule(ALIGN_BOTTOM,textW.getId());
            lp.addRule(ALIGN_PARENT_END);
            addView(imPremium,lp);
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.addRule(BELOW,textW.getId());
            addView(content,lp);
            // Runs once, after imPremium exists. The launcher callback runs it again later.
            checkPremium();
            tvTitle = new TextW(context);
            tvTitle.setId(125);
            tvTitle.setupText(600,4.5f,0);
            tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
            tvTitle.setTextColor(Color.parseColor("#0C9059"));
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(BELOW,textW.getId());
            // Both content and tvTitle sit below the header. tvTitle is added later, so it draws
            // over content and is pushed down by content.getMarTop() plus 3/4 of pp.
            lp.setMargins(pp,(int) content.getMarTop() + pp*3/4,pp,0);
            addView(tvTitle,lp);
            tvContent = new TextW(context);
            tvContent.setId(126);
            tvContent.setupText(400,4,0);
            tvContent.setTextColor(Color.parseColor("#454545"));
            // A fixed two-line height keeps the pager below from shifting as step texts change
            // length.
            tvContent.setLines(2);
            tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(BELOW,tvTitle.getId());
            lp.setMargins(pp,0,pp,pp);
            addView(tvContent,lp);
            viewDotPager = new ViewDotPager(context);
            // The 6 must match the number of ItemHelp entries added to arrHelp below.
            viewDotPager.setPageFolder(0,6);
            viewDotPager.setId(127);
            // The dot strip is width/40 tall, e.g. 27 px at 1080, and is pinned to the bottom.
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, width/40);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.setMargins(0,pp,0,pp);
            addView(viewDotPager,lp);
            vp = new ViewPager2(context);
            arrHelp = new ArrayList<>();
            arrHelp.add(new ItemHelp(1,R.string.help_1,R.drawable.im_help_1));
            arrHelp.add(new ItemHelp(2,R.string.help_2,R.drawable.im_help_2));
            arrHelp.add(new ItemHelp(3,R.string.help_3,R.drawable.im_help_3));
            arrHelp.add(new ItemHelp(4,R.string.help_4,R.drawable.im_help_4));
            arrHelp.add(new ItemHelp(5,R.string.help_5,R.drawable.im_help_5));
            arrHelp.add(new ItemHelp(6,R.string.help_6,R.drawable.im_help_6));
            AdapterHelp adapterHelp = new AdapterHelp(arrHelp);
            vp.setAdapter(adapterHelp);
            vp.registerOnPageChangeCallback(callback);
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.addRule(BELOW,tvContent.getId());
            // The pager fills the space left between the step text and the dots.
            lp.addRule(ABOVE,viewDotPager.getId());
            addView(vp,lp);
        }
        public void checkPremium() {
            if (PremiumChecker.isPremium(getContext())) imPremium.setVisibility(GONE);
            else imPremium.setVisibility(VISIBLE);
        }

        public void onDestroy() {
            // Removes the page callback, which refers to this view's text and dot views. The
            // activity calls this from its own onDestroy.
            vp.unregisterOnPageChangeCallback(callback);
        }
    }
}
