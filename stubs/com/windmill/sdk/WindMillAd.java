// Stand-in for the WindMill ad SDK (not the real SDK): the SDK entry point. It only remembers
// whether startWithAppId was called; the ad classes fail every load before that and fill every
// load after it.
package com.windmill.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class WindMillAd {

    private static final String TAG = "WindMillAd";

    private static WindMillAd sInstance;

    /** Whether startWithAppId has been called (reset it to false to get a "not started" SDK). */
    private static boolean sStarted;

    private String appId;
    private boolean adult;
    private boolean debugEnable;
    private boolean personalizedAdvertisingOn;

    private WindMillAd() {
    }

    public static synchronized WindMillAd sharedAds() {
        if (sInstance == null) {
            sInstance = new WindMillAd();
        }
        return sInstance;
    }

    /**
     * The real SDK asks for phone/location permissions here; the stand-in needs none, so it only
     * logs the request.
     */
    public static void requestPermission(Activity activity) {
        Log.d(TAG, "requestPermission from " + (activity == null ? "null" : activity.getClass().getSimpleName())
                + ": the stand-in needs no permission");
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

    /** Starts the SDK; every ad request made after this fills. */
    public boolean startWithAppId(Context context, String appId) {
        if (context == null || appId == null || appId.length() == 0) {
            return false;
        }
        this.appId = appId;
        sStarted = true;
        return true;
    }

    /** Used by the stand-in ad classes: true once startWithAppId has succeeded. */
    public static boolean isStarted() {
        return sStarted;
    }

    @Override
    public String toString() {
        return "WindMillAd{appId=" + appId + ", started=" + sStarted + ", adult=" + adult
                + ", debug=" + debugEnable + ", personalized=" + personalizedAdvertisingOn + "}";
    }
}
