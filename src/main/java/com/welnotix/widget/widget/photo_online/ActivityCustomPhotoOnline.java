/*
 * Customization screen for a photo widget fetched online. onCreate lets the base activity set up,
 * then redraws the preview and adds border, corner and shadow sections before checkBorderFile
 * runs. isRateEnabled answers from isChangeMode, the premium check and the current style.
 */
package com.welnotix.widget.widget.photo_online;

import premium.PremiumChecker;

import android.os.Bundle;

import app.home.CustomWidgetActivity;

public class ActivityCustomPhotoOnline extends CustomWidgetActivity {

    // True only outside change mode, for a non-premium user whose current style is in the list below.
    @Override
    public final boolean isRateEnabled() {
        if (isChangeMode || PremiumChecker.isPremium(this)) {
            return false;
        }

        int style = widget.getStyle();
        int[] arr = new int[]{1,2,4,5,7,9,10,13,15,17,19,20,22,24,25,29,30,35,36,38,41,43,45,48,50,52,55,56,58,59,64,65,54,61,66,69,109,110,76,80,82,86,91,95,113,115,119,122,128,132,135,139,140,145,148,150,153};
        // The array is filtered in place before the search, so any entry that filterLockedStyles
        // changes also changes which styles match below.
        filterLockedStyles(arr);

        for (int i = 0; i < arr.length; i++) {
            if (style == arr[i]) return true;
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshPreview();
        addBorderSection();
        addCornerSection();
        addShadowSection();
        checkBorderFile();
    }

}
