package ui.sticker;

/**
 * QuoteCard's choose button, passed on by ViewClickListener kind 17.
 */
public interface ActionListener {
    void onPickerRequested();
}
