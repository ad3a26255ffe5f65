/*
 * Attaches an answer row's text and container views to its holder and sends taps on either one to
 * the holder's onClick, so tapping anywhere on the row selects the answer. unbind clears both
 * fields and both listeners and may run only once.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class AnswersAdapter$AnswerHolder_ViewBinding implements Unbinder {
  private AnswersAdapter.AnswerHolder target;

  private View tvTextClickView;

  private View rlContainerClickView;

  @UiThread
  public AnswersAdapter$AnswerHolder_ViewBinding(final AnswersAdapter.AnswerHolder target,
      View source) {
    this.target = target;

    View view;
    // The text and the container each get their own debounced listener, and both call the same
    // handler.
    view = Utils.findRequiredView(source, R.id.tvText_LIA, "field 'tvText' and method 'onClick'");
    target.tvText = Utils.castView(view, R.id.tvText_LIA, "field 'tvText'", TextView.class);
    tvTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlContainer_LIA, "field 'rlContainer' and method 'onClick'");
    target.rlContainer = Utils.castView(view, R.id.rlContainer_LIA, "field 'rlContainer'", RelativeLayout.class);
    rlContainerClickView = view;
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
    AnswersAdapter.AnswerHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.rlContainer = null;

    tvTextClickView.setOnClickListener(null);
    tvTextClickView = null;
    rlContainerClickView.setOnClickListener(null);
    rlContainerClickView = null;
  }
}
