/*
 * Binds TrainingStatsActivity's views and its continue click in the Butter Knife style. The
 * constructor looks up each view by id in the source view and assigns it into the activity's
 * fields, and fails if a required view is missing or of the wrong type. unbind reverses this: it
 * nulls the fields, detaches the click listener and then lets the base binding clean up.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.stats;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.CounterTextView;

public class TrainingStatsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TrainingStatsActivity target;

  private View cvContinue;

  @UiThread
  public TrainingStatsActivity_ViewBinding(TrainingStatsActivity target) {
    // The window's decor view is used as the root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingStatsActivity_ViewBinding(final TrainingStatsActivity target, View source) {
    // The base binding runs first, so BaseActivity's own views are bound before this activity's
    // views.
    super(target, source);

    this.target = target;

    View view;
    target.pbKnowledge = Utils.findRequiredViewAsType(source, R.id.pbKnowledge_APS, "field 'pbKnowledge'", CircleProgressView.class);
    target.ctvPoints = Utils.findRequiredViewAsType(source, R.id.ctvPoints_APS, "field 'ctvPoints'", CounterTextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader_APS, "field 'rlHeader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle_APS, "field 'tvTitle'", TextView.class);
    target.tvLabelKnowledge = Utils.findRequiredViewAsType(source, R.id.tvLabelKnowledge, "field 'tvLabelKnowledge'", TextView.class);
    target.tvLabelProgress = Utils.findRequiredViewAsType(source, R.id.tvLabelScore, "field 'tvLabelProgress'", TextView.class);
    target.ctvKnowledge = Utils.findRequiredViewAsType(source, R.id.ctvKnowledge_APS, "field 'ctvKnowledge'", CounterTextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvToQuestion_AA, "field 'tvSubmit'", TextView.class);
    target.flPatternTop = Utils.findRequiredViewAsType(source, R.id.flPatternTop, "field 'flPatternTop'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cvContinue_APS, "method 'onContinueClick'");
    // The continue view is kept so that unbind can detach its click listener later.
    cvContinue = view;
    // The debouncing listener ignores quick repeat taps, so a double tap does not run
    // onContinueClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    TrainingStatsActivity target = this.target;
    // Binding a second time is not supported: once target is cleared, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbKnowledge = null;
    target.ctvPoints = null;
    target.rlHeader = null;
    target.tvTitle = null;
    target.tvLabelKnowledge = null;
    target.tvLabelProgress = null;
    target.ctvKnowledge = null;
    target.tvSubmit = null;
    target.flPatternTop = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity alive.
    cvContinue.setOnClickListener(null);
    cvContinue = null;

    // The base bindings are cleared last, in the reverse of the order in which the constructor set
    // them up.
    super.unbind();
  }
}
