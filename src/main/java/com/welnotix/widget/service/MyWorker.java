package com.welnotix.widget.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.internal.ads.uf1;

import results.ResultCodes;
import results.SuccessResult;
import results.WorkResult;

/**
 * WorkManager job that calls uf1.L6 with its context and always reports success.
 */
public class MyWorker extends Worker {
    public final Context context;

    public MyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public final WorkResult doWork() {
        uf1.L6(context);
        return new SuccessResult(ResultCodes.EMPTY);
    }
}
