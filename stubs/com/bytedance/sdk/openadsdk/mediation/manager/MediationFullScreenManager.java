// Stands in for the GroMore mediation MediationFullScreenManager of the Pangle (CSJ) SDK: always ready.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationFullScreenManager {
    private final MediationAdEcpmInfo ecpm = new MediationAdEcpmInfo();

    public boolean isReady() {
        return true;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ecpm;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public void destroy() {
    }
}
