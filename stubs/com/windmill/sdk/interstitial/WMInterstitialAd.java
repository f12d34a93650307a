// Stand-in for the WindMill ad SDK (not the real SDK): an interstitial ad. Before
// WindMillAd.startWithAppId every load fails; after it every load fills, and show() reports play
// start, play end and close. Callbacks are posted to the main looper; destroy() drops those not
// yet delivered.
package com.windmill.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.Map;

public class WMInterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        final boolean fills = WindMillAd.isStarted();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = fills;
                if (fills) {
                    listener.onInterstitialAdLoadSuccess(request.getPlacementId());
                } else {
                    listener.onInterstitialAdLoadError(new WindMillError("the SDK is not started"), request.getPlacementId());
                }
            }
        });
    }

    /**
     * Shows nothing and ignores activity and options; the real SDK opens the ad over the given
     * activity.
     */
    public void show(Activity activity, Map<String, String> options) {
        ready = false;
        final AdInfo info = new AdInfo(request.getPlacementId());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdPlayStart(info);
                listener.onInterstitialAdPlayEnd(info);
                listener.onInterstitialAdClosed(info);
            }
        });
    }

    public void destroy() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }
}
