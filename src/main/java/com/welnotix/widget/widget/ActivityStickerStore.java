/*
 * Full-screen activity that shows a PromoViews as its content; when a launched activity returns
 * RESULT_OK with an Intent, its "data" parcelable list is passed to that view.
 */
package com.welnotix.widget.widget;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import app.home.FullScreenActivity;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Objects;

import views.PromoViews;

public class ActivityStickerStore extends FullScreenActivity {

    public final static int defaultCode = 0;

    public PromoViews stickerView;

    public ActivityResultLauncher<?> launcher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration has to happen during onCreate, before the activity reaches STARTED, or
        // registerForActivityResult throws.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent intent = result.getData();

                // A result without an Intent is dropped; stickerView is assigned below, but
                // results arrive only after onCreate has finished.
                if (intent != null) stickerView.updateList(intent.getParcelableArrayListExtra("data"));
            }
        });

        stickerView = new PromoViews(ActivityStickerStore.this, this);
        setContentView(stickerView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (Objects.nonNull(launcher)) {
            launcher.unregister();
        }
    }
}
