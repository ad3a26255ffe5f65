/*
 * Draws a spinner of concentric arcs, one per bar, each rotating at its own speed, with an
 * optional tinted drawable in the middle. init reads the styled attributes, creates one angle
 * holder per bar and starts one endless ValueAnimator per bar; each animator writes its bar's
 * angle and invalidates the view. onSizeChanged builds one square per bar from the width, and
 * onDraw strokes an arc in each square starting at that bar's angle. Animators are cancelled on
 * detach and restarted on attach.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.lorrabex.lorrabex.R;

import java.util.ArrayList;
import java.util.List;

public class RotatingProgressView extends View {

    private final int ANIMATION_TIME = 600;

    private int mDiameter;
    private int mBarCount;
    private float mBarGap;
    private int mBarSweep;

    private float mInnerRadius;
    private float mDrawablePadding;

    private Paint mArcPaint;

    private List<RectF> mRectangles;
    private List<FloatHolder> mAngles;
    private List<ValueAnimator> mAnimators;

    private Drawable mDrawable;

    public RotatingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public RotatingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotatingProgressView(Context context) {
        this(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        mAnimators = new ArrayList<>();

        int arcColor;
        float strokeWidth;

        // Attributes are read by position within R.styleable.ProgressView: 0 color, 1 bar count, 2
        // gap, 3 sweep, 4 stroke width, 5 drawable, 6 drawable padding, 7 inner radius.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ProgressView, 0, 0
        );


        try {
            arcColor = a.getColor(0, Color.BLACK);
            // A color of 0 falls back to branding_primary_dark.
            if (arcColor == 0)
                arcColor = ContextCompat.getColor(context, R.color.branding_primary_dark);

            strokeWidth = a.getDimension(4, 2.0f);

            mBarCount = a.getInteger(1, 1);
            mBarGap = a.getDimension(2, 2.0f);
            mBarSweep = a.getInteger(3, 80);

            mInnerRadius = a.getDimension(7, 20.0f);
            mDrawable = a.getDrawable(5);
            mDrawablePadding = a.getDimension(6, 20.0f);
        } finally {
            a.recycle();
        }

        if (mDrawable != null) {
            // mDiameter is still 0 here, so the bounds are centered on the origin, and onDraw
            // moves the canvas origin to the center before drawing. With an inner radius of 30 and
            // a padding of 10, the bounds are (-20, -20, 20, 20), a 40-pixel square around the
            // center.
            int top = (int) ((float) (mDiameter / 2) - mInnerRadius + mDrawablePadding);
            int bottom = (int) ((mDiameter / 2) + mInnerRadius - mDrawablePadding);
            mDrawable.setBounds(top, top, bottom, bottom);
            mDrawable.setColorFilter(arcColor, PorterDuff.Mode.SRC_IN);
        }

        mRectangles = new ArrayList<>();
        mAngles = new ArrayList<>();

        mArcPaint = new Paint();
        mArcPaint.setColor(arcColor);
        mArcPaint.setStrokeWidth(strokeWidth);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setAntiAlias(true);

        // The angles must exist before any animator starts, because each update listener writes
        // into mAngles by index.
        for (int i = 0; i < mBarCount; i++) {
            mAngles.add(new FloatHolder(0));
        }
        for (int i = 0; i < mBarCount; i++) {
            animate(i);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ValueAnimator a : mAnimators) {
            // Animators cancelled in onDetachedFromWindow are restarted here; ones that are still
            // started from init are left alone.
            if (!a.isStarted())
                a.start();
        }
        // Set up proper drawable color
        setColor(ContextCompat.getColor(getContext(), R.color.branding_primary_light));
    }

    public void setColor(int color) {
        mArcPaint.setColor(color);
        if (mDrawable != null)
            mDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    // Rotates the bar at the given index endlessly; outer bars turn more slowly.
    void animate(int index) {
        final int i = index;
        // The angle runs from 1 to 365 degrees, and the duration is 600 ms times (index + 1), so
        // bar 0 turns once in 600 ms and bar 2 in 1800 ms.
        final ValueAnimator a = ValueAnimator.ofFloat(1.0f, 365.0f);
        a.setDuration(600 * i + 600);
        a.setRepeatMode(ValueAnimator.RESTART);
        a.setRepeatCount(ValueAnimator.INFINITE);
        a.setInterpolator(new LinearInterpolator());
        mAnimators.add(a);
        a.addUpdateListener(updatedAnimation -> {
            // The listener captures index i, so each animator moves only its own bar's angle.
            mAngles.get(i).setValue((Float) updatedAnimation.getAnimatedValue());
            invalidate();
        });
        a.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the animators stops angle updates and redraws for the detached view.
        for (ValueAnimator a : mAnimators) {
            a.cancel();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the width is used: the height passed to super is replaced by w, and mDiameter is
        // the width, so the spinner is sized from the width alone.
        super.onSizeChanged(w, w, oldw, oldh);
        mDiameter = w;
        initRectangles();
    }

    private void initRectangles() {
        mRectangles.clear();
        for (int i = 0; i < mBarCount; i++) {
            // Bar i gets a square centered at mDiameter / 2 with half-side mInnerRadius + mBarGap
            // * i; for a 200-pixel width, radius 20 and gap 10, bar 0 spans 80 to 120 and bar 1
            // spans 70 to 130.
            float left = ((float) (mDiameter / 2) - mInnerRadius - mBarGap * (float) i);
            float right = ((float) (mDiameter / 2) + mInnerRadius + mBarGap * (float) i);
            RectF r = new RectF(left, left, right, right);
            mRectangles.add(r);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (RectF r : mRectangles) {
            // indexOf pairs each square with the angle of the same bar; the arc starts at that
            // angle and sweeps mBarSweep degrees without joining the center.
            canvas.drawArc(r, mAngles.get(mRectangles.indexOf(r)).getValue(), mBarSweep, false, mArcPaint);
        }
        // Moves the origin to the center, so the origin-centered drawable bounds from init land in
        // the middle of the view.
        canvas.translate(mDiameter / 2, mDiameter / 2);
        if (mDrawable != null) {
            mDrawable.draw(canvas);
        }
    }

    /**
     * Mutable float box, so an update listener can change a list entry in place.
     */
    private class FloatHolder {
        private float value;

        public FloatHolder(float value) {
            this.value = value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }
}
