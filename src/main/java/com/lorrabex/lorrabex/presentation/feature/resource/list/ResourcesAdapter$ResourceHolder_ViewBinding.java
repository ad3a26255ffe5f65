/*
 * Looks up a resource row's title and arrow in the item view, stores them on the holder, and
 * attaches a debounced click listener to the container that calls the holder's onClick. unbind
 * reverses this once and throws if called again.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

/**
 * Binds a resource row's views and sends clicks on the row to onClick.
 */
public class ResourcesAdapter$ResourceHolder_ViewBinding implements Unbinder {
  private ResourcesAdapter.ResourceHolder target;

  private View llContainerView;

  @UiThread
  public ResourcesAdapter$ResourceHolder_ViewBinding(final ResourcesAdapter.ResourceHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle_LIR, "field 'tvTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow_LIR, "field 'ivArrow'", ImageView.class);
    // The container is not stored on the holder; only this binding keeps it, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.llContainer_LIR, "method 'onClick'");
    llContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesAdapter.ResourceHolder target = this.target;
    // A null target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivArrow = null;

    llContainerView.setOnClickListener(null);
    llContainerView = null;
  }
}
