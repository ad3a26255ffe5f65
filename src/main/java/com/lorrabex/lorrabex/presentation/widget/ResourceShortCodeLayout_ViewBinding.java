/*
 * ButterKnife view binding for ResourceShortCodeLayout. The constructor looks up the RecyclerView
 * by id in the source view and assigns it to the layout's field; unbind clears that field and the
 * stored target.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class ResourceShortCodeLayout_ViewBinding implements Unbinder {
  private ResourceShortCodeLayout target;

  @UiThread
  public ResourceShortCodeLayout_ViewBinding(ResourceShortCodeLayout target) {
    // The layout serves as its own source view, because its children were inflated into it.
    this(target, target);
  }

  @UiThread
  public ResourceShortCodeLayout_ViewBinding(ResourceShortCodeLayout target, View source) {
    this.target = target;

    target.rvResourceShortCodeListRSC = Utils.findRequiredViewAsType(source, R.id.rvResourceShortCodeList_RSC, "field 'rvResourceShortCodeListRSC'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceShortCodeLayout target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResourceShortCodeListRSC = null;
  }
}
