/*
 * Customizer for a contact widget. On creation it registers a launcher for ActivityAllContact,
 * opens that picker at once if the widget has no contacts, and adds editing sections chosen by the
 * widget's style.
 */
package com.welnotix.widget.widget.contact;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import app.home.CustomWidgetActivity;

import premium.PremiumChecker;
import app.callback.ResultListener;

import androidx.activity.result.contract.ActivityResultContracts;

import com.welnotix.widget.widget.contact.utils.ContactUtils;
import ui.ViewClickListener;
import com.google.gson.Gson;
import com.welnotix.widget.R;

import app.widget.GradientColor;

public class ActivityCustomContact extends CustomWidgetActivity {

    public static final int DEFAULT_STYLE = 0;
    public ActivityResultLauncher contactLauncher;

    @Override
    public final boolean isRateEnabled() {
        if (!isChangeMode && !PremiumChecker.isPremium(this)) {
            int style = widget.getStyle();
            int[] toDown = new int[]{11, 12, 10, 9, 6, 13};
            filterLockedStyles(toDown);
            for (int i = 0; i < 6; i++) {
                if (style == toDown[i]) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void openContactPicker() {
        Intent intent = new Intent(this, ActivityAllContact.class);
        intent.putExtra("data_num", widget.getStyle());
        // Existing contacts are sent only when there is at least one; otherwise ActivityAllContact
        // starts from an empty list.
        if (widget.getArrContact() != null && widget.getArrContact().size() > 0) {
            intent.putExtra("data_contact", new Gson().toJson(widget.getArrContact()));
        }
        contactLauncher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before openContactPicker can call launch, because the Activity
        // Result API needs registration before the activity starts.
        contactLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultListener(this));

        if (widget.getArrContact() == null || widget.getArrContact().size() == 0) {
            openContactPicker();
        }

        refreshPreview();
        contentView.setTitle(R.string.custom_widget);
        contentView.addAction(R.drawable.ic_contact_all, new ViewClickListener(29, this));

        int intStyle = widget.getStyle();
        addBackgroundSection(100, ContactUtils.getHeightPhoto(100, intStyle));
        addAdapterSection(R.string.text_color, new GradientColor(widget.getColorAt(0)), new ResultListener(this));
        addColorSection(R.string.font_style, 0);
        // Style 8 gets neither the shadow colour nor the corner section. Style 7 skips the shadow
        // colour but gains the icon section, and styles 12 and 13 gain it too.
        if (intStyle != 7 && intStyle != 8) {
            addShadowColorSection();
        }
        addBorderSection();
        if (intStyle == 7 || intStyle == 12 || intStyle == 13) {
            addIconSection();
        }
        if (intStyle != 8) {
            addCornerSection();
        }
        addShadowSection();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (contactLauncher != null) {
            contactLauncher.unregister();
        }
    }
}
