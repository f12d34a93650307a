/*
 * Shrinks a splash-ad view into the bottom-right corner of the window's decor view. One shared
 * instance takes the target size and margin from the first context's display metrics, and
 * setSplashEyeAdViewSize may replace that size before startZoomOut reads it. startZoomOut moves
 * the view into the decor view at the container's place and size. It then animates position and
 * scale for 300 ms and reports the start and end through AnimationCallBack.
 */
package com.daltetro.mbxiaoyaxiao.adv.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * 开屏点睛广告缩小动画: moves the splash eye-ad view into the decor view and shrinks it into the
 * bottom-right corner at the eye-ad size.
 */
public class SplashZoomOutManager {

    private static final int ANIMATION_DURATION = 300;

    private static SplashZoomOutManager instance;

    private int zoomOutWidth;
    private int zoomOutHeight;
    private final int zoomOutMargin;

    private View zoomOutView;

    public interface AnimationCallBack {
        void animationStart(int animationDuration);

        void animationEnd();
    }

    private SplashZoomOutManager(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 16 dp in pixels: a density of 3 gives a 48 px margin.
        zoomOutMargin = Math.round(16 * metrics.density);
        // Default eye-ad size: 16% of the screen width, 16:9.
        zoomOutWidth = Math.round(metrics.widthPixels * 0.16f);
        // At a screen width of 1080 px the width is round(172.8) = 173, and the height is 173 * 9
        // / 16 = 97 after integer division.
        zoomOutHeight = zoomOutWidth * 9 / 16;
    }

    public static synchronized SplashZoomOutManager getInstance(Context context) {
        // Later contexts are ignored, so the size and margin stay those taken from the first call.
        if (instance == null) {
            instance = new SplashZoomOutManager(context);
        }
        return instance;
    }

    public void setSplashEyeAdViewSize(int width, int height) {
        zoomOutWidth = width;
        zoomOutHeight = height;
    }

    /**
     * Moves view from its parent (the container it was shown in) into decorView at the same place
     * and size, then animates it into the bottom-right corner of decorView.
     */
    public void startZoomOut(final View view, ViewGroup decorView, ViewGroup container,
                             final AnimationCallBack animationCallBack) {
        zoomOutView = view;
        int[] viewLocation = new int[2];
        int[] decorLocation = new int[2];
        // The start place is the container's, not the view's own, and is made relative to the
        // decor view by subtracting the two screen positions.
        container.getLocationOnScreen(viewLocation);
        decorView.getLocationOnScreen(decorLocation);
        final float startX = viewLocation[0] - decorLocation[0];
        final float startY = viewLocation[1] - decorLocation[1];
        // At least 1 px, so the scales below never divide by zero when the container has not been
        // laid out yet.
        int startWidth = Math.max(1, container.getWidth());
        int startHeight = Math.max(1, container.getHeight());
        // Final top-left corner: 1080 - 48 - 173 = 859 for a decor view 1080 px wide.
        final float endX = decorView.getWidth() - zoomOutMargin - zoomOutWidth;
        final float endY = decorView.getHeight() - zoomOutMargin - zoomOutHeight;
        final float endScaleX = (float) zoomOutWidth / startWidth;
        final float endScaleY = (float) zoomOutHeight / startHeight;

        // A view that still has a parent cannot be added to another one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        decorView.addView(view, new ViewGroup.LayoutParams(startWidth, startHeight));
        // With the pivot at the top-left, scaling keeps the corner set by setX/setY fixed, so at
        // the end the view covers exactly the eye-ad rectangle.
        view.setPivotX(0);
        view.setPivotY(0);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // f runs from 0 to 1, eased by the animator's default interpolator, and each
                // property moves linearly in f.
                float f = (float) animation.getAnimatedValue();
                view.setX(startX + (endX - startX) * f);
                view.setY(startY + (endY - startY) * f);
                view.setScaleX(1f + (endScaleX - 1f) * f);
                view.setScaleY(1f + (endScaleY - 1f) * f);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animationCallBack.animationStart(ANIMATION_DURATION);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationCallBack.animationEnd();
            }
        });
        animator.start();
    }

    /**
     * Drops the view held for the zoom-out, so the singleton does not keep the activity alive.
     */
    public void clearStaticData() {
        zoomOutView = null;
    }
}
