/*
 * Reacts to events from ActivityCustomWeather and writes the results back into that activity's
 * fields. A picked image is passed to UCrop for a square crop that is saved in the weather
 * background folder. A chosen colour is written into the widget, and a selected item just redraws
 * the preview. The activity's position field both gates the image path and becomes the crop
 * request code.
 */
package weather.edit;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultCallback;

import app.picker.OnColorSelectListener;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.widget.weather.ActivityCustomWeather;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import app.widget.GradientColor;
import app.widget.support.ItemCallback;

/**
 * Callbacks of ActivityCustomWeather: style selection, item selection and
 * the result of picking an image, which is then cropped.
 */
public final class CustomWeatherCallbacks implements OnColorSelectListener, ItemCallback, ActivityResultCallback {
    public final ActivityCustomWeather activity;

    public CustomWeatherCallbacks(ActivityCustomWeather activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object output) {
        final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) output;
        final ActivityCustomWeather act = activity;
        // Cancelled picks are ignored without a message; only position 11 marks a pick that should
        // be cropped.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (act.position == 11) {
                Intent intent = result.getData();
                if (intent == null) {
                    OtherUtils.myToast(act, R.string.error);
                    return;
                }
                final Uri sourceUri = intent.getData();
                // position is changed before start(), which uses it as the request code, so the
                // crop result comes back to the activity as request 69.
                act.position = 69;//mean crop now
                // The crop output is named by the current time in milliseconds, such as
                // <millis>.jpg, and kept in pendingName for when the crop returns.
                act.pendingName = System.currentTimeMillis() + ".jpg";
                String cropPath = OtherUtils.makePathBgWeather(act)
                        + "/"
                        + act.pendingName;
                try {
                    // The crop is fixed to a 1:1 aspect ratio and a size of at most 1500 by 1500
                    // pixels.
                    UCrop.of(sourceUri, Uri.fromFile(new File(cropPath)))
                            .withAspectRatio(1, 1)
                            .withMaxResultSize(1500, 1500)
                            .start(act, act.position);
                } catch (Exception ignored) {
                    // If starting the crop from the picked URI throws, the image's media-store id
                    // is read and the crop is retried from the external images URI built from that
                    // id.
                    final String[] projection = {MediaStore.Images.Media._ID};
                    Cursor cursor = act.getContentResolver().query(sourceUri, projection, null, null, null);
                    // Move to first row
                    if (cursor == null || !cursor.moveToFirst()) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        OtherUtils.myToast(act, R.string.error);
                        return;
                    }
                    // The projection holds only _ID, so column 0 is that id.
                    int columnIndex = 0;
                    long imageId = cursor.getLong(columnIndex);
                    Uri uriExternal = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                    cursor.close();
                    UCrop.of(uriExternal, Uri.fromFile(new File(cropPath)))
                            .withAspectRatio(1, 1)
                            .withMaxResultSize(1500, 1500)
                            .start(act, act.position);
                }
            }
        }
    }


    @Override
    public final void onItemSelected(ItemWeather item) {
        // The selected item itself is not used; only the preview is redrawn.
        activity.refreshPreview();
    }

    @Override
    public final void onColorSelect(GradientColor key) {
        final ActivityCustomWeather act = activity;
        // The chosen colour is set as text colour 0 before the preview is refreshed.
        act.widget.setColorAt(0, key.startColor);
        act.refreshPreview();
    }
}
