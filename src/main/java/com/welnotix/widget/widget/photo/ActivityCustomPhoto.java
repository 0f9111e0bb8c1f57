/*
 * Edits a photo widget: its photo list, an optional mask picker, and border, corner and shadow
 * sections. New photos come through two result steps. A launcher result arriving while the pending
 * code is 11 starts a uCrop session under code 69, and the legacy onActivityResult then appends
 * the cropped file name. On leaving, the current photo list is compared with a snapshot taken in
 * onCreate. The names that differ go to a BackgroundTask on a new thread: removed originals on
 * save, newly added names on back.
 */
package com.welnotix.widget.widget.photo;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.ContentAdapter;

import app.home.CustomWidgetActivity;

import calendar.CalendarUtils;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;
import com.welnotix.widget.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

import app.listener.InterstitialListener;

import mask.PhotoAction;

import widget.clock.BackgroundTask;

public class ActivityCustomPhoto extends CustomWidgetActivity implements ActivityResultCallback<ActivityResult> {
    public static final int DEFAULT_MODE = 0;
    public ContentAdapter photoAdapter;
    public ContentAdapter maskAdapter;
    public ActivityResultLauncher<Intent> galleryLauncher2;
    public ArrayList photos;
    /**
     * Snapshot of the widget's photo names taken in onCreate and compared against photos when
     * leaving.
     */
    public ArrayList originalPhotos;
    /**
     * onActivityResult(ActivityResult) acts only while this is 11, and it switches the value to 69
     * before starting the crop.
     */
    public int pendingRequestCode;
    /**
     * A timestamp file name chosen before cropping and read back when the crop result returns.
     */
    public String pendingPhotoName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        refreshPreview();
        // Registered in onCreate, because registerForActivityResult must be called before the
        // activity starts; it is unregistered in onDestroy.
        galleryLauncher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);

        addTitle(R.string.photos);
        RecyclerView listPhotos = createHorizontalList(-2, contentLayout);
        originalPhotos = new ArrayList();
        originalPhotos.addAll(widget.getArrPhoto());
        this.photos = widget.getArrPhoto();
        photoAdapter = new ContentAdapter(this.photos, new InterstitialListener(20, this), 5);
        listPhotos.setAdapter(photoAdapter);

        // The mask section appears only for square photos: style 0, or equal ratio parts (the
        // first two arrColors).
        if (widget.getStyle() == 0 || widget.hasUniformColors()) {
            addTitle(R.string.mask);
            RecyclerView listMask = createHorizontalList(-2, contentLayout);
            maskAdapter = new ContentAdapter(new PhotoAction(this, DEFAULT_MODE));
            listMask.setAdapter(maskAdapter);
            listMask.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            CalendarUtils.loadMasks(this, new PhotoAction(this, 1));
        }

        addBorderSection();
        addCornerSection();
        addShadowSection();
        updateEmptyViews();
    }

    public final void updateEmptyViews() {
        // A non-null mask hides both the corner and border sections, and null shows them. This
        // runs last in onCreate, after both sections are added.
        boolean hasMask = !(widget.getArrMask() == null);
        int visibility;
        if (hasMask) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        cornerSection.setVisibility(visibility);
        borderSection.setVisibility(visibility);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (galleryLauncher2 != null) {
            galleryLauncher2.unregister();
        }
    }

    @Override
    public final void saveAndFinish() {
        ArrayList list = new ArrayList();

        // Keeps each original name that no longer appears in photos; originals [a, b] and photos
        // [b, c] give [a].
        outer:
        for (Object originalPhoto : originalPhotos) {
            String original = (String) originalPhoto;
            for (Object photo : photos) {
                if (original.equals((String) photo)) {
                    continue outer;
                }
            }
            list.add(original);
        }

        if (list.size() > 0) {
            new Thread(new BackgroundTask(this, 1, list)).start();
        }
        super.saveAndFinish();
    }

    @Override
    public final void onBackPressed() {
        ArrayList list = new ArrayList();

        // The reverse of saveAndFinish keeps names added since onCreate; originals [a, b] and
        // photos [b, c] give [c].
        outer:
        for (Object photo : photos) {
            String current = (String) photo;
            for (Object originalPhoto : originalPhotos) {
                if (current.equals((String) originalPhoto)) {
                    continue outer;
                }
            }
            list.add(current);
        }

        if (list.size() > 0) {
            new Thread(new BackgroundTask(this, 1, list)).start();
        }
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) return;

        if (this.pendingRequestCode == 11) {
            Intent data = result.getData();
            if (data == null) {
                OtherUtils.myToast(this, com.welnotix.widget.R.string.error);
                return;
            }

            Uri uri = data.getData();
            // The code and name are stored before launching, so the crop result can be matched
            // when it reaches the other onActivityResult with request code 69.
            this.pendingRequestCode = 69;
            this.pendingPhotoName = System.currentTimeMillis() + ".jpg";
            String destPath = OtherUtils.makePathPhoto(this) + "/" + pendingPhotoName;

            // The crop ratio is 320 to the height PhotoUtils computes for this widget, and the
            // output is capped at 1500 pixels per side.
            int cropHeight = PhotoUtils.getHeightPhoto(320, widget);

            try {
                UCrop.of(uri, Uri.fromFile(new File(destPath)))
                        .withAspectRatio(320, cropHeight)
                        .withMaxResultSize(1500, 1500)
                        .start(this, pendingRequestCode);
            } catch (Exception ignored) {
                // If starting the crop throws, the source is resolved to a MediaStore image id and
                // re-addressed under the external images content URI. The crop is then retried
                // with the same settings.
                String[] proj = {MediaStore.Images.Media._ID};
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                // With no cursor or no row the image cannot be resolved, so the user sees an error
                // toast and nothing is added.
                if (cursor == null || !cursor.moveToFirst()) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    OtherUtils.myToast(this, com.welnotix.widget.R.string.error);
                    return;
                }
                int columnIndex = 0;
                long imageId = cursor.getLong(columnIndex);
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                cursor.close();

                UCrop.of(contentUri, Uri.fromFile(new File(destPath)))
                        .withAspectRatio(320, cropHeight)
                        .withMaxResultSize(1500, 1500)
                        .start(this, pendingRequestCode);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) return;

        // Only the crop result is handled here: the stored name is appended and the preview is
        // refreshed.
        if (requestCode == 69) {
            photos.add(pendingPhotoName);
            photoAdapter.notifyItemInserted(photos.size());
            refreshPreview();
        }
    }
}
