/*
 * Subclassing fixes the type ArrayList<ItemCountry>; BackgroundTask passes its type field to Gson.
 */
package widget.clock;

import com.welnotix.widget.widget.clock.item.ItemCountry;

import java.util.ArrayList;

import typeinfo.TypeToken;

class CountryListTypeToken extends TypeToken<ArrayList<ItemCountry>> {
   public CountryListTypeToken() {}
}
