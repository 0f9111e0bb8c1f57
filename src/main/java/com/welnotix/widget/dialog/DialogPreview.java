/*
 * Previews a widget bitmap in the base dialog, with a custom button and an add or change button.
 * The image fills the content width at a height taken from the screen width, with margins that
 * scale the same way.
 */
package com.welnotix.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.welnotix.widget.R;
import com.welnotix.widget.utils.OtherUtils;

public class DialogPreview extends BaseDialog {
    private final Bitmap bmPreview;
    private final boolean isChange;
    public DialogPreview(@NonNull Context context, Bitmap bm, boolean isChange, DialogResult dialogResult) {
        super(context,dialogResult);
        bmPreview = bm;
        this.isChange = isChange;
        // This lets the back key dismiss the preview.
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here size is the full screen width, so each button background gets a tenth of it as a
        // float.
        int size = getContext().getResources().getDisplayMetrics().widthPixels;
        tvTitle.setText(R.string.preview);
        tvCancel.setText(R.string.custom);
        tvCancel.setBackground(OtherUtils.bgSel(Color.parseColor("#2596FF"),size/10f));
        // When isChange is true the action button shows change_widget, and when it is false it
        // shows add_widget.
        if(isChange) tvAction.setText(R.string.change_widget);
        else tvAction.setText(R.string.add_widget);
        tvAction.setBackground(OtherUtils.bgSel(Color.parseColor("#0C9059"),size/10f));
        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bmPreview);
        // Keeps the bitmap's aspect ratio inside the fixed-height bounds set below.
        imageView.setAdjustViewBounds(true);
        // The height is 14/30 of the screen width, e.g. 1080 * 14 / 30 = 504
        // px. Multiplying first keeps integer precision.
        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size*14/30);
        // The margins are 1/25 of the width on the sides and 1/50 above and below, e.g. 43 and 21
        // px at 1080.
        lParam.setMargins(size/25,size/50,size/25,size/50);
        llContent.addView(imageView,lParam);
    }
}
