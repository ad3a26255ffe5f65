/*
 * One page of the onboarding pager. It sets the onboarding_screen_four layout in onCreate and
 * fills its HTML text from a localized string when localization runs. It swaps in a seasonal image
 * when the Christmas layout is shown.
 */
package com.lorrabex.lorrabex.presentation.feature.onboarding;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseFragment;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

public class FragmentOnboardingFour extends BaseFragment {
    /**
     * Set by FragmentOnboardingFour_ViewBinding from the layout, so these fields are null before
     * binding and after unbind.
     */
    @BindView(R.id.tv_OnboardingText_OSF)
    HtmlTextView OnboardingText;
    @BindView(R.id.iv_OnboardingImage_OSF)
    ImageView OnboardingImage;

    /**
     * Passes an empty Bundle as arguments; the page takes no input.
     */
    public static FragmentOnboardingFour newInstance() {
        Bundle args = new Bundle();
        FragmentOnboardingFour fragment = new FragmentOnboardingFour();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_screen_four);
    }

    /**
     * Runs the base version first, then replaces the image and sets the padding to 50 pixels at
     * the top and zero on the other sides.
     */
    protected void showChristmasLayout() {
        super.showChristmasLayout();
        OnboardingImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_onboarding_santa_four));
        OnboardingImage.setPadding(0, 50, 0, 0);
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();
        OnboardingText.setHtml(LorrabexApplication.getLocalizedString("onboarding_competitive_text"));
    }
}
