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

    private SharedPreferences.Editor edit2() {
        return getPreferences().edit();
    }

    /**
     * Fetched again on each call, by name, in private mode.
     */
    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt2(String s, int i) {
        return getPreferences().getInt(s, i);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, without
     * reporting failure.
     */
    public void putInt2(String s, int i) {
        edit2().putInt(s, i).apply();
    }

}
