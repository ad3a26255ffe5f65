/*
 * Connects the shortcode card holder's title, card and HTML views to its fields and sends card
 * taps to openResource; unbind clears the fields and the listener, and throws if called a second
 * time.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

public class ResourceItemViewHolder_ViewBinding implements Unbinder {
  private ResourceItemViewHolder target;

  /**
   * Kept apart from the holder's field because unbind nulls that field before detaching the
   * listener from this view.
   */
  private View cvResourceShortcodeItemClickView;

  @UiThread
  public ResourceItemViewHolder_ViewBinding(ResourceItemViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle_LIRS, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.cvResourceShortcodeItem_LIRS, "field 'cvResourceShortcodeItem' and method 'openResource'");
    target.cvResourceShortcodeItem = Utils.castView(view, R.id.cvResourceShortcodeItem_LIRS, "field 'cvResourceShortcodeItem'", ConstraintLayout.class);
    cvResourceShortcodeItemClickView = view;
    // Debounced, so taps in quick succession do not each reach openResource, which then disables
    // the card itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openResource();
      }
    });
    target.htvListItem = Utils.findRequiredViewAsType(source, R.id.htvListItem_LIRS, "field 'htvListItem'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceItemViewHolder target = this.target;
    // The null target marks bindings already released, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cvResourceShortcodeItem = null;
    target.htvListItem = null;

    cvResourceShortcodeItemClickView.setOnClickListener(null);
    cvResourceShortcodeItemClickView = null;
  }
}
