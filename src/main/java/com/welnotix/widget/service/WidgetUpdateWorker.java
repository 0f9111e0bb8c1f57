/*
 * Loads the saved widget records, collects their widget ids in stored order, and sends the
 * standard app widget update broadcast to BaseProvider so it redraws them.
 */
package com.welnotix.widget.service;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;

import app.widget.support.WidgetPrefs;

import java.util.ArrayList;

public class WidgetUpdateWorker extends Worker {
    public WidgetUpdateWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {


        ArrayList<ItemRemiWidget> widgetDataArrayList = WidgetPrefs.loadWidgets(getApplicationContext());
        // The array is sized from the loaded list, so an empty list still sends the broadcast,
        // with an empty id array.
        int[] widgetIds = new int[widgetDataArrayList.size()];

        for (int i = 0; i < widgetDataArrayList.size(); i++) {
            ItemRemiWidget widgetData = widgetDataArrayList.get(i);
            widgetIds[i] = widgetData.getIdWidget();
        }

        // The explicit component addresses the broadcast to BaseProvider alone rather than to
        // every widget provider.
        Intent updateIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, getApplicationContext(), BaseProvider.class);
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        getApplicationContext().sendBroadcast(updateIntent);


        // Returns success without checking whether any widget was redrawn, so WorkManager will not
        // retry this run.
        return ListenableWorker.Result.success();
    }
}
