// Stands in for the GroMore mediation MediationSplashManager of the Pangle (CSJ) SDK: the full-screen manager's answers.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationSplashManager extends MediationFullScreenManager {
}
