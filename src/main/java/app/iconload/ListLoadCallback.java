/*
 * Callback that receives the outcome of a list load as a raw ArrayList.
 */
package app.iconload;

import java.util.ArrayList;

public interface ListLoadCallback {
    void onListLoaded(ArrayList list);
}
