/*
 * TextView that notifies a single registered listener every time text is set through the setText
 * overload that takes a buffer type.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class ListenableTextView extends AppCompatTextView {

    private OnTextChangeListener mListener;

    public ListenableTextView(Context context) {
        super(context);
    }

    public ListenableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The shorter setText overloads route through this one, so the listener hears every change.
     * During the super constructor the listener is still null.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        if (mListener != null) {
            // Called after super.setText, so the view already shows the new text; the listener
            // gets the text exactly as passed.
            mListener.onTextChange(text);
        }
    }

    public void setOnTextChangedListener(OnTextChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChange(CharSequence text);
    }
}
