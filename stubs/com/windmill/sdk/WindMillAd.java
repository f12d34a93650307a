// Stand-in for the WindMill ad SDK (not the real SDK): the SDK entry point. It only remembers whether
// startWithAppId was called: the ad classes fail every load before that and fill every load after it.
package com.windmill.sdk;

import android.app.Activity;
import android.content.Context;

public class WindMillAd {

    private static WindMillAd sInstance;
    private static boolean sStarted;

    private boolean adult;
    private boolean debugEnable;
    private boolean personalizedAdvertisingOn;

    public static synchronized WindMillAd sharedAds() {
        if (sInstance == null) {
            sInstance = new WindMillAd();
        }
        return sInstance;
    }

    public static void requestPermission(Activity activity) {
        // The real SDK asks for permissions here; the stand-in needs none.
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
    }

    public void setPersonalizedAdvertisingOn(boolean personalizedAdvertisingOn) {
        this.personalizedAdvertisingOn = personalizedAdvertisingOn;
    }

    /**
     * Ignores context and appId; the real SDK initialises with that app id.
     */
    public void startWithAppId(Context context, String appId) {
        sStarted = true;
    }

    /** Used by the stand-in's ad classes. */
    public static boolean isStarted() {
        return sStarted;
    }
}
