/*
 * Connects the activity's annotated fields to views found in a source view and sends clicks on the
 * question card to onSubmit. ButterKnife.bind in the activity creates this binding, and unbind
 * undoes it. The one-argument constructor uses the window's decor view as the source. unbind nulls
 * every field and detaches the click listener; calling it a second time throws.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.switcher;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class BehaviorAssessmentSwitcherActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null target means the binding was already released.
   */
  private BehaviorAssessmentSwitcherActivity target;

  /**
   * Kept apart from the field so unbind can still remove the click listener after nulling the
   * target's fields.
   */
  private View cvToQuestionAAView;

  @UiThread
  public BehaviorAssessmentSwitcherActivity_ViewBinding(
      BehaviorAssessmentSwitcherActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BehaviorAssessmentSwitcherActivity_ViewBinding(BehaviorAssessmentSwitcherActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has another type. The quoted string
    // names the field in that error.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tvProgramName, "field 'tvProgramName'", TextView.class);
    target.tvModuleName = Utils.findRequiredViewAsType(source, R.id.tvModuleName, "field 'tvModuleName'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.toolbarAAS = Utils.findRequiredViewAsType(source, R.id.toolbar_AAS, "field 'toolbarAAS'", Toolbar.class);
    target.tvToQuestionAA = Utils.findRequiredViewAsType(source, R.id.tvToQuestion_AA, "field 'tvToQuestionAA'", TextView.class);
    // The card is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.cvToQuestion_AA, "field 'cvToQuestionAA' and method 'onSubmit'");
    target.cvToQuestionAA = Utils.castView(view, R.id.cvToQuestion_AA, "field 'cvToQuestionAA'", CardView.class);
    cvToQuestionAAView = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // reset, so a quick double tap calls onSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.pbSubmitAA = Utils.findRequiredViewAsType(source, R.id.pbSubmit_AA, "field 'pbSubmitAA'", ProgressBar.class);
    target.rlToQuestionAAS = Utils.findRequiredViewAsType(source, R.id.rlToQuestion_AAS, "field 'rlToQuestionAAS'", RelativeLayout.class);
    target.tvTitleAAS = Utils.findRequiredViewAsType(source, R.id.tvTitle_AAS, "field 'tvTitleAAS'", TextView.class);
    target.clHeaderview = Utils.findRequiredViewAsType(source, R.id.clHeaderview, "field 'clHeaderview'", ConstraintLayout.class);
    target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tvMainText, "field 'tvMainText'", HtmlTextView.class);
    target.clMainContent = Utils.findRequiredViewAsType(source, R.id.clMainContent, "field 'clMainContent'", ConstraintLayout.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    target.pbLoadingSwitcher = Utils.findRequiredViewAsType(source, R.id.pbLoadingSwitcher_AAS, "field 'pbLoadingSwitcher'", AVLoadingIndicatorView.class);
    // vOffline is typed as a plain View, so no cast is needed.
    target.vOffline = Utils.findRequiredView(source, R.id.vOffline_AAS, "field 'vOffline'");
  }

  @Override
  public void unbind() {
    BehaviorAssessmentSwitcherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.tvCompanyName = null;
    target.tvProgramName = null;
    target.tvModuleName = null;
    target.space = null;
    target.toolbarAAS = null;
    target.tvToQuestionAA = null;
    target.cvToQuestionAA = null;
    target.pbSubmitAA = null;
    target.rlToQuestionAAS = null;
    target.tvTitleAAS = null;
    target.clHeaderview = null;
    target.tvMainText = null;
    target.clMainContent = null;
    target.clRoot = null;
    target.pbLoadingSwitcher = null;
    target.vOffline = null;

    // Without removing the listener, the card could still call onSubmit on an activity whose views
    // are already null.
    cvToQuestionAAView.setOnClickListener(null);
    cvToQuestionAAView = null;

    super.unbind();
  }
}
