package app.widget2;

/**
 * Callbacks for show, hide and cancel events, and for integer progress updates.
 */
public interface WidgetListener {
    void onShow();
    void onHide();
    void onProgress(int i);
    void onCancel();
}
