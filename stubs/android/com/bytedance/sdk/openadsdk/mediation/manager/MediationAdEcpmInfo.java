// Stand-in for the ad SDK's ecpm report of one ad (the ad SDK is not rebuilt here): the fields
// Community.reportEcpm reads.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Map;

public class MediationAdEcpmInfo {
    private final String sdkName, customSdkName, slotId, ecpm, errorMsg, requestId, ritType, abTestId,
            scenarioId, segmentId, channel, subChannel;
    private final int reqBiddingType;
    private final Map<String, String> customData;

    public MediationAdEcpmInfo(String sdkName, String customSdkName, String slotId, String ecpm, int reqBiddingType,
                               String errorMsg, String requestId, String ritType, String abTestId, String scenarioId,
                               String segmentId, String channel, String subChannel, Map<String, String> customData) {
        this.sdkName = sdkName;
        this.customSdkName = customSdkName;
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.reqBiddingType = reqBiddingType;
        this.errorMsg = errorMsg;
        this.requestId = requestId;
        this.ritType = ritType;
        this.abTestId = abTestId;
        this.scenarioId = scenarioId;
        this.segmentId = segmentId;
        this.channel = channel;
        this.subChannel = subChannel;
        this.customData = customData;
    }

    public String getSdkName() { return sdkName; }
    public String getCustomSdkName() { return customSdkName; }
    public String getSlotId() { return slotId; }
    public String getEcpm() { return ecpm; }
    public int getReqBiddingType() { return reqBiddingType; }
    public String getErrorMsg() { return errorMsg; }
    public String getRequestId() { return requestId; }
    public String getRitType() { return ritType; }
    public String getAbTestId() { return abTestId; }
    public String getScenarioId() { return scenarioId; }
    public String getSegmentId() { return segmentId; }
    public String getChannel() { return channel; }
    public String getSubChannel() { return subChannel; }
    public Map<String, String> getCustomData() { return customData; }
}
