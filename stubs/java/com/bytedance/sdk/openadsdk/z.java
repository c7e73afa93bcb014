/* Stand-in for the ad SDK (no ads are served): the SDK entry. Init always succeeds; it has no ad to give. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class z {
    /** Init result: a() on success, b(code, message) on failure. */
    public interface a {
        void a();

        void b(int code, String msg);
    }

    private static final z INSTANCE = new z();
    private static boolean ready;

    private z() {
    }

    public static void init(Context context, a callback) {
        ready = true;
        callback.a();
    }

    public static boolean isReady() {
        return ready;
    }

    public static z getAdManager() {
        return INSTANCE;
    }

    /** Every request ends in its load-failure callback, on the main thread. */
    public y createAdNative(Context context) {
        return (slot, listener, timeout) -> new Handler(Looper.getMainLooper())
                .post(() -> listener.d(new c_2(20001, "no ad")));
    }
}
