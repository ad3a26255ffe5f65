/*
 * Binds and clears the optional views of BaseActivity by id. The one-argument constructor searches
 * the activity's decor view. Each field is found with findOptionalViewAsType, which yields null
 * when the id is absent, except the offline layout, which uses a plain findViewById. unbind sets
 * every field and the stored target to null, so it can succeed only once.
 */
package com.lorrabex.lorrabex.presentation.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lorrabex.lorrabex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each BaseActivity field from source; the typed lookups check the found view's class
   * against the field's type.
   */
  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.tvCompanyName = Utils.findOptionalViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvProgramName = Utils.findOptionalViewAsType(source, R.id.tvProgramName, "field 'tvProgramName'", TextView.class);
    target.tvOfflineLabel = Utils.findOptionalViewAsType(source, R.id.tvOfflineLabel, "field 'tvOfflineLabel'", TextView.class);
    target.tvRefreshBtn = Utils.findOptionalViewAsType(source, R.id.tvRefreshBtn, "field 'tvRefreshBtn'", TextView.class);
    target.pvImageProgress = Utils.findOptionalViewAsType(source, R.id.pb_IP, "field 'pvImageProgress'", AVLoadingIndicatorView.class);
    target.bnbNavigation_CM = Utils.findOptionalViewAsType(source, R.id.bnbNavigation_CM, "field 'bnbNavigation_CM'", BottomNavigationBar.class);
    target.vpPrograms_CM = Utils.findOptionalViewAsType(source, R.id.vpPrograms_CM, "field 'vpPrograms_CM'", ViewPager.class);
    // Untyped lookup, assigned directly because the field is a plain View.
    target.vOfflineLayout = source.findViewById(R.id.offlineLayout);
    target.toolbar_ARD = Utils.findOptionalViewAsType(source, R.id.toolbar_ARD, "field 'toolbar_ARD'", Toolbar.class);
    target.toolbar_AOA = Utils.findOptionalViewAsType(source, R.id.toolbar_AOA, "field 'toolbar_AOA'", Toolbar.class);
    target.toolbar_AA = Utils.findOptionalViewAsType(source, R.id.toolbar_AA, "field 'toolbar_AA'", Toolbar.class);
    target.toolbar_AMI = Utils.findOptionalViewAsType(source, R.id.toolbar_AMI, "field 'toolbar_AMI'", Toolbar.class);
    target.tvModuleName = Utils.findOptionalViewAsType(source, R.id.tvModuleName, "field 'tvModuleName'", TextView.class);
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException. Each bound field is
   * then set to null so the activity no longer holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvProgramName = null;
    target.tvOfflineLabel = null;
    target.tvRefreshBtn = null;
    target.pvImageProgress = null;
    target.bnbNavigation_CM = null;
    target.vpPrograms_CM = null;
    target.vOfflineLayout = null;
    target.toolbar_ARD = null;
    target.toolbar_AOA = null;
    target.toolbar_AA = null;
    target.toolbar_AMI = null;
    target.tvModuleName = null;
  }
}
