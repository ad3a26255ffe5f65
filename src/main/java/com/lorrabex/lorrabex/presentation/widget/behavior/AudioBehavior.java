/*
 * Collapses an audio player child into a compact bar as the content scrolls. init records the
 * child's size and position and the y of its play, progress and small-time views from the first
 * call after layout. Each dependency change then narrows the layout width, moves the child, fades
 * the duration, download title and progress bar out, fades the small time label in and shifts the
 * inner views. With only a plain Context constructor, it is created in code, as BehaviorProvider
 * does for "audio".
 */
package com.lorrabex.lorrabex.presentation.widget.behavior;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorrabex.lorrabex.R;

public class AudioBehavior extends AbstractBehavior {

    private Context mContext;
    //heights
    private float mOriginalHeight;
    private float mMinWidth;
    private float mMaxHeight;
    private float mMinPlayIconY;
    private float mMinProgressIconY;
    private float mOriginalProgressIconY;
    private float mOriginalPlayIconY;
    private float mOriginalSmallTextY;
    private float mMaxSmallTextY;

    //width
    private float mOriginalWidth;

    //axis
    private float mOriginalX, mOriginalY;
    /**
     * A flag rather than a 0 check, so a child at x 0 is still captured once; y uses 0 as its
     * unset mark and is re-read while it stays 0.
     */
    private boolean mOriginalXCaptured;

    AudioBehavior(Context context) {
        super(context);
        this.mContext = context;
    }

    private void init(View child) {

        //dynamic height
        if (mMinWidth == 0)
            mMinWidth = child.getHeight();
        if (mOriginalHeight == 0)
            mOriginalHeight = child.getHeight();
        if (mMaxHeight == 0) {
            mMaxHeight = child.getHeight() + mContext.getResources().getDimension(R.dimen.spacing_main);
        }
        //dynamic width
        if (mOriginalWidth == 0) {
            mOriginalWidth = child.getWidth();
        }
        //dynamic x
        if (!mOriginalXCaptured) {
            mOriginalX = child.getX();
            mOriginalXCaptured = true;
        }
        //dynamic y
        if (mOriginalY == 0) {
            mOriginalY = child.getY();
        }

        //Play icon original height
        if (mOriginalPlayIconY<=0){
            View playContainer = child.findViewById(R.id.flPlayPause);
            mOriginalPlayIconY = playContainer.getY();
            // The icon rises by spacing_simple as the percentage drops to 0.
            mMinPlayIconY = mOriginalPlayIconY - mContext.getResources().getDimension(R.dimen.spacing_simple);
        }
        //Progress icon original height
        if (mOriginalProgressIconY==0){
            View progressContainer = child.findViewById(R.id.rlProgressContainer);
            mOriginalProgressIconY = progressContainer.getY();
            mMinProgressIconY = mOriginalProgressIconY - mContext.getResources().getDimension(R.dimen.spacing_simple);
        }
        //Small time label original height
        if (mOriginalSmallTextY == 0) {
            mOriginalSmallTextY = child.findViewById(R.id.tvTimeSmall).getY();
            // Max equals original, so setSmallTextY's span is zero and the label stays at its
            // captured y.
            mMaxSmallTextY = mOriginalSmallTextY;
        }
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        if (dependency.getTag()==null)
            return false;

        init(child);
        float percentage = calculatePercentage(dependency);
        // The new width applies only after the layout pass requested in setWidth, so calculateX
        // below still reads the previous width.
        setWidth(child, percentage);
        float x = calculateX(child.getWidth(), percentage);
        float y = calculateY(percentage);
        moveView(child, x, y);
        View durationContainer = child.findViewById(R.id.llTimeContainer);
        decreaseAlpha(durationContainer, percentage);
        View downloadTextContainer = child.findViewById(R.id.tvDownloadTitle);
        decreaseAlpha(downloadTextContainer, percentage);
        View progressBar = child.findViewById(R.id.exo_progress);
        decreaseAlpha(progressBar, percentage);
        View smallerTime = child.findViewById(R.id.tvTimeSmall);
        increaseAlpha(smallerTime, percentage);
        View playIcon = child.findViewById(R.id.flPlayPause);
        setPlayIconY(playIcon,percentage);
        View progressIcon = child.findViewById(R.id.rlProgressContainer);
        setProgressIconY(progressIcon,percentage);
        View smallText = child.findViewById(R.id.tvTimeSmall);
        setSmallTextY(smallText,percentage);
        return true;
    }

    private void setProgressIconY(View progressIcon, float percentage) {
        // p 1 gives the captured y and p 0 gives spacing_simple above it; p 0.5 lifts it by half
        // that.
        float y = mMinProgressIconY + (mOriginalProgressIconY-mMinProgressIconY)*percentage;
        progressIcon.setY(y);
    }

    private void setSmallTextY(View view, float percentage) {
        float y = mOriginalSmallTextY + (mMaxSmallTextY-mOriginalSmallTextY)*percentage;
        view.setY(y);
    }

    private void setPlayIconY(View playContainer, float percentage) {
        if (mOriginalPlayIconY<=0)
            return;
        float y = mMinPlayIconY + (mOriginalPlayIconY - mMinPlayIconY)*percentage;
        playContainer.setY(y);
    }

    private void decreaseAlpha(View view, float percentage) {
        float alpha = 1f;
        if (percentage < 0.5f)
            alpha = 0f;
        else {
            alpha = (percentage - 0.5f) * 2;
        }
        view.setAlpha(alpha);
    }

    private void increaseAlpha(View view, float percentage) {
        // 1 - p: the small time label is invisible at the top and fully shown once collapsed.
        view.setAlpha(Math.abs(percentage - 1));
    }

    private void moveView(View child, float x, float y) {
        child.setX(x);
        child.setY(y);
    }

    private void setWidth(View child, float percentage) {
        child.setPivotX(0f);
        // Width runs from the child's first measured height at p 0 to its first measured width at
        // p 1, truncated to int; height 120, width 600 and p 0.5 give 120 + 240 = 360.
        int width = (int) (mMinWidth + (mOriginalWidth - mMinWidth) * percentage);
        child.getLayoutParams().width = width;
        child.requestLayout();
    }

    private float calculateX(float width, float percentage) {
        float freeSpace = mContext.getResources().getDimension(R.dimen.spacing_double);
        float bias = Math.abs(percentage - 1)*freeSpace;
        if (isRtl()) {
            float screenWidth = getScreenWidth();
            return mOriginalX + (percentage * screenWidth - width) - bias;
        }else
            return (mOriginalX*percentage)+bias;
    }

    private float calculateY(float percentage) {
        float freeSpace = mContext.getResources().getDimension(R.dimen.spacing_double);
        float bias = Math.abs(percentage - 1)*freeSpace;
        // y goes from the captured y at p 1 to spacing_double at p 0.
        float currentY = mOriginalY * percentage;
        return currentY+bias;
    }

}
