/*
 * Single-method callback that receives a path as a string.
 */
package app.picker;

public interface OnPathSelectListener {
    void onPathSelect(String string);
}
