/*
 * Fills CardIconView's three bound view fields from a source view and sets them back to null on
 * unbind.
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

public class CardIconView_ViewBinding implements Unbinder {
  private CardIconView target;

  @UiThread
  public CardIconView_ViewBinding(CardIconView target) {
    // The view serves as its own source to search.
    this(target, target);
  }

  @UiThread
  public CardIconView_ViewBinding(CardIconView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the given
    // type.
    target.ccivIconView = Utils.findRequiredViewAsType(source, R.id.ccivIconView, "field 'ccivIconView'", ImageView.class);
    target.ccivRoundCircleLayout = Utils.findRequiredViewAsType(source, R.id.ccivRoundCircleLayout, "field 'ccivRoundCircleLayout'", ConstraintLayout.class);
    target.ccivTopLayout = Utils.findRequiredViewAsType(source, R.id.ccivTopLayout, "field 'ccivTopLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardIconView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw above instead of running again.
    this.target = null;

    target.ccivIconView = null;
    target.ccivRoundCircleLayout = null;
    target.ccivTopLayout = null;
  }
}
