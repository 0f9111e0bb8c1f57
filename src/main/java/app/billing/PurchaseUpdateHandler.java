package app.billing;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.j_2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;

import l2.e_2;
import l2.f_2;
import l2.g_2;
import l2.h_2;
import l2.i_2;

public final class PurchaseUpdateHandler implements i_2 {
    public final BillingManager manager;
    public final String sku;
    public final int type;

    public PurchaseUpdateHandler(BillingManager manager, String s, int i) {
        type = i;
        this.manager = manager;
        this.sku = s;
    }

    @Override
    public final void a(h_2 billingResult, ArrayList list) {
        int type = this.type;
        String sku = this.sku;
        BillingManager manager = this.manager;
        switch (type) {
            case 0:
                String tokenP1;
                manager.getClass();
                if (billingResult.b == 0 && list != null && list.size() > 0) {
                    Iterator iter = list.iterator();
                    while (iter.hasNext()) {
                        SkuDetails skuDetails = (SkuDetails) iter.next();
                        if (skuDetails.a().equals(sku)) {
                            Activity ctx = manager.activity;
                            tokenP1 = ctx.getSharedPreferences("preferences", 0).getString("pay_sub_Token", "");

                            g_2 bfParams;
                            if (tokenP1 != null && !tokenP1.isEmpty()) {
                                e_2 bfp = new e_2();

                                f_2 builder = new f_2();
                                builder.a = 0;
                                builder.b = 0;
                                builder.c = true;
                                bfp.f = builder;

                                f_2 b = new f_2();
                                b.b = 0;
                                b.d = tokenP1;
                                b.a = 3;
                                j_2 params = b.a();

                                f_2 builder3 = new f_2();
                                builder3.d = (String) params.d;
                                builder3.a = params.b;
                                builder3.b = params.c;
                                builder3.e = (String) params.e;
                                bfp.f = builder3;

                                ArrayList arrayList = new ArrayList();
                                arrayList.add(skuDetails);
                                bfp.e = arrayList;
                                bfParams = bfp.b();
                            } else {
                                e_2 bfp = new e_2();

                                f_2 builder = new f_2();
                                builder.a = 0;
                                builder.b = 0;
                                builder.c = true;
                                bfp.f = builder;

                                ArrayList arrayList = new ArrayList();
                                arrayList.add(skuDetails);
                                bfp.e = arrayList;
                                bfParams = bfp.b();
                            }
                            manager.billingClient.c(ctx, bfParams);
                            return;
                        }
                    }
                }
                return;
            default:
                manager.getClass();
                if (billingResult.b == 0 && list != null && list.size() > 0) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        SkuDetails skuDetails = (SkuDetails) it.next();
                        if (skuDetails.a().equals(sku)) {
                            e_2 bfp = new e_2();
                            f_2 builder = new f_2();
                            builder.a = 0;
                            builder.b = 0;
                            builder.c = true;
                            bfp.f = builder;
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(skuDetails);
                            bfp.e = arrayList;
                            g_2 bfParams = bfp.b();

                            manager.billingClient.c(manager.activity, bfParams);
                            break;
                        }
                    }
                }
                else {
                    Toast.makeText(manager.activity, "Error", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
