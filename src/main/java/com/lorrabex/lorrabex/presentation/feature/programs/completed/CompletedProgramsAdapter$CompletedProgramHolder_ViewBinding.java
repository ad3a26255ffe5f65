/*
 * Finds the title, count and arrow views inside one list row, stores them on a
 * CompletedProgramHolder, and nulls them in unbind. It implements Unbinder directly, so there is
 * no base binding to chain to. Each lookup throws if the row layout lacks the id or holds a
 * different view type there.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.completed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

public class CompletedProgramsAdapter$CompletedProgramHolder_ViewBinding implements Unbinder {
  private CompletedProgramsAdapter.CompletedProgramHolder target;

  @UiThread
  public CompletedProgramsAdapter$CompletedProgramHolder_ViewBinding(
      CompletedProgramsAdapter.CompletedProgramHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle_LICP, "field 'tvTitle'", HtmlTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvResourceCount_LICP, "field 'tvCount'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow_LICP, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedProgramsAdapter.CompletedProgramHolder target = this.target;
    // unbind may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.ivArrow = null;
  }
}
