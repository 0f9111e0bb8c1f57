package com.welnotix.widget.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.home.FullScreenActivity;

import settings.SettingsView;

public class ActivitySetting extends FullScreenActivity {
    /**
     * Opens the premium screen (SettingsClickListener 3). A RESULT_OK is passed on, so the screen
     * that opened settings refreshes its premium state as well.
     */
    public final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) setResult(RESULT_OK);
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new SettingsView(this));
    }
}
