/*
 * Routes every result of the simple editor back to the widget being edited and then redraws the
 * preview. One class serves the activity result launcher, the weather load, the note dialog and
 * the date picker, since each interface method handles its own kind of result.
 */
package customsimple;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.dialog.TextEntryCallback;
import app.widget.support.ItemCallback;
import app.widget.support.TextInputListener;

import com.google.gson.Gson;
import com.welnotix.widget.item.ItemTimeShow;
import com.welnotix.widget.widget.simple.ActivityCustomSimple;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Results for the simple editor: the city picker's pick, the weather MetricsHolder loaded, the
 * note and the picked date. Each one redraws the preview.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult>, ItemCallback, TextEntryCallback, TextInputListener {
    public final ActivityCustomSimple activity;

    public ResultCallback(ActivityCustomSimple activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled picker, a missing result intent or a missing "data_contact" extra leaves the
        // widget unchanged and skips the redraw.
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getStringExtra("data_contact") == null) {
            return;
        }
        // The extra is a JSON array that Gson turns into ItemTimeShow objects. Copying the
        // fixed-size Arrays.asList view into a new ArrayList gives the widget a list it can
        // resize.
        ItemTimeShow[] cities = new Gson().fromJson(data.getStringExtra("data_contact"), ItemTimeShow[].class);
        activity.widget.setArrClock(new ArrayList<>(Arrays.asList(cities)));
        activity.refreshPreview();
    }

    @Override
    public final void onItemSelected(ItemWeather item) {
        // The item is not stored here, so this only redraws the preview.
        activity.refreshPreview();
    }

    @Override
    public final void onSubmit(String text) {
        activity.widget.setNote(text);
        activity.refreshPreview();
    }

    @Override
    public final void onChanged() {
        // Nothing is written here, so this only redraws the preview.
        activity.refreshPreview();
    }
}
