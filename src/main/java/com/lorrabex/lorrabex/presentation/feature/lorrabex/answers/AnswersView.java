/*
 * Shows one row per StaticAdapter item in a vertical column and keeps a single row selected. Rows
 * are inflated only on the first notifyDataSetChanged, so later data changes do not rebuild them.
 * A tap on a row or its text reports the item to the listener, clears the bold font and activation
 * on every row, and moves the selected flag from the old item to the new one.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;

/**
 * Vertical layout showing the answer items of a StaticAdapter
 */

public class AnswersView extends LinearLayout {

    /**
     * Index of the selected item in the adapter. toggle treats -1 as no selection.
     */
    private int mCurrentSelection;
    private StaticAdapter mAdapter;
    /**
     * Must be set before any tap, because toggle calls it without a check.
     */
    private OnItemClickListener<Answer> mListener;

    public AnswersView(Context context) {
        this(context, null);
    }

    public AnswersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setAdapter(StaticAdapter adapter) {
        mAdapter = adapter;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (mAdapter == null) throw new RuntimeException("You need to call setAdapter first!");
        if (getChildCount() > 0) {
            // Item views are only inflated once
        } else {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                final View view = mAdapter.getView(i, null, this);
                // Stores the row's position, which toggle reads back to find the matching Answer.
                view.setTag(i);

                view.setOnClickListener(v -> toggle(view));

                // The text view gets the same listener, so a tap on the text also toggles the row.
                view.findViewById(R.id.tvText_LIA).setOnClickListener(v -> toggle(view));

                addView(view);
            }
        }
    }

    void toggle(View selected) {
        // The listener is told before the selection state changes.
        mListener.onItemClick(mAdapter.getItem((int) selected.getTag()));
        if (mCurrentSelection != -1) {
            clearSelection();
            mAdapter.getItem(mCurrentSelection).setSelected(false);
            // The rows already exist at this point, so this call adds nothing.
            notifyDataSetChanged();
        }
        mCurrentSelection = (int) selected.getTag();
        mAdapter.getItem(mCurrentSelection).setSelected(true);
        selected.setActivated(true);
        setBold(true, selected.findViewById(R.id.tvText_LIA));
    }

    void setBold(boolean isBold, TextView textView) {
        final String fontPath = isBold ? "fonts/Rubik-Bold.ttf" : "fonts/Rubik-Regular.ttf";

        // The font is loaded from assets again on every call.
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), fontPath);
        textView.setTypeface(typeFace);
    }

    private void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child != null) {
                setBold(false, child.findViewById(R.id.tvText_LIA));
                child.setActivated(false);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Answer> listener) {
        mListener = listener;
    }
}
