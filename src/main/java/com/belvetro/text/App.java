/*
 * Keeps the running Application in a static field and starts the HTTP helper and the LitePal
 * database when the process starts.
 */
package com.belvetro.text;

import android.app.Application;
import android.content.Context;

import com.belvetro.text.pinyin.HttpInitializer;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * Usable only after onCreate has set instance.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HttpInitializer.init(this);
        LitePal.initialize(this);
    }
}
