/*
 * Binds the top bar ViewHolder's four child views, namely the count and points labels, the module
 * information container and the timer badge, by id from a source view, and nulls all of them on
 * unbind. Each lookup is required, so a missing id or a mismatched type fails at binding time. The
 * binding holds its target only until unbind, and a second unbind throws IllegalStateException.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class AssessmentLorrabexTopbar$ViewHolder_ViewBinding implements Unbinder {
  private AssessmentLorrabexTopbar.ViewHolder target;

  @UiThread
  public AssessmentLorrabexTopbar$ViewHolder_ViewBinding(AssessmentLorrabexTopbar.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAssessmentsCount = Utils.findRequiredViewAsType(source, R.id.tvAssessmentsCount, "field 'tvAssessmentsCount'", TextView.class);
    target.tvAsessmentPoints = Utils.findRequiredViewAsType(source, R.id.tvAsessmentPoints, "field 'tvAsessmentPoints'", TextView.class);
    // The field name drops the underscore that the layout id carries; the two names differ only
    // there.
    target.clAssessmentModuleInformationFML = Utils.findRequiredViewAsType(source, R.id.clAssessmentModuleInformation_FML, "field 'clAssessmentModuleInformationFML'", ConstraintLayout.class);
    target.tbAssessmentTimer = Utils.findRequiredViewAsType(source, R.id.tbAssessmentTimer, "field 'tbAssessmentTimer'", TimerBadge.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentLorrabexTopbar.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAssessmentsCount = null;
    target.tvAsessmentPoints = null;
    target.clAssessmentModuleInformationFML = null;
    target.tbAssessmentTimer = null;
  }
}
