package com.welnotix.widget.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.welnotix.widget.utils.OtherUtils;

public class MyWork extends Worker {

    public MyWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Broadcasts action_update_notification, on which MyServiceNotification redraws, after
        // starting the service. It always reports success, so the work is never retried.
        OtherUtils.startServiceWidget(getApplicationContext());
        getApplicationContext().sendBroadcast(new Intent("action_update_notification"));
        return Result.success();
    }

}
