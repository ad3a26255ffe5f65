/*
 * Fills a TimerBadge.ViewHolder's time text and badge container with views found by id in a source
 * view, and clears both fields again on unbind.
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

public class TimerBadge$ViewHolder_ViewBinding implements Unbinder {
  private TimerBadge.ViewHolder target;

  @UiThread
  public TimerBadge$ViewHolder_ViewBinding(TimerBadge.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type, and names the field in its message.
    target.tvTimerTime = Utils.findRequiredViewAsType(source, R.id.tvTimerTime, "field 'tvTimerTime'", TextView.class);
    target.clTimerBadge = Utils.findRequiredViewAsType(source, R.id.clTimerBadge, "field 'clTimerBadge'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerBadge.ViewHolder target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimerTime = null;
    target.clTimerBadge = null;
  }
}
