package app.callback;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.picker.OnColorSelectListener;
import app.widget.WidgetInfo;
import app.widget.GradientColor;

import com.google.gson.Gson;
import com.welnotix.widget.widget.contact.ActivityCustomContact;
import com.welnotix.widget.widget.contact.ContactListTypeToken;

import java.util.ArrayList;

/**
 * For {@link ActivityCustomContact}: the contacts chosen in ActivityAllContact ("data_contact"
 * JSON) become the widget's contacts, and the text colour row writes colour slot 0. Both redraw
 * the preview.
 */
public final class ResultListener implements ActivityResultCallback<ActivityResult>, OnColorSelectListener {
    public final ActivityCustomContact activity;

    public ResultListener(ActivityCustomContact activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled pick keeps the contacts the widget had.
        if (result.getResultCode() != -1 || data == null || data.getStringExtra("data_contact") == null) {
            return;
        }
        ArrayList<WidgetInfo> contacts = new Gson().fromJson(data.getStringExtra("data_contact"), new ContactListTypeToken().type);
        activity.widget.setArrContact(contacts);
        activity.refreshPreview();
    }

    @Override
    public final void onColorSelect(GradientColor color) {
        activity.widget.setColorAt(0, color.startColor);
        activity.refreshPreview();
    }
}
