/*
 * Gson type token for a list of ThemeItem, used by loadThemes to parse the remote theme list.
 */
package com.welnotix.widget;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import themedata.ThemeItem;

class ThemeListTypeToken extends TypeToken<ArrayList<ThemeItem>> {
    private final BaseActivityCustom activity;

    public ThemeListTypeToken(BaseActivityCustom activity) {
        this.activity = activity;
    }
}
