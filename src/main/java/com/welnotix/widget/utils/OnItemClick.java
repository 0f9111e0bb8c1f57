/*
 * Single-method callback interface that passes one int to its implementer.
 */
package com.welnotix.widget.utils;

public interface OnItemClick {
    void onItemClick(int i);
}
