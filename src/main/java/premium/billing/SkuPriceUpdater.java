package premium.billing;

import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.welnotix.widget.R;
import com.welnotix.widget.premium.ActivityGoPremium2;

import java.util.ArrayList;

public final class SkuPriceUpdater {
    public final ActivityGoPremium2 activity;

    public SkuPriceUpdater(ActivityGoPremium2 activity) {
        this.activity = activity;
    }

    /**
     * Each entry's price goes to the week or year label by id. Any other id lands in
     * lifetimePrice, so the last such entry wins. An empty list changes nothing.
     */
    public final void updatePrices(ArrayList<SkuDetails> details) {
        ActivityGoPremium2 c = activity;
        for (SkuDetails detail : details) {
            TextView label;
            if (detail.a().equals(c.getString(R.string.id_sub_week))) {
                label = c.weekPrice;
            } else if (detail.a().equals(c.getString(R.string.id_sub_year))) {
                label = c.yearPrice;
            } else {
                label = c.lifetimePrice;
            }
            // optString returns "" when the "price" field is missing, which blanks the label.
            label.setText(detail.b.optString("price"));
        }
    }
}
