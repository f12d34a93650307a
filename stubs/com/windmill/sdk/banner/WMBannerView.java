// Stand-in for the WindMill ad SDK (not the real SDK): a banner ad view, here a plain grey 320x50dp
// box. Before WindMillAd.startWithAppId every load fails; after it every load fills and is shown.
// Callbacks are posted to the main looper; destroy() drops those not yet delivered.
package com.windmill.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMBannerView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WMBannerAdListener listener;
    private boolean autoAnimation;
    private boolean ready;

    public WMBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setAutoAnimation(boolean autoAnimation) {
        this.autoAnimation = autoAnimation;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Fill depends only on isStarted and the placement id is never checked, unlike the real SDK,
     * which fails unknown placements.
     */
    public void loadAd(final WMBannerAdRequest request) {
        final boolean fills = WindMillAd.isStarted();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = fills;
                if (fills) {
                    listener.onAdLoadSuccess(request.getPlacementId());
                    listener.onAdShown(new AdInfo(request.getPlacementId()));
                } else {
                    listener.onAdLoadError(new WindMillError("the SDK is not started"), request.getPlacementId());
                }
            }
        });
    }

    public void destroy() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(320 * density), widthMeasureSpec),
                resolveSize(Math.round(50 * density), heightMeasureSpec));
    }
}
