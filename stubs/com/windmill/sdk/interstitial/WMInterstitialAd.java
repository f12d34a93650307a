// Stand-in for the WindMill ad SDK (not the real SDK): an interstitial ad. Before
// WindMillAd.startWithAppId every load fails; after it every load fills. Callbacks are posted to
// the main looper; show() reports play start, play end and close.
package com.windmill.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.Map;

public class WMInterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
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
        final String placementId = request == null ? null : request.getPlacementId();
        ready = false;
        if (!WindMillAd.isStarted()) {
            postLoadError(new WindMillError(WindMillError.ERROR_NOT_INIT,
                    "WindMill SDK is not started: call startWithAppId before loading ads"), placementId);
            return;
        }
        if (placementId == null || placementId.length() == 0) {
            postLoadError(new WindMillError(WindMillError.ERROR_INVALID_REQUEST,
                    "the interstitial ad request has no placement id"), placementId);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onInterstitialAdLoadSuccess(placementId);
                }
            }
        });
    }

    public void show(Activity activity, Map<String, String> options) {
        final String placementId = request == null ? null : request.getPlacementId();
        if (!ready || activity == null || activity.isFinishing()) {
            final WindMillError error = new WindMillError(WindMillError.ERROR_AD_NOT_READY,
                    !ready ? "the interstitial ad is not loaded or was already shown"
                            : "no live activity to show the interstitial ad in");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onInterstitialAdPlayError(error, placementId);
                    }
                }
            });
            return;
        }
        // An ad plays once; it has to be loaded again before the next show.
        ready = false;
        final AdInfo adInfo = new AdInfo(placementId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdPlayStart(adInfo);
                }
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdPlayEnd(adInfo);
                }
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdClosed(adInfo);
                }
            }
        });
    }

    private void postLoadError(final WindMillError error, final String placementId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdLoadError(error, placementId);
                }
            }
        });
    }
}
