package com.lorrabex.lorrabex.presentation.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class IconButtonView_ViewBinding implements Unbinder {
  private IconButtonView target;

  @UiThread
  public IconButtonView_ViewBinding(IconButtonView target) {
    // Uses the view itself as the root to search, since the layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public IconButtonView_ViewBinding(IconButtonView target, View source) {
    this.target = target;

    // Throws if the id is missing from the view tree or the view has the wrong type, naming the
    // field in the message.
    target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
    target.tvActionCBB = Utils.findRequiredViewAsType(source, R.id.tvAction_CBB, "field 'tvActionCBB'", TextView.class);
    target.clIconButton = Utils.findRequiredViewAsType(source, R.id.clIconButton, "field 'clIconButton'", ConstraintLayout.class);
    target.ivSsoIcon = Utils.findRequiredViewAsType(source, R.id.ivSsoIcon_CBI, "field 'ivSsoIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconButtonView target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRootView = null;
    target.tvActionCBB = null;
    target.clIconButton = null;
    target.ivSsoIcon = null;
  }
}
