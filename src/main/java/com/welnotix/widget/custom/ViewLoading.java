/*
 * An image view that shows the frame animation from R.drawable.image_loading, exposed as
 * loadingDrawable; nothing here starts it, so a caller has to call start on it. The cast requires
 * that resource to be an animation list.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import com.welnotix.widget.R;

import androidx.appcompat.widget.AppCompatImageView;

public class ViewLoading extends AppCompatImageView {
    public final AnimationDrawable loadingDrawable;
    public ViewLoading(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        loadingDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.image_loading);
        setImageDrawable(loadingDrawable);
    }


}
