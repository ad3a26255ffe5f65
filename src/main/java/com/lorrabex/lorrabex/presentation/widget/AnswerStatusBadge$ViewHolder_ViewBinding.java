/*
 * Looks up the answer badge's text label and background container by id in a source view and
 * stores them on an AnswerStatusBadge.ViewHolder, then nulls both fields on unbind. Each lookup is
 * required, so a missing id or a view of the wrong type fails at binding time instead of leaving a
 * null field.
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

public class AnswerStatusBadge$ViewHolder_ViewBinding implements Unbinder {
  private AnswerStatusBadge.ViewHolder target;

  @UiThread
  public AnswerStatusBadge$ViewHolder_ViewBinding(AnswerStatusBadge.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAnswerStatus = Utils.findRequiredViewAsType(source, R.id.tvAnswerStatus, "field 'tvAnswerStatus'", TextView.class);
    target.clAnswerStatus = Utils.findRequiredViewAsType(source, R.id.clAnswerStatus, "field 'clAnswerStatus'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerStatusBadge.ViewHolder target = this.target;
    // The binding drops its target on the first unbind, so a second call throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerStatus = null;
    target.clAnswerStatus = null;
  }
}
