/*
 * An image view whose height follows the drawable's intrinsic aspect ratio at the measured width,
 * with FIT_XY so the image stretches to fill exactly that box. Every constructor sets that scale
 * type.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AspectRatioImageView extends AppCompatImageView {

    public AspectRatioImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        // Only a drawable with a positive intrinsic width takes the ratio path, which keeps the
        // division below from dividing by zero; otherwise normal measuring applies.
        if (d != null && d.getIntrinsicWidth() > 0) {

            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Width falls back from the measure spec to the layout params width, then to the
            // drawable's own width; MATCH_PARENT and WRAP_CONTENT are negative, so they fall
            // through as well.
            if (width <= 0) width = this.getLayoutParams().width;
            if (width <= 0) width = d.getIntrinsicWidth();
            // Example: width 300 with a 200x100 drawable gives 300 * 100 / 200 = 150; integer
            // division rounds down.
            int height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();

            setMeasuredDimension(width, height);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
