/*
 * A radio button that hides the standard button drawable and draws a caller-supplied drawable
 * itself, centered horizontally and placed by vertical gravity. Checking it animates the drawable
 * up to 1.1x scale about the view's center and fades in a SRC_ATOP tint built from the highlight
 * components; unchecking runs both back. The animators write mScaleX, mScaleY and the drawable's
 * color filter, and onDraw reads the scale on each invalidate.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public class CenteredRadioButton extends RadioButton implements CompoundButton.OnCheckedChangeListener {

    private final float SCALE_NORMAL = 1f;
    private final float SCALE_INCREASED = 1.1f;
    private final float ALPHA_ZERO = 0f;
    /**
     * Alpha on the 0-255 scale, cast to int for Color.argb.
     */
    private final float ALPHA_FULL = 255f;
    private final int RED_HIGHLIGHTED = 249;
    private final int GREEN_HIGHLIGHTED = 143;
    private final int BLUE_HIGHLIGHTED = 0;
    private final int ANIMATION_DURATION = 150;
    private ValueAnimator mTintAnimator;
    private ValueAnimator mScaleAnimator;
    private Drawable mDrawable;
    private float mScaleX = SCALE_NORMAL;
    private float mScaleY = SCALE_NORMAL;
    private float mHalfHeight;
    private float mHalfWidth;

    public CenteredRadioButton(Context context) {
        super(context);
        // The view listens to its own checked changes to start the animations.
        setOnCheckedChangeListener(this);
        this.setBackground(getContext().getDrawable(android.R.color.transparent));
        // Programmatic instances get a transparent background and fill the parent; the XML
        // constructor leaves both to attributes.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public CenteredRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener(this);
    }


    private void onCheck() {
        scale(SCALE_NORMAL, SCALE_INCREASED);
        addTint(ALPHA_ZERO, ALPHA_FULL);
    }

    private void onUnCheck() {
        scale(SCALE_INCREASED, SCALE_NORMAL);
        addTint(ALPHA_FULL, ALPHA_ZERO);
    }

    /**
     * Must be called before the checked state changes, since the tint update listener uses
     * mDrawable without a null check.
     */
    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
        // The real button drawable is made transparent so only mDrawable appears, drawn in onDraw.
        setButtonDrawable(android.R.color.transparent);
    }

    void addTint(float from, float to) {
        // Each call starts a new 150 ms animator; every frame sets the tint alpha from the
        // animated value.
        mTintAnimator = ValueAnimator.ofFloat(from, to);
        mTintAnimator.setDuration(ANIMATION_DURATION);
        mTintAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mTintAnimator.addUpdateListener(
                valueAnimator -> {
                    final float value = (float) valueAnimator.getAnimatedValue();
                    mDrawable.setColorFilter(
                            Color.argb((int) value, RED_HIGHLIGHTED, GREEN_HIGHLIGHTED, BLUE_HIGHLIGHTED),
                            PorterDuff.Mode.SRC_ATOP);
                });
        mTintAnimator.start();
    }

    void scale(float from, float to) {
        mScaleAnimator = ValueAnimator.ofFloat(from, to);
        mScaleAnimator.setDuration(ANIMATION_DURATION);
        mScaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScaleAnimator.addUpdateListener(
                animator -> {
                    mScaleX = (float) animator.getAnimatedValue();
                    mScaleY = (float) animator.getAnimatedValue();
                    // invalidate makes onDraw apply the new scale.
                    invalidate();
                });
        mScaleAnimator.start();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Integer division happens before widening, so a 45px height gives a pivot of 22, not
        // 22.5.
        mHalfHeight = height / 2;
        mHalfWidth = width / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super draws the text first, so the scale set below affects only mDrawable.
        super.onDraw(canvas);
        if (mDrawable == null) {
            return;
        }
        // Copying the view's state lets a state-list drawable follow checked and pressed.
        mDrawable.setState(getDrawableState());
        int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        final int drawableHeight = mDrawable.getIntrinsicHeight();
        // TOP or any unmatched gravity keeps the drawable at the top edge; CENTER_VERTICAL with
        // height 100 and a 40px drawable gives top 30.
        int top = 0;
        switch (verticalGravity) {
            case Gravity.BOTTOM:
                top = getHeight() - drawableHeight;
                break;
            case Gravity.CENTER_VERTICAL:
                top = (getHeight() - drawableHeight) / 2;
                break;
        }
        // Scaling about the center makes the drawable grow evenly on all sides.
        canvas.scale(mScaleX, mScaleY, mHalfWidth, mHalfHeight);
        final int drawableWidth = mDrawable.getIntrinsicWidth();
        // Horizontal placement ignores gravity: width 100 and a 40px drawable give left 30 and
        // right 70.
        int left = (getWidth() - drawableWidth) / 2;
        int right = left + drawableWidth;
        int bottom = top + drawableHeight;
        mDrawable.setBounds(left, top, right, bottom);
        mDrawable.draw(canvas);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked()) {
            onUnCheck();
        } else {
            onCheck();
        }
    }
}
