package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.util.StringUtil;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

/**
 * Simple class for handling view to display count and max value.
 *
 */
public class CounterTextView extends HtmlTextView {

    /**
     * Maximum value.
     */
    private int mMaxValue = 0;

    /**
     * Minimum value
     */
    private int mMinValue = 0;

    /**
     * Current count. Will be shown as first part of text.
     */
    private int mCount = 0;

    public CounterTextView(Context context) {
        super(context);
        previewInit();
    }

    public CounterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewInit();
    }

    public CounterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        previewInit();
    }

    /**
     * Initializes a counter.
     *
     * @param minValue the required min length of text.
     * @param maxValue the max length of text.
     */
    public void init(int minValue, int maxValue) {
        mMinValue = minValue;
        mMaxValue = maxValue;
        updateCounter(0);
        // This runs after updateCounter, so the last call wins. The counter always starts in the
        // error colour, even when 0 is within range, such as with min 0.
        setCounterTextColor(true);
    }

    /**
     * Updates a counter with given count and <code>maxValue</code>
     *
     * @see #init(int, int)
     */
    public void updateCounter(int count) {
        mCount = count;
        // Example: count 12 with max 256 reads "12 / 256", with digits localized when the app is
        // RTL.
        String textToBeSet = String.format(
                "%s / %s",
                StringUtil.getLocalizedNumber(count, LorrabexApplication.isRtl()),
                StringUtil.getLocalizedNumber(mMaxValue, LorrabexApplication.isRtl()));
        setText(textToBeSet);
        setCounterTextColor(!isCountValid());
    }

    /**
     * Determines that count is valid & min <= count <= max.
     * @return true if count is valid, otherwise - false.
     */
    public boolean isCountValid() {
        // Both bounds are inclusive. With min 10 and max 256, counts 10 and 256 are valid and 9 is
        // not.
        return mCount >= mMinValue && mCount <= mMaxValue;
    }

    private void previewInit() {
        if (isInEditMode()) {
            // Only in the layout editor preview, where the counter shows "0 / 256".
            init(0, 256);
        }
    }

    private void setCounterTextColor(boolean hasError) {
        int resColor =
                hasError ? R.color.open_question_counter_view_error :
                           R.color.open_question_counter_view_success;
        setTextColor(ContextCompat.getColor(getContext(), resColor));
    }
}
