/*
 * Slides a text child sideways and cross-fades it as the content scrolls: hidden across the middle
 * of the range, visible near both ends, with its horizontal padding switched on the way.
 */
package com.lorrabex.lorrabex.presentation.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorrabex.lorrabex.R;

public class TextBehavior extends AbstractBehavior {

    private final float X_FACTOR = 0.2f;
    private int mStartXPosition;
    private int mFinalXPosition;

    public TextBehavior(Context context) {
        super(context);
    }

    public TextBehavior(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        if (dependency.getTag()==null)
            return false;

        initProperties(child);
        float percentage = calculatePercentage(dependency);
        // Nothing in this class sets mStartXPosition, so x is a fifth of the width times (1 - p);
        // width 500 and p 0.5 give 50.
        float x = (mStartXPosition + mFinalXPosition) * (1 - percentage);


        int padding = (int) child.getContext().getResources().getDimension(R.dimen.resource_collapsed_padding);
        child.setX(x);

        if ((percentage>0.2 &&percentage<0.5))
                child.setPadding(padding,0,padding,0);

        if ((percentage>0.5 &&percentage<0.8))
            child.setPadding(0,0,0,0);
        if ((percentage>0.8f)){
            float alpha = (percentage -0.8f)*5;
            child.setAlpha(alpha);
        }

        if ((percentage<0.2f)){
            // Alpha is 1 at p 0 and falls to 0 at 0.2; it stays 0 through 0.8, then climbs back to
            // 1 at p 1.
            float alpha = Math.abs(5*percentage-1);
            child.setAlpha(alpha);
        }

        if (percentage>=0.2f &&percentage<=0.8f){
            child.setAlpha(0f);
        }
        return true;
    }


    private void initProperties(View view) {
        // Retried while the width is 0, so a call before layout does not pin the offset at 0.
        if (mFinalXPosition == 0)
            mFinalXPosition = (int) (view.getWidth() * X_FACTOR);
    }
}
