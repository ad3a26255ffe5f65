package com.lorrabex.lorrabex.presentation.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

import androidx.annotation.NonNull;

/**
 * White pause icon (two bars) that morphs into a play icon (a right-pointing triangle) and back.
 * Each bar turns into one half of the triangle.
 */
public class PlayPauseDrawable extends Drawable {

    private static final Property<PlayPauseDrawable, Float> PROGRESS =
            new Property<PlayPauseDrawable, Float>(Float.class, "progress") {
                @Override
                public Float get(PlayPauseDrawable drawable) {
                    return drawable.mProgress;
                }

                @Override
                public void set(PlayPauseDrawable drawable, Float value) {
                    drawable.mProgress = value;
                    drawable.invalidateSelf();
                }
            };

    /**
     * Corners (x, y) of both shapes in a unit square, left shape then right shape, each clockwise
     * from top left.
     */
    private static final float[] PAUSE = {0, 0, .35f, 0, .35f, 1, 0, 1, .65f, 0, 1, 0, 1, 1, .65f, 1};
    private static final float[] PLAY = {0, 0, .5f, .25f, .5f, .75f, 0, 1, .5f, .25f, 1, .5f, 1, .5f, .5f, .75f};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * 0 shows pause, 1 shows play.
     */
    private float mProgress;
    private boolean mIsPlay;

    public PlayPauseDrawable(Context context) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
    }

    public boolean isPlay() {
        return mIsPlay;
    }

    /**
     * Animates to the other icon; isPlay flips when the animation ends.
     */
    public Animator getPausePlayAnimator() {
        Animator animator = ObjectAnimator.ofFloat(this, PROGRESS, mIsPlay ? 0 : 1);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsPlay = !mIsPlay;
            }
        });
        return animator;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // The icon takes 40% of the smaller side, centred.
        float size = Math.min(bounds.width(), bounds.height()) * .4f;
        float left = bounds.exactCenterX() - size / 2;
        float top = bounds.exactCenterY() - size / 2;
        mPath.reset();
        for (int i = 0; i < PAUSE.length; i += 2) {
            float x = left + size * (PAUSE[i] + (PLAY[i] - PAUSE[i]) * mProgress);
            float y = top + size * (PAUSE[i + 1] + (PLAY[i + 1] - PAUSE[i + 1]) * mProgress);
            if (i % 8 == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
            if (i % 8 == 6) {
                mPath.close();
            }
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
