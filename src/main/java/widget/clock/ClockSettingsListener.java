/*
 * Handles two callbacks for the clock customisation screen. A returned activity result has its
 * "data_contact" extra parsed from JSON into clock entries. A colour pick is written into one of
 * two slots chosen by the index given at construction. Both paths update activity.widget and then
 * call refreshPreview.
 */
package widget.clock;

import android.content.Intent;

import app.picker.OnColorSelectListener;
import app.widget.GradientColor;

import com.google.gson.Gson;
import com.welnotix.widget.item.ItemTimeShow;
import com.welnotix.widget.widget.clock.ActivityClockCustom;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ClockSettingsListener implements androidx.activity.result.ActivityResultCallback, OnColorSelectListener {

   public final ActivityClockCustom activity;
   public final int index;

   public ClockSettingsListener(ActivityClockCustom activity, int index) {
      this.index = index;
      this.activity = activity;
   }



   @Override
   public final void onActivityResult(Object result) {

      androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
      int defaultIndex = ActivityClockCustom.DEFAULT_INDEX;

      ActivityClockCustom activity = this.activity;

      // -1 is Activity.RESULT_OK; any other result code leaves the widget unchanged.
      if (activityResult.getResultCode() == -1) {

         Intent data = activityResult.getData();
         // Missing data, a missing or empty extra, or a null parse each return early, so
         // setArrClock never receives null.
         if (data == null) {
            return;
         }
         String strData = data.getStringExtra("data_contact");
         if (strData == null || strData.isEmpty()) {
            return;
         }

         Type type = new TimeShowTypeToken().type;
         ArrayList<ItemTimeShow> list = (ArrayList)(new Gson()).fromJson(strData, type);
         if (list == null) {
            return;
         }

         activity.widget.setArrClock(list);
         activity.refreshPreview();
      }
   }

   @Override
   public void onColorSelect(GradientColor gradientColor) {

      int index = this.index;
      ActivityClockCustom activity = this.activity;
      int idx = ActivityClockCustom.DEFAULT_INDEX;

      // Index 1 sets colour slot 0 and every other index sets slot 1; both then refresh the
      // preview.
      switch (index) {
         case 1:
            // Only the gradient's startColor is stored in the slot.
            activity.widget.setColorAt(0, gradientColor.startColor);
            activity.refreshPreview();
            return;
         default:
            activity.widget.setColorAt(1, gradientColor.startColor);
            activity.refreshPreview();
      }
   }
}
