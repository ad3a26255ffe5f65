/*
 * Keeps a base text size and flags a resize whenever the text, the view size or the minimum
 * changes. The next onLayout then measures the text with StaticLayout at decreasing sizes until
 * its height fits the space inside the compound paddings. Each text change first restores the base
 * size, so shrinking always starts again from the base rather than from the last shrunk size. Size
 * changes made during a resize go through super.setTextSize, so they never replace the base.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorrabex.lorrabex.R;

/**
 * TextView that shrinks its text in 2px steps, down to a minimum size, until it fits the view.
 * Same algorithm as ScalableHtmlTextView on a plain text view.
 */
public class AutoResizeTextView extends AppCompatTextView {

    public interface OnTextResizeListener {
        void onTextResize(TextView textView, float oldSize, float newSize);
    }

    /**
     * In pixels. It starts as the text_size_small dimension and is changed only by setMinTextSize.
     */
    private float mMinTextSize;
    /**
     * Size set by XML or setTextSize; each resize starts from it.
     */
    private float mTextSize;
    /**
     * Set by text, size and minimum changes, and cleared only after a resize actually runs.
     */
    private boolean mNeedsResize;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getTextSize returns pixels, so mTextSize is always a pixel size.
        mTextSize = getTextSize();
        mMinTextSize = getResources().getDimension(R.dimen.text_size_small);
    }

    public void setMinTextSize(float minTextSize) {
        mMinTextSize = minTextSize;
        mNeedsResize = true;
        requestLayout();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Whatever unit the caller used, the base is stored as the resulting pixel size.
        mTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        mNeedsResize = true;
        // Zero while the TextView constructor sets the initial text.
        if (mTextSize > 0) {
            // Resets the drawn size to the base so the next measurement begins from it. Going
            // through super leaves mTextSize untouched.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real change of width or height flags a resize.
        if (w != oldw || h != oldh) {
            mNeedsResize = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || mNeedsResize) {
            // The compound paddings include any compound drawables, so the text is fitted to the
            // space left beside them.
            resizeText((right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                    (bottom - top) - getCompoundPaddingTop() - getCompoundPaddingBottom());
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private void resizeText(int width, int height) {
        CharSequence text = getText();
        // An early return leaves mNeedsResize set, so a later layout with text and a real size
        // still resizes.
        if (text == null || text.length() == 0 || width <= 0 || height <= 0 || mTextSize <= 0) {
            return;
        }
        // Measures the text as displayed, for example after a transformation such as all caps.
        if (getTransformationMethod() != null) {
            text = getTransformationMethod().getTransformation(text, this);
        }
        float size = mTextSize;
        // With a base of 30px and a minimum of 25px, the sizes tried are 30, 28, 26 and then 25,
        // the last clamped by Math.max. At 25 the loop stops, even if the text is still too tall.
        while (getTextHeight(text, width, size) > height && size > mMinTextSize) {
            size = Math.max(size - 2, mMinTextSize);
        }
        // super keeps mTextSize as the starting size for the next resize.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mNeedsResize = false;
    }

    private int getTextHeight(CharSequence text, int width, float size) {
        // The view's paint is copied so measuring does not change the size it draws with.
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(size);
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), true).getHeight();
    }
}
