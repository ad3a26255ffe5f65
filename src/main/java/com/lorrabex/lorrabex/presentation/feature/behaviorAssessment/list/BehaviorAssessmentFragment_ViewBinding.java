/*
 * Butter Knife binding for the fragment: the constructor looks up the list view by id and stores
 * it in the fragment, and unbind clears it before the parent binding is cleared.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseFragment_ViewBinding;

public class BehaviorAssessmentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BehaviorAssessmentFragment target;

  @UiThread
  public BehaviorAssessmentFragment_ViewBinding(BehaviorAssessmentFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvBaList = Utils.findRequiredViewAsType(source, R.id.rvBaList_FBA, "field 'rvBaList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BehaviorAssessmentFragment target = this.target;
    // A second unbind throws, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBaList = null;

    super.unbind();
  }
}
