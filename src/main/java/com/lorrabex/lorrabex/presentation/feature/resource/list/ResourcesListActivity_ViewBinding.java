/*
 * Finds each view by id under a source view and assigns it to the activity's fields, then wires
 * the back image to the activity's onBackClick through a debounced listener. The one-argument
 * constructor uses the activity window's decor view as the source. unbind clears every field and
 * the listener and may only run once, after which the activity holds no bound views.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;

/**
 * Binds ResourcesListActivity's fields and back button to activity_resources_list; unbind()
 * undoes it.
 */
public class ResourcesListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResourcesListActivity target;

  private View ivBackView;

  @UiThread
  public ResourcesListActivity_ViewBinding(ResourcesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourcesListActivity_ViewBinding(final ResourcesListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle_ARL, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription_ARL, "field 'tvDescription'", TextView.class);
    target.rvResources = Utils.findRequiredViewAsType(source, R.id.rvResources_ARL, "field 'rvResources'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack_ARL, "method 'onBackClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResourcesListActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.rvResources = null;

    // The listener is removed so the back view no longer holds the activity through the anonymous
    // class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
