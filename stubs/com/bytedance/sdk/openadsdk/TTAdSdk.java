// Stands in for the Pangle (CSJ) SDK's TTAdSdk (com.bytedance.sdk.openadsdk, with GroMore mediation): no network.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
