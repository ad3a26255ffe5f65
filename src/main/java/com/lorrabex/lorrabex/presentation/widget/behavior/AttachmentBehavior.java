/*
 * Shrinks and slides an attached child toward the corner as the content scrolls. Each dependency
 * change turns the scroll percentage into a scale from 1 down to 0.3 and into x and y positions
 * measured from the child's first-seen coordinates. The scale is applied with the pivot on the
 * leading edge.
 */
package com.lorrabex.lorrabex.presentation.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorrabex.lorrabex.R;

public class AttachmentBehavior extends AbstractBehavior {

    private static final String TAG = "AttachmentBehavior";
    private Context mContext;
    private final float SCALE_FACTOR = 0.3f;
    private float mOriginalX = Float.NaN;
    private float mOriginalY = Float.NaN;


    public AttachmentBehavior(Context context) {
        super(context);
        this.mContext = context;
    }

    public AttachmentBehavior(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
        this.mContext = context;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // A dependency with no tag is skipped, and false tells CoordinatorLayout the child did not
        // change.
        if (dependency.getTag()==null)
            return false;

        float percentage = calculatePercentage(dependency);
        float scale = calculateScale(percentage);
        scaleView(child, scale);
        // getWidth returns the unscaled layout width, so the RTL position uses the full width even
        // after the scale above.
        float x = calculateX(child.getWidth(), percentage,child.getX());
        float y = calculateY(percentage,child.getY());
        moveView(child, x, y);
        return true;
    }


    private void moveView(View child, float x, float y) {
        child.setX(x);
        child.setY(y);
    }

    protected void scaleView(View child, float scale) {
        // Pivot on the leading edge, the right edge in RTL, so shrinking keeps that edge in place.
        if (isRtl())
            child.setPivotX(child.getWidth());
        else child.setPivotX(0);
        child.setPivotY(0f);
        child.setScaleX(scale);
        child.setScaleY(scale);
    }

    /**
     * The x of the first call is kept, because the child's own x changes as it is moved. In LTR, x
     * runs from mOriginalX at 1 to spacing_double at 0.
     */
    private float calculateX(float width, float percentage, float x) {
        if (Float.isNaN(mOriginalX))
            mOriginalX = x;

        float freeSpace = mContext.getResources().getDimension(R.dimen.spacing_double);
        float bias = Math.abs(percentage - 1)*freeSpace;
        if (isRtl()){
            float screenWidth = getScreenWidth();
            // At p 1 this gives mOriginalX + screenWidth - width; the screen-width term fades out
            // as p falls, reaching mOriginalX - width - spacing_double at 0.
            return mOriginalX + (percentage*screenWidth - width)-bias;
        }else
            return (mOriginalX*percentage)+bias;
    }

    /**
     * Same as x: y runs from the y of the first call at 1 down to spacing_main at 0.
     */
    private float calculateY(float percentage, float y) {

        if (Float.isNaN(mOriginalY))
            mOriginalY = y;
        float freeSpace = mContext.getResources().getDimension(R.dimen.spacing_main);
        float bias = Math.abs(percentage - 1) * freeSpace;
        float currentY = mOriginalY * percentage;
        return currentY+bias;
    }

    private float calculateScale(float percentage) {
        // 1 - 0.7 × (1 - p): p 1 gives 1, p 0.5 gives 0.65, p 0 gives 0.3.
        return 1f - Math.abs(SCALE_FACTOR - 1) * Math.abs(percentage - 1);
    }
}
