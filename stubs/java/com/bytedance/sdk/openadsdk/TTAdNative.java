/* Stand-in for the ad SDK (no ads are served): the ad loader. */
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    /** Splash results: loaded, rendered and ready to show, render failure, load failure. */
    interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);
    }

    void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis);
}
