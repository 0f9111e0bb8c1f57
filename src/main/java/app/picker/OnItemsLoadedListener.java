/*
 * Receives a loaded item list; ContentAdapter mode 1 stores one as its state.
 */
package app.picker;

import java.util.ArrayList;

public interface OnItemsLoadedListener {
    void onItemsLoaded(ArrayList items);
}
