// Stand-in for the WindMill ad SDK (not the real SDK): a rewarded video. Before
// WindMillAd.startWithAppId every load fails; after it every load fills. Callbacks are posted to
// the main looper; show() reports play start, the reward (a fresh trans_id), play end and close.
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

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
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
        final String placementId = request == null ? null : request.getPlacementId();
        ready = false;
        if (!WindMillAd.isStarted()) {
            postLoadError(new WindMillError(WindMillError.ERROR_NOT_INIT,
                    "WindMill SDK is not started: call startWithAppId before loading ads"), placementId);
            return;
        }
        if (placementId == null || placementId.length() == 0) {
            postLoadError(new WindMillError(WindMillError.ERROR_INVALID_REQUEST,
                    "the reward ad request has no placement id"), placementId);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onVideoAdLoadSuccess(placementId);
                }
            }
        });
    }

    public void show(Activity activity, Map<String, String> options) {
        final String placementId = request == null ? null : request.getPlacementId();
        if (!ready || activity == null || activity.isFinishing()) {
            final WindMillError error = new WindMillError(WindMillError.ERROR_AD_NOT_READY,
                    !ready ? "the reward ad is not loaded or was already shown"
                            : "no live activity to show the reward ad in");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onVideoAdPlayError(error, placementId);
                    }
                }
            });
            return;
        }
        // An ad plays once; it has to be loaded again before the next show.
        ready = false;
        final AdInfo adInfo = new AdInfo(placementId);
        final WMRewardInfo rewardInfo = new WMRewardInfo(UUID.randomUUID().toString());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdPlayStart(adInfo);
                }
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoRewarded(adInfo, rewardInfo);
                }
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdPlayEnd(adInfo);
                }
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdClosed(adInfo);
                }
            }
        });
    }

    private void postLoadError(final WindMillError error, final String placementId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdLoadError(error, placementId);
                }
            }
        });
    }
}
