package com.welnotix.widget;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What a device does as the app's process starts and Robolectric leaves out: each content provider
 * the manifest declares is created (androidx.startup's starts WorkManager).
 */
public final class ProcessStart {
    private ProcessStart() {
    }

    public static void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }
}
