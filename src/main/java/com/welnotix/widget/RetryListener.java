/*
 * Retry-dialog callback for checkNetworkThenLoad: confirming restarts the rewarded-ad load,
 * cancelling does nothing.
 */
package com.welnotix.widget;

import dialog.DialogCallback;

public class RetryListener implements DialogCallback {

    public final BaseActivityWidget activity;

    public RetryListener(BaseActivityWidget activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.showLoadingAd();
    }

    @Override
    public void onCancel() {
    }
}
