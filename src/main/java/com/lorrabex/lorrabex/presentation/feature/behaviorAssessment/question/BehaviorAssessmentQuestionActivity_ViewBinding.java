/*
 * Connects the activity's annotated view fields and its submit handler to views found under a root
 * view, and clears them again on unbind. Each lookup throws if the view is missing or has the
 * wrong type, naming the field in the error. The submit view is kept so its listener can be
 * removed later.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

public class BehaviorAssessmentQuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BehaviorAssessmentQuestionActivity target;

  /**
   * Holds the submit card so unbind can detach its click listener.
   */
  private View view7f0900b4;

  @UiThread
  public BehaviorAssessmentQuestionActivity_ViewBinding(BehaviorAssessmentQuestionActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BehaviorAssessmentQuestionActivity_ViewBinding(BehaviorAssessmentQuestionActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion_ABQ, "field 'tvQuestion'", HtmlTextView.class);
    target.rvBaQuestionList = Utils.findRequiredViewAsType(source, R.id.rvBaQuestionList_ABQ, "field 'rvBaQuestionList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rblHeader = Utils.findRequiredViewAsType(source, R.id.rblHeader_ABQ, "field 'rblHeader'", RelativeLayout.class);
    target.flReadMore = Utils.findRequiredViewAsType(source, R.id.flReadMore_ABQ, "field 'flReadMore'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_ARD, "field 'toolbar'", Toolbar.class);
    target.vOffline = Utils.findRequiredView(source, R.id.vOffline_ABQ, "field 'vOffline'");
    target.tvToQuestion = Utils.findRequiredViewAsType(source, R.id.tvToQuestion_ABQ, "field 'tvToQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvSubmit_ABQ, "method 'onSubmit'");
    view7f0900b4 = view;
    // This listener drops clicks that arrive in quick succession, so repeated taps do not open
    // several confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    BehaviorAssessmentQuestionActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.rvBaQuestionList = null;
    target.tvTitle = null;
    target.rblHeader = null;
    target.flReadMore = null;
    target.toolbar = null;
    target.vOffline = null;
    target.tvToQuestion = null;

    // Removing the listener drops the last reference from the view back to the activity.
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;

    super.unbind();
  }
}
