/* Stand-in for the ad SDK (no ads are served): how an ad is loaded. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
