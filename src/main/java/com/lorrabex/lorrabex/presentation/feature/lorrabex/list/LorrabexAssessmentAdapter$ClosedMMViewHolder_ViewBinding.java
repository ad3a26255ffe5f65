/*
 * Butter Knife view binder for the closed-item holder. The constructor looks up seven views by id
 * in the inflated row and stores each one in the holder's fields, and unbind releases them. No
 * click listeners are attached, so taps on this row reach nothing through this binder.
 * Construction must happen on the UI thread, and unbind may run only once per binder.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.widget.CheckBoxView;

public class LorrabexAssessmentAdapter$ClosedMMViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value afterwards marks the bindings as
   * cleared.
   */
  private LorrabexAssessmentAdapter.ClosedMMViewHolder target;

  @UiThread
  public LorrabexAssessmentAdapter$ClosedMMViewHolder_ViewBinding(
      LorrabexAssessmentAdapter.ClosedMMViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field description goes into the error message.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.rlPointContainer = Utils.findRequiredViewAsType(source, R.id.rlPointContainer, "field 'rlPointContainer'", ConstraintLayout.class);
    target.tvClosedModuleTitle = Utils.findRequiredViewAsType(source, R.id.tvClosedModuleTitle, "field 'tvClosedModuleTitle'", TextView.class);
    // The field name and the id differ here: constraintLayout receives the view whose id is
    // clHeaderview.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.clHeaderview, "field 'constraintLayout'", ConstraintLayout.class);
    target.llContainerLIMC = Utils.findRequiredViewAsType(source, R.id.llContainer_LIMC, "field 'llContainerLIMC'", ConstraintLayout.class);
    target.rlContainerLIMC = Utils.findRequiredViewAsType(source, R.id.rlContainer_LIMC, "field 'rlContainerLIMC'", ConstraintLayout.class);
    target.incLine_LLM = Utils.findRequiredViewAsType(source, R.id.incLine_LLM, "field 'incLine_LLM'", CheckBoxView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LorrabexAssessmentAdapter.ClosedMMViewHolder target = this.target;
    // A second call fails at this point, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.rlPointContainer = null;
    target.tvClosedModuleTitle = null;
    target.constraintLayout = null;
    target.llContainerLIMC = null;
    target.rlContainerLIMC = null;
    target.incLine_LLM = null;
  }
}
