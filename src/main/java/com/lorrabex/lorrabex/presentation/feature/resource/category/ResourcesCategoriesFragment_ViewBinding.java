/*
 * Finds the fragment's list, loading indicator and empty-state layout in the source view and
 * assigns them to its fields, after the base binding has done its own work. unbind clears these
 * fields and then hands off to the base class.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.category;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseFragment_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public class ResourcesCategoriesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResourcesCategoriesFragment target;

  @UiThread
  public ResourcesCategoriesFragment_ViewBinding(ResourcesCategoriesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvResourcesCategories = Utils.findRequiredViewAsType(source, R.id.rvResourcesCategories_FRC, "field 'rvResourcesCategories'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_FRC, "field 'pbLoading'", AVLoadingIndicatorView.class);
    target.rlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent_FRC, "field 'rlNoContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResourcesCategoriesFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResourcesCategories = null;
    target.pbLoading = null;
    target.rlNoContent = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
