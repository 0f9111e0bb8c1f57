package ui.sticker;

/**
 * Receives the type of the category card clicked in an ItemMainView.
 */
public interface ClickTarget {
    void openMainWithCode(int code);
}
