/*
 * Writes the prices from a billing SKU-details reply into the three price labels of
 * ActivityGoPremium2.
 */
package premium.billing;

import com.android.billingclient.api.SkuDetails;
import com.welnotix.widget.R;
import com.welnotix.widget.premium.ActivityGoPremium2;
import com.welnotix.widget.premium.customnew.ViewPrice2;

import java.util.List;

public final class SkuPriceUpdater {
    public final ActivityGoPremium2 activity;

    public SkuPriceUpdater(ActivityGoPremium2 activity) {
        this.activity = activity;
    }

    public final void updatePrices(List<SkuDetails> details) {
        ActivityGoPremium2 c = activity;
        // details must be non-null, and an empty list changes no label. Each SKU is checked
        // against the week and year ids, and any other id lands on the lifetime label.
        for (SkuDetails detail : details) {
            ViewPrice2 label;
            if (detail.getSku().equals(c.getString(R.string.id_sub_week))) {
                label = c.weekPrice;
            } else if (detail.getSku().equals(c.getString(R.string.id_sub_year))) {
                label = c.yearPrice;
            } else {
                label = c.lifetimePrice;
            }
            // getPrice returns "" when the "price" field is missing, which blanks the label.
            label.setText(detail.getPrice());
        }
    }
}
