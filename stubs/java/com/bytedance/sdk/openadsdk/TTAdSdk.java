/* Stand-in for the ad SDK (no ads are served): the SDK entry. Init always succeeds; it has no ad to give. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    /** Init result: success(), or fail(code, message). */
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdSdk INSTANCE = new TTAdSdk();
    private static boolean ready;

    private TTAdSdk() {
    }

    public static void init(Context context, InitCallback callback) {
        ready = true;
        callback.success();
    }

    public static boolean isReady() {
        return ready;
    }

    public static TTAdSdk getAdManager() {
        return INSTANCE;
    }

    /** Every request ends in its load-failure callback, on the main thread. */
    public TTAdNative createAdNative(Context context) {
        return (slot, listener, timeout) -> new Handler(Looper.getMainLooper())
                .post(() -> listener.onSplashLoadFail(new CSJAdError(20001, "no ad")));
    }
}
