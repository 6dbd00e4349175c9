// Stands in for the GroMore mediation MediationSplashManager of the Pangle (CSJ) SDK.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    void destroy();
}
