/*
 * A compound button with a text label and an optional numeric badge, built by inflating
 * custom_button_badge into itself and binding its inner views. The constructor reads the label,
 * shrink and match-parent attributes and applies them through setButtonText and buttonMatchParent.
 * The label's text size follows its length, and the badge's size and number format follow the
 * locale kept in mLocale.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

import java.text.NumberFormat;
import java.util.Locale;

public class ButtonView extends androidx.constraintlayout.widget.ConstraintLayout {
    @BindView(R.id.clRootView_CBB)
    ConstraintLayout clRootView;
    @BindView(R.id.tvAction_CBB)
    TextView tvActionCBB;
    @BindView(R.id.clButton)
    ConstraintLayout clButton;
    @BindView(R.id.tvAction_CBB_counter)
    TextView tvActionCBBCounter;
    @BindView(R.id.clAction_CBB_counter)
    ConstraintLayout clAction_CBB_counter;
    LayoutInflater layoutInflater;
    Integer mButtonWidth;
    Boolean mShrink, mMatchParent;
    Locale mLocale;
    /**
     * Label size in pixels as inflated, read before any change so setButtonText can restore it
     * later.
     */
    float mDefaultTextSize;

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String text;
        this.layoutInflater = LayoutInflater.from(context);
        ConstraintLayout.LayoutParams layout = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layout);
        View view = layoutInflater.inflate(R.layout.custom_button_badge, this, true);
        // Binding must follow the inflate: until then the @BindView fields are null, and the next
        // line already reads tvActionCBB.
        ButterKnife.bind(this, view);
        mDefaultTextSize = tvActionCBB.getTextSize();
        mLocale = new Locale(LorrabexApplication.getDeviceLocale());

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ButtonView, 0, 0);
        try {
            // styleable indices: 0 = text, 1 = match parent, 2 = shrink
            text = a.getString(0);
            // When an attribute is absent, shrinking defaults to on and match parent to off.
            mShrink = a.getBoolean(2, true);
            mMatchParent = a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
        // Without a text attribute the label keeps the layout's own text and size.
        if (text != null)
            setButtonText(text);

        if (mMatchParent) {
            buttonMatchParent();
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Clicks are registered on the inner clButton, not on this outer layout, so only the
        // button area reacts.
        clButton.setOnClickListener(l);
    }

    private void buttonMatchParent() {
        //get the layout params of the root
        final ConstraintLayout.LayoutParams rootViewLayoutParams = (ConstraintLayout.LayoutParams) clRootView.getLayoutParams();
        //get the layout params of button
        final ConstraintLayout.LayoutParams rootBtnLayoutParams = (ConstraintLayout.LayoutParams) clButton.getLayoutParams();
        rootViewLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        // A width of 0 inside ConstraintLayout means match constraints, so the button stretches
        // between its constraints while the root fills the parent.
        rootBtnLayoutParams.width = 0;
        clRootView.setLayoutParams(rootViewLayoutParams);
        clButton.setLayoutParams(rootBtnLayoutParams);
    }

    public void setCounter(int count) {
        // Zero or negative counts return at once and leave the badge's visibility and text as they
        // were.
        if (count > 0) {
            if (View.LAYOUT_DIRECTION_RTL == TextUtils.getLayoutDirectionFromLocale(mLocale)) {
                // RTL locales get a fixed 18sp and skip the size ladder below.
                tvActionCBBCounter.setTextSize(18);
            }
            // Size by hundreds: 99 gives 0 and stays 10sp, 250 gives 2 and 8sp, 1500 gives 15 and
            // 6sp.
            int hundreds = count / 100;
            int size = 10;
            if (hundreds >= 10) {
                size = 6;
            } else if (hundreds >= 1 && hundreds < 10) {
                size = 8;
            }
            if (View.LAYOUT_DIRECTION_RTL != TextUtils.getLayoutDirectionFromLocale(mLocale)) {
                tvActionCBBCounter.setTextSize(size);
            }
            clAction_CBB_counter.setVisibility(VISIBLE);
            // Formatted with the locale's digits and grouping, so 1500 may be shown with a
            // separator.
            tvActionCBBCounter.setText(String.valueOf(NumberFormat.getInstance(mLocale).format(count)));
        }
    }

    public void isProgramButton() {
        // New params replace the root's existing ones, making it fill the width and wrap its
        // height.
        final ConstraintLayout.LayoutParams rootViewLayoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        clRootView.setLayoutParams(rootViewLayoutParams);
        // Reads the label already shown, so this must be called after setButtonText.
        String buttonText = String.valueOf(tvActionCBB.getText());
        if (buttonText.length() > 10) {
            // Subtracts 6 rather than setButtonText's 8 and ignores mShrink: a 14-character label
            // gives (14-6)/2 = 4, so 14sp.
            int granularity = (buttonText.length() - 6) / 2;
            int textSize = 18 - granularity;
            tvActionCBB.setTextSize(textSize);
        }
    }

    public void setButtonText(String buttonText) {
        // Runs only when shrinking is on. A 14-character label gives (14-8)/2 = 3, so 15sp.
        // Shorter labels restore the original size.
        if (buttonText.length() > 10 && mShrink) {
            int granularity = (buttonText.length() - 8) / 2;
            int textSize = 18 - granularity;
            tvActionCBB.setTextSize(textSize);
        } else {
            // COMPLEX_UNIT_PX is needed because mDefaultTextSize came from getTextSize, which is
            // in pixels; the int calls above use sp.
            tvActionCBB.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultTextSize);
        }
        tvActionCBB.setText(buttonText);
    }
}
