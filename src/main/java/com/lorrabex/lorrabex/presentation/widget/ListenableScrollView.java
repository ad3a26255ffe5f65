/*
 * NestedScrollView that reports ongoing movement to a listener. Flings and scroll changes post a
 * checker that compares the current scroll offset with the previous one. While they differ it
 * notifies the listener and schedules itself again 32 ms later, and once the offset stops changing
 * the checker stops.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ListenableScrollView extends NestedScrollView {

    /**
     * Roughly two frames at 60 fps between checks.
     */
    private static final int DELAY_MILLIS = 32;

    private Runnable mScrollChecker;
    private OnFlingListener mFlingListener;
    private int mPreviousPosition;

    public ListenableScrollView(Context context) {
        this(context, null, 0);
    }

    public ListenableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListenableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Polls the scroll position until it settles, notifying the listener while it moves.
        mScrollChecker = () -> {
            int newPosition = getScrollY();
            // Equal offsets on two consecutive checks count as settled. Every scroll change posts
            // another checker, so several can be queued at once.
            if (mPreviousPosition - newPosition == 0) {
                removeCallbacks(mScrollChecker);
            } else {
                mPreviousPosition = getScrollY();
                if (mFlingListener != null) {
                    mFlingListener.flinging(ListenableScrollView.this);
                }
                postDelayed(mScrollChecker, DELAY_MILLIS);
            }
        };
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        // Polling starts after super.fling so the first check can already see the fling's
        // movement.
        post(mScrollChecker);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        post(mScrollChecker);
    }

    public void setOnFlingListener(OnFlingListener flingListener) {
        this.mFlingListener = flingListener;
    }

    public interface OnFlingListener {
        void flinging(NestedScrollView nestedScrollView);
    }
}
