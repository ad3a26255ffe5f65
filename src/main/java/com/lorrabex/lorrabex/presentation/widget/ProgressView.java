/*
 * Subclass of AVLoadingIndicatorView that forwards each of the three standard view constructors
 * unchanged, so the library indicator can be used under this package's widget name.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.wang.avi.AVLoadingIndicatorView;

public class ProgressView extends AVLoadingIndicatorView {
    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
