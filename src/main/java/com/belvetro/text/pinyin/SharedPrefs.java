/*
 * Wraps one named, app-private SharedPreferences file for reading and writing int values.
 */
package com.belvetro.text.pinyin;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    private final Context context;
    private final String name;

    public SharedPrefs(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    private SharedPreferences.Editor edit() {
        return getPreferences().edit();
    }

    /**
     * The file is looked up by name on each call rather than held.
     */
    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply() updates memory at once and writes to disk in the background.
        edit().putInt(key, value).apply();
    }

}
