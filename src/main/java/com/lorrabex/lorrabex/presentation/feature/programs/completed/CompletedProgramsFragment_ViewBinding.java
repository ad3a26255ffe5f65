/*
 * Binds the completed-programs fragment's list and loading indicator from its view and clears them
 * in unbind, chaining to the base binding in both steps. Once unbind nulls rvPrograms and
 * progress, the fragment's null checks in setItems and the progress methods turn later calls into
 * no-ops.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.completed;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseFragment_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public class CompletedProgramsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CompletedProgramsFragment target;

  @UiThread
  public CompletedProgramsFragment_ViewBinding(CompletedProgramsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvPrograms = Utils.findRequiredViewAsType(source, R.id.rvPrograms_FCP, "field 'rvPrograms'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.pb_FCP, "field 'progress'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    CompletedProgramsFragment target = this.target;
    // unbind may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrograms = null;
    target.progress = null;

    // The base binding's fields are cleared after this class's own.
    super.unbind();
  }
}
