package settings;

import android.content.SharedPreferences;

/**
 * Ad switches read from the preferences; both stay on while nothing is stored.
 */
public final class ConfigValues {
    public final boolean adsEnabled;
    public final boolean adMobEnabled;

    public ConfigValues(SharedPreferences preferences) {
        this.adsEnabled = preferences.getBoolean("ads_enabled", true);
        this.adMobEnabled = preferences.getBoolean("admob_enabled", true);
    }

    public final boolean isAdsEnabled() {
        return adsEnabled;
    }

    public final boolean isAdMobEnabled() {
        return adMobEnabled;
    }
}
