// Stands in for the GroMore mediation MediationAdEcpmInfo of the Pangle (CSJ) SDK: network "pangle", eCPM "0" (cents).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    public String getSdkName() {
        return "pangle";
    }

    public String getEcpm() {
        return "0";
    }
}
