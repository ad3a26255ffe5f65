/*
 * Compound button that inflates a layout with an icon and a label and binds its child views with
 * ButterKnife. It reads the initial text and a shrink flag from the ButtonView styleable. Label
 * text goes through setButtonText, which makes long labels smaller when shrinking is enabled and
 * otherwise restores the size the layout gave it. Icons load from a URL through Glide, and
 * isProgramButton switches the root to full width with its own size rule.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

import java.util.Locale;

public class IconButtonView extends RelativeLayout {

    Locale mLocale;
    LayoutInflater layoutInflater;
    Boolean mShrink;
    /**
     * Captured in pixels right after inflation, before any resizing, and restored with
     * COMPLEX_UNIT_PX.
     */
    float mDefaultTextSize;

    @BindView(R.id.clRootView)
    ConstraintLayout clRootView;

    @BindView(R.id.tvAction_CBB)
    TextView tvActionCBB;

    @BindView(R.id.clIconButton)
    ConstraintLayout clIconButton;

    @BindView(R.id.ivSsoIcon_CBI)
    ImageView ivSsoIcon;

    public IconButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);


        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.custom_button_icon, this, true);
        ButterKnife.bind(this, view);
        mDefaultTextSize = tvActionCBB.getTextSize();

        mLocale = new Locale(LorrabexApplication.getDeviceLocale());

        String buttonText = null;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ButtonView, 0, 0);

        try {
            // Index 0 is the text and index 2 the shrink flag in the ButtonView styleable;
            // shrinking defaults to on when the attribute is absent.
            buttonText = a.getString(0);
            mShrink = a.getBoolean(2, true);
        } finally {
            a.recycle();
        }

        // Without a text attribute, the label keeps whatever text the inflated layout defines.
        if (buttonText != null) {
            setButtonText(buttonText);
        }
    }

    public void setIcon(String urlSectionIcon, Context context) {
        // Caches both source and transformed images on disk, so repeated icons avoid new
        // downloads.
        Glide.with(context).load(urlSectionIcon).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivSsoIcon);
    }

    /**
     * Unlike setButtonText, this ignores mShrink and subtracts 6 instead of 8, so a 12-character
     * label gives 18 - (12 - 6) / 2 = 15. The one-argument setTextSize takes sp units.
     */
    public void isProgramButton() {
        clRootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        String buttonText = String.valueOf(tvActionCBB.getText());
        if (buttonText.length() > 10) {
            int fontSize = 18 - ((buttonText.length() - 6) / 2);
            tvActionCBB.setTextSize(fontSize);
        }
    }

    public void setButtonText(String buttonText) {
        // A 14-character label gives 18 - (14 - 8) / 2 = 15. Shorter text restores the original
        // size.
        if (buttonText.length() > 10 && mShrink) {
            int fontSize = 18 - ((buttonText.length() - 8) / 2);
            tvActionCBB.setTextSize(fontSize);
        } else {
            tvActionCBB.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultTextSize);
        }

        tvActionCBB.setText(buttonText);
    }
}
