// Stand-in for drakeet's ToastCompat: hands the text to a plain android.widget.Toast.
package me.drakeet.support.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastCompat {
    private final Toast toast;

    private ToastCompat(Toast toast) {
        this.toast = toast;
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        return new ToastCompat(Toast.makeText(context, text, duration));
    }

    public static ToastCompat makeText(Context context, int resId, int duration) {
        return new ToastCompat(Toast.makeText(context, resId, duration));
    }

    public void show() {
        toast.show();
    }
}
