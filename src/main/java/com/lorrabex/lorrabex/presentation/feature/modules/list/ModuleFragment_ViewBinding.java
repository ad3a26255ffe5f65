/*
 * Copies ModuleFragment's list and loading indicator from the given view through ButterKnife's
 * required-view lookups, and nulls both fields in unbind before the base binding unbinds.
 */
package com.lorrabex.lorrabex.presentation.feature.modules.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseFragment_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public class ModuleFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ModuleFragment target;

  @UiThread
  public ModuleFragment_ViewBinding(ModuleFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvModule = Utils.findRequiredViewAsType(source, R.id.rvModule, "field 'rvModule'", RecyclerView.class);
    target.pbModulesLoader = Utils.findRequiredViewAsType(source, R.id.pbModules_FML, "field 'pbModulesLoader'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    ModuleFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvModule = null;
    target.pbModulesLoader = null;

    super.unbind();
  }
}
