/*
 * Click listener whose onClick changes nothing; CityTimeBar installs it on itself.
 */
package ui.sticker;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        int index = CityTimeBar.INDEX;
    }
}
