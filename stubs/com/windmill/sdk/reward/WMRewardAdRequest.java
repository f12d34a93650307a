// Stand-in for the WindMill ad SDK (not the real SDK): an ad request.
package com.windmill.sdk.reward;

import java.util.Map;

public class WMRewardAdRequest {

    private final String placementId;

    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
