/*
 * Connects FragmentOnboardingThree's text and image fields to views found by id under the source
 * view, and clears them again on unbind.
 */
package com.lorrabex.lorrabex.presentation.feature.onboarding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseFragment_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

public class FragmentOnboardingThree_ViewBinding extends BaseFragment_ViewBinding {
    private FragmentOnboardingThree target;

    @UiThread
    public FragmentOnboardingThree_ViewBinding(FragmentOnboardingThree target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: if the id is absent or the view has another type, ButterKnife
        // throws and names the field in the message.
        target.OnboardingText = Utils.findRequiredViewAsType(source, R.id.tv_OnboardingText_OST, "field 'OnboardingText'", HtmlTextView.class);
        target.OnboardingImage = Utils.findRequiredViewAsType(source, R.id.iv_OnboardingImage_OST, "field 'OnboardingImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        FragmentOnboardingThree target = this.target;
        // A second unbind throws. Otherwise the target is cleared first, then its fields, then the
        // base class bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.OnboardingText = null;
        target.OnboardingImage = null;

        super.unbind();
    }
}
