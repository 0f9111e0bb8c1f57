package app.widget.support;

import com.welnotix.widget.item.ItemUnlockPremium;
import typeinfo.a_2;

import java.util.ArrayList;

/**
 * b gives Gson the ArrayList<ItemUnlockPremium> type stored under arr_unlock_premium.
 */
class UnlockPremiumListTypeToken extends a_2<ArrayList<ItemUnlockPremium>> {
    public UnlockPremiumListTypeToken() {}
}
