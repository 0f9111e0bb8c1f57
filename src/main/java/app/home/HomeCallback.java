package app.home;

/**
 * Told when a locked style has been unlocked from the picker's PreviewDialog, so the screen can
 * go on and open that style.
 */
public interface HomeCallback {
    void onWidgetSaved();
}
