/*
 * Wires BaseFragment's optional views and its refresh click when ButterKnife binds a fragment to
 * its root view, and undoes that wiring in unbind. A missing id leaves the field null instead of
 * failing, and the click listener is attached only if cvRefreshBtn exists.
 */
package com.lorrabex.lorrabex.presentation.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  private View cvRefreshBtnView;

  @UiThread
  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    View view;
    target.vOfflineLayout = source.findViewById(R.id.offlineLayout);
    target.tvOfflineLabel = Utils.findOptionalViewAsType(source, R.id.tvOfflineLabel, "field 'tvOfflineLabel'", TextView.class);
    target.tvRefreshBtn = Utils.findOptionalViewAsType(source, R.id.tvRefreshBtn, "field 'tvRefreshBtn'", TextView.class);
    view = source.findViewById(R.id.cvRefreshBtn);
    if (view != null) {
      cvRefreshBtnView = view;
      // The debouncing listener ignores further clicks until the main thread runs its reset, so
      // rapid taps start a single refresh.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRefreshClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws, so each bind must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vOfflineLayout = null;
    target.tvOfflineLabel = null;
    target.tvRefreshBtn = null;

    if (cvRefreshBtnView != null) {
      cvRefreshBtnView.setOnClickListener(null);
      cvRefreshBtnView = null;
    }
  }
}
