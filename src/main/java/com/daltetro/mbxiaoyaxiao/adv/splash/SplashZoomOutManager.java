package com.daltetro.mbxiaoyaxiao.adv.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

/**
 * 开屏点睛广告缩小动画: moves the splash eye-ad view into the decor view and shrinks it into the
 * bottom-right corner at the eye-ad size.
 */
public class SplashZoomOutManager {

    private static final int ANIMATION_DURATION = 300;
    private static final int MARGIN_DP = 16;

    private static SplashZoomOutManager instance;

    private int zoomOutWidth;
    private int zoomOutHeight;
    private final int zoomOutMargin;
    private final int screenWidth;
    private final int screenHeight;

    private View zoomOutView;
    private ViewGroup zoomOutDecorView;
    private ValueAnimator zoomOutAnimator;

    public interface AnimationCallBack {
        void animationStart(int animationDuration);

        void animationEnd();
    }

    private SplashZoomOutManager(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        zoomOutMargin = Math.round(MARGIN_DP * metrics.density);
        // Default eye-ad size: 16% of the screen width, 16:9.
        zoomOutWidth = Math.max(1, Math.round(Math.min(screenWidth, screenHeight) * 0.16f));
        zoomOutHeight = Math.max(1, zoomOutWidth * 9 / 16);
    }

    public static synchronized SplashZoomOutManager getInstance(Context context) {
        if (instance == null) {
            instance = new SplashZoomOutManager(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * Size the eye-ad view ends at; sizes that are not positive are ignored.
     */
    public void setSplashEyeAdViewSize(int width, int height) {
        if (width > 0 && height > 0) {
            zoomOutWidth = width;
            zoomOutHeight = height;
        }
    }

    /**
     * Moves view from its parent into decorView at the place it had on screen and animates it into
     * the bottom-right corner of decorView. container is where the view was shown; its size is the
     * start size when the view itself has not been laid out.
     */
    public void startZoomOut(final View view, final ViewGroup decorView, ViewGroup container,
                             final AnimationCallBack animationCallBack) {
        if (view == null || decorView == null) {
            if (animationCallBack != null) {
                animationCallBack.animationStart(0);
                animationCallBack.animationEnd();
            }
            return;
        }
        if (zoomOutAnimator != null) {
            zoomOutAnimator.cancel();
        }
        // One eye ad at a time: a previous one still sitting in its decor view goes.
        if (zoomOutView != null && zoomOutView != view && zoomOutDecorView != null
                && zoomOutView.getParent() == zoomOutDecorView) {
            zoomOutDecorView.removeView(zoomOutView);
        }
        zoomOutView = view;
        zoomOutDecorView = decorView;

        // Start bounds, relative to the decor view.
        int[] viewLocation = new int[2];
        int[] decorLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        decorView.getLocationOnScreen(decorLocation);
        int startWidth = view.getWidth();
        int startHeight = view.getHeight();
        if (startWidth <= 0 || startHeight <= 0) {
            View sizeSource = container != null && container.getWidth() > 0 ? container : decorView;
            startWidth = sizeSource.getWidth();
            startHeight = sizeSource.getHeight();
            sizeSource.getLocationOnScreen(viewLocation);
        }
        int decorWidth = decorView.getWidth() > 0 ? decorView.getWidth() : screenWidth;
        int decorHeight = decorView.getHeight() > 0 ? decorView.getHeight() : screenHeight;
        if (startWidth <= 0 || startHeight <= 0) {
            startWidth = decorWidth;
            startHeight = decorHeight;
        }
        final float startX = viewLocation[0] - decorLocation[0];
        final float startY = viewLocation[1] - decorLocation[1];
        final float endX = decorWidth - zoomOutMargin - zoomOutWidth;
        final float endY = decorHeight - zoomOutMargin - zoomOutHeight;
        final float endScaleX = (float) zoomOutWidth / startWidth;
        final float endScaleY = (float) zoomOutHeight / startHeight;

        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        decorView.addView(view, new ViewGroup.LayoutParams(startWidth, startHeight));
        view.setPivotX(0);
        view.setPivotY(0);
        view.setX(startX);
        view.setY(startY);

        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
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
                if (animationCallBack != null) {
                    animationCallBack.animationStart(ANIMATION_DURATION);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (zoomOutAnimator == animator) {
                    zoomOutAnimator = null;
                }
                if (animationCallBack != null) {
                    animationCallBack.animationEnd();
                }
            }
        });
        zoomOutAnimator = animator;
        animator.start();
    }

    /**
     * Drops the views held for the zoom-out, so the singleton does not keep the activity alive.
     */
    public void clearStaticData() {
        zoomOutView = null;
        zoomOutDecorView = null;
        zoomOutAnimator = null;
    }
}
