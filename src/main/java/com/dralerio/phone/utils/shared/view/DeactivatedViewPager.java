/*
 * Wraps the AndroidX ViewPager so page swipes can be turned off at run time. While the disable
 * flag is true, both touch hooks return false without calling the parent class, so a drag can
 * neither start nor continue a page change. canScrollHorizontally reports false in every state.
 */
package com.dralerio.phone.utils.shared.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off.
 */
public class DeactivatedViewPager extends ViewPager {
    /**
     * Read on every touch event and unboxed by the ternaries below, so it must never hold null.
     */
    private Boolean disable = false;
    public DeactivatedViewPager(Context context) {
        super(context);
    }

    public DeactivatedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here passes the gesture to child views instead of the pager claiming it.
        return disable ? false : super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without delegating also drops any drag the pager had already begun
        // tracking.
        return disable ? false : super.onTouchEvent(ev);
    }

    /**
     * True blocks swiping and false restores it; passing null makes the next touch event throw
     * when the flag is unboxed.
     */
    public void disableScroll(Boolean swipeMode) {
        disable = swipeMode;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {

        // False no matter what the flag holds, so parent or nested scroll containers are always
        // told this view has no horizontal scroll room.
        return false;
    }
}
