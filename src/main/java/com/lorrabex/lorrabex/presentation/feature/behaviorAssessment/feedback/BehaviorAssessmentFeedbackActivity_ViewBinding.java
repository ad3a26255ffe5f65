/*
 * Attaches the feedback activity's view fields to views found under a root view and wires two
 * click handlers: the read-more text calls showMore and the complete button calls onCompleteClick.
 * Every lookup is required, so binding fails at once if the layout lacks an id or holds a view of
 * a different type. The constructor must run before the fields are used, and unbind runs at most
 * once, clearing the fields and listeners before the base class clears its own.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.feedback;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.ButtonView;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;
import com.lorrabex.lorrabex.presentation.widget.MaxHeightFrameLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class BehaviorAssessmentFeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the bound fields; null means the bindings are already cleared.
   */
  private BehaviorAssessmentFeedbackActivity target;

  /**
   * Held only so unbind can detach the read-more listener.
   */
  private View tvReadMoreView;

  private View bvBaResultCompleteView;

  @UiThread
  public BehaviorAssessmentFeedbackActivity_ViewBinding(
      BehaviorAssessmentFeedbackActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BehaviorAssessmentFeedbackActivity_ViewBinding(BehaviorAssessmentFeedbackActivity target,
      View source) {
    // The base binding attaches its own fields from the same root before this class adds the
    // feedback-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // The quoted description is only used to name the field in the error raised when the view is
    // missing or has the wrong type.
    target.vQuestion = Utils.findRequiredViewAsType(source, R.id.vQuestion_ABF, "field 'vQuestion'", MaxHeightFrameLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion_ABF, "field 'tvQuestion'", HtmlTextView.class);
    target.bcResultsChart = Utils.findRequiredViewAsType(source, R.id.gvResultsChart_ABF, "field 'bcResultsChart'", BarChart.class);
    target.tvCurrentIterationScore = Utils.findRequiredViewAsType(source, R.id.tvCurrentIterationScore_ABF, "field 'tvCurrentIterationScore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle_ABF, "field 'tvTitle'", TextView.class);
    target.bvBaResultComplete = Utils.findRequiredViewAsType(source, R.id.bvBaResultComplete_ABF, "field 'bvBaResultComplete'", ButtonView.class);
    target.rblHeader = Utils.findRequiredViewAsType(source, R.id.rblHeader_ABF, "field 'rblHeader'", RelativeLayout.class);
    target.flReadMore = Utils.findRequiredViewAsType(source, R.id.flReadMore_ABF, "field 'flReadMore'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_AMI, "field 'toolbar'", Toolbar.class);
    target.vpIterationsResults = Utils.findRequiredViewAsType(source, R.id.vpIterationsResults_ABF, "field 'vpIterationsResults'", ViewPager.class);
    target.clIterationInformation = Utils.findRequiredViewAsType(source, R.id.clIterationInformation_ABF, "field 'clIterationInformation'", ConstraintLayout.class);
    // One lookup serves both the field and the click handler; castView then checks the type of the
    // view already found.
    view = Utils.findRequiredView(source, R.id.tvReadMore_ABF, "field 'tvReadMore' and method 'showMore'");
    target.tvReadMore = Utils.castView(view, R.id.tvReadMore_ABF, "field 'tvReadMore'", TextView.class);
    tvReadMoreView = view;
    // The debouncing listener ignores a click that lands immediately after another, so a quick
    // double tap does not call showMore twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
      }
    });
    target.clCompleteBaResult = Utils.findRequiredViewAsType(source, R.id.clCompleteBaResult_ABF, "field 'clCompleteBaResult'", ConstraintLayout.class);
    target.pbLoadingFeedback = Utils.findRequiredViewAsType(source, R.id.pbLoadingFeedback_ABF, "field 'pbLoadingFeedback'", AVLoadingIndicatorView.class);
    target.tvPointsScoredText = Utils.findRequiredViewAsType(source, R.id.tvPointsScoredText_ABF, "field 'tvPointsScoredText'", TextView.class);
    target.clUpperResultsBar = Utils.findRequiredViewAsType(source, R.id.clUpperResultsBar_ABF, "field 'clUpperResultsBar'", ConstraintLayout.class);
    // These two are bound as plain View, so any view type in the layout is accepted.
    target.vOffline = Utils.findRequiredView(source, R.id.vOffline_ABF, "field 'vOffline'");
    target.vShadowBottom = Utils.findRequiredView(source, R.id.vShadowBottom_ABF, "field 'vShadowBottom'");
    // The same id as the button field is looked up again, here only to attach the completion
    // handler.
    view = Utils.findRequiredView(source, R.id.bvBaResultComplete_ABF, "method 'onCompleteClick'");
    bvBaResultCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    BehaviorAssessmentFeedbackActivity target = this.target;
    // A second unbind fails fast instead of silently nulling an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a failure partway through leaves this
    // binding marked as cleared.
    this.target = null;

    target.vQuestion = null;
    target.tvQuestion = null;
    target.bcResultsChart = null;
    target.tvCurrentIterationScore = null;
    target.tvTitle = null;
    target.bvBaResultComplete = null;
    target.rblHeader = null;
    target.flReadMore = null;
    target.toolbar = null;
    target.vpIterationsResults = null;
    target.clIterationInformation = null;
    target.tvReadMore = null;
    target.clCompleteBaResult = null;
    target.pbLoadingFeedback = null;
    target.tvPointsScoredText = null;
    target.clUpperResultsBar = null;
    target.vOffline = null;
    target.vShadowBottom = null;

    // Removing the listeners stops the views from holding the anonymous handlers, which refer to
    // the activity.
    tvReadMoreView.setOnClickListener(null);
    tvReadMoreView = null;
    bvBaResultCompleteView.setOnClickListener(null);
    bvBaResultCompleteView = null;

    // The base fields are cleared last, mirroring the constructor, where they were bound first.
    super.unbind();
  }
}
