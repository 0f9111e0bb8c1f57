/*
 * Lets WorkManager run OtherUtils.startServiceWidget on its background thread. It returns success
 * with empty output data, so WorkManager never retries it, even if the call did nothing.
 */
package com.welnotix.widget.service;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.welnotix.widget.utils.OtherUtils;

/**
 * WorkManager job that calls OtherUtils.startServiceWidget with its context and always reports success.
 */
public class MyWorker extends Worker {
    public final Context context;

    public MyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public final Result doWork() {
        OtherUtils.startServiceWidget(context);
        return new Result.Success(Data.EMPTY);
    }
}
