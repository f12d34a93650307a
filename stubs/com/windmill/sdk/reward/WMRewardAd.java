// Stand-in for the WindMill ad SDK (not the real SDK): a rewarded video. Before
// WindMillAd.startWithAppId every load fails; after it every load fills, and show() reports play
// start, the reward (a fresh trans_id), play end and close. Callbacks are posted to the main looper.
package com.windmill.sdk.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.Map;
import java.util.UUID;

public class WMRewardAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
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
                    listener.onVideoAdLoadSuccess(request.getPlacementId());
                } else {
                    listener.onVideoAdLoadError(new WindMillError("the SDK is not started"), request.getPlacementId());
                }
            }
        });
    }

    public void show(Activity activity, Map<String, String> options) {
        ready = false;
        final AdInfo info = new AdInfo(request.getPlacementId());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // All four callbacks fire in one posted task here; the real SDK spreads them over
                // the video's playback.
                listener.onVideoAdPlayStart(info);
                listener.onVideoRewarded(info, new WMRewardInfo(UUID.randomUUID().toString()));
                listener.onVideoAdPlayEnd(info);
                listener.onVideoAdClosed(info);
            }
        });
    }
}
