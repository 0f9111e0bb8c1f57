/*
 * Creates a snackbar with SnackbarBase and keeps the parent context's accessibility manager.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.welnotix.widget.R;

public final class CustomSnackbar extends SnackbarBase {
    /**
     * Two theme attributes, for the snackbar's button style and its text view style.
     */
    public static final int[] SNACKBAR_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final AccessibilityManager accessibilityManager;
    public boolean pendingDismiss;

    public CustomSnackbar(Context context, ViewGroup parent, SnackbarContentLayout contentLayout, SnackbarContentLayout actionView) {
        super(context, parent, contentLayout, actionView);
        Context context1 = parent.getContext();
        // The string "accessibility" is the name of the system accessibility service, looked up
        // from the parent view's context.
        this.accessibilityManager = (AccessibilityManager)context1.getSystemService("accessibility");
    }
}
