/*
 * Draws a round play/pause button: a filled circle in an animatable background color, with a
 * PlayPauseDrawable painted on top. onSizeChanged sizes the drawable and, on API 21 and later,
 * clips the view to an oval; onDraw paints the circle and then the drawable. toggle and
 * toggleInstantly both go through selfToggle, which runs a background-color animation and the
 * drawable's own animator together in one AnimatorSet. The play state lives in the drawable and is
 * read back through isPlaying.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class PlayPauseView extends FrameLayout {
    /**
     * Wraps the private getColor and setColor so ObjectAnimator can drive the background color;
     * each animation frame lands in setColor, which invalidates the view.
     */
    private static final Property<PlayPauseView, Integer> COLOR =
            new Property<PlayPauseView, Integer>(Integer.class, "color") {

                @Override
                public Integer get(PlayPauseView object) {
                    return object.getColor();
                }

                @Override
                public void set(PlayPauseView object, Integer value) {
                    object.setColor(value);
                }
            };

    private static final long PLAY_PAUSE_ANIMATION_DURATION = 200;
    private final Paint mPaint = new Paint();
    private int mBackgroundColor;
    private final PlayPauseDrawable mDrawable;
    private int mWidth;
    private int mHeight;
    private final int mPauseBackgroundColor;
    private final int mPlayBackgroundColor;
    private AnimatorSet mAnimatorSet;

    public PlayPauseView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this call the background circle would never
        // be painted.
        setWillNotDraw(false);

        mBackgroundColor = 0;
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mDrawable = new PlayPauseDrawable(context);
        // The view is the drawable's callback, so the drawable's invalidations reach this view;
        // verifyDrawable below accepts it.
        mDrawable.setCallback(this);

        mPauseBackgroundColor = 0;
        mPlayBackgroundColor = 0;
        // Runs the same animation pair with zero duration, so the drawable and the background hold
        // their end values from construction.
        toggleInstantly();
    }

    public boolean isPlaying() {
        return mDrawable.isPlay();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawable covers the whole view; the oval outline clip below keeps its corners inside
        // the circle.
        mDrawable.setBounds(0, 0, w, h);
        mWidth = w;
        mHeight = h;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new ViewOutlineProvider() {

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
            setClipToOutline(true);
        }
    }

    private void setColor(int color) {
        mBackgroundColor = color;
        invalidate();
    }

    private int getColor() {
        return mBackgroundColor;
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        // Returning true for mDrawable lets its invalidateSelf calls schedule a redraw of this
        // view.
        return who == mDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(mBackgroundColor);
        // The circle uses the shorter side as its diameter and is centered: a 100x60 view gives
        // radius 30 at (50, 30).
        float s = Math.min(mWidth, mHeight);

        float radius = s / 2;
        canvas.drawCircle(mWidth / 2f, mHeight / 2f, radius, mPaint);
        mDrawable.draw(canvas);
    }

    public void toggleInstantly() {
        selfToggle(0);
    }

    public void toggle() {
        selfToggle(PLAY_PAUSE_ANIMATION_DURATION);
    }

    private void selfToggle(long duration) {
        // Cancelling the running set first stops two sets from writing the color and the drawable
        // at the same time.
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        mAnimatorSet = new AnimatorSet();
        // The current state chooses the target: playing animates toward mPauseBackgroundColor,
        // otherwise toward mPlayBackgroundColor. Only an end value is given, so the start value is
        // read through COLOR's getter.
        boolean isPlaying = mDrawable.isPlay();
        ObjectAnimator backgroundColorAnimator = ObjectAnimator.ofInt(this, COLOR,
                isPlaying ? mPauseBackgroundColor : mPlayBackgroundColor);
        // ArgbEvaluator blends each color channel separately; plain int interpolation of the
        // packed value would pass through unrelated colors.
        backgroundColorAnimator.setEvaluator(new ArgbEvaluator());
        Animator otherAnimator = mDrawable.getPausePlayAnimator();
        mAnimatorSet.setInterpolator(new DecelerateInterpolator());
        // Duration and interpolator set on the AnimatorSet apply to both child animators, so a
        // duration of 0 makes both jump to their end.
        mAnimatorSet.setDuration(duration);
        mAnimatorSet.playTogether(backgroundColorAnimator, otherAnimator);
        mAnimatorSet.start();
    }
}
