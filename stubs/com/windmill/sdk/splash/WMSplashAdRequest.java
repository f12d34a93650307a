// Stand-in for the WindMill ad SDK (not the real SDK): an ad request.
package com.windmill.sdk.splash;

import java.util.Map;

public class WMSplashAdRequest {

    private final String placementId;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
