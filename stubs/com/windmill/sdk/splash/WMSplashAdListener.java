// Stand-in for the WindMill ad SDK (not the real SDK): splash ad callbacks, all on the main
// thread.
package com.windmill.sdk.splash;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public interface WMSplashAdListener {

    void onSplashAdSuccessPresent(AdInfo adInfo);

    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdFailToLoad(WindMillError error, String placementId);

    void onSplashAdClicked(AdInfo adInfo);

    /** splashEyeAd is the small "eye" ad to keep on screen, or null when there is none. */
    void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd splashEyeAd);
}
