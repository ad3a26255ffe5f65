/*
 * A RelativeLayout that sets a transparent background when constructed and holds the geometry of a
 * large circle centred above the view, along with angle, point-count and overlap settings. Its
 * onDraw, onSizeChanged and dispatchDraw overrides only pass through to the superclass.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundedBottomLayout extends RelativeLayout {
    private float mSweepAngleDegrees;
    private float mStartAngleDegrees;

    private int mPoints;
    private boolean mOverlapPoints;

    private PointF mCenter;
    private float mRadius;

    public RoundedBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RoundedBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedBottomLayout(Context context) {
        this(context, null);
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);

        mCenter = new PointF();
        // The centre sits at mid-width, seven view heights above the top, and the radius is eight
        // heights, so the circle's lowest point lands on the bottom edge: for a height of 100 px,
        // y = -700 + 800 = 100.
        mCenter.set(getWidth() / 2, -7f * getHeight());
        mRadius = 8f * getHeight();
        mStartAngleDegrees = 0f;
        mSweepAngleDegrees = 180f;
        mPoints = 5;
        mOverlapPoints = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
