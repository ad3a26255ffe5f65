/*
 * Wires MultiAnswerAnswerItemViewHolder. It finds and casts both views by id and sends clicks on
 * either view to onAnswerSelect. It keeps each view so that unbind can clear both fields and
 * remove both listeners, and unbind may run only once.
 */
package com.lorrabex.lorrabex.presentation.widget.multiAnswer.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class MultiAnswerAnswerItemViewHolder_ViewBinding implements Unbinder {
  private MultiAnswerAnswerItemViewHolder target;

  private View tvTextView;
  private View rlContainerView;
  @UiThread
  public MultiAnswerAnswerItemViewHolder_ViewBinding(MultiAnswerAnswerItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView fails if the view has the wrong
    // type. Each message names the field and the click method.
    view = Utils.findRequiredView(source, R.id.tvText_CLIA, "field 'tvText' and method 'onAnswerSelect'");
    target.tvText = Utils.castView(view, R.id.tvText_CLIA, "field 'tvText'", TextView.class);
    tvTextView = view;
    // Debouncing drops a click that arrives while another is being handled, so a double tap does
    // not switch the selection on and straight off.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlContainer_CLIA, "field 'rlContainer' and method 'onAnswerSelect'");
    target.rlContainer = Utils.castView(view, R.id.rlContainer_CLIA, "field 'rlContainer'", RelativeLayout.class);
    rlContainerView = view;
    // Both listeners call the same method, which toggles rlContainer, so tapping the text or the
    // container changes the same state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiAnswerAnswerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.rlContainer = null;

    // The listeners capture target, so removing them stops clicks from reaching the holder after
    // unbind.
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
  }
}
