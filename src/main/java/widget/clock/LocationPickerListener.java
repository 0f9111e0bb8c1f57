/*
 * Forwards each changed text it receives to the ActivityPickLocation it was built with, whose
 * adapter filters its entries by that text.
 */
package widget.clock;

import com.welnotix.widget.widget.clock.ActivityPickLocation;

import ui.sticker.LocationCallback;
import ui.sticker.TextChangeListener;

public final class LocationPickerListener implements TextChangeListener, LocationCallback {


   public final ActivityPickLocation activity;

   public LocationPickerListener(ActivityPickLocation activity) {
      this.activity = activity;

   }

   @Override
   public final void onTextChange(String text) {
      ActivityPickLocation activity = this.activity;
      activity.adapter.filter(text);
   }
}
