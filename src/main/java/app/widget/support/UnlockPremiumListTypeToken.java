/*
 * Supplies the ArrayList<ItemUnlockPremium> Type that WidgetPrefs.loadUnlockPremium gives Gson for
 * parsing.
 */
package app.widget.support;

import com.welnotix.widget.item.ItemUnlockPremium;
import typeinfo.TypeToken;

import java.util.ArrayList;

class UnlockPremiumListTypeToken extends TypeToken<ArrayList<ItemUnlockPremium>> {
    public UnlockPremiumListTypeToken() {}
}
