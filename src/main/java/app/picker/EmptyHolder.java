/*
 * ViewHolder that only wraps the given view, with no fields and no click handling.
 */
package app.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class EmptyHolder
extends ViewHolder {
    public EmptyHolder(View view) {
        super(view);
    }
}
