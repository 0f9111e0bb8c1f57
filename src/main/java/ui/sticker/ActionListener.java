package ui.sticker;

/**
 * QuoteCard's choose button, passed on by l_2 kind 17.
 */
public interface ActionListener {
    void onPickerRequested();
}
