// Stands in for the GroMore mediation MediationRewardManager of the Pangle (CSJ) SDK: the full-screen manager's answers.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationRewardManager extends MediationFullScreenManager {
}
