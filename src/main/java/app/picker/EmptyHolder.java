package app.picker;

import android.view.View;

import k1.h1_2;

/**
 * Holder wrapping a view with no binding or clicks.
 */
public final class EmptyHolder
extends h1_2 {
    public EmptyHolder(View view) {
        super(view);
    }
}
