/*
 * Base activity that, after the normal create, sets the navigation bar colour from
 * MEASURED_STATE_MASK, makes the status bar transparent (colour 0) and applies system UI
 * visibility flags 1280 on the decor view.
 */
package app.home;

import android.os.Bundle;
import android.view.Window;

import androidx.core.view.ViewCompat;

import androidx.appcompat.app.AppCompatActivity;

public abstract class FullScreenActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.setNavigationBarColor(ViewCompat.MEASURED_STATE_MASK);
        window.setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(1280);
    }
}
