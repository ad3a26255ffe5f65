/*
 * FrameLayout whose height is limited to a number of dp read from a styleable attribute. onMeasure
 * replaces the parent's height constraint with an at-most limit. onSizeChanged posts to a listener
 * whether the new height has reached that limit.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.R;

public class MaxHeightFrameLayout extends FrameLayout {

    /**
     * Read from index 0 of the MaxHeightFrameLayout styleable, defaulting to 0; the one-argument
     * constructor leaves it at 0.
     */
    private int maxHeightDp;
    private HeightListener mListener;

    public MaxHeightFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MaxHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaxHeightFrameLayout, 0, 0);

        try {
            maxHeightDp = a.getInteger(0, 0);
        } finally {
            a.recycle();
        }
    }

    public void setHeightListener(HeightListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded entirely; with maxHeightDp 0 the layout is limited
        // to 0 pixels.
        int heightMeasureSpecCustom = View.MeasureSpec.makeMeasureSpec(dpToPx(maxHeightDp), View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpecCustom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        // The h > 0 test keeps an empty layout from reporting that it has reached the maximum.
        // Callbacks are posted so the listener runs after the current layout pass.
        if (h >= dpToPx(maxHeightDp) && mListener != null && h > 0) {
            post(() -> mListener.onMaxHeightReached());
        } else if (mListener != null) {
            post(() -> mListener.maxHeightNotReached());
        }
    }

    private int dpToPx(int dp) {
        // The cast truncates: 100 dp at density 2.625 is 262.5 and becomes 262 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    public int getMaxHeightDp() {
        return maxHeightDp;
    }

    public void setMaxHeightDp(int maxHeightDp) {
        // The new limit applies the next time onMeasure runs.
        this.maxHeightDp = maxHeightDp;
        invalidate();
    }

    public interface HeightListener {
        void onMaxHeightReached();
        void maxHeightNotReached();
    }
}
