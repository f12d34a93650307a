// Stand-in for the WindMill ad SDK (not the real SDK): what the ad callbacks report about an ad.
package com.windmill.sdk.models;

public class AdInfo {

    private final String placementId;

    public AdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** The stand-in serves each placement from one waterfall named after it. */
    public String getAggreWaterfallId() {
        return placementId;
    }
}
