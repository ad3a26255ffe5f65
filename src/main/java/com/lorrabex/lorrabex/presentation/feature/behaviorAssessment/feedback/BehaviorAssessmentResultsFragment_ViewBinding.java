/*
 * Attaches the results fragment's title and response list fields to views under the fragment's
 * root view. unbind clears them, can be called only once, and hands off to the base class last.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseFragment_ViewBinding;

public class BehaviorAssessmentResultsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * A null value marks the bindings as cleared, and a second unbind then throws instead of
   * repeating the work.
   */
  private BehaviorAssessmentResultsFragment target;

  @UiThread
  public BehaviorAssessmentResultsFragment_ViewBinding(BehaviorAssessmentResultsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvMyResponsesTitle = Utils.findRequiredViewAsType(source, R.id.tvMyResponsesTitle_ABF, "field 'tvMyResponsesTitle'", TextView.class);
    target.rvBAFeedbackResponses = Utils.findRequiredViewAsType(source, R.id.rvBAFeedbackResponses_ABF, "field 'rvBAFeedbackResponses'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BehaviorAssessmentResultsFragment target = this.target;
    // Fails fast if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyResponsesTitle = null;
    target.rvBAFeedbackResponses = null;

    super.unbind();
  }
}
