/*
 * Fixes the type ArrayList<ItemTimeShow> that ClockSettingsListener passes to Gson.
 */
package widget.clock;

import com.welnotix.widget.item.ItemTimeShow;

import java.util.ArrayList;

import typeinfo.TypeToken;

class TimeShowTypeToken extends TypeToken<ArrayList<ItemTimeShow>> {
   public TimeShowTypeToken() {}
}
