package app.task;

import android.content.Context;

import settings.ConfigValues;

/**
 * Holds the ad settings, read once from the "preferences" file on first use.
 */
public final class ConfigManager {
    public static ConfigManager instance;
    public final ConfigValues config;

    private ConfigManager(Context context) {
        this.config = new ConfigValues(context.getSharedPreferences("preferences", Context.MODE_PRIVATE));
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context.getApplicationContext());
        }
        return instance;
    }
}
