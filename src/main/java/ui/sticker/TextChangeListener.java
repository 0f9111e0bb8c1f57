/*
 * Callback that receives the current text each time it changes.
 */
package ui.sticker;

public interface TextChangeListener {
    void onTextChange(String s);
}
