/*
 * Connects SplashActivity's two layout fields to their views by id and clears them again on
 * unbind. Both lookups are required, so a layout that lacks either id, or holds another view type
 * under it, fails when binding.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.splash;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // With no root given, the window's decor view is searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.clNormalSplash = Utils.findRequiredViewAsType(source, R.id.clNormalSplash_AS, "field 'clNormalSplash'", ConstraintLayout.class);
    target.clChristmasSplash = Utils.findRequiredViewAsType(source, R.id.clChristmasSplash_AS, "field 'clChristmasSplash'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the base unbind, so the activity no longer holds the views
    // afterwards.
    target.clNormalSplash = null;
    target.clChristmasSplash = null;

    super.unbind();
  }
}
