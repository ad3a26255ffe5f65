/*
 * Fills the slider holder's container, description TextView and divider fields from a row view,
 * and sets them back to null on unbind so the holder no longer refers to those views.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.question.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class BehaviorAssessmentSliderQuestionViewHolder_ViewBinding implements Unbinder {
  private BehaviorAssessmentSliderQuestionViewHolder target;

  @UiThread
  public BehaviorAssessmentSliderQuestionViewHolder_ViewBinding(
      BehaviorAssessmentSliderQuestionViewHolder target, View source) {
    this.target = target;

    target.llBAQuestionSlider = Utils.findRequiredViewAsType(source, R.id.llBAQuestionSlider_LIBQS, "field 'llBAQuestionSlider'", LinearLayout.class);
    target.tvBAMultiQuestionDescription = Utils.findRequiredViewAsType(source, R.id.tvBAMultiQuestionDescription_LIBQM, "field 'tvBAMultiQuestionDescription'", TextView.class);
    // The divider is looked up as a plain View, so a view of any type with this id is accepted; a
    // missing id still throws.
    target.vDividerBaSlider = Utils.findRequiredView(source, R.id.vDividerBaSlider_LIBQS, "field 'vDividerBaSlider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BehaviorAssessmentSliderQuestionViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBAQuestionSlider = null;
    target.tvBAMultiQuestionDescription = null;
    target.vDividerBaSlider = null;
  }
}
