// Stands in for the GroMore mediation MediationNativeManager of the Pangle (CSJ) SDK: the full-screen manager's answers.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationFullScreenManager {
}
