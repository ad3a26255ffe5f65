/*
 * Draws an animated loading indicator: a cyan disc with a black outline and 64 small black dots
 * that swing back and forth through the centre and wind around it. The point animator moves a
 * shared radius back and forth, and for each frame it schedules one delayed update per dot on a
 * Handler. The shape animator separately changes the angular spacing that those updates read.
 * Everything, including both animators, is rebuilt in init whenever the size changes. Detaching
 * cancels the animators and clears pending Handler work, and re-attaching restarts the animators.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class DemoProgress extends View {

    /**
     * One dot is drawn per point, so this is both the list size and the divisor for the angle
     * step.
     */
    private final int POINTS_COUNT = 64;
    /**
     * Duration in milliseconds of one point sweep; the shape animator runs ten times longer.
     */
    private final int SPEED = 1000;
    private int mSize;
    private Paint mPaint;
    private Paint mBackgroundPaint;
    private Paint mStrokePaint;
    private Point mCenter;
    private Handler mHandler;
    private List<PointF> mPoints;
    /**
     * Multiplier on the per-dot angle step, set by mShapeAnimator between 2 and 8.
     */
    private float mShape;
    private float mCircleSize;
    private ValueAnimator mPointAnimator;
    private ValueAnimator mShapeAnimator;

    public DemoProgress(Context context) {
        this(context, null, 0);
    }


    public DemoProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DemoProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the view square by using the width spec for both dimensions.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenter = new Point(w / 2, h / 2);
        // Leaves an 8 pixel margin on each side, so the outline stroke is not clipped at the view
        // edge.
        mSize = w - 16;
        init();
    }

    /**
     * Cancels the previous animators and clears the previous Handler first, so repeated size
     * changes never leave two animation loops running.
     */
    private void init() {
        stopAnimations();
        mHandler = new Handler();
        mPoints = new ArrayList<>();
        for (int i = 0; i < POINTS_COUNT; i++) {
            mPoints.add(new PointF());
        }

        // Integer division: a 200 pixel size gives a dot radius and stroke width of 2.
        mCircleSize = mSize / 100;

        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);

        mStrokePaint = new Paint();
        mStrokePaint.setColor(Color.BLACK);
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mCircleSize);

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(Color.CYAN);
        mBackgroundPaint.setAntiAlias(true);

        // With mSize 200 and mCircleSize 2, the sweep runs from 2 to 198.
        int end = (int) (mSize - mCircleSize);
        mPointAnimator = ObjectAnimator.ofInt((int) mCircleSize, end);
        mPointAnimator.setDuration(SPEED);
        mPointAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mPointAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mPointAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mPointAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Subtracting half the range centres the sweep on zero: with end 198, values
                // 2..198 become radii -97..99, so a negative radius puts a dot on the opposite
                // side of the centre.
                int centre = (int) animation.getAnimatedValue() - end / 2;
                for (int i = 0; i < mPoints.size(); i++) {
                    int finalI = i;
                    // Each point follows with a small delay to produce a trailing effect.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 360 / 64 is integer division and gives 5 degrees per index, so at
                            // mShape 2 the dots span up to 630 degrees and at mShape 8 up to 2520
                            // degrees.
                            float angle = finalI * mShape * (360 / mPoints.size());
                            float x = (float) (mCenter.x + centre * Math.cos(Math.toRadians(angle)));
                            float y = (float) (mCenter.y + centre * Math.sin(Math.toRadians(angle)));
                            mPoints.get(finalI).set(x, y);
                        }
                    }, 15 * i);
                }
                // Redraws with whatever positions the earlier delayed tasks have already set; the
                // ones posted here show on later frames.
                invalidate();
            }
        });
        mPointAnimator.start();


        mShapeAnimator = ObjectAnimator.ofFloat(2f, 8f);
        mShapeAnimator.setDuration(SPEED * 10);
        mShapeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mShapeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mShapeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mShapeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mShape = (float) animation.getAnimatedValue();
            }
        });
        mShapeAnimator.start();

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filled disc and outline share the same radius, half of mSize.
        canvas.drawCircle(mCenter.x, mCenter.y, mSize/2, mBackgroundPaint);
        canvas.drawCircle(mCenter.x, mCenter.y, mSize/2, mStrokePaint);
        for (PointF point : mPoints) {
            canvas.drawCircle(point.x, point.y, mCircleSize, mPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animators exist only after the first size change, and onDetachedFromWindow cancels
        // them, so only previously created animators are restarted here.
        if (mPointAnimator != null && !mPointAnimator.isStarted()) {
            mPointAnimator.start();
        }
        if (mShapeAnimator != null && !mShapeAnimator.isStarted()) {
            mShapeAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimations();
        super.onDetachedFromWindow();
    }

    private void stopAnimations() {
        if (mPointAnimator != null) {
            mPointAnimator.cancel();
        }
        if (mShapeAnimator != null) {
            mShapeAnimator.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
