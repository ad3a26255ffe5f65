/*
 * Assigns each @BindView field of ButtonView from its inflated view tree and sets them back to
 * null on unbind.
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

public class ButtonView_ViewBinding implements Unbinder {
  private ButtonView target;

  @UiThread
  public ButtonView_ViewBinding(ButtonView target) {
    // Used when the button itself is the root to search.
    this(target, target);
  }

  @UiThread
  public ButtonView_ViewBinding(ButtonView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView_CBB, "field 'clRootView'", ConstraintLayout.class);
    target.tvActionCBB = Utils.findRequiredViewAsType(source, R.id.tvAction_CBB, "field 'tvActionCBB'", TextView.class);
    target.clButton = Utils.findRequiredViewAsType(source, R.id.clButton, "field 'clButton'", ConstraintLayout.class);
    target.tvActionCBBCounter = Utils.findRequiredViewAsType(source, R.id.tvAction_CBB_counter, "field 'tvActionCBBCounter'", TextView.class);
    target.clAction_CBB_counter = Utils.findRequiredViewAsType(source, R.id.clAction_CBB_counter, "field 'clAction_CBB_counter'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButtonView target = this.target;
    // A second unbind throws, because the target is cleared here on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the ButtonView's view fields are null, so its methods that use them must not
    // run.
    target.clRootView = null;
    target.tvActionCBB = null;
    target.clButton = null;
    target.tvActionCBBCounter = null;
    target.clAction_CBB_counter = null;
  }
}
