/*
 * Binds a HomeActivity's view fields on top of the base activity binding, and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument form
 * accepts any root view. The view pager and the bottom navigation bar are required, so lookup
 * throws if either is missing. The two name TextViews and the toolbar may be absent and are then
 * left null. unbind nulls these five fields before the base binding clears its own.
 */
package com.lorrabex.lorrabex.presentation.feature.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.LockableViewPager;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vpPrograms = Utils.findRequiredViewAsType(source, R.id.vpPrograms_CM, "field 'vpPrograms'", LockableViewPager.class);
    target.bnbNavigation = Utils.findRequiredViewAsType(source, R.id.bnbNavigation_CM, "field 'bnbNavigation'", BottomNavigationBar.class);
    target.tvProgramName = Utils.findOptionalViewAsType(source, R.id.tvProgramName, "field 'tvProgramName'", TextView.class);
    target.tvModuleName = Utils.findOptionalViewAsType(source, R.id.tvModuleName, "field 'tvModuleName'", TextView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind fails here because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPrograms = null;
    target.bnbNavigation = null;
    target.tvProgramName = null;
    target.tvModuleName = null;
    target.toolbar = null;

    super.unbind();
  }
}
