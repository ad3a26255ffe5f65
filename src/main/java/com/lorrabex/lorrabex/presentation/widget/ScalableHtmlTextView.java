package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.lorrabex.lorrabex.R;

/**
 * Auto-resizing variant of HtmlTextView: shrinks the text until it fits the view.
 */
@Deprecated
public class ScalableHtmlTextView extends HtmlTextView {

    /**
     * Two-dot suffix appended to the last visible line when text still overflows at the minimum
     * size.
     */
    private static final String mEllipsis = "..";
    public static final float MIN_TEXT_SIZE = 20f;

    // Minimum text size for this text view
    private float mMinTextSize = MIN_TEXT_SIZE;

    // Interface for resize notifications
    private AutoResizeTextView.OnTextResizeListener mTextResizeListener;

    private EllipsizeListener mEllipsizeListener;

    private boolean isEllipsized;

    private boolean mNeedsResize = false;
    private float mMaxTextSize = 0;
    /**
     * Field initializers run after the TextView constructor, so this captures the size already
     * applied from XML attributes.
     */
    private float mTextSize = getTextSize();
    private float mSpacingMult = 1.0f;
    private float mSpacingAdd = 0.0f;
    private boolean mAddEllipsis = true;

    // Interface for overriding last line ellipsis
    public interface EllipsizeListener {
        void onEllipsize(final boolean ellipsized);
    }

    public interface OnTextResizeListener {
        void onTextResize(TextView textView, final float oldSize, final float newSize);
    }

    public boolean isEllipsized() {
        return isEllipsized;
    }

    public void setEllipsizeListener(EllipsizeListener listener) {
        mEllipsizeListener = listener;
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        // Marks the view so the next onLayout measures the new text again.
        mNeedsResize = true;

        if (isEllipsized) {
            isEllipsized = false;
            if (mEllipsizeListener != null) {
                mEllipsizeListener.onEllipsize(false);
            }
        }

        // Since this view may be reused, it is good to reset the text size
        resetTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Re-register for a resize on the next layout pass
        if (w != oldw || h != oldh) {
            mNeedsResize = true;
        }
    }

    public void setOnResizeListener(AutoResizeTextView.OnTextResizeListener listener) {
        mTextResizeListener = listener;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // getTextSize() returns pixels, which is why resetTextSize() reapplies this value with
        // COMPLEX_UNIT_PX.
        mTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        mTextSize = getTextSize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Cached because every StaticLayout used for measuring must use the same spacing as the
        // view.
        mSpacingMult = mult;
        mSpacingAdd = add;
    }

    /**
     * Set the upper text size limit and invalidate the view
     */
    public void setMaxTextSize(float maxTextSize) {
        mMaxTextSize = maxTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * Return upper text size limit
     */
    public float getMaxTextSize() {
        return mMaxTextSize;
    }

    /**
     * Set the lower text size limit and invalidate the view
     */
    public void setMinTextSize(float minTextSize) {
        mMinTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * Return lower text size limit
     */
    public float getMinTextSize() {
        return mMinTextSize;
    }

    /**
     * Set flag to add ellipsis to text that overflows at the smallest text size
     */
    public void setAddEllipsis(boolean addEllipsis) {
        mAddEllipsis = addEllipsis;
    }

    /**
     * Return flag to add ellipsis to text that overflows at the smallest text
     * size
     */
    public boolean getAddEllipsis() {
        return mAddEllipsis;
    }

    /**
     * Reset the text to the original size
     */
    public void resetTextSize() {
        // Skips the reset while no base size is known, for example when onTextChanged runs during
        // the TextView constructor before fields are initialized.
        if (mTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            // The base size is also the upper limit, so a reset lets the text grow back to full
            // size.
            mMaxTextSize = mTextSize;
        }
    }

    /**
     * Resize the text size with default width and height
     */
    public void resizeText() {
        final int heightLimit = getHeight() - getPaddingBottom() - getPaddingTop();
        final int widthLimit = getWidth() - getPaddingLeft() - getPaddingRight();
        resizeText(widthLimit, heightLimit);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed || mNeedsResize) {
            // Compound padding includes drawable space, unlike resizeText(), which subtracts only
            // plain padding.
            int widthLimit = (r - l) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int heightLimit = (b - t) - getCompoundPaddingBottom() - getCompoundPaddingTop();
            resizeText(widthLimit, heightLimit);
        }
        // Resizing before super.onLayout lets this layout pass use the new size.
        super.onLayout(changed, l, t, r, b);
    }

    public ScalableHtmlTextView(Context context) {
        this(context, null);
    }

    public ScalableHtmlTextView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public ScalableHtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Replaces the MIN_TEXT_SIZE default with a dimension resource; getDimension returns
        // pixels.
        mMinTextSize = getContext().getResources().getDimension(R.dimen.text_size_small);
    }

