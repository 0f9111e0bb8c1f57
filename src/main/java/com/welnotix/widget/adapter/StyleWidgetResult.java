/*
 * Callback that hands a chosen widget style preview to its listener.
 */
package com.welnotix.widget.adapter;

import com.welnotix.widget.item.ItemPreviewWidget;

public interface StyleWidgetResult {

    void onStyleResult(ItemPreviewWidget item);
}
