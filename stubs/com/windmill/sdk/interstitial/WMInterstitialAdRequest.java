// Stand-in for the WindMill ad SDK (not the real SDK): an ad request.
package com.windmill.sdk.interstitial;

import java.util.Map;

public class WMInterstitialAdRequest {

    private final String placementId;

    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