    /**
     * Resize the text size with specified width and height
     */
    public void resizeText(int width, int height) {
        CharSequence text = getText();
        // Do not resize if the view does not have dimensions or there is no text
        if (text == null || text.length() == 0 || height <= 0 || width <= 0 || mTextSize == 0) {
            return;
        }

        // Get the text view's paint object
        TextPaint textPaint = getPaint();

        // Store the current text size
        float oldTextSize = textPaint.getTextSize();

        if (getTransformationMethod() != null) {
            // Measures the text as it will be shown (after any transformation such as all caps),
            // not the raw text.
            text = getTransformationMethod().getTransformation(text, this);
        }

        // Need to resize the text so it fits
        float targetTextSize = mTextSize;

        // Take word wrapping into account
        int textHeight;

        // Limit text to max size
        if (mMaxTextSize > 0) {
            // The target never exceeds the base size, even when the maximum is set higher.
            float maxTextSize = Math.min(mTextSize, mMaxTextSize);
            targetTextSize = maxTextSize;
        }

        textHeight = getTextHeight(text, textPaint, width, targetTextSize);

        while ((textHeight > height) && targetTextSize > mMinTextSize) {
            // Shrinks by 2px and clamps at the minimum. Example: base 30, minimum 20 tries 28, 26,
            // 24, 22, 20, and stops early once the text fits.
            targetTextSize = Math.max(targetTextSize - 2, mMinTextSize);
            textHeight = getTextHeight(text, textPaint, width, targetTextSize);
        }

        // If we had reached our minimum text size and still don't fit, append
        // ellipsis
        if (mAddEllipsis && targetTextSize == mMinTextSize && textHeight > height) {
            // Draw using a static layout
            TextPaint targetPaint = new TextPaint(textPaint);
            targetPaint.setTextSize(targetTextSize);
            StaticLayout layout = new StaticLayout(text, targetPaint, width,
                    Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, false);

            // Check that we have a least one line of rendered text
            if (layout.getLineCount() > 0) {
                // Since the line at the specific vertical position would be
                // cut off,
                // we must trim up to the previous line
                final int lastLine = layout.getLineForVertical(height) - 1;
                // If the text would not even fit on a single line, clear it
                if (lastLine < 0) {
                    // getLineForVertical(height) is the line crossing the bottom edge, so the line
                    // before it is the last fully visible one; if there is none, no text is kept.
                    setText("");
                }
                // Otherwise, trim to the previous line and add an ellipsis
                else {
                    final int start = layout.getLineStart(lastLine);
                    int end = layout.getLineEnd(lastLine);
                    float lineWidth = layout.getLineWidth(lastLine);
                    // Measured with a paint copy at the target size.
                    float ellipseWidth = targetPaint.measureText(mEllipsis);

                    // Trim characters off until we have enough room to draw the ellipsis
                    while (width < lineWidth + ellipseWidth) {
                        // Drops one character per pass and measures the line again from its start
                        // until the line plus the ellipsis fits the width.
                        end--;
                        lineWidth = targetPaint.measureText(text.subSequence(start, end + 1).toString());
                    }
                    // setText calls onTextChanged, which resets the size and sets mNeedsResize;
                    // the setTextSize call below then applies the target size, and the flag is
                    // cleared at the end.
                    setText(TextUtils.concat(text.subSequence(0, end), mEllipsis));
                    // This is the only place that sets the flag to true.
                    isEllipsized = true;

                    if (mEllipsizeListener != null) {
                        mEllipsizeListener.onEllipsize(true);
                    }
                }
            }
        }

        // Apply the new size and reset the line spacing
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
        // Reapplies the cached spacing so the view matches the measured layouts.
        setLineSpacing(mSpacingAdd, mSpacingMult);

        // Notify the listener if registered
        if (mTextResizeListener != null) {
            // oldTextSize is the paint's size before this pass, not the base size.
            mTextResizeListener.onTextResize(this, oldTextSize, targetTextSize);
        }

        // Reset force resize flag
        mNeedsResize = false;
    }

    // Set the text size of the text paint object and use a static layout to
    // render text off screen before measuring
    private int getTextHeight(CharSequence source, TextPaint paint, int width, float textSize) {
        // Update the text paint object
        TextPaint paintCopy = new TextPaint(paint);
        // Works on a copy so trying different sizes leaves the view's own paint unchanged.
        paintCopy.setTextSize(textSize);
        // Draw using a static layout
        StaticLayout layout = new StaticLayout(source, paintCopy, width, Layout.Alignment.ALIGN_NORMAL, mSpacingMult,
                mSpacingAdd, true);

        // This layout includes font padding, unlike the one used for ellipsizing.
        return layout.getHeight();
    }
}
