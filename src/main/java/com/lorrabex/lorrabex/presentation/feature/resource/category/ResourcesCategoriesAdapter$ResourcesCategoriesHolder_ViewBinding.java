/*
 * Wires one resource category row to its holder. It finds the title, description, count and arrow
 * views in the inflated row and stores them in the holder's fields. Taps on the title, the
 * description and the container all go to the holder's single onClick. The three clickable views
 * are kept in fields so that unbind can detach their listeners. unbind clears every reference and
 * works only once.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class ResourcesCategoriesAdapter$ResourcesCategoriesHolder_ViewBinding implements Unbinder {
  private ResourcesCategoriesAdapter.ResourcesCategoriesHolder target;

  private View view7f0903f8;

  private View view7f09035b;

  private View view7f0901c1;

  @UiThread
  public ResourcesCategoriesAdapter$ResourcesCategoriesHolder_ViewBinding(
      final ResourcesCategoriesAdapter.ResourcesCategoriesHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvTitle_LIRC, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle_LIRC, "field 'tvTitle'", TextView.class);
    view7f0903f8 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on the title
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDescription_LIRC, "field 'tvDescription' and method 'onClick'");
    target.tvDescription = Utils.castView(view, R.id.tvDescription_LIRC, "field 'tvDescription'", TextView.class);
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvResourceCount_LIRC, "field 'tvCount'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow_LIRC, "field 'ivArrow'", ImageView.class);
    // The container is looked up only to attach the click listener. No holder field receives it.
    view = Utils.findRequiredView(source, R.id.llContainer_LIRC, "method 'onClick'");
    view7f0901c1 = view;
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
    ResourcesCategoriesAdapter.ResourcesCategoriesHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.tvCount = null;
    target.ivArrow = null;

    view7f0903f8.setOnClickListener(null);
    view7f0903f8 = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
  }
}
