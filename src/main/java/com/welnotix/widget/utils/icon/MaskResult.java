/*
 * Callback that receives the parsed mask string lists from GetData.getMaskData.
 */
package com.welnotix.widget.utils.icon;

import java.util.ArrayList;

public interface MaskResult {
    void onMaskResult(ArrayList<ArrayList<String>> listMask);
}
