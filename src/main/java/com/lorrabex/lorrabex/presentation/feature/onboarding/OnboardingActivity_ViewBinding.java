/*
 * Wires the onboarding screen's views to fields on an OnboardingActivity and routes taps on three
 * of them to its handler methods, then undoes all of it in unbind. The constructor looks up each
 * view by id under the given root and stores it on the activity. For each clickable view it also
 * keeps a private reference so unbind can detach the listener later. unbind clears this class's
 * views before the base class clears its own, and it may run only once.
 */
package com.lorrabex.lorrabex.presentation.feature.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.ButtonView;
import com.lorrabex.lorrabex.presentation.widget.LockableViewPager;

public class OnboardingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnboardingActivity target;

  private View skipIntroClickTarget;

  private View backClickTarget;

  private View nextPageClickTarget;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // With only an activity given, the root is its window's decor view, so every lookup searches
    // the whole window; the layout must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    // The base class binds its own fields first from the same root.
    super(target, source);

    this.target = target;

    target.vpOnboarding = Utils.findRequiredViewAsType(source, R.id.vpOnboarding_AO, "field 'vpOnboarding'", LockableViewPager.class);
    View view;
    // The description names both the field and the click method, so a missing view reports both in
    // the failure message.
    view = Utils.findRequiredView(source, R.id.tvSkipIntro_AO, "field 'tvSkipIntro' and method 'onSkipClick'");
    target.tvSkipIntro = Utils.castView(view, R.id.tvSkipIntro_AO, "field 'tvSkipIntro'", TextView.class);
    // Kept only so unbind can remove the listener; the activity's own field is cleared separately.
    skipIntroClickTarget = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so one
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack_AO, "field 'ivBack' and method 'onBackButtonClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack_AO, "field 'ivBack'", ImageView.class);
    backClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bvNextScreen_AO, "field 'bvNextScreen' and method 'onNextPageClick'");
    target.bvNextScreen = Utils.castView(view, R.id.bvNextScreen_AO, "field 'bvNextScreen'", ButtonView.class);
    nextPageClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPageClick();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    // A second unbind fails here instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpOnboarding = null;
    target.bvNextScreen = null;
    target.tvSkipIntro = null;
    target.ivBack = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity
    // through the captured target.
    skipIntroClickTarget.setOnClickListener(null);
    skipIntroClickTarget = null;
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
    nextPageClickTarget.setOnClickListener(null);
    nextPageClickTarget = null;

    super.unbind();
  }
}
