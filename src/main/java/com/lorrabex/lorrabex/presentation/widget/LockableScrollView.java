/*
 * ScrollView whose scrolling can be switched off. While locked it refuses the initial touch and
 * never intercepts, so gestures are not taken from child views and the view does not scroll.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {

    /**
     * False by default, so scrolling stays off until setScrollingEnabled(true) is called.
     */
    private boolean mScrollable = false;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollingEnabled(boolean enabled) {
        mScrollable = enabled;
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:

                if (mScrollable) return super.onTouchEvent(ev);
                // Always false here: the view declines the gesture, so later events of the same
                // gesture are not sent to it.
                return mScrollable;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When unlocked, the default interception lets drags be stolen from children for
        // scrolling.
        if (!mScrollable) return false;
        else return super.onInterceptTouchEvent(ev);
    }

}
