// Stand-in for the WindMill ad SDK (not the real SDK): an ad request.
package com.windmill.sdk.banner;

import java.util.Map;

public class WMBannerAdRequest {

    private final String placementId;

    public WMBannerAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
