// Stand-in for the WindMill ad SDK (not the real SDK): what the ad callbacks report about the ad
// shown; it carries the placement id the ad was requested for.
package com.windmill.sdk.models;

public class AdInfo {

    private final String placementId;

    public AdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** The stand-in serves each placement from a single waterfall named after the placement. */
    public String getAggreWaterfallId() {
        return placementId;
    }

    @Override
    public String toString() {
        return "AdInfo{placementId=" + placementId + "}";
    }
}
