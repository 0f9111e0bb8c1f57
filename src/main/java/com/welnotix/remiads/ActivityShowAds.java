/*
 * Shows the ad layout, then asks the shared AppOpenManager to show an ad, passing finish as the
 * callback.
 */
package com.welnotix.remiads;

import belnobex.AppOpenManager;

import android.os.Bundle;

import com.welnotix.widget.R;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityShowAds extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_ads);

        AppOpenManager.getInstance().showAd(this, this::finish);
    }
}
