// Stand-in for the WindMill ad SDK (not the real SDK): a banner ad view, here a plain grey
// 320x50dp box. Before WindMillAd.startWithAppId every load fails; after it every load fills.
// Callbacks are posted to the main looper: load success, then onAdShown once the view is attached.
package com.windmill.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMBannerView extends View {

    private static final int WIDTH_DP = 320;
    private static final int HEIGHT_DP = 50;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WMBannerAdListener listener;
    private boolean autoAnimation;
    private String placementId;
    private boolean ready;
    private boolean shownReported;

    public WMBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        // Added to a container without layout params it keeps its own 320x50dp size, centred.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Whether the SDK animates from one refreshed ad to the next; kept only as a setting, since
     * the stand-in never refreshes its one ad.
     */
    public void setAutoAnimation(boolean autoAnimation) {
        this.autoAnimation = autoAnimation;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd(WMBannerAdRequest request) {
        final String requestedId = request == null ? null : request.getPlacementId();
        ready = false;
        shownReported = false;
        if (!WindMillAd.isStarted()) {
            postLoadError(new WindMillError(WindMillError.ERROR_NOT_INIT,
                    "WindMill SDK is not started: call startWithAppId before loading ads"), requestedId);
            return;
        }
        if (requestedId == null || requestedId.length() == 0) {
            postLoadError(new WindMillError(WindMillError.ERROR_INVALID_REQUEST,
                    "the banner ad request has no placement id"), requestedId);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                placementId = requestedId;
                ready = true;
                if (listener != null) {
                    listener.onAdLoadSuccess(requestedId);
                }
                reportShownIfAttached();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShownIfAttached();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (WIDTH_DP * density + 0.5f), widthMeasureSpec);
        int height = resolveSize((int) (HEIGHT_DP * density + 0.5f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /** Reports onAdShown once per loaded ad, when it is loaded and on screen. */
    private void reportShownIfAttached() {
        if (!ready || shownReported || !isAttachedToWindow()) {
            return;
        }
        shownReported = true;
        final AdInfo adInfo = new AdInfo(placementId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShown(adInfo);
                }
            }
        });
    }

    private void postLoadError(final WindMillError error, final String requestedId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoadError(error, requestedId);
                }
            }
        });
    }
}
