/*
 * Builds one of several full-screen layouts in code, chosen by constructor, and records which one
 * in mode: 1 for SpaceActivity, 3 for ActivityHelpNew, 4 for ActivityShowContact, and through the
 * int constructor either the splash screen (2) or a background load. host holds the owning
 * activity in modes 1, 3 and 4, and goBack and returnToMain cast it according to mode. In the
 * splash screen host holds the progress bar instead, and views are positioned relative to each
 * other by numeric ids. Sizes are derived from the screen width or height, so the layout scales
 * with the device.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ToggleClickListener;

import com.welnotix.widget.utils.OtherUtils;
import ui.ViewClickListener;
import com.welnotix.widget.MainActivity;
import com.welnotix.widget.R;
import com.welnotix.widget.SpaceActivity;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.help.ActivityHelpNew;
import com.welnotix.widget.widget.contact.ActivityShowContact;

import app.task.TaskRunnable;

import ui.sticker.HeaderImageView;
import ui.sticker.ProgressLineView;
import ui.sticker.ShadowBarView;

import java.util.ArrayList;

import anim.ProgressUpdateListener;

import app.widget.support.WidgetPrefs;

import belnobex.MessageHandler;

import androidx.cardview.widget.CardView;

import app.adapter.ContactAdapter;

import contactview.ContactItemListener;

import helplist.HelpAdapter;

public final class ScreenLayout extends RelativeLayout {
    public static final int DEFAULT_MODE = 0;
    /**
     * Fixed at construction. It decides which cast goBack and returnToMain apply to host.
     */
    public final int mode;
    /**
     * Set to the activity by the activity constructors and to the ProgressLineView in splash mode.
     * The int constructor's non-splash branch leaves it null.
     */
    public Object host;

    /**
     * Any mode except 2 builds no views here; it only starts the background task. Mode 2 builds
     * the splash screen immediately.
     */
    public ScreenLayout(Context c, int i) {
        super(c);
        mode = i;
        if (mode != 2) {
            // Tải dữ liệu trên luồng nền, kết quả gửi về qua Handler
            Handler h = new Handler(new MessageHandler(1, this));
            // new Handler(Callback) binds to the calling thread's Looper, so this constructor must
            // run on a thread with one, normally the main thread, for the result message to
            // arrive.
            new Thread(new TaskRunnable(this, 23, h)).start();
        } else {
            setBackgroundColor(Color.WHITE);
            int width = OtherUtils.getWidthScreen(c);
            // For example, a 1080 px wide screen gives padding 36 px.
            int padding = width / 30;
            int height = getResources().getDisplayMetrics().heightPixels;
            ImageView imageView = new ImageView(c);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.im_bg_splash);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // The bottom quarter of the height is kept free of the image. For example, a 2400 px
            // tall screen gives a 600 px margin.
            layoutParams.setMargins(0, 0, 0, height / 4);
            addView(imageView, layoutParams);
            View view = new View(c);
            view.setBackgroundResource(R.drawable.bg_view_bot_splash);
            // The multiply comes before the divide so integer truncation happens only once. For
            // example, 2400 gives 1584 px.
            LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, (height * 66) / 100);
            // This overlay covers the bottom 66% of the height.
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            addView(view, layoutParams1);
            TextW textW = new TextW(c);
            // The id is required because the progress bar's ABOVE rule anchors to this view.
            textW.setId(25);
            textW.updateTextStyle(3.2f, 400);
            textW.setTextColor(Color.parseColor("#454545"));
            textW.setText(R.string.action_ads);
            layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams1.setMargins(0, padding, 0, width / 15);
            addView(textW, layoutParams1);
            // The bar is stored in host rather than a local, so it stays reachable from this
            // object after the constructor returns.
            host = new ProgressLineView(c);
            ((ProgressLineView) host).setId(454);
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, padding);
            layoutParams.setMargins(width / 10, 0, width / 10, width / 10);
            // Views stack upward from the bottom text: progress bar, then the
            // percent text and app name, then the logo card.
            layoutParams.addRule(RelativeLayout.ABOVE, textW.getId());
            addView((ProgressLineView) host, layoutParams);
            TextW percentText = new TextW(c);
            percentText.updateTextStyle(3.6f, 400);
            percentText.setTextColor(Color.parseColor("#454545"));
            percentText.setText("0%");
            layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams1.addRule(RelativeLayout.ABOVE, ((ProgressLineView) host).getId());
            layoutParams1.setMargins(0, 0, 0, width / 100);
            addView(percentText, layoutParams1);
            textW = new TextW(c);
            // textW is reassigned here, so the later textW.getId() in the card rule refers to 456,
            // the app name, not the bottom text.
            textW.setId(456);
            textW.updateTextStyle(5.3f, 600);
            textW.setText(R.string.app_name_splash);
            textW.setTextColor(Color.parseColor("#454545"));
            textW.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/Sriracha-Regular.ttf"));
            layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams1.addRule(RelativeLayout.ABOVE, ((ProgressLineView) host).getId());
            // The app name and the percent text both anchor above the bar, and their bottom
            // margins separate them vertically. For example, at 1080 px the margins are 154 versus
            // 10, so the name sits higher.
            layoutParams1.setMargins(0, 0, 0, width / 7);
            addView(textW, layoutParams1);
            // For example, 1080 px wide gives a 248 px card, a radius of about 41.3 and an
            // elevation of about 9.5.
            int cardSize = width * 23 / 100;
            CardView cd = new CardView(c);
            cd.setRadius(((float) cardSize) / 6.0f);
            cd.setCardElevation(((float) cardSize) / 26.0f);
            layoutParams = new LayoutParams(cardSize, cardSize);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ABOVE, textW.getId());
            layoutParams.setMargins(0, 0, 0, padding);
            addView(cd, layoutParams);
            ImageView iv = new ImageView(c);
            iv.setImageResource(R.drawable.im_logo);
            // -1 is MATCH_PARENT, so the logo fills the card and is clipped to its rounded
            // corners.
            cd.addView(iv, -1, -1);
            // With a single value, ValueAnimator animates from 0 to 1. Here it runs over 4300 ms
            // after a 300 ms delay and slows near the end, and the listener receives percentText
            // and this layout on each frame.
            ValueAnimator animator = ValueAnimator.ofFloat(1f);
            animator.addUpdateListener(new ProgressUpdateListener(this, percentText, 1));
            animator.setDuration(4300);
            animator.setInterpolator(new DecelerateInterpolator(1.8f));
            animator.setStartDelay(300);
            animator.start();
        }
    }

    /**
     * Modes 1 and 3 delegate to their activity's onBackPressed. Every other mode assumes host is
     * an ActivityShowContact.
     */
    public final void goBack() {
        switch (mode) {
            case 1:
                ((SpaceActivity) host).onBackPressed();
                return;
            case 3:
                ((ActivityHelpNew) host).onBackPressed();
                return;
            default:
                ((ActivityShowContact) host).onBackPressed();
                return;
        }
    }

    /**
     * Mode 1 behaves like goBack. Otherwise it opens MainActivity with the selected widget's id
     * under "data_widget", then finishes the contact activity so it is removed from the back
     * stack.
     */
    public final void returnToMain() {
        switch (mode) {
            case 1:
                ((SpaceActivity) host).onBackPressed();
                return;
            default:
                ActivityShowContact contactActivity = (ActivityShowContact) host;
                contactActivity.startActivity(
                        new Intent(contactActivity, MainActivity.class).putExtra("data_widget", contactActivity.selectedWidget.getIdWidget()));
                contactActivity.finish();
        }
    }

    /**
     * Builds the mode-1 screen: a back icon at the top left, a sad emoji and a message around the
     * centre, and an exit button at the bottom.
     */
    public ScreenLayout(SpaceActivity activity, Context context) {
        super(context);
        mode = 1;
        host = activity;
        setBackgroundColor(Color.WHITE);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // For example, 1080 px wide gives padding 32 px.
        int padding = (screenWidth * 3) / 100;

        // Cài đặt biểu tượng quay lại
        ImageView backImageView = new ImageView(context);
        backImageView.setImageResource(R.drawable.ic_back);
        backImageView.setPadding(padding, padding / 2, padding, padding / 2);
        backImageView.setOnClickListener(new ToggleClickListener(this, 0));
        // The icon box is 12% by 10% of the width, for example 129 by 108 px.
        LayoutParams backImageLayoutParams = new LayoutParams((screenWidth * 12) / 100, screenWidth / 10);
        backImageLayoutParams.setMargins(padding / 2, 0, 0, 0);
        addView(backImageView, backImageLayoutParams);

        // Tạo placeholder cho nội dung
        View contentPlaceholder = new View(context);
        // An invisible view fixed at the centre. The message is placed below it and the emoji
        // above it, so together they cluster around the middle of the screen.
        contentPlaceholder.setId(443);
        LayoutParams contentPlaceholderLayoutParams = new LayoutParams(screenWidth / 10, screenWidth / 10);
        contentPlaceholderLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(contentPlaceholder, contentPlaceholderLayoutParams);

        // Cài đặt thông tin về việc xóa bộ nhớ cache
        TextW infoTextView = new TextW(context);
        infoTextView.setTextColor(Color.parseColor("#454545"));
        infoTextView.updateTextStyle(4.0f, 300);
        infoTextView.setText(R.string.content_not_clear_cache);
        infoTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams infoTextLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        infoTextLayoutParams.addRule(RelativeLayout.BELOW, contentPlaceholder.getId());
        infoTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        infoTextLayoutParams.setMargins(screenWidth / 10, 0, screenWidth / 10, 0);
        addView(infoTextView, infoTextLayoutParams);

        // Cài đặt biểu tượng cảm xúc buồn
        ImageView sadEmojiImageView = new ImageView(context);
        sadEmojiImageView.setImageResource(R.drawable.ic_emoji_sad);
        LayoutParams sadEmojiLayoutParams = new LayoutParams(screenWidth / 5, screenWidth / 5);
        sadEmojiLayoutParams.addRule(RelativeLayout.ABOVE, contentPlaceholder.getId());
        sadEmojiLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(sadEmojiImageView, sadEmojiLayoutParams);

        // Cài đặt nút thoát
        TextW exitButtonTextView = new TextW(context);
        exitButtonTextView.setText(R.string.exit);
        exitButtonTextView.setGravity(Gravity.CENTER);
        // The exit button uses code 1 of the same listener type that the back icon uses with code
        // 0.
        exitButtonTextView.setOnClickListener(new ToggleClickListener(this, 1));
        exitButtonTextView.updateTextStyle(4.0f, 400);
        exitButtonTextView.setBackground(OtherUtils.bgSel(Color.parseColor("#FF834F"), screenWidth / 6f));
        LayoutParams exitButtonLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (screenWidth * 12) / 100);
        // The button spans the width minus a sixth on each side and sits padding*3 above the
        // bottom edge, for example 96 px at 1080 width.
        exitButtonLayoutParams.setMargins(screenWidth / 6, padding / 2, screenWidth / 6, padding * 3);
        exitButtonLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(exitButtonTextView, exitButtonLayoutParams);
    }

    /**
     * Builds the mode-3 help screen: a full-size header image, a back button with a centred title,
     * and an inflated content area holding a help list.
     */
    public ScreenLayout(ActivityHelpNew activity, Context context) {
        super(context);
        mode = 3;
        host = activity;

        int screenWidth = OtherUtils.getWidthScreen(context);
        int notificationSize = WidgetPrefs.loadNotificationSize(context);

        // Chiều cao của các phần tử UI
        int height = (int) getResources().getDimension(R.dimen._45sdp);
        // The back button's inner padding is 31% of its square size. For example, a 135 px button
        // gets about 41 px.
        int padding = (height * 31) / 100;

        // Tạo ImageView cho header
        HeaderImageView headerImageView = new HeaderImageView(context);
        LayoutParams headerImageViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(headerImageView, headerImageViewLayoutParams);

        // ImageView cho nút quay lại
        ImageView backButtonImageView = new ImageView(context);
        // Id 100 is the anchor for both the title's alignment and the content's BELOW rule, so it
        // must be set before those rules are added.
        backButtonImageView.setId(100);
        backButtonImageView.setPadding(padding, padding, padding, padding);
        backButtonImageView.setImageResource(R.drawable.ic_back_while);
        backButtonImageView.setOnClickListener(new ViewClickListener(21, this));
        LayoutParams backButtonLayoutParams = new LayoutParams(height, height);
        // The stored notification size pushes the button, and with it the title row and content,
        // down from the top.
        backButtonLayoutParams.setMargins(0, notificationSize, 0, 0);
        addView(backButtonImageView, backButtonLayoutParams);

        // TextW cho tiêu đề
        TextW titleTextView = new TextW(context);
        titleTextView.setText(R.string.help);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.updateTextStyle(5.2f, 500);
        titleTextView.setGravity(Gravity.CENTER);
        // The title is full width but its top and bottom are aligned to the back button, so
        // gravity CENTER puts the text in the middle of that row.
        LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        titleLayoutParams.addRule(RelativeLayout.ALIGN_TOP, backButtonImageView.getId());
        titleLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, backButtonImageView.getId());
        addView(titleTextView, titleLayoutParams);

        // Tạo một View từ layout XML cho phần nội dung
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_content, null);
        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLayoutParams.addRule(RelativeLayout.BELOW, backButtonImageView.getId());
        addView(contentView, contentLayoutParams);

        // RelativeLayout cho nội dung
        RelativeLayout contentRelativeLayout = contentView.findViewById(R.id.rl_content);

        // RecyclerView cho danh sách trợ giúp
        RecyclerView recyclerView = new RecyclerView(context, null);
        // The list is added to the inflated rl_content layout. It would throw if that id were
        // missing from layout_content.
        contentRelativeLayout.addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView.setAdapter(new HelpAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Builds the mode-4 contacts screen: a header with back, title and edit controls, a shadow
     * bar, and a list of the selected widget's contacts.
     */
    public ScreenLayout(ActivityShowContact activity, Context context) {
        super(context);
        mode = 4;
        host = activity;

        int screenWidth = OtherUtils.getWidthScreen(context);
        // For example, 1080 px wide gives padding 54 px.
        int padding = screenWidth / 20;

        // Tạo HeaderImageView
        HeaderImageView headerImageView = new HeaderImageView(context);
        LayoutParams headerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(headerImageView, headerLayoutParams);

        // Tạo ShadowBarView
        ShadowBarView shadowBarView = new ShadowBarView(context);

        // Tạo RelativeLayout cho đầu trang
        RelativeLayout headerRelativeLayout = new RelativeLayout(context);
        headerRelativeLayout.setId(742);
        int notificationSize = WidgetPrefs.loadNotificationSize(context);
        LayoutParams headerLayoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, (screenWidth * 12) / 100);
        // The float getMarTop() is subtracted before the cast, so a large value can make this
        // bottom margin negative.
        headerLayoutParams1.setMargins(0, notificationSize, 0, (int) (padding / 2 - shadowBarView.getMarTop()));
        addView(headerRelativeLayout, headerLayoutParams1);

        // Tạo ImageView cho nút quay lại
        ImageView backButtonImageView = new ImageView(context);
        backButtonImageView.setImageResource(R.drawable.ic_back);
        backButtonImageView.setColorFilter(Color.WHITE);
        backButtonImageView.setPadding(padding, 0, padding, 0);
        // Code 0 on back and code 1 on edit mirror the back and exit buttons of the mode-1 screen.
        backButtonImageView.setOnClickListener(new ToggleClickListener(this, 0));
        LayoutParams backButtonLayoutParams = new LayoutParams((screenWidth * 15) / 100, LayoutParams.MATCH_PARENT);
        headerRelativeLayout.addView(backButtonImageView, backButtonLayoutParams);

        // Tạo TextW cho tiêu đề
        TextW titleTextView = new TextW(getContext());
        titleTextView.updateTextStyle(4.9f, 600);
        titleTextView.setText(R.string.contacts);
        LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        headerRelativeLayout.addView(titleTextView, titleLayoutParams);

        // Tạo ImageView cho nút chỉnh sửa
        ImageView editButtonImageView = new ImageView(getContext());
        editButtonImageView.setImageResource(R.drawable.ic_edit);
        editButtonImageView.setPadding(padding, 0, padding, 0);
        editButtonImageView.setOnClickListener(new ToggleClickListener(this, 1));
        LayoutParams editButtonLayoutParams = new LayoutParams((screenWidth * 15) / 100, LayoutParams.MATCH_PARENT);
        // Aligning to the parent end puts the edit icon on the trailing side, which is the left in
        // right-to-left layouts.
        editButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        headerRelativeLayout.addView(editButtonImageView, editButtonLayoutParams);

        // Thêm ShadowBarView dưới header
        LayoutParams shadowBarViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        shadowBarViewLayoutParams.addRule(RelativeLayout.BELOW, headerRelativeLayout.getId());
        addView(shadowBarView, shadowBarViewLayoutParams);

        // Tạo RelativeLayout cho nội dung và thêm vào dưới header
        RelativeLayout contentRelativeLayout = new RelativeLayout(context);
        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLayoutParams.addRule(RelativeLayout.BELOW, headerRelativeLayout.getId());
        // The content sits below the header, offset by the same getMarTop() value that was
        // subtracted from the header's bottom margin.
        contentLayoutParams.setMargins(0, (int) shadowBarView.getMarTop(), 0, 0);
        addView(contentRelativeLayout, contentLayoutParams);

        // Tạo RecyclerView và thiết lập Adapter và LayoutManager
        RecyclerView recyclerView = new RecyclerView(context, null);
        // activity.selectedWidget must already be set when this constructor runs. The adapter
        // receives its contact list, a new empty list, and a listener bound to this layout.
        recyclerView.setAdapter(new ContactAdapter(activity.selectedWidget.getArrContact(), new ArrayList<>(), new ContactItemListener(this)));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        LayoutParams recyclerViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The list gets equal top and bottom margins, for example 54 px each at 1080 width.
        recyclerViewLayoutParams.setMargins(0, padding, 0, padding);
        contentRelativeLayout.addView(recyclerView, recyclerViewLayoutParams);
    }
}
