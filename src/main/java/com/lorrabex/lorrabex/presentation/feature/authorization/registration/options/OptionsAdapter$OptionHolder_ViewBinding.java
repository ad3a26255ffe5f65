/*
 * Wires an OptionsAdapter.OptionHolder's view fields to the child views of its row layout and
 * clears them again. The constructor looks up each view by id inside the row, and unbind nulls the
 * same four fields so the holder no longer references the views.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.options;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class OptionsAdapter$OptionHolder_ViewBinding implements Unbinder {
  private OptionsAdapter.OptionHolder target;

  @UiThread
  public OptionsAdapter$OptionHolder_ViewBinding(OptionsAdapter.OptionHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle_LISR, "field 'tvTitle'", TextView.class);
    target.sBottom = Utils.findRequiredView(source, R.id.sBottom_LISR, "field 'sBottom'");
    target.sTop = Utils.findRequiredView(source, R.id.sTop_LISR, "field 'sTop'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivSsoIcon_LISR, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsAdapter.OptionHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sBottom = null;
    target.sTop = null;
    target.ivIcon = null;
  }
}
