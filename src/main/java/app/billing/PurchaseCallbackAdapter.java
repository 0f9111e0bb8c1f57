package app.billing;

import java.util.ArrayList;

import premium.billing.SkuPriceUpdater;

import l2.h_2;
import l2.i_2;

public final class PurchaseCallbackAdapter implements i_2 {
    public final SkuPriceUpdater callback;
    public final int type;

    public PurchaseCallbackAdapter(SkuPriceUpdater callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void a(h_2 result, ArrayList purchases) {
        int type = this.type;
        SkuPriceUpdater callback = this.callback;
        switch (type) {
            case 0:
                if (result.b == 0 && purchases != null && purchases.size() > 0) {
                    callback.updatePrices(purchases);
                }
                break;
            default:
                if (result.b == 0 && purchases != null && purchases.size() > 0) {
                    callback.updatePrices(purchases);
                }
                break;
        }
    }
}
