/* Stand-in for the ad SDK (no ads are served): a splash ad. */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface e_2 {
    /** a shown, b clicked, c closed. */
    interface a {
        void a(e_2 ad);

        void b(e_2 ad);

        void c(e_2 ad, int closeType);
    }

    void showSplashView(ViewGroup container);

    void setSplashAdListener(a listener);
}
