/*
 * Binds MultiAnswerView's two view fields by id and clears them again on unbind.
 */
package com.lorrabex.lorrabex.presentation.widget.multiAnswer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class MultiAnswerView_ViewBinding implements Unbinder {
  private MultiAnswerView target;

  @UiThread
  public MultiAnswerView_ViewBinding(MultiAnswerView target) {
    // The one-argument form looks the views up inside the target itself.
    this(target, target);
  }

  @UiThread
  public MultiAnswerView_ViewBinding(MultiAnswerView target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, this fails with a message that names
    // the field, rather than leaving the field null.
    target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
    target.rvMultiQuestionList = Utils.findRequiredViewAsType(source, R.id.rvMultiQuestionList_CMAV, "field 'rvMultiQuestionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiAnswerView target = this.target;
    // A second unbind throws, and clearing target first means each instance can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRootView = null;
    target.rvMultiQuestionList = null;
  }
}
