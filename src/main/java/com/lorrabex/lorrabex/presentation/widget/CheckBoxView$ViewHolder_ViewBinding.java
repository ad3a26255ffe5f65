/*
 * Fills the six bound view fields of CheckBoxView.ViewHolder from a given source view and sets
 * them back to null on unbind.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class CheckBoxView$ViewHolder_ViewBinding implements Unbinder {
  private CheckBoxView.ViewHolder target;

  @UiThread
  public CheckBoxView$ViewHolder_ViewBinding(CheckBoxView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has another type, so
    // the mm_line layout must contain all six ids.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.ivStroke = Utils.findRequiredViewAsType(source, R.id.ivStroke, "field 'ivStroke'", ImageView.class);
    target.ivFill = Utils.findRequiredViewAsType(source, R.id.ivFill, "field 'ivFill'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.ivLocked = Utils.findRequiredViewAsType(source, R.id.ivLocked, "field 'ivLocked'", ImageView.class);
    target.rlPointContainer = Utils.findRequiredViewAsType(source, R.id.rlPointContainer, "field 'rlPointContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBoxView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here makes a second unbind throw above.
    this.target = null;

    target.ivBackground = null;
    target.ivStroke = null;
    target.ivFill = null;
    target.ivCheck = null;
    target.ivLocked = null;
    target.rlPointContainer = null;
  }
}
