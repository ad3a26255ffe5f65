/*
 * A text view that counts up from 0 to a target over 800 ms, after a 200 ms delay and slowing
 * toward the end, and shows each frame's value as a localized number or percent through
 * StringUtil. An optional callback runs when the animation ends.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.TextUtilsCompat;

import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import java.util.Locale;

public class CounterTextView extends AppCompatTextView {

    public CounterTextView(Context context) {
        // Both shorter constructors pass through to the three-argument one, with null attributes
        // and style 0 as defaults.
        this(context, null);
    }

    public CounterTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CounterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    public void setValueAnimated(long toValue, @Nullable Runnable onAnimationEnd) {
        setValueAnimated(toValue, onAnimationEnd, false);
    }

    public void setPercentAnimated(long toValue, @Nullable Runnable onAnimationEnd) {
        setValueAnimated(toValue, onAnimationEnd, true);
    }

    public void setValueAnimated(long toValue, @Nullable Runnable onAnimationEnd, boolean isPercent) {
        // Math.round has no long form, so toValue widens to float and comes back as an int: values
        // above 16,777,216 can land on a nearby float value, and those beyond the int range are
        // clamped.
        ValueAnimator animator = ValueAnimator.ofInt(0, Math.round(toValue));
        animator.setDuration(800);
        animator.setStartDelay(200);
        animator.setInterpolator(new DecelerateInterpolator());
        // isRtl is evaluated on every frame, and only for plain numbers; percents are formatted
        // without it.
        animator.addUpdateListener(animation ->
                setText(isPercent ?
                        StringUtil.getLocalizedPercent((int)animation.getAnimatedValue()) :
                        StringUtil.getLocalizedNumber((int)animation.getAnimatedValue(), isRtl())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A null callback is skipped; the adapter's onAnimationEnd also fires after a
                // cancel, so the callback runs then too.
                if (onAnimationEnd != null) {
                    onAnimationEnd.run();
                }
            }
        });
        animator.start();
    }

    private static boolean isRtl() {
        // Direction comes from the application's default locale, not from this view's own layout
        // direction.
        return TextUtilsCompat.getLayoutDirectionFromLocale(new Locale(LorrabexApplication.getInstance().getDefaultLocale())) == View.LAYOUT_DIRECTION_RTL;
    }
}
