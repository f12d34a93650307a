package com.daltetro.mbxiaoyaxiao.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off. With sliding off, touches are neither intercepted
 * nor handled, so pages change only through setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    private boolean isSlidingEnable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingEnable(boolean slidingEnable) {
        isSlidingEnable = slidingEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSlidingEnable) {
            // Returning false leaves the touch unconsumed, so it goes back to the parent instead
            // of dragging pages.
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isSlidingEnable) {
            // Not intercepting lets child views of the page still receive their touches.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
