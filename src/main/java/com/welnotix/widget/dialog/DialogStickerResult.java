/*
 * Callback that receives a picked sticker as a path string.
 */
package com.welnotix.widget.dialog;

public interface DialogStickerResult {
    void onStickerPickResult(String path);
}
