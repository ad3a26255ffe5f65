/*
 * Fills the description holder's TextView field from a row view and sets it back to null on
 * unbind.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.question.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class BehaviorAssessmentDescriptionViewHolder_ViewBinding implements Unbinder {
  private BehaviorAssessmentDescriptionViewHolder target;

  @UiThread
  public BehaviorAssessmentDescriptionViewHolder_ViewBinding(
      BehaviorAssessmentDescriptionViewHolder target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a TextView, so a layout without it
    // fails at bind time rather than later.
    target.tvBAMultiQuestionDescription = Utils.findRequiredViewAsType(source, R.id.tvBAMultiQuestionDescription_LIBD, "field 'tvBAMultiQuestionDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BehaviorAssessmentDescriptionViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBAMultiQuestionDescription = null;
  }
}
