/*
 * A Runnable that does asset and file work for the clock and photo screens, choosing its job by
 * taskType. The country loader fills the activity's locations list and only then messages the
 * Handler. The delete jobs build each path under OtherUtils.makePathPhoto for the photo activity.
 * The casts in run fail if target or payload does not match taskType.
 */
package widget.clock;

import app.listener.InterstitialListener;

import com.welnotix.widget.utils.OtherUtils;
import com.google.gson.Gson;
import com.welnotix.widget.item.ItemTimeShow;
import com.welnotix.widget.widget.clock.ActivityPickLocation;
import com.welnotix.widget.widget.clock.item.ItemCountry;
import com.welnotix.widget.widget.clock.item.ItemTimeZone;
import com.welnotix.widget.widget.photo.ActivityCustomPhoto;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * taskType 0 loads countries, 1 deletes a list of files, 2 deletes one file. The types of target
 * and payload depend on it.
 */
public final class BackgroundTask implements Runnable {
      public final Object payload;
      public final int taskType;
      public final Object target;

      public BackgroundTask(Object target0, int taskType0, Object payload1) {


         this.taskType = taskType0;
         this.target = target0;
         this.payload = payload1;
      }


   @SuppressWarnings("unchecked")
       @Override
       public void run() {
          int defaultIndex = this.taskType;

          Object value2 = this.payload;
          Object target = this.target;

          switch (defaultIndex) {
             case 0:
               ActivityPickLocation location = (ActivityPickLocation) target;
               android.os.Handler handler = (android.os.Handler) value2;
               int idx = ActivityPickLocation.DEFAULT_INDEX;
               InputStream inputStream;
               String jsonString = null;
               // On an IOException, jsonString becomes empty, so parsing is skipped, but the
               // padding and the Handler message below still happen.
               try {
                  inputStream = location.getAssets().open("country.json");
                  byte[] buffer = new byte[inputStream.available()];
                  inputStream.read(buffer);
                  inputStream.close();
                  // new String(buffer) decodes with the platform default charset.
                  jsonString = new String(buffer);
               }
               catch (IOException exception) {
                  jsonString = "";
               }
               if (!jsonString.isEmpty()) {

                  Type type = new CountryListTypeToken().type;
                  List<ItemCountry> countryList = (ArrayList)(new Gson()).fromJson(jsonString, type);
                  // A null or empty parse adds no rows.
                  if (countryList != null && countryList.size() > 0) {
                     // Each time zone becomes its own row, e.g. a country listing three zones adds
                     // three ItemTimeShow entries sharing its alpha3 code and name.
                     for (ItemCountry country : countryList) {
                        Iterator zones = country.timezones.iterator();
                        while (zones.hasNext()) {
                           ItemTimeZone timeZone = (ItemTimeZone) zones.next();
                           location.locations.add(new ItemTimeShow(country.alpha3,country.name, timeZone.name,timeZone.offset,timeZone.shortname));
                        }
                     }
                  }
               }

                // Four null entries follow the rows on every path, including after a failed read.
                location.locations.add(null);
                location.locations.add(null);
                location.locations.add(null);
                location.locations.add(null);
                // The message is sent only once the list is complete, so its receiver sees every
                // row and the trailing nulls.
                handler.sendEmptyMessage(1);
                return;
            case 1:
               ActivityCustomPhoto photo = (ActivityCustomPhoto) target;
               List<String> deleteList = (ArrayList) value2;
               int idx_2 = ActivityCustomPhoto.DEFAULT_MODE;
               Iterator<String> iterator = deleteList.iterator();
                while (iterator .hasNext()) {
                      String origImage = ((String) iterator .next());
                      // Each name is joined to the photo directory with '/', e.g. a.png becomes
                      // the directory path followed by /a.png.
                      String filePath = OtherUtils.makePathPhoto(photo) + '/' + origImage;
                      OtherUtils.deleteFile(filePath);
                }
                return;
            case 2:
               InterstitialListener listener = (InterstitialListener) target;
               String fileName = (String) value2;
               // The listener's owner must be an ActivityCustomPhoto, because its photo directory
               // locates the file.
               String filePath = OtherUtils.makePathPhoto(((ActivityCustomPhoto) listener.owner)) + '/' + fileName;
               OtherUtils.deleteFile(filePath);
               return;
          }
    }

   }
