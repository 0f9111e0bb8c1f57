package com.welnotix.remiads;

import a0.f_2;

import belnobex.AppOpenManager;

import android.os.Bundle;

import com.welnotix.widget.R;

import app.task.o_2;

public class ActivityShowAds extends o_2 {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_ads);

        // The app-open ad is requested only after the layout is set.
        AppOpenManager.getInstance().showAd(this, new f_2(17, this));
    }
}
