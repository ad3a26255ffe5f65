/*
 * A RelativeLayout that measures itself and its children as a box with a fixed width:height ratio,
 * read from XML styleable attributes with a 16:9 default. onMeasure takes the full available width
 * unless the resulting height would overflow a bounded height, in which case it fits by height.
 * Both final sizes are passed as EXACTLY to the normal RelativeLayout measuring.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lorrabex.lorrabex.R;

public class AspectRatioView extends RelativeLayout {

    private static final int DEFAULT_WIDTH_RATIO = 16;

    private static final int DEFAULT_HEIGHT_RATIO = 9;

    private int mWidthRatio;

    private int mHeightRatio;

    public AspectRatioView(Context context) {
        this(context, null);
    }

    public AspectRatioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioView);
        // Attribute indexes within the AspectRatioView styleable: 1 = width ratio, 0 = height ratio
        mWidthRatio = ta.getInt(1, DEFAULT_WIDTH_RATIO);
        mHeightRatio = ta.getInt(0, DEFAULT_HEIGHT_RATIO);
        // Returns the TypedArray to the system for reuse; it must come after both reads.
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Both ratios must be non-zero, since each is used as a divisor here or below. Example:
        // width 1080 at 16:9 gives 1080 * 9 / 16 = 607.
        int calculatedHeight = originalWidth * mHeightRatio / mWidthRatio;

        int finalWidth, finalHeight;

        // A bounded height (AT_MOST or EXACTLY) that the computed height exceeds switches to
        // fitting by height: with 1080x500 available, 607 > 500, so width becomes 500 * 16 / 9 =
        // 888 and height 500. With an UNSPECIFIED height the width-based size always wins.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
                && calculatedHeight > originalHeight) {
            finalWidth = originalHeight * mWidthRatio / mHeightRatio;
            finalHeight = originalHeight;
        } else {
            finalWidth = originalWidth;
            finalHeight = calculatedHeight;
        }

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY)
        );
    }
}
