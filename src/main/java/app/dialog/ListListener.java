/*
 * Receives an item list that a dialog has finished loading.
 */
package app.dialog;

import java.util.ArrayList;

public interface ListListener {
    void onItems(ArrayList items);
}
