/*
 * Grows a header child's layout height as the content scrolls, from its base height at percentage
 * 1 to 1.3 times it at 0.
 */
package com.lorrabex.lorrabex.presentation.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HeaderBehavior extends AbstractBehavior {

    private static final String TAG = "HeaderBehavior";
    private float mOriginalHeight;
    private float HEIGHT_FACTOR = 0.3f;


    public HeaderBehavior(Context input, AttributeSet set){
        super(input,set);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency.getTag()==null)
            return false;

        float percentage = calculatePercentage(dependency);
        setHeight(child,percentage);
        return true;
    }

    private void setHeight(View child, float percentage) {

        if (mOriginalHeight==0)
            mOriginalHeight = child.getMeasuredHeight();
        // The child's tag must be an Integer: a non-zero value replaces the base height on every
        // call, and a missing tag fails when unboxed.
        if (((Integer)child.getTag())!=0)
            mOriginalHeight = ((Integer)child.getTag()).intValue();

        // Example: base 200 and p 0.5 give 200 + 200 × 0.5 × 0.3 = 230.
        float newHeight = mOriginalHeight + mOriginalHeight*Math.abs(percentage-1) * HEIGHT_FACTOR;
        ViewGroup.LayoutParams params = child.getLayoutParams();
        params.height = (int)newHeight;
        child.requestLayout();
    }

}
