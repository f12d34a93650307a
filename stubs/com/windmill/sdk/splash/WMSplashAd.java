// Stand-in for the WindMill ad SDK (not the real SDK): a splash ad. Before
// WindMillAd.startWithAppId every load fails; after it every load fills. showAd puts a plain view
// in the container and reports present, then close with no eye ad. Callbacks are posted to the
// main looper.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMSplashAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;
    private boolean ready;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /** Loads without showing; onSplashAdSuccessLoad tells when showAd may be called. */
    public void loadAdOnly() {
        final String placementId = getPlacementId();
        ready = false;
        if (!WindMillAd.isStarted()) {
            postFail(new WindMillError(WindMillError.ERROR_NOT_INIT,
                    "WindMill SDK is not started: call startWithAppId before loading ads"));
            return;
        }
        if (placementId == null || placementId.length() == 0) {
            postFail(new WindMillError(WindMillError.ERROR_INVALID_REQUEST,
                    "the splash ad request has no placement id"));
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onSplashAdSuccessLoad(placementId);
                }
            }
        });
    }

    public void showAd(final ViewGroup container) {
        if (!ready || container == null) {
            postFail(new WindMillError(WindMillError.ERROR_AD_NOT_READY,
                    !ready ? "the splash ad is not loaded or was already shown"
                            : "no container to show the splash ad in"));
            return;
        }
        // An ad shows once; it has to be loaded again before the next show.
        ready = false;
        final AdInfo adInfo = new AdInfo(getPlacementId());
        final View adView = new View(activity != null ? activity : container.getContext());
        adView.setBackgroundColor(Color.LTGRAY);
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashAdSuccessPresent(adInfo);
                }
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adView.getParent() == container) {
                    container.removeView(adView);
                }
                if (listener != null) {
                    // The stand-in never leaves an eye ad behind.
                    listener.onSplashClosed(adInfo, null);
                }
            }
        });
    }

    private String getPlacementId() {
        return request == null ? null : request.getPlacementId();
    }

    private void postFail(final WindMillError error) {
        final String placementId = getPlacementId();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashAdFailToLoad(error, placementId);
                }
            }
        });
    }
}
