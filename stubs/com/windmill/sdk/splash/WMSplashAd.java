// Stand-in for the WindMill ad SDK (not the real SDK): a splash ad. Before WindMillAd.startWithAppId
// every load fails; after it every load fills, and showAd puts a plain grey view in the container,
// reports present, then takes it away and reports close with no eye ad. Callbacks are posted to the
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

    private final Handler handler = new Handler(Looper.getMainLooper());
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
        final boolean fills = WindMillAd.isStarted();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = fills;
                if (fills) {
                    listener.onSplashAdSuccessLoad(request.getPlacementId());
                } else {
                    listener.onSplashAdFailToLoad(new WindMillError("the SDK is not started"), request.getPlacementId());
                }
            }
        });
    }

    public void showAd(final ViewGroup container) {
        ready = false;
        final AdInfo info = new AdInfo(request.getPlacementId());
        final View adView = new View(activity);
        adView.setBackgroundColor(Color.LTGRAY);
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Present and close fire in one posted task here; the real splash stays on screen
                // until its countdown ends or is skipped.
                listener.onSplashAdSuccessPresent(info);
                container.removeView(adView);
                listener.onSplashClosed(info, null);
            }
        });
    }
}
