/*
 * Wraps the TTAdSdk start-up and status calls and stores one boolean, the personalised-ads choice,
 * in a private SharedPreferences file.
 */
package com.belvetro.text.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvetro.text.App;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK and keeps the personalised-ads setting, which stays across starts.
 */
public final class AdManager {
    private static final String PREFS = "ad_settings";
    private static final String KEY_PERSONALIZED = "personalized_ad";

    private AdManager() {
    }

    /**
     * Uses the application context, so App.onCreate must have run first; the callback is handed to
     * TTAdSdk.init unchanged.
     */
    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), callback);
    }

    public static boolean isSdkReady() {
        return TTAdSdk.isReady();
    }

    public static TTAdSdk getAdSdk() {
        return TTAdSdk.getAdManager();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** On until the user turns it off. */
    public static boolean isPersonalizedAdEnabled() {
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        // apply writes to disk in the background, but the next isPersonalizedAdEnabled call
        // already sees the new value.
        prefs().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }
}
