/* Stand-in for the ad SDK (no ads are served): the ad loader. */
package com.bytedance.sdk.openadsdk;

public interface y {
    /** Splash results: c loaded, b rendered and ready to show, a render failure, d load failure. */
    interface a {
        void c(e_2 ad);

        void a(e_2 ad, c_2 error);

        void b(e_2 ad);

        void d(c_2 error);
    }

    void loadSplashAd(b slot, a listener, int timeoutMillis);
}
