/*
 * Binds the detail screen's header, description, progress bar and short-code layout from the
 * inflated views, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view. The parent binding runs first, through super, for the AttachmentActivity
 * fields.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.details;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.attachment.AttachmentActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;
import com.lorrabex.lorrabex.presentation.widget.ResourceShortCodeLayout;

public class ResourceDetailsActivity_ViewBinding extends AttachmentActivity_ViewBinding {
  private ResourceDetailsActivity target;

  @UiThread
  public ResourceDetailsActivity_ViewBinding(ResourceDetailsActivity target) {
    // Uses the whole window as the search root, so views anywhere in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceDetailsActivity_ViewBinding(ResourceDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent; the typed lookups also throw if the view has a
    // different class.
    target.flHeader = Utils.findRequiredView(source, R.id.rblHeader, "field 'flHeader'");
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription_ARD, "field 'tvDescription'", HtmlTextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading_ARD, "field 'pbLoading'", ProgressBar.class);
    target.vResourceShortCodes = Utils.findRequiredViewAsType(source, R.id.vResourceShortCodes_ARD, "field 'vResourceShortCodes'", ResourceShortCodeLayout.class);
  }

  @Override
  public void unbind() {
    ResourceDetailsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the parent unbind, so the activity keeps no view references
    // once this returns.
    target.flHeader = null;
    target.tvDescription = null;
    target.pbLoading = null;
    target.vResourceShortCodes = null;

    super.unbind();
  }
}
