/*
 * Shrinks and moves a video child as the content scrolls, and fades out its controller container.
 * Each dependency change first captures the child's metrics through init, then derives scale, x
 * and y from the scroll percentage and the captured x and y. The pivot is always at the top left,
 * whatever the layout direction.
 */
package com.lorrabex.lorrabex.presentation.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorrabex.lorrabex.R;

public class AttachmentVideoBehavior extends AbstractBehavior {

    private Context mContext;
    private final float SCALE_FACTOR = 0.33f;
    private float mOriginalX = Float.NaN, mOriginalY;
    private float mOriginalHeight;
    private float mMinWidth;
    private float mMaxHeight;
    private float mOriginalWidth;


    public AttachmentVideoBehavior(Context context) {
        super(context);
        this.mContext = context;
    }

    public AttachmentVideoBehavior(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
        this.mContext = context;
    }

    /**
     * Captures the child's metrics from the first call after layout. A value of 0 counts as not
     * captured (x uses NaN instead), so a child at y 0 is re-read on every call.
     */
    private void init(View child) {
        if (mMinWidth==0)
            mMinWidth = child.getHeight();

        if (mOriginalHeight==0)
            mOriginalHeight = child.getHeight();
        if (mMaxHeight==0){
            mMaxHeight = child.getHeight() + mContext.getResources().getDimension(R.dimen.spacing_main);
        }
        if (mOriginalWidth==0){
            mOriginalWidth = child.getWidth();
        }
        if (Float.isNaN(mOriginalX)){
            mOriginalX = child.getX();
        }
        if (mOriginalY==0){
            mOriginalY = child.getY();
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency.getTag()==null)
            return false;

        // Must run before the position math below, which reads mOriginalX and mOriginalY.
        init(child);
        float percentage = calculatePercentage(dependency);
        scaleView(child,percentage);
        float x = calculateX(child.getWidth(), percentage);
        float y = calculateY(percentage);
        moveView(child, x, y);
        // findViewById returns null when the child lacks this view, and setAlpha would then throw.
        View controllerContainer = child.findViewById(R.id.rlControllerContainer);
        decreaseAlpha(controllerContainer,percentage);
        return true;
    }


    private void scaleView(View child, float percentage){
        child.setPivotX(0);
        child.setPivotY(0);
        child.setScaleX(calculateScale(percentage));
        child.setScaleY(calculateScale(percentage));
    }

    private void decreaseAlpha(View child, float percentage) {
        float alpha = 1f;
        if (percentage<0.5f)
            alpha = 0f;
        else {
            // Controls are hidden for the lower half of the range and fade in linearly above it: p
            // 0.75 gives alpha 0.5, p 1 gives 1.
            alpha = (percentage-0.5f)*2;
        }
        child.setAlpha(alpha);
    }

    private void moveView(View child, float x, float y) {
        child.setX(x);
        child.setY(y);
    }

    private float calculateX(float width, float percentage) {
        float freeSpace = mContext.getResources().getDimension(R.dimen.spacing_double);
        float bias = Math.abs(percentage - 1)*freeSpace;
        if (isRtl()) {
            float screenWidth = getScreenWidth();
            // Same RTL formula as AttachmentBehavior, with the x captured in init and the unscaled
            // layout width.
            return mOriginalX + (percentage * screenWidth - width) - bias;
        }else
            return (mOriginalX*percentage)+bias;
    }

    private float calculateY(float percentage) {
        // y moves from the captured y at p 1 to spacing_double at p 0; captured y 200, spacing 32
        // and p 0.5 give 100 + 16 = 116.
        float freeSpace = mContext.getResources().getDimension(R.dimen.spacing_double);
        float bias = Math.abs(percentage - 1)*freeSpace;
        float currentY = mOriginalY * percentage;
        return currentY+bias;
    }

    private float calculateScale(float percentage) {
        // 1 - 0.67 × (1 - p): full size at p 1, 0.665 at p 0.5, 0.33 at p 0.
        return 1f - Math.abs(SCALE_FACTOR - 1) * Math.abs(percentage - 1);
    }
}
