/*
 * Base for CoordinatorLayout behaviors that animate a child as the content scroll view scrolls.
 * calculatePercentage turns the scroll offset into a value from 1 at the top down to 0 at a
 * maximum offset, and subclasses derive scale, position, size or alpha from it. The maximum offset
 * and the screen width are each computed once per instance and cached.
 */
package com.lorrabex.lorrabex.presentation.widget.behavior;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.lorrabex.lorrabex.R;

public class AbstractBehavior extends CoordinatorLayout.Behavior<View> {

    private Context mContext;
    private float mMaxOffset = -1;
    private int mWidth;

    public AbstractBehavior(Context context) {
        mContext = context;
    }

    public AbstractBehavior(Context context,AttributeSet attributeSet) {
        mContext = context;
    }

    protected Context getContext() {
        return mContext;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only a visible view with this id counts, and calculatePercentage casts it to
        // NestedScrollView, so the id must belong to one.
        return dependency.getId() == R.id.vScrollingContent && dependency.getVisibility() == View.VISIBLE;

    }

    protected float calculatePercentage(View dependency) {
        NestedScrollView nestedScrollView = (NestedScrollView) dependency;
        initMaxScroll(nestedScrollView);
        float offset = nestedScrollView.getScrollY();
        if (offset > mMaxOffset)
            return 0f;
        // Example: with mMaxOffset 300 and scrollY 150 the result is |0.5 - 1| = 0.5; scrollY 0
        // gives 1, and anything past 300 gives 0.
        return Math.abs(offset / mMaxOffset - 1);
    }

    private void initMaxScroll(NestedScrollView nestedScrollView) {
        if (mMaxOffset != -1)
            return;
        View view = nestedScrollView.findViewById(R.id.flContainer);
        int margin = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
        int height = view.getMinimumHeight();
        // Top margin plus minimum height of the container, less the scroll view's height, floored
        // at 150 px so the divisor is never tiny or negative; that floor also means -1 is never
        // stored again.
        mMaxOffset = margin + height - nestedScrollView.getHeight();
        if (mMaxOffset < 150) {
            mMaxOffset = 150;
        }
    }


    protected boolean isRtl(){
        return mContext.getResources().getConfiguration().getLayoutDirection()==View.LAYOUT_DIRECTION_RTL;
    }

    protected int getScreenWidth() {
        if (mWidth == 0) {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            mWidth = size.x;
        }
        return mWidth;
    }
}
